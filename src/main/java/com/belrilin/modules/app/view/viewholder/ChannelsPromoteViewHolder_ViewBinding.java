/*
 * Connects ChannelsPromoteViewHolder to its layout: the constructor finds the three text views by
 * id in the source view and stores them in the holder's fields, and unbind nulls those fields
 * again.
 */
package com.belrilin.modules.app.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class ChannelsPromoteViewHolder_ViewBinding implements Unbinder {
  private ChannelsPromoteViewHolder target;

  @UiThread
  public ChannelsPromoteViewHolder_ViewBinding(ChannelsPromoteViewHolder target, View source) {
    this.target = target;

    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvChannelId = Utils.findRequiredViewAsType(source, R.id.tv_channel_id, "field 'tvChannelId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelsPromoteViewHolder target = this.target;
    // Unbinding twice throws because the first call cleared target; target is nulled before the
    // fields so any later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChannel = null;
    target.tvChannelId = null;
    target.tvName = null;
  }
}
