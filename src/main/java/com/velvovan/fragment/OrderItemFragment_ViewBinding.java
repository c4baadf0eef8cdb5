/*
 * Finds the fragment's five annotated views in the given root by id and assigns them to its
 * fields, failing with the quoted field name when an id is missing or the view has the wrong type;
 * unbind sets those fields back to null.
 */
package com.velvovan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OrderItemFragment_ViewBinding implements Unbinder {
    private OrderItemFragment fragment;

    @UiThread
    public OrderItemFragment_ViewBinding(OrderItemFragment target, View source) {
        this.fragment = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
        target.shdView = Utils.findRequiredView(source, R.id.shd_view, "field 'shdView'");
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderItemFragment target = this.fragment;
        // The first unbind clears the stored fragment, so any second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // Nulling these lets the fragment's network callbacks see that its view is gone.
        target.recyclerView = null;
        target.ptrFrameLayout = null;
        target.shdView = null;
        target.rlTop = null;
        target.llEmpty = null;
    }
}
