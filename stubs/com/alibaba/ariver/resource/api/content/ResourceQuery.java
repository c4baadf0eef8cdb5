// Replacement for the mini-app resource query: a URL, and whether the package host is to be
// put in front of a relative one.
package com.alibaba.ariver.resource.api.content;

public class ResourceQuery {
    public final String url;
    public boolean needAutoCompleteHost;

    private ResourceQuery(String url) {
        this.url = url;
    }

    public static ResourceQuery asUrl(String url) {
        return new ResourceQuery(url);
    }

    public ResourceQuery setNeedAutoCompleteHost() {
        needAutoCompleteHost = true;
        return this;
    }
}
