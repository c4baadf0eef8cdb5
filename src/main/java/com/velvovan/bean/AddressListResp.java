package com.velvovan.bean;

import java.util.List;
import java.io.Serializable;

/**
 * The user's delivery addresses.
 */
public class AddressListResp implements Serializable {
    private List<AddressBean> list;

    public List<AddressBean> getList() {
        return list;
    }
}
