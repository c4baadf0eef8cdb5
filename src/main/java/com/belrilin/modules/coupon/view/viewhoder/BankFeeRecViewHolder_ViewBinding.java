/*
 * Binding class for BankFeeRecViewHolder: the constructor assigns each annotated TextView field
 * from the source view, and unbind nulls them again. Binding and unbinding are meant to happen
 * once each, in that order.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class BankFeeRecViewHolder_ViewBinding implements Unbinder {
    private BankFeeRecViewHolder target;

    @UiThread
    public BankFeeRecViewHolder_ViewBinding(BankFeeRecViewHolder target, View source) {
        this.target = target;

        target.tvSettledTime = Utils.findRequiredViewAsType(source, R.id.tv_settled_time, "field 'tvSettledTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    }

    /**
     * A second call throws, because target was nulled by the first. Clearing the fields drops the
     * holder's references to the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        BankFeeRecViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSettledTime = null;
        target.tvTitle = null;
        target.tvNum = null;
        target.tvRemark = null;
    }
}
