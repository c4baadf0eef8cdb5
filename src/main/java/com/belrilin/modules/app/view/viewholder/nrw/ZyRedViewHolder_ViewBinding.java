/*
 * Fills the ten view fields of a ZyRedViewHolder from its item view and nulls them again on
 * unbind. The constructor keeps the holder and looks each view up by id. unbind clears the kept
 * holder before the fields, so one binding can be unbound only once.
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

public class ZyRedViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder, or null after unbind.
     */
    private ZyRedViewHolder target;

    @UiThread
    public ZyRedViewHolder_ViewBinding(ZyRedViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent from source or the
        // view is not of the given class, so all ten views must exist in the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", DemiTextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", DemiTextView.class);
        target.tvGotStatus = Utils.findRequiredViewAsType(source, R.id.tv_got_status, "field 'tvGotStatus'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
        target.rlZyReadMain = Utils.findRequiredViewAsType(source, R.id.rl_zy_read_main, "field 'rlZyReadMain'", RelativeLayout.class);
        target.tvDescText = Utils.findRequiredViewAsType(source, R.id.tv_desc_text, "field 'tvDescText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZyRedViewHolder target = this.target;
        // This throws when unbind is called again after the reference was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRmb = null;
        target.tvAmount = null;
        target.tvGotStatus = null;
        target.tvContent = null;
        target.tvDesc = null;
        target.tvOverTime = null;
        target.tvGet = null;
        target.rlZyReadMain = null;
        target.tvDescText = null;
    }
}
