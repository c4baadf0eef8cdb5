/*
 * Connects the five annotated view fields of FxIncomeDetailActivty to views in its layout, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches any given root. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails if an id is absent or has another type.
 */
package com.lorridor.activity.fx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FxIncomeDetailActivty_ViewBinding implements Unbinder {
  private FxIncomeDetailActivty target;

  @UiThread
  public FxIncomeDetailActivty_ViewBinding(FxIncomeDetailActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FxIncomeDetailActivty_ViewBinding(FxIncomeDetailActivty target, View source) {
    this.target = target;

    // Each id must resolve to a view of the stated class. The quoted field name is used in the
    // error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FxIncomeDetailActivty target = this.target;
    // unbind works only once: it drops the target reference first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrFrameLayout = null;
    target.llEmpty = null;
    target.ivIcon = null;
    target.tvText = null;
  }
}
