/*
 * Binds the SingleRebateFragment layout to the fragment's fields through ButterKnife's Unbinder
 * contract. The constructor looks up each required view by id and fails, naming the field in its
 * message, when a view is missing or has the wrong type. It also sends clicks on three of these
 * views to the fragment's onClick. unbind reverses all of this, and the three clickable views are
 * kept so their listeners can be removed.
 */
package com.belrilin.modules.cloud.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrilin.modules.cloud.view.CloudLoginView;
import com.lany.banner.BannerView;
import com.lorridor.R;

public class SingleRebateFragment_ViewBinding implements Unbinder {
  private SingleRebateFragment target;

  /**
   * Held only so unbind can clear the click listeners set on these views.
   */
  private View rlRebateSwitchView;
  private View tvRebateSwitchView;
  private View tvCopyTextView;

  @UiThread
  public SingleRebateFragment_ViewBinding(final SingleRebateFragment target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.loginView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'loginView'", CloudLoginView.class);
    target.switchRebateView = Utils.findRequiredViewAsType(source, R.id.switch_rebate_view, "field 'switchRebateView'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rl_rebate_switch, "field 'rlRebateSwitch' and method 'onClick'");
    target.rlRebateSwitch = Utils.castView(view, R.id.rl_rebate_switch, "field 'rlRebateSwitch'", RelativeLayout.class);
    rlRebateSwitchView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the tapped view
    // to onClick, where its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPid = Utils.findRequiredViewAsType(source, R.id.tv_pid, "field 'tvPid'", TextView.class);
    target.llPid = Utils.findRequiredViewAsType(source, R.id.ll_pid, "field 'llPid'", LinearLayout.class);
    target.tvRebateCountdown = Utils.findRequiredViewAsType(source, R.id.tv_rebate_countdown, "field 'tvRebateCountdown'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_rebate_switch, "field 'tvRebateSwitch' and method 'onClick'");
    target.tvRebateSwitch = Utils.castView(view, R.id.tv_rebate_switch, "field 'tvRebateSwitch'", TextView.class);
    tvRebateSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_text, "field 'tvCopyText' and method 'onClick'");
    target.tvCopyText = Utils.castView(view, R.id.tv_copy_text, "field 'tvCopyText'", TextView.class);
    tvCopyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleRebateFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.bannerView = null;
    target.loginView = null;
    target.switchRebateView = null;
    target.rlRebateSwitch = null;
    target.tvContent = null;
    target.tvPid = null;
    target.llPid = null;
    target.tvRebateCountdown = null;
    target.ivStatus = null;
    target.tvRebateSwitch = null;
    target.tvStatus = null;
    target.tvCopyText = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners hold through target.
    rlRebateSwitchView.setOnClickListener(null);
    rlRebateSwitchView = null;
    tvRebateSwitchView.setOnClickListener(null);
    tvRebateSwitchView = null;
    tvCopyTextView.setOnClickListener(null);
    tvCopyTextView = null;
  }
}
