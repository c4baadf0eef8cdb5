/*
 * Binds five views of the shop search screen onto the @BindView fields of
 * ZySearchShopResultActivity. It finds each id under a root view and casts it to the declared
 * type. It adds no listeners, because the activity wires its own. unbind nulls the same five
 * fields and can be called once only.
 */
package com.belrilin.modules.zy.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class ZySearchShopResultActivity_ViewBinding implements Unbinder {
  private ZySearchShopResultActivity target;

  @UiThread
  public ZySearchShopResultActivity_ViewBinding(ZySearchShopResultActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZySearchShopResultActivity_ViewBinding(ZySearchShopResultActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing or the view has
    // another type.
    target.btnSearchBack = Utils.findRequiredViewAsType(source, R.id.iv_search_back, "field 'btnSearchBack'", ImageView.class);
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
    target.ivSearchClean = Utils.findRequiredViewAsType(source, R.id.iv_search_clean, "field 'ivSearchClean'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZySearchShopResultActivity target = this.target;
    // A second unbind throws here, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to its bound views.
    target.btnSearchBack = null;
    target.etSearchKey = null;
    target.ivSearchClean = null;
    target.tvSearch = null;
    target.recyclerView = null;
  }
}
