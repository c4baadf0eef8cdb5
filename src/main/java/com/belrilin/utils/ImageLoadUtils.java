package com.belrilin.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.e;
import com.bumptech.glide.load.resource.bitmap.s;
import com.bumptech.glide.request.c_2;
import com.lorridor.common.utils.ScreenUtils2;

public class ImageLoadUtils {

    /**
     * Here radius is in pixels. A radius of 0 or less uses a plain c_2 without s.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int radius) {

        c_2 option = radius > 0 ? c_2.a(new s(radius))
                : new c_2();

        e.c(context).b(url).a(option).a(imageView);
    }

    public static void loadRoundedImage(Context context, ImageView imageView, String url, int radius) {

        // Unlike loadImage, radius here is in dp and is converted to pixels before the > 0 check.
        radius = ScreenUtils2.getInstance(context).dpToPx(radius);

        c_2 option = radius > 0 ? c_2.a(new s(radius))
                : new c_2();

        e.c(context).b(url).a(option).a(imageView);
    }

    public static void loadResourceImage(Context context, ImageView imageView, int resId, int radius) {


        radius = ScreenUtils2.getInstance(context).dpToPx(radius);

        c_2 option = radius > 0 ? c_2.a(new s(radius))
                : new c_2();

        e.c(context).b(Integer.valueOf(resId)).a(option).a(imageView);

    }

    public static void loadImageSimple(Context context, ImageView imageView, String url) {

        // No options are applied, whatever the image's size or shape.
        e.c(context).b(url).a(imageView);
    }
}
