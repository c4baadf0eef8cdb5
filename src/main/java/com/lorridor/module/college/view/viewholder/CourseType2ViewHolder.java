/*
 * Fills one row of the single-column course list. It loads the cover and sets the title, lock
 * badge and video icon the same way as the horizontal card. It also writes the share and learn
 * counts from the bean into their text views. Tapping anywhere on the row goes to a
 * CourseItemClickListener built with this bean.
 */
package com.lorridor.module.college.view.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.module.college.R;
import com.lorridor.module.college.bean.CourseItemBean;
import com.lorridor.module.college.view.ui.CourseItemClickListener;
import com.lorridor.uicomoponent.base.BaseViewHolder;

/**
 * 商学院课程2
 */

public class CourseType2ViewHolder extends BaseViewHolder {

    private SimpleDraweeView coverImage;
    private TextView lockText;
    private TextView titleText;
    private ImageView videoIcon;
    private TextView learnText;
    private TextView shareText;

    public CourseType2ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.college_vh_college_item_type2);
        coverImage = itemView.findViewById(R.id.sdv_image);
        lockText = itemView.findViewById(R.id.tv_lock);
        titleText = itemView.findViewById(R.id.tv_title);
        videoIcon = itemView.findViewById(R.id.iv_video);
        learnText = itemView.findViewById(R.id.tv_learn);
        shareText = itemView.findViewById(R.id.tv_share);
    }

    /**
     * A null bean returns without changes, so the row keeps what it showed before.
     */
    public void bindData(CourseItemBean bean) {
        if (bean != null) {
            FrescoUtils.loadImage(coverImage, bean.getImage());
            //课程名称
            titleText.setText(bean.getTitle());
            //是否锁课
            boolean isLock = (bean.getIsLock() == 1);
            // Only an isLock value of exactly 1 shows the badge; every other value hides it.
            lockText.setVisibility(isLock ? View.VISIBLE : View.GONE);
            //是否是视频
            videoIcon.setVisibility(bean.getContainVideo() == 1 ? View.VISIBLE : View.GONE);
            //分享
            shareText.setText(bean.getShareCount());
            //学习
            learnText.setText(bean.getLearnCount());
            //设置点击事件
            itemView.setOnClickListener(new CourseItemClickListener(context, bean));
        }
    }

}
