package com.velvovan.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Refund reasons to choose from.
 */
public class ReasonResp implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
