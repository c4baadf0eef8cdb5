// Stand-in for the Aliyun player's download item (the downloader is native and can't be had).
package com.aliyun.vodplayer.downloader;

public class AliyunDownloadMediaInfo {
}
