/*
 * Fills the view fields of a NormalRedViewHolder from its item view and clears them again. The
 * constructor looks up all eleven views by id and stores each into the holder, and unbind drops
 * the holder reference and then nulls the same eleven fields. A binding can be unbound only once:
 * after unbind it holds no target, and a further unbind throws.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrilin.ui.DemiTextView;
import com.lorridor.R;

public class NormalRedViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is null after unbind, which is how a repeated unbind is detected.
     */
    private NormalRedViewHolder target;

    @UiThread
    public NormalRedViewHolder_ViewBinding(NormalRedViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception quoting the field name when the id is missing from
        // source or the view there is not of the requested class, so a layout change shows up here
        // at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", DemiTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
        target.tvInviteOverview = Utils.findRequiredViewAsType(source, R.id.tv_invite_overview, "field 'tvInviteOverview'", TextView.class);
        target.recyclerInvite = Utils.findRequiredViewAsType(source, R.id.recycler_invite, "field 'recyclerInvite'", RecyclerView.class);
        target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
        target.tvDescText = Utils.findRequiredViewAsType(source, R.id.tv_desc_text, "field 'tvDescText'", TextView.class);
        target.rlRedItem = Utils.findRequiredViewAsType(source, R.id.rl_red_item, "field 'rlRedItem'", RelativeLayout.class);
        target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", DemiTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalRedViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is set to null before the fields are cleared, so any later unbind hits the check
        // above.
        this.target = null;

        target.tvTitle = null;
        target.tvAmount = null;
        target.tvContent = null;
        target.tvOverTime = null;
        target.tvGet = null;
        target.tvInviteOverview = null;
        target.recyclerInvite = null;
        target.llInvite = null;
        target.tvDescText = null;
        target.rlRedItem = null;
        target.tvRmb = null;
    }
}
