package com.veltazo.utils.glide;

/**
 * Told of the download progress of an image, in percent, with the total length in bytes.
 */
public interface OnProgressListener {
    void onProgress(float progress, long totalSize);
}
