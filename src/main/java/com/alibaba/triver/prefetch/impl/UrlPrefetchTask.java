/*
 * Prefetch task that carries only a URL. Its payload is that same URL, and instances come only
 * from the static create factory.
 */
package com.alibaba.triver.prefetch.impl;

import com.alibaba.triver.prefetch.api.PrefetchTask;

public class UrlPrefetchTask implements PrefetchTask {

    private String url;

    @Override
    public Object getPayload() {
        return getUrl();
    }

    private UrlPrefetchTask(String url) {
        this.url = url;
    }

    public static UrlPrefetchTask create(String url) {
        return new UrlPrefetchTask(url);
    }

    public String getUrl() {
        return url;
    }
}
