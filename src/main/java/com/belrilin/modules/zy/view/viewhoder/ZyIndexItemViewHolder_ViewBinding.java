/*
 * Connects ZyIndexItemViewHolder's package-visible view fields to the views of one inflated item.
 * The constructor looks up each id under source and stores the view in the holder. unbind() sets
 * the same fields back to null, so the holder stops holding the views. Create one binding per
 * holder and call unbind() at most once; the second call throws because target has already been
 * cleared.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.ui.widget.FlowLayout;

/**
 * Binds the annotated fields of ZyIndexItemViewHolder to views in its item layout.
 */
public class ZyIndexItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Serves as the bound flag as well: non-null from construction until the first unbind().
     */
    private ZyIndexItemViewHolder target;

    @UiThread
    public ZyIndexItemViewHolder_ViewBinding(ZyIndexItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source lacks the id or the view is of another type; the
        // quoted field name goes into that error message. Every field after this one follows the
        // same rule.
        target.sdvLogo = Utils.findRequiredViewAsType(source, R.id.sdv_logo, "field 'sdvLogo'", SimpleDraweeView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvPreText = Utils.findRequiredViewAsType(source, R.id.tv_pre_text, "field 'tvPreText'", TextView.class);
        target.llPreDesc = Utils.findRequiredViewAsType(source, R.id.ll_pre_desc, "field 'llPreDesc'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tvTimeDesc'", TextView.class);
        target.flowView = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'flowView'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZyIndexItemViewHolder target = this.target;
        // A null target means an earlier unbind() has already run, so a repeated call fails here
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field nulled here must match one assigned in the constructor; any field left out
        // would keep its view alive after unbinding.
        target.sdvLogo = null;
        target.tvDay = null;
        target.tvHour = null;
        target.tvMin = null;
        target.recyclerView = null;
        target.tvPreText = null;
        target.llPreDesc = null;
        target.tvTitle = null;
        target.tvTimeDesc = null;
        target.flowView = null;
    }
}
