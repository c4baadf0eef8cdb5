/*
 * A RequestBuilder subtype that adds no behaviour; its package-private constructor passes Glide,
 * the request manager, the target resource class and the context straight to RequestBuilder.
 */
package com.veltazo.utils.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The request that GlideRequests builds for each resource class.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    GlideRequest(@NonNull Glide glide, @NonNull RequestManager manager, @NonNull Class<TranscodeType> transcodeClass,
                 @NonNull Context context) {
        super(glide, manager, transcodeClass, context);
    }
}
