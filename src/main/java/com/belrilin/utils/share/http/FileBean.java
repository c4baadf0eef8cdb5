package com.belrilin.utils.share.http;

/**
 * Result of a download started with DownloadManager2.downloadBean.
 */
public class FileBean {
}
