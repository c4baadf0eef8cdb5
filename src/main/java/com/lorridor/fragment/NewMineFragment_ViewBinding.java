/*
 * Binds views from the fragment's inflated layout into its fields, then clears them again. The
 * constructor looks up each id under the source view, casts it to the field's type and assigns it.
 * unbind reverses this by nulling the same fields. A binding can be unbound only once, because the
 * target reference is dropped first. Construction must run on the UI thread after the layout has
 * been inflated.
 */
package com.lorridor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.ui.widget.MineScrollView;

public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; null means the bindings were already cleared, which
   * unbind checks.
   */
  private NewMineFragment target;

  @UiThread
  public NewMineFragment_ViewBinding(NewMineFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when the lookup fails.
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", ImageView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", SimpleDraweeView.class);
    target.llUserNameRole = Utils.findRequiredViewAsType(source, R.id.ll_user_name_role, "field 'llUserNameRole'", LinearLayout.class);
    target.tvLoginRegister = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCopyCode = Utils.findRequiredViewAsType(source, R.id.tv_copy_code, "field 'tvCopyCode'", TextView.class);
    target.tvShowState = Utils.findRequiredViewAsType(source, R.id.tv_show_state, "field 'tvShowState'", TextView.class);
    // This id is bound as a LinearLayout, so the view in the layout must be a LinearLayout and the
    // field's declared type must accept it.
    target.tvHasCode = Utils.findRequiredViewAsType(source, R.id.tv_has_code, "field 'tvHasCode'", LinearLayout.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.llToday = Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    target.tvLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_last_month, "field 'tvLastMonth'", TextView.class);
    target.llLastMonth = Utils.findRequiredViewAsType(source, R.id.ll_last_month, "field 'llLastMonth'", LinearLayout.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.ivClosePush = Utils.findRequiredViewAsType(source, R.id.iv_close_push, "field 'ivClosePush'", ImageView.class);
    target.tvOpenPush = Utils.findRequiredViewAsType(source, R.id.tv_open_push, "field 'tvOpenPush'", TextView.class);
    target.rlPush = Utils.findRequiredViewAsType(source, R.id.rl_push, "field 'rlPush'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // MineScrollView is a custom widget, so the view behind scroll_view must be that class or a
    // subclass, or the cast check throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MineScrollView.class);
    target.llStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_status_bar, "field 'llStatusBar'", RelativeLayout.class);
    target.tvHasNoCode = Utils.findRequiredViewAsType(source, R.id.tv_has_no_code, "field 'tvHasNoCode'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    // The field takes the view with id rl_card_view, so that view must be a LinearLayout.
    target.llAgentInfo = Utils.findRequiredViewAsType(source, R.id.rl_card_view, "field 'llAgentInfo'", LinearLayout.class);
    target.ivApplyCode = Utils.findRequiredViewAsType(source, R.id.iv_apply_code, "field 'ivApplyCode'", ImageView.class);
    // The income text is a DemiTextView; the same typed lookup checks that class instead of a
    // plain TextView.
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", DemiTextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
    target.mRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'mRmb'", TextView.class);
    target.flTopView = Utils.findRequiredViewAsType(source, R.id.fl_top_view, "field 'flTopView'", FrameLayout.class);
    target.ivTutorPrivilege = Utils.findRequiredViewAsType(source, R.id.iv_tutor_privilege, "field 'ivTutorPrivilege'", ImageView.class);
    target.llTutorAndCodeApply = Utils.findRequiredViewAsType(source, R.id.ll_tutor_code_apply, "field 'llTutorAndCodeApply'", LinearLayout.class);
    target.mSdvMine = Utils.findRequiredViewAsType(source, R.id.sdv_ad_mine, "field 'mSdvMine'", SimpleDraweeView.class);
  }

  /**
   * Must run at most once per binding: the target is read, checked and nulled before any field is
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewMineFragment target = this.target;
    // A second call finds target already null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail fast instead of clearing
    // fields the fragment may have rebound.
    this.target = null;

    // Nulling every field drops the fragment's references to the torn-down views. Fields used
    // after this point are null.
    target.tvSet = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.ivRole = null;
    target.llUserNameRole = null;
    target.tvLoginRegister = null;
    target.tvCode = null;
    target.tvCopyCode = null;
    target.tvShowState = null;
    target.tvHasCode = null;
    target.tvToday = null;
    target.llToday = null;
    target.tvMonth = null;
    target.llMonth = null;
    target.tvLastMonth = null;
    target.llLastMonth = null;
    target.ivCard = null;
    target.ivClosePush = null;
    target.tvOpenPush = null;
    target.rlPush = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.llStatusBar = null;
    target.tvHasNoCode = null;
    target.llCode = null;
    target.llAgentInfo = null;
    target.ivApplyCode = null;
    target.mTvIncome = null;
    target.mTvNotice = null;
    target.mTvWithdraw = null;
    target.mRmb = null;
    target.flTopView = null;
    target.ivTutorPrivilege = null;
    target.llTutorAndCodeApply = null;
    target.mSdvMine = null;
  }
}
