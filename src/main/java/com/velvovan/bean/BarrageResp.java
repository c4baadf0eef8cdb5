/*
 * Holds the userList array as UserList entries for Gson; the list is null if the response omits
 * it.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import com.lorridor.bean.UserList;
import java.util.List;
import java.io.Serializable;

/**
 * Recent buyers shown over the goods detail.
 */
public class BarrageResp implements Serializable {
    @Expose
    private List<UserList> userList;

    public List<UserList> getUserList() {
        return userList;
    }
}
