/*
 * Shows a row with an icon, a ViewFlipper cycling through one-line message titles, and a right
 * arrow. The setters for interval, icon size and arrow visibility only store values, and
 * setMessageData reads them while rebuilding the flipper, so they must be called before it to take
 * effect. Each setMessageData call clears the previous messages and adds one clickable TextView
 * per item, which opens that item's link.
 */
package com.lorridor.module.college.view.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.UrlRouter;
import com.lorridor.module.college.R;
import com.lorridor.module.college.bean.MessageBean;

import java.util.List;

public class CollegeMessageView extends LinearLayout {

    private Context context;

    private ImageView moreIcon;

    private ViewFlipper viewFlipper;

    private SimpleDraweeView iconView;

    /**
     * 设置消息列表图标尺寸
     */
    private int imageWidth;
    /**
     * Both sizes start at 0, which keeps the layout's own icon size. They are taken as pixels, not
     * dp, and apply only when both are positive.
     */
    private int imageHeight;

    /**
     * 设置消息自动切换频率（毫秒）
     */
    private int flipIntervalMillis = 4000;
    /**
     * 设置消息列表右侧向右的箭头是否显示
     */
    private int arrowVisibility = VISIBLE;

    public CollegeMessageView(Context context) {
        this(context, null);
    }

    public CollegeMessageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollegeMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is kept because setMessageData later creates the message TextViews and loads
        // the flipper animations with it.
        this.context = context;
        inflate(context, R.layout.college_view_index_msg, this);

        moreIcon = (ImageView) findViewById(R.id.iv_more);
        viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        iconView = (SimpleDraweeView) findViewById(R.id.sdv_icon);
    }


    /**
     * 加载消息
     */
    public void setMessageData(MessageBean messageBean) {

        // A null bean leaves the view and its old messages unchanged.
        if (messageBean != null) {
            setVisibility(VISIBLE);
            // Clearing first means repeated calls replace the messages rather than append to them.
            viewFlipper.removeAllViews();
            viewFlipper.setFocusable(false);
            viewFlipper.setInAnimation(context, R.anim.flipper_notice_in);
            viewFlipper.setOutAnimation(context, R.anim.flipper_notice_out);
            viewFlipper.setFlipInterval(flipIntervalMillis);
            moreIcon.setVisibility(arrowVisibility);

            if (imageWidth > 0 && imageHeight > 0) {
                // The cast assumes the icon sits inside a RelativeLayout in the inflated layout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
                params.width = imageWidth;
                params.height = imageHeight;
                iconView.setLayoutParams(params);
            }
            FrescoUtils.loadImage(iconView, messageBean.getImage());
            List<MessageBean.MessageItem> items = messageBean.getList();
            // With a null or empty list the flipper stays empty and is not started, but the view
            // remains visible with its icon.
            if (items != null && items.size() > 0) {
                for (MessageBean.MessageItem item : items) {
                    TextView textView = new TextView(context);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
                    // The single-argument setTextSize uses sp units, so titles are 12 sp.
                    textView.setTextSize(12);
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setText(item.getTitle());
                    // The lambda captures this item, so each title opens its own link.
                    textView.setOnClickListener(v->UrlRouter.openUrlWithRoute(context, item.getLink()));
                    viewFlipper.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // Flipping starts only after all children are added, and it cycles them at the
                // interval set above.
                viewFlipper.startFlipping();
            }
        }
    }

    /**
     * 设置消息自动切换时间：单位毫秒
     */
    public void setMilliseconds(int milliseconds) {
        // The new interval takes effect on the next setMessageData call, which passes it to the
        // flipper.
        this.flipIntervalMillis = milliseconds;
    }

    /**
     * 设置icon的宽高
     */

    public void setImageWH(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    /**
     * 设置消息列表右侧向右的箭头是否显示
     */
    public void setArrowVisility(int arrowVisibility) {
        // Expects a View visibility constant, which is stored until setMessageData applies it to
        // the arrow.
        this.arrowVisibility = arrowVisibility;
    }
}
