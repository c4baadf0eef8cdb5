/*
 * Link data parsed by Gson: a cpsId, a link and three int flags, isLogin, isOauth and
 * isNeedElmAuth, each 0 when its key is missing from the JSON.
 */
package com.belrilin.modules.app.entity.zone;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class CpsInfoEntity implements Serializable {

    /**
     * A String, matching the cpsId argument of EventShareZone, so it can be handed on without
     * conversion.
     */
    @Expose
    private String cpsId;
    @Expose
    private String link;
    @Expose
    private int isLogin;
    @Expose
    private int isOauth;
    @Expose
    private int isNeedElmAuth;

    public String getCpsId() {
        return cpsId;
    }

    public void setCpsId(String cpsId) {
        this.cpsId = cpsId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public int getIsOauth() {
        return isOauth;
    }

    public void setIsOauth(int isOauth) {
        this.isOauth = isOauth;
    }

    public int getIsNeedElmAuth() {
        return isNeedElmAuth;
    }

    public void setIsNeedElmAuth(int isNeedElmAuth) {
        this.isNeedElmAuth = isNeedElmAuth;
    }
}
