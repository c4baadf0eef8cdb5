package com.veltazo.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Each overload starts a fresh chain from the given context. Nothing is kept between calls.
 */
public class GlideImageLoader{

    public static void load(Context context, Object source, ImageView target) {
        com.bumptech.glide.e.c(context)
                .b(source)
                .a(target);
    }

    public static void load(Context context, Object source, ImageView target, RequestListener<Drawable> listener) {
        com.bumptech.glide.e.c(context)
                .b(source)
                .a(listener)
                .a(target);
    }

    public static void load(Context context, Object source, SimpleTarget<Drawable> target) {
        com.bumptech.glide.e.c(context)
                .b(source)
                .a(0.1f)
                .a(target);
    }

}
