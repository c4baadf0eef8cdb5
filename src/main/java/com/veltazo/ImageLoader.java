/*
 * Abstract loader that puts data into an ImageView and reports progress, result, failure or
 * cancellation through LoadCallback.
 */
package com.veltazo;

import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void load(Object data, ImageView container, LoadCallback callback);

    public interface LoadCallback {

        void onProgress(float progress);

        void onLoaded(Object resource);

        void onFailed(Object reason);

        void onCancelled(Object reason);
    }
}
