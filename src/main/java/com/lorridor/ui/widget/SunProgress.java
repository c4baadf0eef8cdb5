/*
 * Image view whose background is a frame animation started in the constructor. The background
 * comes from android:background, or sun_progress when that attribute is absent or the view is
 * created in code.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lorridor.R;

public class SunProgress extends ImageView {
    private static final int defaultBackgroundRes = R.drawable.sun_progress;

    public SunProgress(Context context) {
        this(context, null);
    }

    public SunProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SunProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the platform "background" attribute and falls back to the default resource.
        int backgroundRes = defaultBackgroundRes;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
            backgroundRes = a.getResourceId(0, defaultBackgroundRes);
            a.recycle();
        }
        setBackgroundResource(backgroundRes);

        // If the background is not an AnimationDrawable, the cast throws; the exception is printed
        // and the view keeps a static background.
        try {
            ((AnimationDrawable) getBackground()).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
