package com.velvovan.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Buyers now buying: count and avatars.
 */
public class PeopleListBean implements Serializable {
    private int num;
    private List<String> imgs;

    public int getNum() {
        return num;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
