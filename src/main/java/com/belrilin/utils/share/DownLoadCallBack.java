/*
 * Results of ShareHelper.downloadImages: saved files in share mode, files in the given directory
 * otherwise, or an error message.
 */
package com.belrilin.utils.share;

import java.io.File;
import java.util.List;

public interface DownLoadCallBack {

    void onSaveComplete(List<File> files);

    void onFilesReady(List<File> files);

    void onError(String message);
}
