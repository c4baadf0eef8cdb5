/*
 * Wires OrderDetailActivity's view fields to views found by id and clears them again on unbind,
 * following ButterKnife's Unbinder contract. A constructor resolves every field in one pass from a
 * root view, and fails at once if an id is absent or holds the wrong view type. unbind then nulls
 * the same fields and drops the activity reference. The two lists must stay in step: a field added
 * to one needs the matching line in the other, and each binding can be unbound only once.
 */
package com.velvovan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; it becomes null on the first unbind,
   * which is how a second call is detected.
   */
  private OrderDetailActivity activity;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity activity) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or every required lookup below throws.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing
    // under source or the view found is not of the given class. A layout edit that removes or
    // retypes one of these views therefore fails here, not later with a null field.
    activity.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    activity.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    activity.ivStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_status_img, "field 'ivStatusImg'", ImageView.class);
    activity.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    activity.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    activity.tvPayEndTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_end_time, "field 'tvPayEndTime'", TextView.class);
    activity.rlOrderStatus = Utils.findRequiredViewAsType(source, R.id.rl_order_status, "field 'rlOrderStatus'", RelativeLayout.class);
    activity.ivTransLogo = Utils.findRequiredViewAsType(source, R.id.iv_trans_logo, "field 'ivTransLogo'", ImageView.class);
    activity.tvTransCompany = Utils.findRequiredViewAsType(source, R.id.tv_trans_company, "field 'tvTransCompany'", TextView.class);
    activity.tvTransOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_trans_order_num, "field 'tvTransOrderNum'", TextView.class);
    activity.rlTransInfo = Utils.findRequiredViewAsType(source, R.id.rl_trans_info, "field 'rlTransInfo'", RelativeLayout.class);
    activity.icPosition = Utils.findRequiredViewAsType(source, R.id.ic_position, "field 'icPosition'", ImageView.class);
    activity.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    activity.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    activity.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    activity.tvPayText = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tvPayText'", TextView.class);
    activity.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
    activity.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    activity.tvCopyOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_num, "field 'tvCopyOrderNum'", TextView.class);
    activity.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    activity.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    activity.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    activity.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    // bgView and shdView are only needed as plain Views, so they are looked up without a class
    // check; any view type with these ids is accepted.
    activity.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    activity.shdView = Utils.findRequiredView(source, R.id.shd_view, "field 'shdView'");
    activity.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    activity.llBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'llBom'", LinearLayout.class);
    activity.tvShowDetailTrans = Utils.findRequiredViewAsType(source, R.id.tv_show_detail_trans, "field 'tvShowDetailTrans'", TextView.class);
    activity.tvBuyRemark = Utils.findRequiredViewAsType(source, R.id.tv_buy_remark, "field 'tvBuyRemark'", TextView.class);
    activity.llBuyRemark = Utils.findRequiredViewAsType(source, R.id.ll_buy_remark, "field 'llBuyRemark'", LinearLayout.class);
    activity.tvServerOnLineTime = Utils.findRequiredViewAsType(source, R.id.tv_server_online_time, "field 'tvServerOnLineTime'", TextView.class);
    activity.rlServer = Utils.findRequiredViewAsType(source, R.id.rl_server, "field 'rlServer'", RelativeLayout.class);
    // The field name and the id differ here, as they do for goodsRecycler below; the layout must
    // contain the id, not a view named after the field.
    activity.pdRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_pay_detail, "field 'pdRecycler'", RecyclerView.class);
    activity.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.good_recycler_view, "field 'goodsRecycler'", RecyclerView.class);
    activity.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
  }

  /**
   * CallSuper makes any subclass that overrides unbind still call this version, so the fields are
   * always cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity activity = this.activity;
    // A second call fails fast instead of doing nothing, because the first call already cleared
    // the reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is caught by the guard above.
    this.activity = null;

    // Every bound field is set to null, so the activity no longer holds its views. Activity code
    // that runs after unbind will see these fields as null and must not touch them.
    activity.btnLeft = null;
    activity.btnRight = null;
    activity.ivStatusImg = null;
    activity.tvStatus = null;
    activity.tvNeedPay = null;
    activity.tvPayEndTime = null;
    activity.rlOrderStatus = null;
    activity.ivTransLogo = null;
    activity.tvTransCompany = null;
    activity.tvTransOrderNum = null;
    activity.rlTransInfo = null;
    activity.icPosition = null;
    activity.tvPhone = null;
    activity.tvName = null;
    activity.tvAddress = null;
    activity.rlAddress = null;
    activity.tvBuyNum = null;
    activity.tvPayText = null;
    activity.tvPayCount = null;
    activity.tvOrderNum = null;
    activity.tvCopyOrderNum = null;
    activity.tvOrderTime = null;
    activity.tvPayWay = null;
    activity.tvPayTime = null;
    activity.tvCompleteTime = null;
    activity.bgView = null;
    activity.shdView = null;
    activity.llTop = null;
    activity.llBom = null;
    activity.tvShowDetailTrans = null;
    activity.tvBuyRemark = null;
    activity.llBuyRemark = null;
    activity.tvServerOnLineTime = null;
    activity.rlServer = null;
    activity.pdRecycler = null;
    activity.goodsRecycler = null;
    activity.tvLeftTime = null;
  }
}
