/*
 * Connects each @BindView field of CloudGroupListViewHolder to its view inside the given root, and
 * undoes that on unbind. The constructor looks up all five ids with findRequiredViewAsType, which
 * fails on a missing view or a wrong type. unbind nulls the same five fields.
 */
package com.belrilin.modules.cloud.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class CloudGroupListViewHolder_ViewBinding implements Unbinder {
    private CloudGroupListViewHolder target;

    @UiThread
    public CloudGroupListViewHolder_ViewBinding(CloudGroupListViewHolder target, View source) {
        this.target = target;

        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvFaq = Utils.findRequiredViewAsType(source, R.id.tv_faq, "field 'tvFaq'", ImageView.class);
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        target.switchZoneView = Utils.findRequiredViewAsType(source, R.id.switch_zone_view, "field 'switchZoneView'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudGroupListViewHolder target = this.target;
        // A second unbind finds target already null and throws, so a binding may be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGroupName = null;
        target.tvStatus = null;
        target.tvFaq = null;
        target.tvPeopleNum = null;
        target.switchZoneView = null;
    }
}
