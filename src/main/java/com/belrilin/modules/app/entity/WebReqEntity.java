/*
 * Six strings describing a mall page, read by Gson by field name: two addresses (url and ruleUrl),
 * a logo value and three text blocks. Any missing key leaves its field null.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * Rebate-mall page info (api/3/rebatemall/getMall).
 */
public class WebReqEntity implements Serializable {

    /**
     * url and ruleUrl are separate fields, and nothing here checks that either one is non-empty or
     * well formed.
     */
    @Expose
    private String url;
    @Expose
    private String logo;
    @Expose
    private String notice;
    /**
     * present and attentions are kept as plain text, exactly as sent, with no formatting or
     * trimming.
     */
    @Expose
    private String present;
    @Expose
    private String attentions;
    @Expose
    private String ruleUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public String getAttentions() {
        return attentions;
    }

    public void setAttentions(String attentions) {
        this.attentions = attentions;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }
}
