/*
 * Renders one tab of the limited-time index: a time label and a status label from a
 * LimitTabItemEntity. It restyles both labels whenever its selected state changes. Colors and
 * backgrounds are resolved through the stored construction context.
 */
package com.belrilin.modules.coupon.view.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrilin.modules.coupon.entity.LimitTabItemEntity;
import com.lorridor.R;

public class LimitIndexTabItemView extends LinearLayout {

    private TextView timeText;
    private TextView statusText;
    private Context context;

    public LimitIndexTabItemView(Context context) {
        this(context, null);
    }

    public LimitIndexTabItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitIndexTabItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context,R.layout.coupon_view_index_tab_item,this);

        timeText = (TextView)findViewById(R.id.tv_time);
        statusText = (TextView)findViewById(R.id.tv_status);

    }

    /**
     * data must not be null. The labels are overwritten, but the selection styling is left as it
     * is.
     */
    public void setTabData(LimitTabItemEntity data){
        timeText.setText(data.getTime());
        statusText.setText(data.getStatus());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selected shows white time text and red status text on a rounded white background.
        // Unselected shows both labels in 60% white with no background.
        timeText.setTextColor(ContextCompat.getColor(context,selected ? R.color.white : R.color.color_white_60));
        statusText.setTextColor(ContextCompat.getColor(context,selected ? R.color.color_FF0000 : R.color.color_white_60));
        statusText.setBackground(selected ? ContextCompat.getDrawable(context,R.drawable.r10_ffffff) : null);
    }
}
