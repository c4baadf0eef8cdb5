/*
 * Binds CloudWalletFragment's recyclerView and ptrFrameLayout fields to the views with matching
 * ids in the source view, throwing if either is missing or has another type. unbind nulls both
 * fields and forgets the target, so a second call throws IllegalStateException.
 */
package com.belrilin.modules.cloud.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CloudWalletFragment_ViewBinding implements Unbinder {

    private CloudWalletFragment target;

    @UiThread
    public CloudWalletFragment_ViewBinding(CloudWalletFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudWalletFragment target = this.target;
        // Clearing target first makes unbind work only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ptrFrameLayout = null;
    }
}
