/*
 * Connects each annotated view field of NewFreeViewHolder to its view under a root, and clears
 * them on unbind. Every field set in the constructor is nulled in unbind, so a view added to the
 * holder must be added in both places.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;

public class NewFreeViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the bound holder, or null once unbind has run; a second unbind finds null and throws.
     */
    private NewFreeViewHolder target;


    @UiThread
    public NewFreeViewHolder_ViewBinding(NewFreeViewHolder target, View source) {
        this.target = target;

        // Required lookups fail on a missing or wrongly typed view and name the field in the
        // message.
        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.icDouble11 = Utils.findRequiredViewAsType(source, R.id.ic_double11, "field 'icDouble11'", SimpleDraweeView.class);
        target.sdvFlag = Utils.findRequiredViewAsType(source, R.id.sdv_flag, "field 'sdvFlag'", SimpleDraweeView.class);
        target.sdvFlag1 = Utils.findRequiredViewAsType(source, R.id.sdv_flag1, "field 'sdvFlag1'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFeeInfo = Utils.findRequiredViewAsType(source, R.id.tv_fee_info, "field 'tvFeeInfo'", TextView.class);
        // The progress field is bound to the sdv_progress ID, whose name differs from the field's.
        target.progress = Utils.findRequiredViewAsType(source, R.id.sdv_progress, "field 'progress'", SimpleDraweeView.class);
        target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", DemiTextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy is taken before target is cleared, so the fields can still be nulled
        // afterwards.
        NewFreeViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.sdvImage = null;
        target.icDouble11 = null;
        target.sdvFlag = null;
        target.sdvFlag1 = null;
        target.tvTitle = null;
        target.tvFeeInfo = null;
        target.progress = null;
        target.tvSaleNum = null;
        target.tvBtn = null;
        target.tvCouponPrice = null;
        target.tvOriginPrice = null;
    }
}
