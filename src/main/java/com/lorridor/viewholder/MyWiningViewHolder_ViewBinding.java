/*
 * Fills MyWiningViewHolder's @BindView fields from the item view by id, and clears them on unbind.
 * ButterKnife.bind in the holder's constructor creates this binding, so fillData can use every
 * field. unbind drops the holder's view references and can run only once.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class MyWiningViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the bindings as gone.
     */
    private MyWiningViewHolder target;

    @UiThread
    public MyWiningViewHolder_ViewBinding(MyWiningViewHolder target, View source) {
        this.target = target;

        target.rlOpenWin= Utils.findRequiredViewAsType(source, R.id.rl_open_win, "field 'rlOpenWin'", RelativeLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'",TextView.class);
        target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'",TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",RecyclerView.class);
        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Both progress views are plain View fields, so they use the untyped lookup. fillData
        // later casts progressTop's layout params to FrameLayout.LayoutParams, and nothing here
        // checks that.
        target.progressBom = Utils.findRequiredView(source, R.id.progress_bom, "field 'progressBom'");
        target.progressTop = Utils.findRequiredView(source, R.id.progress_top, "field 'progressTop'");
        target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
        target.tvNeedNum = Utils.findRequiredViewAsType(source, R.id.tv_need_num, "field 'tvNeedNum'", TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        target.rmb = Utils.findRequiredViewAsType(source, R.id.rmb, "field 'rmb'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The five avatar slots are bound by separate ids, and fillData fills them in order from
        // the avatar list.
        target.sdv1 = Utils.findRequiredViewAsType(source, R.id.sdv1, "field 'sdv1'", SimpleDraweeView.class);
        target.sdv2 = Utils.findRequiredViewAsType(source, R.id.sdv2, "field 'sdv2'", SimpleDraweeView.class);
        target.sdv3 = Utils.findRequiredViewAsType(source, R.id.sdv3, "field 'sdv3'", SimpleDraweeView.class);
        target.sdv4 = Utils.findRequiredViewAsType(source, R.id.sdv4, "field 'sdv4'", SimpleDraweeView.class);
        target.sdv5 = Utils.findRequiredViewAsType(source, R.id.sdv5, "field 'sdv5'", SimpleDraweeView.class);
        target.llIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
        target.tvInNum = Utils.findRequiredViewAsType(source, R.id.tv_in_num, "field 'tvInNum'", TextView.class);
        // tvEndTime is public on the holder, but it is bound the same way as the package-private
        // fields.
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        MyWiningViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound view field. codeAdapter and layoutManager are not view bindings and
        // stay set.
        target.rlOpenWin = null;
        target.tvNum = null;
        target.tvExpand = null;
        target.recyclerView = null;
        target.sdvImage = null;
        target.tvTitle = null;
        target.progressBom = null;
        target.progressTop = null;
        target.tvPercentage = null;
        target.tvNeedNum = null;
        target.tvOriginPrice = null;
        target.rmb = null;
        target.tvPrice = null;
        target.sdv1 = null;
        target.sdv2 = null;
        target.sdv3 = null;
        target.sdv4 = null;
        target.sdv5 = null;
        target.llIcon = null;
        target.tvInNum = null;
        target.tvEndTime = null;
    }
}
