/*
 * In-memory holder built only through its constructors, with no Gson annotations: a title, an
 * optional type string and two flags, whose setters let the flags be toggled later.
 */
package com.lorridor.bean;

import java.io.Serializable;

public class OtherOrderBean implements Serializable {

    private String title;
    private String type;
    private boolean isSeleted;
    private boolean isWeiquan;

    /**
     * Leaves type null, so getType returns null for objects built this way.
     */
    public OtherOrderBean(String title, boolean isSeleted, boolean isWeiquan) {
        this.title = title;
        this.isSeleted = isSeleted;
        this.isWeiquan = isWeiquan;
    }

    public OtherOrderBean(String title, String type, boolean isSeleted, boolean isWeiquan) {
        this.title = title;
        this.type = type;
        this.isSeleted = isSeleted;
        this.isWeiquan = isWeiquan;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isWeiquan() {
        return isWeiquan;
    }

    /**
     * Setter and getter names drop the "is" prefix of the fields, following the JavaBean boolean
     * pattern isWeiquan/setWeiquan.
     */
    public void setWeiquan(boolean weiquan) {
        isWeiquan = weiquan;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSeleted() {
        return isSeleted;
    }

    public void setSeleted(boolean seleted) {
        isSeleted = seleted;
    }

}
