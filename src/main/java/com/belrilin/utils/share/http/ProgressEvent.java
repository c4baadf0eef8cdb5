/*
 * EventBus payload holding the percent read so far and the total body length in bytes.
 */
package com.belrilin.utils.share.http;

/**
 * Describe:下载进度事件
 *
 */
public class ProgressEvent {
    public int progress;
    public int total;
}
