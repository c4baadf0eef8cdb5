package com.lorridor.ui.widget;

import android.content.Context;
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
        // Reads "background" with no namespace and falls back to the default resource.
        setBackgroundResource(attrs == null ? defaultBackgroundRes
                : attrs.getAttributeResourceValue(null, "background", defaultBackgroundRes));

        // If the background is not an AnimationDrawable the cast fails, the error is printed and
        // the view stays still.
        try {
            ((AnimationDrawable) getBackground()).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
