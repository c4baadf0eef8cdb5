package com.lorridor.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects request parameters in the order they are added.
 */
public class ParamsBuilder {
    private final List<NameValuePair> params = new ArrayList<>();

    public ParamsBuilder add(String name, String value) {
        params.add(new ParamPair(name, value));
        return this;
    }

    public List<NameValuePair> toList() {
        return params;
    }
}
