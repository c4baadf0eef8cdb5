/*
 * The star rating is a float, so fractional ratings survive parsing, and the text goes with it;
 * star is 0 when absent.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * The buyer's rating of an order.
 */
public class EvaluateBean implements Serializable {
    @Expose
    private float star;
    @Expose
    private String content;

    public float getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }
}
