/*
 * Static helpers that load an image into an ImageView through Glide and can round its corners. The
 * variants differ in radius unit and source: loadImage takes a radius in pixels, while
 * loadRoundedImage and loadResourceImage convert a dp radius to pixels first.
 */
package com.belrilin.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorridor.common.utils.ScreenUtils;

public class ImageLoadUtils {

    /**
     * Here radius is in pixels. A radius of 0 or less uses plain RequestOptions without RoundedCorners.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int radius) {

        RequestOptions option = radius > 0 ? RequestOptions.bitmapTransform(new RoundedCorners(radius))
                : new RequestOptions();

        Glide.with(context).load(url).apply(option).into(imageView);
    }

    public static void loadRoundedImage(Context context, ImageView imageView, String url, int radius) {

        // The radius is converted to pixels before the positive check, so the same dp value gives
        // the same visible rounding on screens of different density.
        radius = ScreenUtils.getInstance(context).dpToPx(radius);

        RequestOptions option = radius > 0 ? RequestOptions.bitmapTransform(new RoundedCorners(radius))
                : new RequestOptions();

        Glide.with(context).load(url).apply(option).into(imageView);
    }

    public static void loadResourceImage(Context context, ImageView imageView, int resId, int radius) {


        radius = ScreenUtils.getInstance(context).dpToPx(radius);

        RequestOptions option = radius > 0 ? RequestOptions.bitmapTransform(new RoundedCorners(radius))
                : new RequestOptions();

        // Boxed as an Integer so that Glide treats it as a drawable resource id and not a string
        // URL.
        Glide.with(context).load(Integer.valueOf(resId)).apply(option).into(imageView);

    }

    public static void loadImageSimple(Context context, ImageView imageView, String url) {

        // No RequestOptions are applied here, so no corner rounding is done.
        Glide.with(context).load(url).into(imageView);
    }
}
