/*
 * Binds the transform screen's views into fields of TransformActivity and clears them again. The
 * one-argument constructor looks the views up under the activity window's decor view. The
 * two-argument one accepts any root view. unbind must come after construction and may run only
 * once: it drops the held activity first, so a second call finds null and throws.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.uicomoponent.button.HsButton;

public class TransformActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private TransformActivity target;

  @UiThread
  public TransformActivity_ViewBinding(TransformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransformActivity_ViewBinding(TransformActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent under source or the
    // view is not of the given class. A layout lacking any of these nine views therefore stops
    // binding here rather than leaving a null field.
    target.etTransformContent = Utils.findRequiredViewAsType(source, R.id.et_transform_content, "field 'etTransformContent'", EditText.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.btnPaste = Utils.findRequiredViewAsType(source, R.id.btn_paste, "field 'btnPaste'", HsButton.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", HsButton.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    target.btnTransform = Utils.findRequiredViewAsType(source, R.id.btn_transform, "field 'btnTransform'", HsButton.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTransTitle = Utils.findRequiredViewAsType(source, R.id.tv_trans_title, "field 'tvTransTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields sends a repeated unbind to the null check above
    // instead of nulling the fields again.
    this.target = null;

    target.etTransformContent = null;
    target.ivTip = null;
    target.btnPaste = null;
    target.btnClear = null;
    target.llMain = null;
    target.btnTransform = null;
    target.llNotice = null;
    target.recyclerView = null;
    target.tvTransTitle = null;
  }
}
