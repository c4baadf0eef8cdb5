/*
 * Looks up the thirteen views of a BotTagViewHolder by id in the source view and writes them into
 * the holder's package-private fields; unbind nulls them again. The fields have no access
 * modifier, which is why this class must sit in the same package. One instance serves one binding
 * and may be unbound once.
 */
package com.velvovan.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class BotTagViewHolder_ViewBinding implements Unbinder {
  private BotTagViewHolder target;

  @UiThread
  public BotTagViewHolder_ViewBinding(BotTagViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // layout or the view has another class. All four rows, all four icons and the strip container
    // must therefore be present.
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.llTag01 = Utils.findRequiredViewAsType(source, R.id.ll_tag_01, "field 'llTag01'", LinearLayout.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.llTag02 = Utils.findRequiredViewAsType(source, R.id.ll_tag_02, "field 'llTag02'", LinearLayout.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.llTag03 = Utils.findRequiredViewAsType(source, R.id.ll_tag_03, "field 'llTag03'", LinearLayout.class);
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
    target.llTag04 = Utils.findRequiredViewAsType(source, R.id.ll_tag_04, "field 'llTag04'", LinearLayout.class);
    target.sdv1 = Utils.findRequiredViewAsType(source, R.id.sdv1, "field 'sdv1'", SimpleDraweeView.class);
    target.sdv2 = Utils.findRequiredViewAsType(source, R.id.sdv2, "field 'sdv2'", SimpleDraweeView.class);
    target.sdv3 = Utils.findRequiredViewAsType(source, R.id.sdv3, "field 'sdv3'", SimpleDraweeView.class);
    target.sdv4 = Utils.findRequiredViewAsType(source, R.id.sdv4, "field 'sdv4'", SimpleDraweeView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BotTagViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind stops here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the view tree, so the holder must be
    // bound again before it is used.
    target.tv01 = null;
    target.llTag01 = null;
    target.tv02 = null;
    target.llTag02 = null;
    target.tv03 = null;
    target.llTag03 = null;
    target.tv04 = null;
    target.llTag04 = null;
    target.sdv1 = null;
    target.sdv2 = null;
    target.sdv3 = null;
    target.sdv4 = null;
    target.llTags = null;
  }
}
