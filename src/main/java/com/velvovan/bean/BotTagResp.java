package com.velvovan.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Service tags under the home banner and the page they link to.
 */
public class BotTagResp implements Serializable {
    private List<BotTagItem> list;
    private String url;

    public List<BotTagItem> getList() {
        return list;
    }

    public String getUrl() {
        return url;
    }
}
