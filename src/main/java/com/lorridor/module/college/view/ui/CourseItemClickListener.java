/*
 * Handles clicks on a course item. A locked course shows a dialog with its unlock condition and a
 * button that dismisses it. Any other course opens its link with the boolean extra
 * bundle_hide_web_title set to true. A null course makes the click do nothing.
 */
package com.lorridor.module.college.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.lorridor.common.utils.UrlRouter;
import com.lorridor.module.college.R;
import com.lorridor.module.college.bean.CourseItemBean;
import com.lorridor.uicomoponent.dialog.HsAlertDialog;

public class CourseItemClickListener implements View.OnClickListener {

    private Context context;
    private CourseItemBean courseItem;

    public CourseItemClickListener(Context context, CourseItemBean courseItem) {
        this.context = context;
        this.courseItem = courseItem;
    }

    @Override
    public void onClick(View view) {
        if (courseItem != null) {
            // Only a lock value of exactly 1 counts as locked; 0 or any other value goes straight
            // to the link.
            if (courseItem.getIsLock() == 1) {
                new HsAlertDialog.Builder(context)
                        .setImageResource(R.drawable.college_ic_dialog_lock)
                        .setTitle("解锁该课程需要以下条件")
                        .setSubtitle(courseItem.getUnlockCondition())
                        .setLeftBottomButton(context.getString(R.string.i_know), dialog -> dialog.dismiss())
                        .setTextGravity(Gravity.CENTER)
                        .build().show();
            } else {
                // The extra travels in a bundle handed to UrlRouter along with the course link.
                Bundle bundle = new Bundle();
                bundle.putBoolean("bundle_hide_web_title", true);
                UrlRouter.openWithBundle(context, courseItem.getLink(), bundle);
            }
        }
    }
}
