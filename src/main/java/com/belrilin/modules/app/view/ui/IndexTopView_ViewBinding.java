/*
 * Connects IndexTopView's six annotated fields to their views and later clears them. The
 * constructor looks up each id inside source and casts it to the field's type, failing at once if
 * a view is missing or of the wrong type. The one-argument form searches the target itself. unbind
 * nulls the fields and drops the target, so a second call throws.
 */
package com.belrilin.modules.app.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class IndexTopView_ViewBinding implements Unbinder {
  private IndexTopView target;

  @UiThread
  public IndexTopView_ViewBinding(IndexTopView target) {
    this(target, target);
  }

  @UiThread
  public IndexTopView_ViewBinding(IndexTopView target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message when the lookup fails.
    target.tvFirstText = Utils.findRequiredViewAsType(source, R.id.tv_first_text, "field 'tvFirstText'", TextView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", TextView.class);
    target.sdvAdHomepage = Utils.findRequiredViewAsType(source, R.id.sdv_ad_homepage, "field 'sdvAdHomepage'", SimpleDraweeView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_recycler_view, "field 'topRecyclerView'", RecyclerView.class);
    target.llTextExpand = Utils.findRequiredViewAsType(source, R.id.ll_text_expand, "field 'llTextExpand'", LinearLayout.class);
    target.llInputView = Utils.findRequiredViewAsType(source, R.id.ll_input_view, "field 'llInputView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexTopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstText = null;
    target.searchBtn = null;
    target.sdvAdHomepage = null;
    target.topRecyclerView = null;
    target.llTextExpand = null;
    target.llInputView = null;
  }
}
