/*
 * Gson fills this from an item detail response: several link strings, an authorization flag with
 * two authorization URLs, a second flag isPinGou with its own URL, a favourite state, nested item,
 * shop and tip objects, a user list and the item id. Callers read every value through getters
 * after parsing.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.Double11Tab;
import com.lorridor.bean.ItemInfo;
import com.lorridor.bean.ShopInfo;
import com.lorridor.bean.UserList;
import java.io.Serializable;
import java.util.List;

public class ItemDetailResp implements Serializable {
    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("shortUrl")
    private String shortUrl;

    @Expose
    @SerializedName("pinGouUrl")
    private String pinGouUrl;

    /**
     * isNeedOauth and isPinGou are int flags, so a missing key reads as 0 and a JSON boolean in
     * either would fail parsing.
     */
    @Expose
    @SerializedName("isNeedOauth")
    private int isNeedOauth;

    @Expose
    @SerializedName("oauthUrl")
    private String oauthUrl;

    @Expose
    @SerializedName("oauthHttpUrl")
    private String oauthHttpUrl;

    @Expose
    @SerializedName("linkParams")
    private String linkParams;

    @Expose
    @SerializedName("isPinGou")
    private int isPinGou;

    /**
     * Unlike the int flags, this is a boolean; Gson accepts JSON true or false or the strings
     * "true" and "false" here, but not a number.
     */
    @Expose
    @SerializedName("favoriteStatus")
    private boolean favoriteStatus;

    /**
     * The nested objects and the user list are null when absent, so check them before use.
     */
    @Expose
    @SerializedName("tipInfo")
    private Double11Tab tipInfo;

    @Expose
    @SerializedName("itemInfo")
    private ItemInfo itemInfo;

    @Expose
    @SerializedName("shopInfo")
    private ShopInfo shopInfo;

    @Expose
    @SerializedName("userList")
    private List<UserList> userList;

    @Expose
    @SerializedName("itemId")
    private String itemId;

    public String getUrl() {
        return url;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public String getPinGouUrl() {
        return pinGouUrl;
    }

    public int getIsNeedOauth() {
        return isNeedOauth;
    }

    public String getOauthUrl() {
        return oauthUrl;
    }

    public String getOauthHttpUrl() {
        return oauthHttpUrl;
    }

    public String getLinkParams() {
        return linkParams;
    }

    public int getIsPinGou() {
        return isPinGou;
    }

    public boolean isFavoriteStatus() {
        return favoriteStatus;
    }

    public Double11Tab getTipInfo() {
        return tipInfo;
    }

    public ItemInfo getItemInfo() {
        return itemInfo;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public List<UserList> getUserList() {
        return userList;
    }

    public String getItemId() {
        return itemId;
    }
}
