/*
 * Binder that fills the coupon holder's view fields from an inflated view and clears them again.
 * The constructor resolves each id under source and casts it to the field's type.
 * findRequiredViewAsType fails with an exception naming the field if the view is missing or of
 * another type, so the layout must contain every id listed. unbind nulls the same fields so the
 * holder no longer references the views, and it can succeed only once per binder.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.ui.widget.FlowDoubleTextView;
import com.lorridor.ui.widget.FlowLayout;

public class CouponWallItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind and is null afterwards, which is how a second unbind is
     * detected.
     */
    private CouponWallItemViewHolder target;

    /**
     * Must run on the UI thread after the layout is inflated into source. Fields are assigned in
     * order, so a failed lookup part-way leaves the earlier fields already set.
     */
    @UiThread
    public CouponWallItemViewHolder_ViewBinding(CouponWallItemViewHolder target, View source) {
        this.target = target;

        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FlowDoubleTextView.class);
        target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", DemiTextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.ivFinished = Utils.findRequiredViewAsType(source, R.id.iv_finished, "field 'ivFinished'", ImageView.class);
        target.llRecommond = Utils.findRequiredViewAsType(source, R.id.ll_rec_goods, "field 'llRecommond'", LinearLayout.class);
        target.tvMonthSale = Utils.findRequiredViewAsType(source, R.id.tv_month_Sales, "field 'tvMonthSale'", TextView.class);
        target.llMonthSale = Utils.findRequiredViewAsType(source, R.id.ll_month_sale, "field 'llMonthSale'", LinearLayout.class);
        target.llAmountPrice = Utils.findRequiredViewAsType(source, R.id.ll_reduce_price, "field 'llAmountPrice'", LinearLayout.class);
        target.double11 = Utils.findRequiredViewAsType(source, R.id.ic_double11, "field 'double11'", SimpleDraweeView.class);
        target.llTopOrigin = Utils.findRequiredViewAsType(source, R.id.ll_top_origin_price, "field 'llTopOrigin'", LinearLayout.class);
        target.tvTopOrigin = Utils.findRequiredViewAsType(source, R.id.tv_top_origin_price, "field 'tvTopOrigin'", TextView.class);
        target.rlOriginSale = Utils.findRequiredViewAsType(source, R.id.rl_origin_sale, "field 'rlOriginSale'", RelativeLayout.class);
        target.tvSameRec = Utils.findRequiredViewAsType(source, R.id.tv_same_rec, "field 'tvSameRec'", TextView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'flowLayout'", FlowLayout.class);
        target.tvFeeBack = Utils.findRequiredViewAsType(source, R.id.tv_fee_back, "field 'tvFeeBack'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and the field cleared before the views are nulled, so a repeated call
        // reaches the IllegalStateException instead of running again.
        CouponWallItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a field added to one list has to be
        // added to the other.
        target.sdvImage = null;
        target.tvTitle = null;
        target.tvCouponPrice = null;
        target.tvCoupon = null;
        target.ivFinished = null;
        target.llRecommond = null;
        target.tvMonthSale = null;
        target.llMonthSale = null;
        target.llAmountPrice = null;
        target.double11 = null;
        target.llTopOrigin = null;
        target.tvTopOrigin = null;
        target.rlOriginSale = null;
        target.tvSameRec = null;
        target.flowLayout = null;
        target.tvFeeBack = null;
    }
}
