/*
 * Contract for prefetch handlers: prepare does setup before execute runs the prefetch. Both take
 * the task and a callback type declared in the default implementation.
 */
package com.alibaba.triver.prefetch.api;

import com.alibaba.triver.prefetch.impl.DefaultPrefetchHandler.PrefetchCallback;

public interface PrefetchHandler {

    /**
     * 预热之前需要先进行的准备工作
     */
    void prepare(PrefetchTask prefetchTask, PrefetchCallback prefetchCallback);

    /**
     * 去执行预热
     */
    void execute(PrefetchTask prefetchTask, PrefetchCallback prefetchCallback);
}
