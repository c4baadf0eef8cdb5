/*
 * Wraps an OkHttp response body so that reading it reports download progress to the listener
 * registered for the URL. Type and length come from the wrapped body; source() wraps its source
 * once in a counting ProgressSource, and each read posts a percentage to the main thread.
 */
package com.veltazo.utils.glide;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private BufferedSource bufferedSource;
    private Handler handler = new Handler(Looper.getMainLooper());
    private OnProgressListener listener;

    private ResponseBody responseBody;

    public ProgressResponseBody(String url, ResponseBody responseBody) {
        this.responseBody = responseBody;
        // Looked up only here, so a listener registered after construction is never seen; null
        // means no progress is posted.
        listener = ProgressListeners.get(url);
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once so repeated calls share one buffer and one byte counter.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private class ProgressSource extends ForwardingSource {

        private long bytesRead = 0;
        private long contentLength = 0;

        public ProgressSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long read = super.read(sink, byteCount);
            // A reported 0 is asked again on each read; -1 for an unknown length is kept and,
            // failing the > 0 check, suppresses every report.
            if (contentLength == 0) {
                contentLength = contentLength();
            }
            // -1 marks the end of the stream and adds nothing.
            bytesRead += read != -1 ? read : 0;
            if (listener != null && contentLength > 0) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // For example, 2500 of 10000 bytes gives 25.0; bytesRead is read when the
                        // task runs, so it may show a later count.
                        listener.onProgress(bytesRead * 100.0f / contentLength, contentLength);
                    }

                });
            }
            return read;
        }

    }

}
