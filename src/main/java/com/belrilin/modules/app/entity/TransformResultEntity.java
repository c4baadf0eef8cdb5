/*
 * Carries a conversion result read by Gson: an int status, a plain content string, an HTML-marked
 * string and a list of CouponItem values.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import com.lorridor.bean.CouponItem;
import java.io.Serializable;
import java.util.List;

/**
 * Result of link conversion (api/5/translink/batchTransLink). status 1 converted, 0 failed;
 * content is the converted text, htmlContent the marked-up failure text.
 */
public class TransformResultEntity implements Serializable {

    /**
     * An absent status reads as 0, the same value the failure case uses, so a missing field looks
     * like a failed conversion.
     */
    @Expose
    private int status;
    @Expose
    private String content;
    @Expose
    private String htmlContent;
    /**
     * Null when absent; its CouponItem type comes from another package.
     */
    @Expose
    private List<CouponItem> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public List<CouponItem> getList() {
        return list;
    }

    public void setList(List<CouponItem> list) {
        this.list = list;
    }
}
