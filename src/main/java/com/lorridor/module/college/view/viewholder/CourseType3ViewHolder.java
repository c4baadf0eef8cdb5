/*
 * Fills one cell of the two-column course grid. The constructor sizes the cover container once:
 * half of the screen width minus 48dp, at a 3:2 width-to-height ratio. Binding loads the cover and
 * sets the title, lock badge, video icon and learn count. It attaches a CourseItemClickListener
 * carrying the bean.
 */
package com.lorridor.module.college.view.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.module.college.R;
import com.lorridor.module.college.bean.CourseItemBean;
import com.lorridor.module.college.view.ui.CourseItemClickListener;
import com.lorridor.uicomoponent.base.BaseViewHolder;

/**
 * 商学院课程3
 */

public class CourseType3ViewHolder extends BaseViewHolder {

    private SimpleDraweeView coverImage;
    private TextView lockText;
    private TextView titleText;
    private ImageView videoIcon;
    private TextView learnText;
    private RelativeLayout imageContainer;

    public CourseType3ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.college_vh_college_item_type3);
        coverImage = itemView.findViewById(R.id.sdv_image);
        lockText = itemView.findViewById(R.id.tv_lock);
        titleText = itemView.findViewById(R.id.tv_title);
        videoIcon = itemView.findViewById(R.id.iv_video);
        learnText = itemView.findViewById(R.id.tv_learn);
        imageContainer = itemView.findViewById(R.id.rl_image);

        // Worked example: on a 1080px-wide screen where 48dp converts to 144px, (1080 - 144) / 2
        // gives a cell width of 468px.
        int screenWidth = (ScreenUtils.getInstance(context).getScreenWidth()
                - ScreenUtils.getInstance(context).dpToPx(48)) / 2;
        // The cast requires the container's parent in the layout to be a LinearLayout; any other
        // parent type throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageContainer.getLayoutParams();
        // Height is width divided by 1.5 and truncated by the int cast: 468 / 1.5 gives 312px.
        params.height = (int) (screenWidth / 1.5);
        params.width = screenWidth;
        imageContainer.setLayoutParams(params);
    }

    /**
     * A null bean leaves the cell unchanged.
     */
    public void bindData(CourseItemBean bean) {
        if (bean != null) {
            FrescoUtils.loadImage(coverImage, bean.getImage());
            //课程名称
            titleText.setText(bean.getTitle());
            //是否锁课
            boolean isLock = (bean.getIsLock() == 1);
            // Visibility is reset on each bind, so a recycled cell never keeps a lock badge from
            // an earlier course.
            lockText.setVisibility(isLock ? View.VISIBLE : View.GONE);
            //是否是视频
            videoIcon.setVisibility(bean.getContainVideo() == 1 ? View.VISIBLE : View.GONE);
            //学习
            learnText.setText(bean.getLearnCount());
            //设置点击事件
            itemView.setOnClickListener(new CourseItemClickListener(context, bean));
        }
    }



}
