/*
 * Shows an icon beside a rotating strip of one-line messages taken from a MessageBean, and each
 * message passes its link to UIHelper.routeAny when tapped. The constructor inflates the layout
 * and binds the arrow, flipper and icon views. The three setters only store settings;
 * setMessageData applies them, rebuilds the flipper's children and starts the rotation, so
 * settings must be set before the data is passed in.
 */
package com.belrilin.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.entity.MessageBean;
import com.lorridor.R;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

/**
 * 学院消息轮播
 */
public class CollegeMessageView extends LinearLayout {

    private Context context;

    private int imageWidth;

    private int imageHeight;

    /**
     * Flip delay in milliseconds, read only when setMessageData runs.
     */
    private int flipIntervalMs = 4000;

    /**
     * Holds a View visibility constant for the arrow; defaults to shown.
     */
    private int arrowVisibility = View.VISIBLE;

    private ImageView arrowView;

    private ViewFlipper viewFlipper;

    private SimpleDraweeView iconView;

    public CollegeMessageView(Context context) {
        this(context, null);
    }

    public CollegeMessageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollegeMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.app_view_college_index_msg, this);
        arrowView = findViewById(R.id.iv_more);
        viewFlipper = findViewById(R.id.view_flipper);
        iconView = findViewById(R.id.sdv_icon);
    }

    /**
     * 设置消息数据并开始轮播
     *
     * @param bean
     */
    public void setMessageData(MessageBean bean) {
        // A null bean returns at once, leaving visibility and any earlier messages untouched.
        if (null == bean)
            return;
        setVisibility(View.VISIBLE);
        // Clearing first means a repeated call replaces the old messages rather than appending to
        // them.
        viewFlipper.removeAllViews();
        viewFlipper.setFocusable(false);


        viewFlipper.setInAnimation(context, R.anim.flipper_notice_in);
        viewFlipper.setOutAnimation(context, R.anim.flipper_notice_out);


        viewFlipper.setFlipInterval(flipIntervalMs);
        arrowView.setVisibility(arrowVisibility);

        // The icon size is overridden only when both sides are positive, so the default zeros keep
        // the layout's own size. The cast requires the icon's parent in the layout to be a
        // RelativeLayout.
        if (imageWidth > 0 && imageHeight > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            iconView.setLayoutParams(layoutParams);
        }

        FrescoUtils.loadImage(iconView, bean.getImage());


        List<MessageBean.Message> list = bean.getList();
        // With no messages the icon is still loaded, but the flipper stays empty and is not
        // started.
        if (null == list || list.size() <= 0) {
            return;
        }

        for (final MessageBean.Message msg : list) {
            final TextView view = new TextView(context);
            view.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
            view.setTextSize(12);
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);

            view.setText(msg.getMessage());
            // The lambda captures this message, so each line passes its own link when tapped.
            view.setOnClickListener(v -> UIHelper.routeAny(context, msg.getLink()));

            viewFlipper.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        viewFlipper.startFlipping();
    }


    public void setMilliseconds(int flipIntervalMs) {
        this.flipIntervalMs = flipIntervalMs;
    }

    /**
     * Msg  icon 宽高 px
     *
     * @param width
     * @param height
     */
    public void setImageWH(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }


    /**
     * 右箭头可见性
     *
     * @param visibility
     */
    public void setArrowVisility(int visibility) {
        this.arrowVisibility = visibility;
    }

}
