/*
 * Loading indicator that inflates sqb_progress into itself and starts the anim_sqb_dialog
 * animation on its iv_rotate image in the constructor. It animates as soon as it is created, and
 * there is no start or stop method.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorridor.R;

public class SqbProgress extends RelativeLayout {
    public SqbProgress(Context context) {
        this(context, null);
    }

    public SqbProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SqbProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.sqb_progress, this);
        //rotateView
        ImageView rotateView = (ImageView) this.findViewById(R.id.iv_rotate);

        //加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.anim_sqb_dialog);

        //使用ImageView显示动画
        hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
        rotateView.startAnimation(hyperspaceJumpAnimation);
    }
}
