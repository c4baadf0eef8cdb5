/*
 * Fills and clears the annotated view fields of WinIndexFirstViewHolder. The constructor looks up
 * each of the seven ids in the source view and assigns the view to the target. unbind drops the
 * target reference and nulls the same seven fields, and it can succeed only once per binding.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class WinIndexFirstViewHolder_ViewBinding implements Unbinder {
    private WinIndexFirstViewHolder target;

    @UiThread
    public WinIndexFirstViewHolder_ViewBinding(WinIndexFirstViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception carrying the quoted field name when the id is absent
        // or the view is of another class, so a layout change shows up here at bind time.
        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.smallIcon = Utils.findRequiredViewAsType(source, R.id.ic_win_small_icon, "field 'smallIcon'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tvJoinNum'", TextView.class);
        target.originPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'originPrice'", TextView.class);
        target.sdvMineBg = Utils.findRequiredViewAsType(source, R.id.sdv_mine_bg, "field 'sdvMineBg'", SimpleDraweeView.class);
        target.btnBg = Utils.findRequiredViewAsType(source, R.id.btn_bg, "field 'btnBg'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WinIndexFirstViewHolder target = this.target;
        // A second call throws, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvImage = null;
        target.smallIcon = null;
        target.tvTitle = null;
        target.tvJoinNum = null;
        target.originPrice = null;
        target.sdvMineBg = null;
        target.btnBg = null;
    }
}
