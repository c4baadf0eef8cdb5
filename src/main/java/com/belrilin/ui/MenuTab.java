/*
 * Tab view with a title, a small icon, an optional large image and a bubble indicator, all bound
 * from its inflated layout. setTab records the title and resources; setImageTabSelect then uses
 * the recorded large-image resource to decide whether selection swaps the small-image area for the
 * large image, so setTab must run first. setBubbleShow toggles the bubble independently.
 */
package com.belrilin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorridor.R;

public class MenuTab extends RelativeLayout {

    private TextView titleView;

    private ImageView tabIcon;

    private String tabTitle;

    private int tabIconRes = 0;


    private ImageView bigImage;

    private ImageView bubbleView;

    private int bigImageRes = 0;

    private Context context;

    private LinearLayout smallImageLayout;

    public MenuTab(Context context) {
        this(context, null);
    }

    public MenuTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuTab(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.tab_indicator, this);
        bigImage = findViewById(R.id.iv_big_image);
        tabIcon = findViewById(R.id.tab_icon);
        bubbleView = findViewById(R.id.iv_bubble);
        titleView = findViewById(R.id.tab_title);
        smallImageLayout = findViewById(R.id.ll_small_img);
    }

    /**
     * 配置tab
     * @param title
     * @param iconRes
     * @param bigRes
     */
    public void setTab(String title, int iconRes, int bigRes){
        // A zero resource id means keep the current image, so passing 0 leaves the layout's icon
        // or large image in place.
        titleView.setText(title);
        if(iconRes != 0)
            tabIcon.setImageResource(iconRes);
        if(bigRes != 0)
            bigImage.setImageResource(bigRes);
        this.tabTitle = title;
        this.tabIconRes = iconRes;
        this.bigImageRes = bigRes;
    }

    /**
     * 设置小图标
     * @param iconRes
     */
    public void setSmallIcon(int iconRes){
        if(iconRes != 0)
            tabIcon.setImageResource(iconRes);
    }

    /**
     * 设置文本
     * @param title
     */
    public void setTitle(String title){
        titleView.setText(title);
    }

    /**
     * 切换tab icon
     * @param isSelect
     */
    public void setImageTabSelect(boolean isSelect){
        // Tabs configured without a large image ignore selection here. With one, selection shows
        // the large image and hides the small-image area, and deselection reverses that; e.g.
        // setTab with bigRes 0 followed by setImageTabSelect(true) changes nothing.
        if(bigImageRes != 0){
            bigImage.setVisibility(isSelect? VISIBLE : GONE);
            smallImageLayout.setVisibility(isSelect? GONE : VISIBLE);
        }

    }

    /**
     * 设置气泡显示
     * @param isShow
     */
    public void setBubbleShow(boolean isShow){
        bubbleView.setVisibility(isShow? VISIBLE: GONE);
    }


}
