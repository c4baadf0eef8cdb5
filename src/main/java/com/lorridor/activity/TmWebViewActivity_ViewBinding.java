/*
 * Binds eleven views of a TmWebViewActivity by resource id when constructed and sets them back to
 * null on unbind; webView is not among them. The one-argument form searches the window's decor
 * view, the other searches any root it is given. Unbind works once per instance.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class TmWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null value marks the bindings as already cleared.
   */
  private TmWebViewActivity target;

  @UiThread
  public TmWebViewActivity_ViewBinding(TmWebViewActivity target) {
    // Lookups start at the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TmWebViewActivity_ViewBinding(TmWebViewActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws an IllegalStateException naming the quoted
    // field, so all eleven ids must exist in the layout.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llCopyTkl = Utils.findRequiredViewAsType(source, R.id.ll_copy_tkl, "field 'llCopyTkl'", LinearLayout.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.llJumpBuy = Utils.findRequiredViewAsType(source, R.id.ll_jump_buy, "field 'llJumpBuy'", LinearLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.rlBottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_bottom_menu, "field 'rlBottomMenu'", RelativeLayout.class);
    target.tvFeeRmb = Utils.findRequiredViewAsType(source, R.id.tv_fee_rmb, "field 'tvFeeRmb'", TextView.class);
    target.tvShareFee = Utils.findRequiredViewAsType(source, R.id.tv_share_fee, "field 'tvShareFee'", TextView.class);
    target.tvCopyTkl = Utils.findRequiredViewAsType(source, R.id.tv_copy_tkl, "field 'tvCopyTkl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TmWebViewActivity target = this.target;
    // A second unbind throws here rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code reading these fields gets null, which is why hideBottomMenu checks
    // rlBottomMenu first.
    target.tvStatus = null;
    target.tvSearch = null;
    target.llShare = null;
    target.llCopyTkl = null;
    target.tvFee = null;
    target.llJumpBuy = null;
    target.llCoupon = null;
    target.rlBottomMenu = null;
    target.tvFeeRmb = null;
    target.tvShareFee = null;
    target.tvCopyTkl = null;
  }
}
