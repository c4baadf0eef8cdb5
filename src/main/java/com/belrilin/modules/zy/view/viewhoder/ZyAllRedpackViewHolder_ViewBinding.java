/*
 * Links ZyAllRedpackViewHolder's annotated fields to the views in its row. The constructor looks
 * up each id in source, checks the view's type and writes it into the matching holder field.
 * unbind nulls those same fields. An instance binds once and can be unbound once, and a second
 * unbind throws IllegalStateException. Ids, types and field names here must stay in step with the
 * holder's @BindView declarations.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.RmbLayout;
import com.lorridor.uicomoponent.button.HsButton;

public class ZyAllRedpackViewHolder_ViewBinding implements Unbinder {
    private ZyAllRedpackViewHolder target;

    @UiThread
    public ZyAllRedpackViewHolder_ViewBinding(ZyAllRedpackViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type. The quoted field name appears in that error.
        target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb_text, "field 'tvRmb'", RmbLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDateLimit = Utils.findRequiredViewAsType(source, R.id.tv_date_limit, "field 'tvDateLimit'", TextView.class);
        target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", HsButton.class);
        target.tvLessTime = Utils.findRequiredViewAsType(source, R.id.tv_less_time, "field 'tvLessTime'", TextView.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZyAllRedpackViewHolder target = this.target;
        // The target field doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views once the binding is
        // released.
        target.tvRmb = null;
        target.tvDesc = null;
        target.tvTitle = null;
        target.tvDateLimit = null;
        target.tvButton = null;
        target.tvLessTime = null;
        target.tvLimit = null;
    }
}
