/*
 * Holds six string settings, read and written only through getters and setters; with no Gson
 * annotations, any JSON mapping falls back to the field names themselves.
 */
package com.belrilin.modules.coupon.entity;

import java.io.Serializable;

public class WebviewConfigEntity implements Serializable {

    /**
     * Every field is a private String that stays null until it is set, and none is checked, so
     * callers must handle null.
     */
    private String upVersionUrl;
    private String gasChannelHelpUrl;
    /**
     * logout and caiyu are plain strings like the others, and this class attaches no meaning to
     * them.
     */
    private String logout;
    private String caiyu;
    private String userProtocol;
    private String privacyProtocol;

    public String getUpVersionUrl() {
        return upVersionUrl;
    }

    public void setUpVersionUrl(String upVersionUrl) {
        this.upVersionUrl = upVersionUrl;
    }

    public String getGasChannelHelpUrl() {
        return gasChannelHelpUrl;
    }

    public void setGasChannelHelpUrl(String gasChannelHelpUrl) {
        this.gasChannelHelpUrl = gasChannelHelpUrl;
    }

    public String getLogout() {
        return logout;
    }

    public void setLogout(String logout) {
        this.logout = logout;
    }

    public String getCaiyu() {
        return caiyu;
    }

    public void setCaiyu(String caiyu) {
        this.caiyu = caiyu;
    }

    public String getUserProtocol() {
        return userProtocol;
    }

    public void setUserProtocol(String userProtocol) {
        this.userProtocol = userProtocol;
    }

    public String getPrivacyProtocol() {
        return privacyProtocol;
    }

    public void setPrivacyProtocol(String privacyProtocol) {
        this.privacyProtocol = privacyProtocol;
    }
}
