/*
 * Shows remaining time as one line of text. The view inflates a layout holding a single text
 * field. Each setTime call converts the given time with TimeUtils.createTimeBean and writes a
 * fixed label followed by the hour, minute and second parts, joined by colons. The view keeps no
 * timer of its own, so the caller drives each update by calling setTime again.
 */
package com.velvovan.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.utils.TimeUtils;

public class DetailTimeCountDownView extends RelativeLayout {
    private TextView countDownText;

    public DetailTimeCountDownView(Context context) {
        this(context, null);
    }

    public DetailTimeCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailTimeCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_time_cuntdown, this);
        countDownText = (TextView) rootView.findViewById(R.id.tv_less_time_ing);
    }

    public void setTime(long time) {
        TimeBean timeBean = TimeUtils.createTimeBean(time);
        countDownText.setText(String.format("距结束剩%s:%s:%s", timeBean.getHour(), timeBean.getMin(), timeBean.getSec()));
    }
}
