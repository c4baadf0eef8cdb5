/*
 * Connects NewUserOverviewViewHolder's eight view fields to views found by id in the source view:
 * three as DemiTextView and five as TextView. Construction fails through findRequiredViewAsType if
 * an id is absent or its view has the wrong type, and the error message names the field. unbind
 * drops the target reference before nulling every field, so a second call throws
 * IllegalStateException instead of touching the holder again.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrilin.ui.DemiTextView;
import com.lorridor.R;

public class NewUserOverviewViewHolder_ViewBinding implements Unbinder {
  private NewUserOverviewViewHolder target;

  @UiThread
  public NewUserOverviewViewHolder_ViewBinding(NewUserOverviewViewHolder target, View source) {
    // The target is stored before the lookups so that unbind can later find and clear it.
    this.target = target;

    target.tvHaveAmount = Utils.findRequiredViewAsType(source, R.id.tv_have_amount, "field 'tvHaveAmount'", DemiTextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvWaitAmount = Utils.findRequiredViewAsType(source, R.id.tv_wait_amount, "field 'tvWaitAmount'", DemiTextView.class);
    target.tvIngAmount = Utils.findRequiredViewAsType(source, R.id.tv_ing_amount, "field 'tvIngAmount'", DemiTextView.class);
    target.tvBackMain = Utils.findRequiredViewAsType(source, R.id.tv_back_main, "field 'tvBackMain'", TextView.class);
    target.tvHaveRedText = Utils.findRequiredViewAsType(source, R.id.tv_have_red_text, "field 'tvHaveRedText'", TextView.class);
    target.tvWaitRedText = Utils.findRequiredViewAsType(source, R.id.tv_wait_red_text, "field 'tvWaitRedText'", TextView.class);
    target.tvIngRedText = Utils.findRequiredViewAsType(source, R.id.tv_ing_red_text, "field 'tvIngRedText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserOverviewViewHolder target = this.target;
    // A null target shows that unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHaveAmount = null;
    target.tvCash = null;
    target.tvWaitAmount = null;
    target.tvIngAmount = null;
    target.tvBackMain = null;
    target.tvHaveRedText = null;
    target.tvWaitRedText = null;
    target.tvIngRedText = null;
  }
}
