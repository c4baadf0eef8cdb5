/*
 * Binds the list, the empty-state layout and the pull-to-refresh container of a
 * SuningCouponFragment layout to the fragment's fields, and clears them again in unbind. A lookup
 * throws if a required id is missing or the view has another type. unbind throws on a second call,
 * because the first call nulls the target.
 */
package com.belrilin.modules.coupon.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SuningCouponFragment_ViewBinding implements Unbinder {
    private SuningCouponFragment target;

    @UiThread
    public SuningCouponFragment_ViewBinding(SuningCouponFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llEmptyText = Utils.findRequiredViewAsType(source, R.id.ll_empty_text, "field 'llEmptyText'", LinearLayout.class);
        target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuningCouponFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.llEmptyText = null;
        target.ptrClassicFrameLayout = null;
    }
}
