/*
 * Looks up the activity's recycler view and refresh layout by resource id and assigns them to its
 * fields. Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind
 * clears both fields again.
 */
package com.velvovan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RefundHistoryActivity_ViewBinding implements Unbinder {

    private  RefundHistoryActivity activity;

    @UiThread
    public RefundHistoryActivity_ViewBinding(RefundHistoryActivity target) {
        // With no source view given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundHistoryActivity_ViewBinding(RefundHistoryActivity target, View source) {
        this.activity = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundHistoryActivity target = this.activity;
        // Works only once: the activity reference is cleared here, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.recyclerView = null;
        target.ptrFrameLayout = null;
    }
}
