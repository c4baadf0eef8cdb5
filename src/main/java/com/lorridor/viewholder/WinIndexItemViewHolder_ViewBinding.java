/*
 * Assigns and releases the fifteen annotated view fields of WinIndexItemViewHolder. The
 * constructor finds each id in the source view and checks the type of the TextView and
 * SimpleDraweeView fields. unbind clears the stored target first and then nulls all fifteen
 * fields, so a second unbind fails.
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

public class WinIndexItemViewHolder_ViewBinding implements Unbinder {
    private WinIndexItemViewHolder target;

    @UiThread
    public WinIndexItemViewHolder_ViewBinding(WinIndexItemViewHolder target, View source) {
        this.target = target;

        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The two progress views are plain View fields, so they only have to exist and get no type
        // check. Their ids must still be present, or binding fails naming the field.
        target.progressBom = Utils.findRequiredView(source, R.id.progress_bom, "field 'progressBom'");
        target.progressTop = Utils.findRequiredView(source, R.id.progress_top, "field 'progressTop'");
        target.tvPrecentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPrecentage'", TextView.class);
        target.tvNeedNum = Utils.findRequiredViewAsType(source, R.id.tv_need_num, "field 'tvNeedNum'", TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvInNum = Utils.findRequiredViewAsType(source, R.id.tv_in_num, "field 'tvInNum'", TextView.class);
        // All five small image slots must exist in the layout even when an item has fewer images,
        // because every lookup is required.
        target.sdv1 = Utils.findRequiredViewAsType(source, R.id.sdv1, "field 'sdv1'", SimpleDraweeView.class);
        target.sdv2 = Utils.findRequiredViewAsType(source, R.id.sdv2, "field 'sdv2'", SimpleDraweeView.class);
        target.sdv3 = Utils.findRequiredViewAsType(source, R.id.sdv3, "field 'sdv3'", SimpleDraweeView.class);
        target.sdv4 = Utils.findRequiredViewAsType(source, R.id.sdv4, "field 'sdv4'", SimpleDraweeView.class);
        target.sdv5 = Utils.findRequiredViewAsType(source, R.id.sdv5, "field 'sdv5'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WinIndexItemViewHolder target = this.target;
        // Throws if unbind already ran, since the target is set to null before any field is
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled the holder no longer references its views, and any code
        // that touches them afterwards gets a NullPointerException.
        target.sdvImage = null;
        target.tvTitle = null;
        target.progressBom = null;
        target.progressTop = null;
        target.tvPrecentage = null;
        target.tvNeedNum = null;
        target.tvOriginPrice = null;
        target.tvPrice = null;
        target.tvEndTime = null;
        target.tvInNum = null;
        target.sdv1 = null;
        target.sdv2 = null;
        target.sdv3 = null;
        target.sdv4 = null;
        target.sdv5 = null;
    }
}
