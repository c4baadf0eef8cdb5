/*
 * Binds the refund-application screen's views onto an ApplyRefundActivity with Butterknife and
 * clears them again. The two-argument constructor looks up each view by id under a root view and
 * stores it in the matching activity field. The one-argument constructor passes the window's decor
 * view as that root. unbind() nulls every field it set and may run only once per binding.
 */
package com.velvovan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards, and that null is how a second
   * unbind() is detected.
   */
  private ApplyRefundActivity target;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Uses the whole window's decor view as the root, so the layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the root or the view has another class; the
    // quoted field name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.sdvCoverImage = Utils.findRequiredViewAsType(source, R.id.sdv_cover_image, "field 'sdvCoverImage'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    // tvPrice is bound as an EditText, so the activity field must be declared as EditText or a
    // supertype of it.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", EditText.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_shouhuo_status, "field 'llStatus'", LinearLayout.class);
    target.tvStatusChoose = Utils.findRequiredViewAsType(source, R.id.tv_status_choose, "field 'tvStatusChoose'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvBtnSave = Utils.findRequiredViewAsType(source, R.id.tv_btn_save, "field 'tvBtnSave'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvMaxMoney = Utils.findRequiredViewAsType(source, R.id.tv_max_money, "field 'tvMaxMoney'", TextView.class);
    target.editIns = Utils.findRequiredViewAsType(source, R.id.edit_ins, "field 'editIns'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // Calling unbind() twice fails here rather than silently nulling an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // activity alive.
    this.target = null;

    target.recyclerView = null;
    target.sdvCoverImage = null;
    target.tvTitle = null;
    target.tvSpec = null;
    target.tvSelect = null;
    target.tvPrice = null;
    target.llStatus = null;
    target.tvStatusChoose = null;
    target.tvStatus = null;
    target.tvBtnSave = null;
    target.llReason = null;
    target.tvMaxMoney = null;
    target.editIns = null;
  }
}
