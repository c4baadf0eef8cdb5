/*
 * Models a message coming from JavaScript as one flat object whose fields are all optional: a type
 * string, nested objects for a card, auth info, base URLs, a payment and a WeChat card, and a few
 * path, target and contact strings. Gson fills only the keys present and leaves the rest null, so
 * any nested object must be null-checked before use. The class holds no logic beyond getters and
 * setters.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belrilin.entity.CollegeShareCardBean;
import com.belrilin.modules.coupon.entity.CardJsEntity;

import java.io.Serializable;

/**
 * js返回实体
 *
 */

public class SqbJsResp implements Serializable {

    /**
     * type is a plain string; nothing in this class ties its value to which of the other fields
     * are set.
     */
    @SerializedName(value = "type")
    @Expose
    String type;

    @SerializedName(value = "card")
    @Expose
    CardJsEntity card;

    @SerializedName(value = "authInfo")
    @Expose
    JsAuthInfo authInfo;

    /**
     * The JSON key is "static", a reserved word in Java that can't be a field name, so the
     * annotation maps it onto baseUrl.
     */
    @SerializedName(value = "static")
    @Expose
    BaseUrl baseUrl;

    @SerializedName(value = "dowlandpath")
    @Expose
    String dowlandpath;

    @SerializedName(value = "contrastpath")
    @Expose
    String contrastpath;

    /**
     * The JSON key "pay" lands in jsChargeBean; the accessors follow the field name, not the key.
     */
    @SerializedName(value = "pay")
    @Expose
    JsChargeBean jsChargeBean;

    @SerializedName(value = "target")
    @Expose
    String target;

    @SerializedName(value = "serviceQQ")
    @Expose
    String serviceQQ;

    //大学 微信上卡片数据结构
    @SerializedName("weChatCard")
    @Expose
    CollegeShareCardBean weChatCard;

    public CollegeShareCardBean getWeChatCard() {
        return weChatCard;
    }

    public void setWeChatCard(CollegeShareCardBean weChatCard) {
        this.weChatCard = weChatCard;
    }

    public String getServiceQQ() {
        return serviceQQ;
    }

    public void setServiceQQ(String serviceQQ) {
        this.serviceQQ = serviceQQ;
    }

    public JsChargeBean getJsChargeBean() {
        return jsChargeBean;
    }

    public void setJsChargeBean(JsChargeBean jsChargeBean) {
        this.jsChargeBean = jsChargeBean;
    }


    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getContrastpath() {
        return contrastpath;
    }

    public void setContrastpath(String contrastpath) {
        this.contrastpath = contrastpath;
    }

    public String getDowlandpath() {
        return dowlandpath;
    }

    public void setDowlandpath(String dowlandpath) {
        this.dowlandpath = dowlandpath;
    }

    public JsAuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(JsAuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public CardJsEntity getCard() {
        return card;
    }

    public void setCard(CardJsEntity card) {
        this.card = card;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BaseUrl getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(BaseUrl baseUrl) {
        this.baseUrl = baseUrl;
    }
}
