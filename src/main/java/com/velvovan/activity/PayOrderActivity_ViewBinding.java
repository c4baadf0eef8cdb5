/*
 * Binds PayOrderActivity's view fields to the views of its layout and sends clicks on the
 * change-address, pay and red-packet rows to its onClick, then undoes all of it on unbind. Each
 * required lookup fails with the quoted field description when the id is missing or the view has
 * the wrong type. The three clickable views are kept in fields so unbind can detach their
 * listeners. unbind works once; a second call throws.
 */
package com.velvovan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View changeAddressView;

  private View payView;

  private View selectListView;

  /**
   * Uses the window's decor view as the root, so the whole activity window is searched; the
   * content view must already be set.
   */
  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every bound field of the target; for the three clickable ids it also installs a
   * DebouncingOnClickListener forwarding to target.onClick, which ignores further clicks until the
   * previous one has been handled, so a double tap cannot reach submitOrder or the address screens
   * twice.
   */
  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_address, "field 'tvChangeAddress' and method 'onClick'");
    target.tvChangeAddress = Utils.castView(view, R.id.tv_change_address, "field 'tvChangeAddress'", RelativeLayout.class);
    // Kept so unbind can remove this listener.
    changeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sdvCoverImage = Utils.findRequiredViewAsType(source, R.id.sdv_cover_image, "field 'sdvCoverImage'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvParams = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'tvParams'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCheckWechat = Utils.findRequiredViewAsType(source, R.id.tv_check_wechat, "field 'tvCheckWechat'", ImageView.class);
    target.rlCheckWechat = Utils.findRequiredViewAsType(source, R.id.rl_check_wechat, "field 'rlCheckWechat'", RelativeLayout.class);
    target.tvCheckAli = Utils.findRequiredViewAsType(source, R.id.tv_check_ali, "field 'tvCheckAli'", ImageView.class);
    target.rlCheckAli = Utils.findRequiredViewAsType(source, R.id.rl_check_ali, "field 'rlCheckAli'", RelativeLayout.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    // shadView is bound as a plain View, so no type cast is checked.
    target.shadView = Utils.findRequiredView(source, R.id.shd_view, "field 'shadView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etRemak = Utils.findRequiredViewAsType(source, R.id.ed_buy_remark, "field 'etRemak'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_select_list, "field 'rlSelectList' and method 'onClick'");
    target.rlSelectList = Utils.castView(view, R.id.rl_select_list, "field 'rlSelectList'", RelativeLayout.class);
    selectListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRedStatus = Utils.findRequiredViewAsType(source, R.id.tv_red_status, "field 'tvRedStatus'", TextView.class);
  }

  /**
   * Clears the target reference first, so a second call throws, then nulls every bound field and
   * removes the three click listeners, leaving neither views nor the activity referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddAddress = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvChangeAddress = null;
    target.sdvCoverImage = null;
    target.tvTitle = null;
    target.tvParams = null;
    target.tvBuyNum = null;
    target.tvPrice = null;
    target.tvCheckWechat = null;
    target.rlCheckWechat = null;
    target.tvCheckAli = null;
    target.rlCheckAli = null;
    target.tvWarn = null;
    target.tvPay = null;
    target.tvPayPrice = null;
    target.tvRmb = null;
    target.shadView = null;
    target.recyclerView = null;
    target.etRemak = null;
    target.rlSelectList = null;
    target.tvRedStatus = null;

    // Listeners are removed through the stored views, because the target fields are already null
    // at this point.
    changeAddressView.setOnClickListener(null);
    changeAddressView = null;
    payView.setOnClickListener(null);
    payView = null;
    selectListView.setOnClickListener(null);
    selectListView = null;
  }
}
