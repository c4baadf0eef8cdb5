/*
 * Binds CollectListActivity's seven view fields from a root view, throwing if a required view is
 * absent or of the wrong type. Clicks on the select-all icon, delete and share views are routed to
 * onViewClicked through a debouncing listener. unbind reverses this once by nulling the fields and
 * listeners, and it throws if called again.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belrilin.ui.NoScrollViewPager;
import com.lorridor.R;

public class CollectListActivity_ViewBinding implements Unbinder {
  private CollectListActivity target;

  private View imgStateView;

  private View tvDeleteView;

  private View tvShareWechatView;

  @UiThread
  public CollectListActivity_ViewBinding(CollectListActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectListActivity_ViewBinding(final CollectListActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    // Clickable views are kept in fields so unbind can clear their listeners, and
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_state, "field 'mImgState' and method 'onViewClicked'");
    target.mImgState = Utils.castView(view, R.id.img_state, "field 'mImgState'", ImageView.class);
    imgStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mRlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'mRlDelete'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'mShareWechat' and method 'onViewClicked'");
    target.mShareWechat = Utils.castView(view, R.id.tv_share_wechat, "field 'mShareWechat'", TextView.class);
    tvShareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectListActivity target = this.target;
    // A second unbind call throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mImgState = null;
    target.mTvDelete = null;
    target.mTvTotalCount = null;
    target.mRlDelete = null;
    target.mShareWechat = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // anonymous listeners that refer to the activity.
    imgStateView.setOnClickListener(null);
    imgStateView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvShareWechatView.setOnClickListener(null);
    tvShareWechatView = null;
  }
}
