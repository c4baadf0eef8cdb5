/*
 * Fills and clears the three TextView fields of a TempListViewHolder. The constructor requires
 * each id to exist in the row and be a TextView; otherwise Utils.findRequiredViewAsType throws and
 * names the field. unbind is single-use: it drops the holder and nulls each field, and a second
 * call throws IllegalStateException.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class TempListViewHolder_ViewBinding implements Unbinder {
  private TempListViewHolder target;

  @UiThread
  public TempListViewHolder_ViewBinding(TempListViewHolder target, View source) {
    this.target = target;

    target.tvTempName = Utils.findRequiredViewAsType(source, R.id.tv_temp_name, "field 'tvTempName'", TextView.class);
    target.tvEditTemp = Utils.findRequiredViewAsType(source, R.id.tv_edit_temp, "field 'tvEditTemp'", TextView.class);
    target.tvDelTemp = Utils.findRequiredViewAsType(source, R.id.tv_del_temp, "field 'tvDelTemp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a later unbind reaches the null check and throws.
    this.target = null;

    target.tvTempName = null;
    target.tvEditTemp = null;
    target.tvDelTemp = null;
  }
}
