/*
 * Fills one course card in the horizontal strip. It loads the cover through FrescoUtils and sets
 * the title. It shows the lock badge when isLock is 1 and the video icon when containVideo is 1. A
 * click listener carrying this bean is attached to the whole card.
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
 * 商学院课程1
 */

public class CourseType1ViewHolder extends BaseViewHolder {

    private SimpleDraweeView coverImage;
    private TextView lockText;
    private TextView titleText;
    private ImageView videoIcon;

    public CourseType1ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.college_vh_college_item_type1);
        coverImage = itemView.findViewById(R.id.sdv_image);
        lockText = itemView.findViewById(R.id.tv_lock);
        titleText = itemView.findViewById(R.id.tv_title);
        videoIcon = itemView.findViewById(R.id.iv_video);
    }

    /**
     * A null bean leaves the card showing its previous content.
     */
    public void bindData(CourseItemBean bean) {
        if (bean != null) {
            FrescoUtils.loadImage(coverImage, bean.getImage());
            //课程名称
            titleText.setText(bean.getTitle());
            //是否锁课
            boolean isLock = (bean.getIsLock() == 1);
            // GONE rather than INVISIBLE, so a hidden badge takes no layout space; visibility is
            // set on every bind because the holder is reused.
            lockText.setVisibility(isLock ? View.VISIBLE : View.GONE);
            //是否是视频
            videoIcon.setVisibility(bean.getContainVideo() == 1 ? View.VISIBLE : View.GONE);
            //设置点击事件
            itemView.setOnClickListener(new CourseItemClickListener(context, bean));
        }
    }

}
