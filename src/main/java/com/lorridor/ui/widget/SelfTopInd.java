/*
 * Tab header item showing a title and a count badge, inflated from layout_self_top_ind_item.
 * setSelect and reset switch the title between a bold 22sp dark style and a normal 16sp grey style
 * and restyle the badge to match. setNewNum shows the badge with a number.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorridor.R;

public class SelfTopInd extends RelativeLayout {
    private Context context;

    private TextView titleView;
    private TextView numView;

    private OnTabViewSelect listener;

    private String title;
    private TextPaint paint;
    private Typeface selectedTypeface;
    private Typeface normalTypeface;
    private boolean selectedFlag;

    public SelfTopInd(Context context, String title) {
        super(context);
        this.context = context;
        // Must be stored before initViews, which copies it into the title view.
        this.title = title;
        initViews();
    }

    /**
     * This constructor leaves title null, so the title view gets null text and getTitle returns
     * null.
     */
    public SelfTopInd(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        initViews();
    }

    public void setSelect() {
        titleView.setTypeface(selectedTypeface);
        // Selected state is a bold 22sp title plus red badge text on the r8_ffeeee background;
        // reset changes each of these back.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        titleView.setTextColor(getResources().getColor(R.color.color_141414));
        numView.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
        numView.setBackgroundResource(R.drawable.r8_ffeeee);
    }

    public void reset() {
        titleView.setTypeface(normalTypeface);
        // The unselected size is 16sp, so switching tabs changes the title's size as well as its
        // weight.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(getResources().getColor(R.color.color_969696));
        numView.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
        numView.setBackgroundResource(R.drawable.r8_f0f0f0);
    }

    /**
     * 设置一个点击事件类
     *
     * @param listener
     */
    public void setOnViewClick(OnTabViewSelect listener) {
        this.listener = listener;
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_self_top_ind_item, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(title);
        numView = (TextView) findViewById(R.id.tv_num);
        // Both typefaces are created once here and reused by every setSelect and reset call.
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

    public void setNewNum(int num) {
        // Makes the badge visible on every call, even for zero, which displays as "0".
        numView.setVisibility(View.VISIBLE);
        numView.setText(String.valueOf(num));
    }
}
