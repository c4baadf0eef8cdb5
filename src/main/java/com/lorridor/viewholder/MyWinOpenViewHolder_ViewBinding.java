/*
 * Fills MyWinOpenViewHolder's @BindView fields from the item view by id, and clears them again on
 * unbind. ButterKnife.bind in the holder's constructor creates this binding, so every field is
 * assigned before fillData reads it.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class MyWinOpenViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null value means the bindings have already been cleared.
     */
    private MyWinOpenViewHolder target;

    @UiThread
    public MyWinOpenViewHolder_ViewBinding(MyWinOpenViewHolder target, View source) {
        this.target = target;

        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.status1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'status1'", TextView.class);
        target.status2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'status2'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.tv_btn_left, "field 'btnLeft'", TextView.class);
        target.btnRight= Utils.findRequiredViewAsType(source, R.id.tv_btn_right, "field 'btnRight'", TextView.class);
        target.rlOpenWin= Utils.findRequiredViewAsType(source, R.id.rl_open_win, "field 'rlOpenWin'", RelativeLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'",TextView.class);
        target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'",TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",RecyclerView.class);
        target.tvRMB = Utils.findRequiredViewAsType(source, R.id.rmb, "field 'tvRMB'", TextView.class);
        // jView is declared as a plain View, so the untyped lookup is used and no class check
        // applies.
        target.jView = Utils.findRequiredView(source, R.id.tv_sanjiao_view, "field 'jView'");
    }

    @Override
    @CallSuper public void unbind() {
        MyWinOpenViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears only the view fields. The holder's codeAdapter, layoutManager and captured button
        // defaults stay as they are.
        target.sdvImage = null;
        target.tvTitle = null;
        target.tvEndTime = null;
        target.status1 = null;
        target.status2 = null;
        target.tvPrice = null;
        target.tvOriginPrice = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.rlOpenWin = null;
        target.tvNum = null;
        target.tvExpand = null;
        target.recyclerView = null;
        target.tvRMB = null;
        target.jView = null;
    }
}
