/*
 * Connects SearchAllResultActivity's view fields to layout views by id and sends clicks on four of
 * those views to its onClick, then undoes all of it in unbind. The constructor finds each required
 * view in the source view, casts it to the field's type, and keeps the clickable ones so their
 * listeners can be removed later. unbind works once; a second call throws.
 */
package com.belrilin.modules.coupon.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.tablayout.TabLayout;

public class SearchAllResultActivity_ViewBinding implements Unbinder {
  private SearchAllResultActivity target;

  private View viewSearchBack;

  private View viewSearchClean;

  private View viewDoSearch;

  private View viewShad;

  @UiThread
  public SearchAllResultActivity_ViewBinding(SearchAllResultActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAllResultActivity_ViewBinding(final SearchAllResultActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout throws, and the quoted text names the field in the error
    // message.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'btnSearchBack' and method 'onClick'");
    target.btnSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'btnSearchBack'", ImageView.class);
    viewSearchBack = view;
    // All four listeners call the same onClick, which chooses its action by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clean, "field 'ivSearchClean' and method 'onClick'");
    target.ivSearchClean = Utils.castView(view, R.id.iv_search_clean, "field 'ivSearchClean'", ImageView.class);
    viewSearchClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvDoSearch' and method 'onClick'");
    target.tvDoSearch = Utils.castView(view, R.id.tv_search, "field 'tvDoSearch'", TextView.class);
    viewDoSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.shad_view, "field 'shadView' and method 'onClick'");
    target.shadView = view;
    viewShad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllResultActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.btnSearchBack = null;
    target.etSearchKey = null;
    target.ivSearchClean = null;
    target.tvDoSearch = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.shadView = null;
    target.listView = null;
    target.mAppBarLayout = null;
    target.mContainer = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // onClick callbacks.
    viewSearchBack.setOnClickListener(null);
    viewSearchBack = null;
    viewSearchClean.setOnClickListener(null);
    viewSearchClean = null;
    viewDoSearch.setOnClickListener(null);
    viewDoSearch = null;
    viewShad.setOnClickListener(null);
    viewShad = null;
  }
}
