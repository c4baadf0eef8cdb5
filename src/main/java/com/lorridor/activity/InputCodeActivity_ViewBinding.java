/*
 * Looks up the four views of InputCodeActivity by id, as their declared widget types, and stores
 * them in its fields. It uses the window's decor view when only the activity is given, and unbind
 * nulls both the target and the fields.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target, View source) {
    this.target = target;

    // tvJump is bound as an ImageView, matching its field type, so the layout view must be that
    // type.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_sqb_code, "field 'etCode'", EditText.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan_image, "field 'scan'", ImageView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump_captcha, "field 'tvJump'", ImageView.class);
    target.tv_paster = Utils.findRequiredViewAsType(source, R.id.tv_paste, "field 'tv_paster'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCodeActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.scan = null;
    target.tvJump = null;
    target.tv_paster = null;
  }
}
