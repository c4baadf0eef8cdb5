/*
 * Connects IndexFragment's annotated fields and its OnClick method to views in the inflated
 * layout, and undoes this in unbind. The constructor looks up each required id and assigns the
 * fields. It gives the cart, chat and share views a debouncing listener that forwards to
 * target.OnClick.
 */
package com.velvovan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.tablayout.TabLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;
  /**
   * Clicked views are kept here, apart from the target's fields, so unbind can remove their
   * listeners after nulling the fields; the share view has no field on the target at all.
   */
  private View viewChatService;
  private View viewCart;
  private View viewMiniShare;

  @UiThread
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // findRequiredView throws if the id is absent, and this description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_chat_service, "field 'ivChatService' and method 'OnClick'");
    target.ivChatService = Utils.castView(view, R.id.iv_chat_service, "field 'ivChatService'", ImageView.class);
    viewChatService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'OnClick'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mini_share, "method 'OnClick'");
    viewMiniShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling everything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivSearch = null;
    target.ivChatService = null;
    target.ivCart = null;
    target.tabLayout = null;

    viewChatService.setOnClickListener(null);
    viewChatService = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewMiniShare.setOnClickListener(null);
    viewMiniShare = null;
  }
}
