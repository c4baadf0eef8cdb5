/*
 * Connects CouponItemViewHolder's @BindView fields to views found by id in a source view, and
 * clears them again in unbind.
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
import com.lorridor.ui.widget.FlowLayout;

public class CouponItemViewHolder_ViewBinding implements Unbinder {
    private CouponItemViewHolder target;

    @UiThread
    public CouponItemViewHolder_ViewBinding(CouponItemViewHolder target, View source) {
        this.target = target;

        target.tvSameRec = Utils.findRequiredViewAsType(source, R.id.tv_same_rec, "field 'tvSameRec'", TextView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'flowLayout'", FlowLayout.class);
        target.tvFeeBack = Utils.findRequiredViewAsType(source, R.id.tv_fee_back, "field 'tvFeeBack'", TextView.class);
        target.sdvShopIcon = Utils.findRequiredViewAsType(source, R.id.sdv_shop_icon, "field 'sdvShopIcon'", SimpleDraweeView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvCopyTkl = Utils.findRequiredViewAsType(source, R.id.tv_copy_tkl, "field 'tvCopyTkl'", TextView.class);
        target.tvPddBijiaAnn = Utils.findRequiredViewAsType(source, R.id.tv_pdd_bijia_ann, "field 'tvPddBijiaAnn'", TextView.class);
    }

    /**
     * Can run only once: the target is cleared first, so a second call throws
     * IllegalStateException. Nulling tvCopyTkl is what the copy callback in CouponItemViewHolder
     * checks for.
     */
    @Override
    @CallSuper
    public void unbind() {
        CouponItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSameRec = null;
        target.flowLayout = null;
        target.tvFeeBack = null;
        target.sdvShopIcon = null;
        target.tvShopName = null;
        target.tvCopyTkl = null;
        target.tvPddBijiaAnn = null;
    }
}
