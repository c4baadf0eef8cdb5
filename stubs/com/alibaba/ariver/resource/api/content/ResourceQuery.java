// Replacement for the mini-app resource query. No package here holds resources, so nothing reads
// the URL or whether the package host is to be put in front of it: neither is kept.
package com.alibaba.ariver.resource.api.content;

public class ResourceQuery {

    private ResourceQuery() {
    }

    public static ResourceQuery asUrl(String url) {
        return new ResourceQuery();
    }

    public ResourceQuery setNeedAutoCompleteHost() {
        return this;
    }
}
