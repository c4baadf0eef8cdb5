/*
 * Wraps an OkHttp ResponseBody so that reading its source posts a ProgressEvent to the default
 * EventBus after every read that returns data. Media type and length come from the wrapped body,
 * and source builds one buffered source around a counting ForwardingSource and then caches it.
 */
package com.belrilin.utils.share.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:实现进度下载
 */
public class ProgressResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Cached so that every caller shares one buffer and one running byte count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (bytesRead != -1) {
                    ProgressEvent event = new ProgressEvent();
                    long length = responseBody.contentLength();
                    if (length > 0) {
                        // Percent of the known length: for example, 512 of 2048 bytes gives 25.
                        // When the length is unknown (-1) or zero, progress stays 0.
                        event.progress = (int) ((totalBytesRead * 100f) / length);
                    }
                    // total is the raw content length cast to int, so it is -1 when the length is
                    // unknown.
                    event.total = (int) (contentLength());
                    EventBus.getDefault().post(event);
                }
                return bytesRead;
            }
        };
    }
}
