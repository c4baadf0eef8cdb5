// Replacement for the mini-app container's prefetch task: what is to be fetched.
package com.alibaba.triver.prefetch.api;

public interface PrefetchTask {
    Object getPayload();
}
