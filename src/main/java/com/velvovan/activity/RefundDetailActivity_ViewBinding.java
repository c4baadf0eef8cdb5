/*
 * Butter Knife binder for RefundDetailActivity: it looks up each annotated view in a root view,
 * assigns it to the matching activity field, and nulls all those fields again in unbind. The
 * one-argument constructor uses the activity window's decor view as root, the two-argument one
 * accepts any root. Each lookup is required, so a missing id or a view of the wrong type fails
 * during construction with a message naming the field. unbind works once; a second call throws.
 */
package com.velvovan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null in unbind so a repeated unbind can be
     * detected.
     */
    private RefundDetailActivity target;

    /**
     * Binds against the decor view, so the activity's content layout must already be set when this
     * constructor runs.
     */
    @UiThread
    public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns every field from source in turn; if one lookup throws, the fields before it are
     * already set and the rest are not.
     */
    @UiThread
    public RefundDetailActivity_ViewBinding(RefundDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it to the given class, throwing an
        // IllegalStateException whose message includes the quoted field description when the view
        // is absent or of another type.
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.llBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'llBom'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_status_time, "field 'tvStatusTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'tvCompanyNum'", TextView.class);
        target.llTransInfo = Utils.findRequiredViewAsType(source, R.id.ll_trans_info, "field 'llTransInfo'", LinearLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvReasonDetail = Utils.findRequiredViewAsType(source, R.id.tv_reason_detail, "field 'tvReasonDetail'", TextView.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
        target.llInputInfo = Utils.findRequiredViewAsType(source, R.id.ll_input_info, "field 'llInputInfo'", LinearLayout.class);
        target.tvBackPrice = Utils.findRequiredViewAsType(source, R.id.tv_back_price, "field 'tvBackPrice'", TextView.class);
        target.llBackMoney = Utils.findRequiredViewAsType(source, R.id.ll_back_money, "field 'llBackMoney'", LinearLayout.class);
        target.llHistoryInfo = Utils.findRequiredViewAsType(source, R.id.ll_history_info, "field 'llHistoryInfo'", LinearLayout.class);
        target.sdvCoverImage = Utils.findRequiredViewAsType(source, R.id.sdv_cover_image, "field 'sdvCoverImage'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.llItemBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_item_base_info, "field 'llItemBaseInfo'", RelativeLayout.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.tvRefundNo = Utils.findRequiredViewAsType(source, R.id.tv_refund_no, "field 'tvRefundNo'", TextView.class);
        // Bound as TextView, so any TextView subclass in the layout with this id is accepted.
        target.etExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'etExpressNo'", TextView.class);
        // Uses findRequiredView without a cast because the field is declared as a plain View.
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.tvBuyRemark = Utils.findRequiredViewAsType(source, R.id.tv_buy_remark, "field 'tvBuyRemark'", TextView.class);
        target.tvWarrn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarrn'", TextView.class);
        target.tvServerOnLineTime = Utils.findRequiredViewAsType(source, R.id.tv_server_online_time, "field 'tvServerOnLineTime'", TextView.class);
        target.rlServer = Utils.findRequiredViewAsType(source, R.id.rl_server, "field 'rlServer'", RelativeLayout.class);
        target.llBuyRemark = Utils.findRequiredViewAsType(source, R.id.ll_buy_remark, "field 'llBuyRemark'", LinearLayout.class);
        target.llRefundAnn = Utils.findRequiredViewAsType(source, R.id.ll_refund_ann, "field 'llRefundAnn'", LinearLayout.class);
        target.tvRefundAnn = Utils.findRequiredViewAsType(source, R.id.tv_refund_ann, "field 'tvRefundAnn'", TextView.class);
    }

    /**
     * Subclasses that override this must call it, as the CallSuper annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        RefundDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above fails on any later call.
        this.target = null;

        // Drops every view reference held by the activity; activity code that reads these fields
        // afterwards gets null.
        target.btnLeft = null;
        target.btnRight = null;
        target.llBom = null;
        target.tvStatus = null;
        target.tvStatusTime = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.llAddressInfo = null;
        target.tvCompany = null;
        target.tvCompanyNum = null;
        target.llTransInfo = null;
        target.tvReason = null;
        target.tvReasonDetail = null;
        target.llReason = null;
        target.llInputInfo = null;
        target.tvBackPrice = null;
        target.llBackMoney = null;
        target.llHistoryInfo = null;
        target.sdvCoverImage = null;
        target.tvTitle = null;
        target.tvSpec = null;
        target.llItemBaseInfo = null;
        target.tvRefundReason = null;
        target.tvRefundPrice = null;
        target.tvRefundTime = null;
        target.tvRefundNo = null;
        target.etExpressNo = null;
        target.emptyView = null;
        target.tvBuyRemark = null;
        target.tvWarrn = null;
        target.tvServerOnLineTime = null;
        target.rlServer = null;
        target.llBuyRemark = null;
        target.llRefundAnn = null;
        target.tvRefundAnn = null;
    }
}
