/*
 * Receives the outcome of FileDownloader.download on the main thread, at most one call per
 * download.
 */
package com.belrilin.utils.download;

public interface HsDownloadCallBack {
    void onSuccess();
    void onFailure();
}
