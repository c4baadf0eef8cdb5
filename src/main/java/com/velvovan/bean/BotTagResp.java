package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * Service tags under the home banner and the page they link to.
 */
public class BotTagResp implements Serializable {
    @Expose
    private List<BotTagItem> list;
    @Expose
    private String url;

    public List<BotTagItem> getList() {
        return list;
    }

    public String getUrl() {
        return url;
    }
}
