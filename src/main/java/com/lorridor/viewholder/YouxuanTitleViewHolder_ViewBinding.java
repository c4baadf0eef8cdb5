/*
 * Looks up the two annotated fields of YouxuanTitleViewHolder in the source view and nulls them in
 * unbind. tvUpdateTime must be a TextView, while insertView only has to exist. Either id, if
 * missing, fails at construction with the field name in the message.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class YouxuanTitleViewHolder_ViewBinding implements Unbinder {
    private YouxuanTitleViewHolder target;

    @UiThread
    public YouxuanTitleViewHolder_ViewBinding(YouxuanTitleViewHolder target, View source) {
        this.target = target;

        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvUpdateTime'", TextView.class);
        target.insertView = Utils.findRequiredView(source, R.id.insert_view, "field 'insertView'");

    }

    @Override
    @CallSuper
    public void unbind() {
        YouxuanTitleViewHolder target = this.target;
        // A repeated unbind throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUpdateTime = null;
        target.insertView = null;

    }
}
