/*
 * Tab item showing a time line and a status line, inflated from its layout in the constructor.
 * setData fills both texts, and setSelect switches between a highlighted look and a plain look.
 */
package com.belrilin.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorridor.R;

public class LimitTabItemView extends LinearLayout {

    private Context context;

    private TextView statusView;

    private DemiTextView timeView;


    private LinearLayout contentView;

    public LimitTabItemView(Context context) {
        this(context , null);
    }

    public LimitTabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.coupon_view_limit_index_top, this);
        statusView = findViewById(R.id.tv_status);
        timeView = findViewById(R.id.tv_time);
        contentView = findViewById(R.id.ll_content);
    }

    /**
     * 标签选中
     * @param isSelect
     */
    public void setSelect(boolean isSelect){
        // Selected gives the content a gradient background and white text on both lines;
        // unselected removes the background and gives the time and status lines two different
        // color resources.
        contentView.setBackground(isSelect? ContextCompat.getDrawable(context, R.drawable.gradient_btn_sol_act_theme_r4): null);
        timeView.setTextColor(isSelect?ContextCompat.getColor(context, R.color.white):ContextCompat.getColor(context, R.color.color_141414));
        statusView.setTextColor(isSelect?ContextCompat.getColor(context, R.color.white):ContextCompat.getColor(context, R.color.color_BEBEBE));
    }

    /**
     * 设置时间和状态文本
     * @param time
     * @param status
     */
    public void setData(String time, String status) {
        // Either argument may be null, since TextView shows null as empty text.
        timeView.setText(time);
        statusView.setText(status);
    }
}
