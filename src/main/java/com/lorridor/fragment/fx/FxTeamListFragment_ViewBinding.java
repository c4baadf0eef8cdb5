/*
 * Attaches the seven view fields of FxTeamListFragment to their children in the given layout, and
 * detaches them on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is
 * missing or the view has another type, and names the field in the message. After unbind these
 * fields are null, so code that runs later, such as a network callback, has to check them first,
 * as FxTeamListFragment does with llEmpty.
 */
package com.lorridor.fragment.fx;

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

public class FxTeamListFragment_ViewBinding implements Unbinder {
  private FxTeamListFragment fragment;

  @UiThread
  public FxTeamListFragment_ViewBinding(FxTeamListFragment fragment, View source) {
    this.fragment = fragment;

    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    fragment.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    fragment.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    fragment.listView = Utils.findRequiredViewAsType(source, R.id.expand_list_view, "field 'listView'", CustomExpandListView.class);
    fragment.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    fragment.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    fragment.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FxTeamListFragment target = this.fragment;
    // Unbinding twice throws, because the first call cleared this.fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.tvTitle = null;
    target.tvNotice = null;
    target.ptrFrameLayout = null;
    target.listView = null;
    target.llEmpty = null;
    target.ivIcon = null;
    target.tvText = null;
  }
}
