/*
 * Connects a ShareXsjFragment to its inflated layout. The constructor assigns the pager and the
 * invitation-code text view to the fragment's fields and forwards taps on three views to its
 * onClick. The tappable views are kept here so unbind can remove their listeners. unbind may run
 * once only.
 */
package com.lorridor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class ShareXsjFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind; a later unbind call sees null and throws.
   */
  private ShareXsjFragment target;

  private View viewCopyInvitationLink;

  private View viewShareInvitationImg;

  private View viewCopyInvitationCode;

  @UiThread
  public ShareXsjFragment_ViewBinding(final ShareXsjFragment target, View source) {
    this.target = target;

    View view;
    // The required lookup throws at bind time if the id is missing or the view has another type,
    // and the description string is used in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvMyInvitationCode = Utils.findRequiredViewAsType(source, R.id.my_invitation_code, "field 'tvMyInvitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_invitation_link, "method 'onClick'");
    viewCopyInvitationLink = view;
    // The debouncing wrapper drops repeat taps until the main thread has handled the first, so one
    // share request starts per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_invitation_img, "method 'onClick'");
    viewShareInvitationImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_invitation_code, "method 'onClick'");
    viewCopyInvitationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareXsjFragment target = this.target;
    // A second unbind is rejected here, before the already-nulled view fields below are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    // Clears the fragment's view fields so it holds no views after unbinding.
    target.tvMyInvitationCode = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    viewCopyInvitationLink.setOnClickListener(null);
    viewCopyInvitationLink = null;
    viewShareInvitationImg.setOnClickListener(null);
    viewShareInvitationImg = null;
    viewCopyInvitationCode.setOnClickListener(null);
    viewCopyInvitationCode = null;
  }
}
