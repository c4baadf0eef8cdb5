/*
 * Wires a row's views into a RecordItemViewHolder. The constructor looks up nine views in the row
 * by id and stores each one in a field of the holder, and unbind() sets those fields back to null.
 * The binding holds its reference to the holder only until the first unbind() call.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

/**
 * Binds each annotated field of the winners-list row to its view and clears them all on unbind.
 */
public class RecordItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null afterwards marks the bindings as cleared.
     */
    private RecordItemViewHolder target;

    @UiThread
    public RecordItemViewHolder_ViewBinding(RecordItemViewHolder target, View source) {
        this.target = target;

        // Each lookup expects the id to exist in source with the given view type; the quoted field
        // name labels the error when it does not.
        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        target.tvWinInfo = Utils.findRequiredViewAsType(source, R.id.tv_win_info, "field 'tvWinInfo'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.rlOpenWin = Utils.findRequiredViewAsType(source, R.id.rl_open_win, "field 'rlOpenWin'", RelativeLayout.class);
        target.tvWinUser = Utils.findRequiredViewAsType(source, R.id.tv_win_user, "field 'tvWinUser'", TextView.class);
        target.tvWinCode = Utils.findRequiredViewAsType(source, R.id.tv_win_code, "field 'tvWinCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before the views are cleared, so a second
        // unbind() fails the next check and throws instead of clearing twice.
        RecordItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvImage = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvOriginPrice = null;
        target.tvWinInfo = null;
        target.tvEndTime = null;
        target.rlOpenWin = null;
        target.tvWinUser = null;
        target.tvWinCode = null;
    }
}
