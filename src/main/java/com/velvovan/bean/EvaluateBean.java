package com.velvovan.bean;

import java.io.Serializable;

/**
 * The buyer's rating of an order.
 */
public class EvaluateBean implements Serializable {
    private float star;
    private String content;

    public float getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }
}
