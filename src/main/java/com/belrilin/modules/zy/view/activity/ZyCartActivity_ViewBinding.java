/*
 * Binds the cart screen's views from a root view into the fields of a ZyCartActivity, and sends
 * clicks on three of its text views to the activity's onClick. unbind undoes both steps. Each
 * lookup is for a required view, so the constructor must run after the activity's content view has
 * been set. The three clickable views are also kept in private fields of this class, so that
 * unbind can remove their listeners. After unbind the target is null, and a second unbind call
 * throws.
 */
package com.belrilin.modules.zy.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrilin.ui.DemiTextView;
import com.lorridor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZyCartActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is held until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private ZyCartActivity target;

  /**
   * Kept so that unbind can detach this view's listener after it has already nulled the activity's
   * own tvToIndex field earlier in the same call.
   */
  private View tvToIndexView;

  private View tvDelOrderView;

  private View tvClearInvalidView;

  @UiThread
  public ZyCartActivity_ViewBinding(ZyCartActivity target) {
    // Uses the window's decor view as the root, so every id below is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyCartActivity_ViewBinding(final ZyCartActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // The view is looked up once and used twice: it is cast into the activity's field and it also
    // gets a click listener. The description string only labels the error raised when the id is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_to_index, "field 'tvToIndex' and method 'onClick'");
    target.tvToIndex = Utils.castView(view, R.id.tv_to_index, "field 'tvToIndex'", TextView.class);
    tvToIndexView = view;
    // The debouncing listener filters rapid repeated clicks before it forwards a click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick and pass the clicked view, so the activity
        // must tell the views apart by their id.
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_del_order, "field 'tvDelOrder' and method 'onClick'");
    target.tvDelOrder = Utils.castView(view, R.id.tv_del_order, "field 'tvDelOrder'", TextView.class);
    tvDelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", DemiTextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_invalid, "field 'tvClearInvalid' and method 'onClick'");
    target.tvClearInvalid = Utils.castView(view, R.id.tv_clear_invalid, "field 'tvClearInvalid'", TextView.class);
    tvClearInvalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyCartActivity target = this.target;
    // Guards against unbinding twice; the activity's fields may already be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrFrameLayout = null;
    target.ivEmpty = null;
    target.tvToIndex = null;
    target.llEmpty = null;
    target.checkBox = null;
    target.tvDelOrder = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.tvClearInvalid = null;
    target.mTvRecommend = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referring to the activity.
    tvToIndexView.setOnClickListener(null);
    tvToIndexView = null;
    tvDelOrderView.setOnClickListener(null);
    tvDelOrderView = null;
    tvClearInvalidView.setOnClickListener(null);
    tvClearInvalidView = null;
  }
}
