/*
 * Fills the eight view fields of a ZyRedListViewHolder from its item view and clears them on
 * unbind. The constructor stores the holder and looks up each view by id. unbind checks the stored
 * holder, drops it and nulls the same eight fields, so it can run once per binding.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrilin.ui.DemiTextView;
import com.lorridor.R;

public class ZyRedListViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound, or null once unbind has run.
     */
    private ZyRedListViewHolder target;

    @UiThread
    public ZyRedListViewHolder_ViewBinding(ZyRedListViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, fails here with an exception naming the field.
        target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", DemiTextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", DemiTextView.class);
        target.tvGotStatus = Utils.findRequiredViewAsType(source, R.id.tv_got_status, "field 'tvGotStatus'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
        target.rlZyReadMain = Utils.findRequiredViewAsType(source, R.id.rl_zy_read_main, "field 'rlZyReadMain'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZyRedListViewHolder target = this.target;
        // A second unbind finds the reference already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRmb = null;
        target.tvAmount = null;
        target.tvGotStatus = null;
        target.tvContent = null;
        target.tvDesc = null;
        target.tvOverTime = null;
        target.tvGet = null;
        target.rlZyReadMain = null;
    }
}
