/*
 * Binds the five view fields of a TransActivity to views in its layout and releases them. Each
 * lookup throws if the id is missing or the view has the wrong type, naming the field in the error
 * message. After unbind, the activity's view fields are null, and a second unbind throws.
 */
package com.velvovan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class TransActivity_ViewBinding implements Unbinder {
  private TransActivity target;

  @UiThread
  public TransActivity_ViewBinding(TransActivity target) {
    // Searches from the decor view, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransActivity_ViewBinding(TransActivity target, View source) {
    this.target = target;

    target.tvTransCompany = Utils.findRequiredViewAsType(source, R.id.tv_trans_company, "field 'tvTransCompany'", TextView.class);
    target.tvTransNo = Utils.findRequiredViewAsType(source, R.id.tv_trans_no, "field 'tvTransNo'", TextView.class);
    target.tvCopyOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_num, "field 'tvCopyOrderNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'tvEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields turns any repeat call into the
    // IllegalStateException above.
    this.target = null;

    target.tvTransCompany = null;
    target.tvTransNo = null;
    target.tvCopyOrderNum = null;
    target.recyclerView = null;
    target.tvEmptyView = null;
  }
}
