/*
 * Builds GradientDrawable rectangles for backgrounds: solid or outlined with rounded corners,
 * per-corner radii, and two-color left-to-right gradients. Each call returns a new drawable, so
 * callers may change it without affecting others. Colors come either as int values or as strings
 * parsed by Color.parseColor.
 */
package com.lorridor.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

/**
 * Corner and stroke sizes are in dp and are converted to pixels through ScreenUtils.
 */
public class ShapeDrawableFactory {

    private Context context;
    private static ShapeDrawableFactory instance;

    public ShapeDrawableFactory(Context context) {
        // Keeps the application context, so the shared instance does not hold on to the activity
        // or view that first requested it.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context is kept; later calls reuse that instance.
     */
    public static ShapeDrawableFactory getInstance(Context context) {
        if (instance == null) {
            instance = new ShapeDrawableFactory(context);
        }
        return instance;
    }

    public Drawable createSolidRoundDrawable(int color, int corner) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(ScreenUtils.getInstance(context).dpToPx(corner));
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public Drawable createStrokeRoundDrawable(int stroke, int color, int corner) {
        // No fill color is set, so only the outline is drawn and the inside stays transparent.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setStroke(ScreenUtils.getInstance(context).dpToPx(stroke), color);
        gradientDrawable.setCornerRadius(ScreenUtils.getInstance(context).dpToPx(corner));
        return gradientDrawable;
    }

    public Drawable createStrokeColorRoundDrawable(int stroke, String borderColor, String bgColor, int corner) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Null or empty strings skip the stroke or fill; a malformed string such as "red1" makes
        // Color.parseColor throw IllegalArgumentException.
        if (!TextUtils.isEmpty(borderColor)) {
            gradientDrawable.setStroke(ScreenUtils.getInstance(context).dpToPx(stroke), Color.parseColor(borderColor));
        }
        if (!TextUtils.isEmpty(bgColor)) {
            gradientDrawable.setColor(Color.parseColor(bgColor));
        }
        gradientDrawable.setCornerRadius(ScreenUtils.getInstance(context).dpToPx(corner));
        return gradientDrawable;
    }


    public Drawable createFloatStrokeDrawable(float stroke, String borderColor, String color, int corner) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        if (!TextUtils.isEmpty(borderColor)) {
            // Same as the string-color variant but the stroke width is given as a float, allowing
            // fractional dp such as 0.5.
            gradientDrawable.setStroke(ScreenUtils.getInstance(context).dpToPxFloat(stroke), Color.parseColor(borderColor));
        }
        if (!TextUtils.isEmpty(color)) {
            gradientDrawable.setColor(Color.parseColor(color));
        }
        gradientDrawable.setCornerRadius(ScreenUtils.getInstance(context).dpToPx(corner));
        return gradientDrawable;
    }

    public Drawable createCornerRadiiDrawable(int color, int leftTopCorner, int rightTopCorner, int rightBottomCorner, int leftBottomCorner) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // setCornerRadii takes x and y radius pairs in order top-left, top-right, bottom-right,
        // bottom-left; each corner repeats its value for a circular arc. Example: 8, 8, 0, 0
        // rounds only the top corners.
        float radiis[] = new float[] {
                leftTopCorner, leftTopCorner,
                rightTopCorner, rightTopCorner,
                rightBottomCorner, rightBottomCorner,
                leftBottomCorner, leftBottomCorner};
        for (int i=0; i<radiis.length; i++){
            radiis[i] = ScreenUtils.getInstance(context).dpToPxFloat(radiis[i]);
        }
        gradientDrawable.setCornerRadii(radiis);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public Drawable createRadiusGradientDrawable(String startColor, String endColor, int corner) {
        GradientDrawable gradientDrawable = null;
        // A gradient is built only when startColor contains a non-digit character, as "#FF8800"
        // does, and endColor is non-empty; "123456" as startColor gives null, so callers must
        // handle a null return.
        if (!TextUtils.isDigitsOnly(startColor) && !TextUtils.isEmpty(endColor)) {
            int[] colors = new int[] { Color.parseColor(startColor), Color.parseColor(endColor) };
            // LEFT_RIGHT puts startColor at the left edge and endColor at the right.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setCornerRadius(ScreenUtils.getInstance(context).dpToPx(corner));
        }
        return gradientDrawable;
    }

    public Drawable createGradientDrawableFromColors(int color1, int color2, int corner) {
        GradientDrawable gradientDrawable = null;
        // Int-color variant with no checks; it always returns a drawable.
        int[] colors = new int[] { color1, color2 };
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadius(ScreenUtils.getInstance(context).dpToPx(corner));
        return gradientDrawable;
    }

    public Drawable createGradientDrawable(String startColor, String endColor) {
        GradientDrawable gradientDrawable = null;
        // Same check and null result as createRadiusGradientDrawable, but no corner radius is set,
        // so corners stay square.
        if (!TextUtils.isDigitsOnly(startColor) && !TextUtils.isEmpty(endColor)) {
            int[] colors = new int[] { Color.parseColor(startColor), Color.parseColor(endColor) };
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }
        return gradientDrawable;
    }
}
