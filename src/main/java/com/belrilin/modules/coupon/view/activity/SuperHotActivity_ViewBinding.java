/*
 * Connects SuperHotActivity's four view fields to views found by id under a root view, and
 * releases them on unbind. The one-argument constructor uses the activity window's decor view as
 * the root, so the content view must already be set. unbind nulls each field and the stored
 * target, so a second call throws.
 */
package com.belrilin.modules.coupon.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SuperHotActivity_ViewBinding implements Unbinder {

    private SuperHotActivity target;

    @UiThread
    public SuperHotActivity_ViewBinding(SuperHotActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuperHotActivity_ViewBinding(SuperHotActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // type, so the layout must hold all four views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperHotActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.ptrFrameLayout = null;
        target.llEmpty = null;
        target.tvText = null;
    }
}
