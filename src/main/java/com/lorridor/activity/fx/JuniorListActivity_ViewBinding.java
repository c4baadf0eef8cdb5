/*
 * Binds the six views that JuniorListActivity reads (a pull-to-refresh frame, an expandable list,
 * a title, an empty-state layout with icon and text) from its layout into that activity's fields,
 * and clears them again. The one-argument constructor looks them up under the window's decor view.
 * unbind may run only once per binding.
 */
package com.lorridor.activity.fx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.CustomExpandListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class JuniorListActivity_ViewBinding implements Unbinder {
  private JuniorListActivity target;

  @UiThread
  public JuniorListActivity_ViewBinding(JuniorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once if its id is missing or has another view type, so the activity never
   * runs with a partly bound layout.
   */
  @UiThread
  public JuniorListActivity_ViewBinding(JuniorListActivity target, View source) {
    this.target = target;

    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.expand_list_view, "field 'listView'", CustomExpandListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  /**
   * Takes the target first and nulls this.target before clearing fields, so a second call reaches
   * the IllegalStateException instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    JuniorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrFrameLayout = null;
    target.listView = null;
    target.tvTitle = null;
    target.llEmpty = null;
    target.ivIcon = null;
    target.tvText = null;
  }
}
