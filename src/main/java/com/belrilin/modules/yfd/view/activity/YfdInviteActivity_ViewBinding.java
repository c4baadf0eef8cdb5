/*
 * Connects five views of the invite screen to fields of the activity and later clears them again.
 * A constructor looks up each view by id under a root view, casts it to the field's type and
 * assigns it straight into the target. unbind releases the target and nulls those fields, and it
 * may run only once per binding.
 */
package com.belrilin.modules.yfd.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.uicomoponent.button.HsButton;

public class YfdInviteActivity_ViewBinding implements Unbinder {
    private YfdInviteActivity target;

    @UiThread
    public YfdInviteActivity_ViewBinding(YfdInviteActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YfdInviteActivity_ViewBinding(YfdInviteActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name is used in that error.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'tvStatusText'",
                TextView.class);
        target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'",
                TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", HsButton.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YfdInviteActivity target = this.target;
        // A second unbind call reaches this point and throws, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNum = null;
        target.tvStatusText = null;
        target.tvActivityTime = null;
        target.tvConfirm = null;
        target.tvNotice = null;
    }
}
