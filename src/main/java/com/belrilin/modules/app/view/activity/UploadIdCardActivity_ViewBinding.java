/*
 * Binds the five views of UploadIdCardActivity and sends clicks on each to its single onClick
 * method, which switches on the view id. Each view is also kept in a field of this class so unbind
 * can remove the listener set on it. unbind nulls the activity's fields and detaches the five
 * listeners. It may run only once, since a second call finds the target cleared and throws.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class UploadIdCardActivity_ViewBinding implements Unbinder {
  private UploadIdCardActivity target;

  /**
   * These views are held only so unbind can detach their click listeners.
   */
  private View reverseCardView;
  private View frontCardView;
  private View reverseDeleteView;
  private View frontDeleteView;
  private View confirmView;

  @UiThread
  public UploadIdCardActivity_ViewBinding(UploadIdCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadIdCardActivity_ViewBinding(final UploadIdCardActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both in the
    // exception.
    view = Utils.findRequiredView(source, R.id.sdv_card_reverse, "field 'mSdvCardReverse' and method 'onClick'");
    // castView throws when the found view is not of the expected class.
    target.mSdvCardReverse = Utils.castView(view, R.id.sdv_card_reverse, "field 'mSdvCardReverse'", SimpleDraweeView.class);
    reverseCardView = view;
    // The debouncing listener ignores a quick second tap, so a double tap does not start the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_card_front, "field 'mSdvCardFront' and method 'onClick'");
    target.mSdvCardFront = Utils.castView(view, R.id.sdv_card_front, "field 'mSdvCardFront'", SimpleDraweeView.class);
    frontCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_card_reverse, "field 'ImgDeleteReverse' and method 'onClick'");
    target.ImgDeleteReverse = Utils.castView(view, R.id.img_delete_card_reverse, "field 'ImgDeleteReverse'", ImageView.class);
    reverseDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_card_front, "field 'ImgDeleteFront' and method 'onClick'");
    target.ImgDeleteFront = Utils.castView(view, R.id.img_delete_card_front, "field 'ImgDeleteFront'", ImageView.class);
    frontDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadIdCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvCardReverse = null;
    target.mSdvCardFront = null;
    target.ImgDeleteReverse = null;
    target.ImgDeleteFront = null;
    target.mTvConfirm = null;

    // Removing the listeners drops their captured reference to the activity from views that may
    // outlive this binding.
    reverseCardView.setOnClickListener(null);
    reverseCardView = null;
    frontCardView.setOnClickListener(null);
    frontCardView = null;
    reverseDeleteView.setOnClickListener(null);
    reverseDeleteView = null;
    frontDeleteView.setOnClickListener(null);
    frontDeleteView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
