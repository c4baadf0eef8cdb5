/*
 * Static helpers that start a Glide load bound to the given context's lifecycle and deliver the
 * image to a view or a custom target.
 */
package com.veltazo.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;

public class GlideImageLoader{

    public static void load(Context context, Object source, ImageView target) {
        com.bumptech.glide.Glide.with(context)
                .load(source)
                .into(target);
    }

    public static void load(Context context, Object source, ImageView target, RequestListener<Drawable> listener) {
        com.bumptech.glide.Glide.with(context)
                .load(source)
                .listener(listener)
                .into(target);
    }

    /**
     * thumbnail(0.1f) first loads a copy at one tenth of the size and hands it to the target
     * before the full image arrives.
     */
    public static void load(Context context, Object source, SimpleTarget<Drawable> target) {
        com.bumptech.glide.Glide.with(context)
                .load(source)
                .thumbnail(0.1f)
                .into(target);
    }

}
