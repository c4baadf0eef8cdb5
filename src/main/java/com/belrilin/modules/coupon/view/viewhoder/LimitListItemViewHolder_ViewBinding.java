/*
 * Connects each view field of LimitListItemViewHolder to its view inside a given root, and
 * disconnects them again. The constructor looks up every ID with a required lookup typed to the
 * field's class, and unbind sets each of those fields back to null. The two halves must stay in
 * step with the holder's annotated fields: every field assigned here is also cleared in unbind.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.FlowSingleTextView;
import com.lorridor.ui.widget.RmbLayout;

public class LimitListItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the bound holder and becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private LimitListItemViewHolder target;


    @UiThread
    public LimitListItemViewHolder_ViewBinding(LimitListItemViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing ID or a view of the wrong class fails here with the
        // field name in the message, instead of leaving a null field.
        target.ivCoverImage = Utils.findRequiredViewAsType(source, R.id.iv_cover_image, "field 'ivCoverImage'", ImageView.class);
        target.ivSoldOutImage = Utils.findRequiredViewAsType(source, R.id.iv_sold_out_image, "field 'ivSoldOutImage'", ImageView.class);
        target.ivCoverImageTab = Utils.findRequiredViewAsType(source, R.id.iv_cover_image_tab, "field 'ivCoverImageTab'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FlowSingleTextView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvFeeBack = Utils.findRequiredViewAsType(source, R.id.tv_fee_back, "field 'tvFeeBack'", TextView.class);
        target.tvRedAmount = Utils.findRequiredViewAsType(source, R.id.tv_red_amount, "field 'tvRedAmount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", RmbLayout.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        target.tvBtnText = Utils.findRequiredViewAsType(source, R.id.tv_btn_text, "field 'tvBtnText'", TextView.class);
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        target.sdvTag = Utils.findRequiredViewAsType(source, R.id.sdv_tag, "field 'sdvTag'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local before clearing it lets the fields still be nulled after the
        // guard; a second unbind call finds null and throws.
        LimitListItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.ivCoverImage = null;
        target.ivSoldOutImage = null;
        target.ivCoverImageTab = null;
        target.tvTitle = null;
        target.tvRecommend = null;
        target.tvCoupon = null;
        target.tvFeeBack = null;
        target.tvRedAmount = null;
        target.tvPrice = null;
        target.tvOriginPrice = null;
        target.tvBtnText = null;
        target.llBtn = null;
        target.sdvTag = null;
    }
}
