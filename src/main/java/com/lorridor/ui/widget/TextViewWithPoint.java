/*
 * Tab item with a title and a small dot marking new content, inflated from layout_select_tab_view.
 * setSelect and reset differ only in typeface, bold or normal, at the same 17sp size and color.
 * setOnViewClick makes the whole item clickable and forwards clicks to the listener, and
 * setNewPoint shows or removes the dot.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorridor.R;

public class TextViewWithPoint extends RelativeLayout {
    private Context context;

    private TextView titleView;
    private View dotView;
    private OnTabViewSelect listener;

    private String title;
    private TextPaint paint;
    private Typeface selectedTypeface;
    private Typeface normalTypeface;
    private boolean newPoint;

    public TextViewWithPoint(Context context, String title) {
        super(context);
        this.context = context;
        // Stored before initViews, which copies it into the title view; the AttributeSet
        // constructor leaves it null.
        this.title = title;
        initViews();
    }

    public TextViewWithPoint(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        initViews();
    }

    public void setSelect() {
        titleView.setTypeface(selectedTypeface);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(getResources().getColor(R.color.color_141414));
    }

    public void reset() {
        titleView.setTypeface(normalTypeface);
        // Same size and color as setSelect, so only the font weight marks the selected tab.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(getResources().getColor(R.color.color_141414));
    }

    /**
     * 设置一个点击事件类
     *
     * @param listener
     */
    public void setOnViewClick(OnTabViewSelect listener) {
        this.listener = listener;
        // Each call installs a click listener on the whole layout; the lambda reads the field at
        // click time, so a null listener makes clicks do nothing.
        setOnClickListener(v -> {
            if (this.listener != null) this.listener.onSelect();
        });
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_select_tab_view, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(title);
        dotView = (View) findViewById(R.id.dot_view);
        selectedTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
    }

    /**
     * 供使用者来实现点击事件
     */
    public interface OnTabViewSelect {
        /**
         * 点击选中时调用
         */
        public void onSelect();
    }

    public String getTitle() {
        return this.title;
    }

    public void setNewPoint(boolean newPoint) {
        this.newPoint = newPoint;
        // GONE rather than INVISIBLE, so a hidden dot takes no space in the layout.
        if (newPoint) {
            dotView.setVisibility(View.VISIBLE);
        } else {
            dotView.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the value last passed to setNewPoint, false until it is first called.
     */
    public boolean isNewPoint() {
        return newPoint;
    }
}
