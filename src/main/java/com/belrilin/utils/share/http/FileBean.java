package com.belrilin.utils.share.http;

/**
 * Result of a download started with DownloadManager.downloadBean.
 */
public class FileBean {
}
