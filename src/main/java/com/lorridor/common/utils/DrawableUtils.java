package com.lorridor.common.utils;

import android.content.Context;

/**
 * The older name of {@link ShapeDrawableFactory}.
 */
public class DrawableUtils {

    public static ShapeDrawableFactory getInstance(Context context) {
        return ShapeDrawableFactory.getInstance(context);
    }
}
