/*
 * Title row with a coloured tag. The text and tag style are read from XML attributes when the view
 * is inflated and can be changed later through the setters. Style 0 and style 1 each pick a
 * different gradient; any other value leaves the tag background unchanged.
 */
package com.belrilin.modules.app.view.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorridor.R;

public class DetailTitleQuoteView extends LinearLayout {
    public static final int TAG_STYLE_DEFAULT = 0;
    public static final int TAG_STYLE_PINK = 1;
    private TextView titleView;
    private View tagView;

    public DetailTitleQuoteView(Context context) {
        this(context, null);
    }

    public DetailTitleQuoteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailTitleQuoteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.app_layout_quote_title, this);
        // The attributes are read by index: index 0 as the title text and index 1 as the tag
        // style, which defaults to TAG_STYLE_DEFAULT.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DetailTitleQuoteView);
        String text = ta.getString(0);
        int tagStyle = ta.getInt(1, 0);
        titleView = (TextView) findViewById(R.id.tv_quote_title);
        tagView = findViewById(R.id.tag_view);
        if (tagStyle == TAG_STYLE_DEFAULT) {
            tagView.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_fb366e_r1));
        } else if (tagStyle == TAG_STYLE_PINK) {
            tagView.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_fe2ca1_r1));
        }

        if (!TextUtils.isEmpty(text)) {
            titleView.setText(text);
        }
        // Recycled only after both values have been read, because the TypedArray can't be used
        // once recycled.
        ta.recycle();

    }

    /**
     * A null or empty value leaves the current title in place.
     */
    public void setTvText(String text) {
        if (!TextUtils.isEmpty(text)) {
            titleView.setText(text);
        }
    }

    /**
     * Uses the same style-to-gradient mapping as the constructor; an unknown style keeps the
     * existing background.
     */
    public void setTagViewColor(int tagStyle) {
        if (tagStyle == TAG_STYLE_DEFAULT) {
            tagView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_fb366e_r1));
        } else if (tagStyle == TAG_STYLE_PINK) {
            tagView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_fe2ca1_r1));
        }
    }

}
