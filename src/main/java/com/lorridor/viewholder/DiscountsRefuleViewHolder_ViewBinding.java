/*
 * Binder that assigns the refuel holder's view fields from an inflated layout and clears them on
 * unbind. Each lookup throws if the id is missing or the view has another type, so the layout must
 * contain all of them. unbind can succeed once, after which target is null.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.ui.widget.FlowLayout;

public class DiscountsRefuleViewHolder_ViewBinding implements Unbinder {
    private DiscountsRefuleViewHolder target;

    @UiThread
    public DiscountsRefuleViewHolder_ViewBinding(DiscountsRefuleViewHolder target, View source) {
        // Fields are assigned in order, so a failed lookup stops the constructor with the earlier
        // fields already set.
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", DemiTextView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'flowLayout'", FlowLayout.class);
        target.tvDepreciate = Utils.findRequiredViewAsType(source, R.id.tv_depreciate, "field 'tvDepreciate'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountsRefuleViewHolder target = this.target;
        // Reading and clearing target first makes a second unbind throw instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Must null every field the constructor set, so the two lists have to change together.
        target.tvTitle = null;
        target.tvPrice = null;
        target.flowLayout = null;
        target.tvDepreciate = null;
        target.tvAddress = null;
        target.sdvImage = null;
        target.tvDistance = null;
    }
}
