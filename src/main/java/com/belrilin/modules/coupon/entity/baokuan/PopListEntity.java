/*
 * Gson binds the JSON "list" array to userList, which is null if the key is absent. This class
 * does not implement Serializable.
 */
package com.belrilin.modules.coupon.entity.baokuan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopListEntity
{
    @SerializedName("list")
    @Expose
    List<PopItemEntity> userList;

    public List<PopItemEntity> getUserList()
    {
        return userList;
    }

    public void setUserList(List<PopItemEntity> userList)
    {
        this.userList = userList;
    }
}
