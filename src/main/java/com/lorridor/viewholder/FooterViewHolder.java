/*
 * Builds the list footer that holds a load-more label and an animated progress image. The
 * constructor inflates the footer layout through the base class, looks up three views by id and
 * exposes them as public fields for callers to change. The animation is loaded, given a linear
 * interpolator so it runs at constant speed, started, and then attached to the progress image.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class FooterViewHolder extends BaseViewHolder {
    public LinearLayout footerLayout;
    public ImageView progressBar;
    public TextView loadMoreText;

    public FooterViewHolder (Context context, ViewGroup parent) {
        super(context, parent, R.layout.recycler_view_footer);
        footerLayout = (LinearLayout)itemView.findViewById(R.id.rl_footer);
        progressBar = (ImageView)itemView.findViewById(R.id.pb_footer);
        loadMoreText = (TextView)itemView.findViewById(R.id.tv_load_more);
        Animation mUpDownTopAnimation=AnimationUtils.loadAnimation(context, R.anim.anim_sqb_dialog);
        mUpDownTopAnimation.setInterpolator(new LinearInterpolator());
        mUpDownTopAnimation.start();
        progressBar.setAnimation(mUpDownTopAnimation);
    }
}
