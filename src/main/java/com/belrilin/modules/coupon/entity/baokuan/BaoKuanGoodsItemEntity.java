/*
 * Goods card data parsed by Gson: image, current and original price, amount, fee and upFee, all as
 * strings; the getters only return them.
 */
package com.belrilin.modules.coupon.entity.baokuan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaoKuanGoodsItemEntity implements Serializable {

    @Expose
    @SerializedName("goodsImage")
    String goodsImage;
    @Expose
    @SerializedName("price")
    String price;
    @Expose
    @SerializedName("originPrice")
    String originPrice;
    @Expose
    @SerializedName("amount")
    String amount;
    /**
     * fee and upFee come from separate keys; nothing here adds or compares them, so any total must
     * parse both first.
     */
    @Expose
    @SerializedName("fee")
    String fee;
    @Expose
    @SerializedName("upFee")
    String upFee;

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getAmount() {
        return amount;
    }

    public String getFee() {
        return fee;
    }

    public String getUpFee() {
        return upFee;
    }
}
