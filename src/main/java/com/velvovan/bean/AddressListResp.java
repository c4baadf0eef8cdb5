/*
 * Wraps the list under its list key for Gson; getList returns null when the response omits it.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * The user's delivery addresses.
 */
public class AddressListResp implements Serializable {
    @Expose
    private List<AddressBean> list;

    public List<AddressBean> getList() {
        return list;
    }
}
