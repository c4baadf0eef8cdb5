/*
 * Displays one channel entry: the constructor inflates the row layout and has ButterKnife bind its
 * three text views, then bindPidInfo copies a pid-info bean's title, pid and account into them.
 */
package com.belrilin.modules.app.view.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.app.entity.PlatformOauthListEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class ChannelsPromoteViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_channel_id)
    TextView tvChannelId;
    @BindView(R.id.tv_name)
    TextView tvName;

    public ChannelsPromoteViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_channels_promote_item);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null bean changes nothing, and each field is written only when non-empty, so an empty
     * value leaves whatever text the view already held, possibly from an earlier bind.
     */
    public void bindPidInfo(PlatformOauthListEntity.PidInfoBean pidInfos) {
        if (pidInfos != null) {
            if (!TextUtils.isEmpty(pidInfos.getTitle())) {
                tvChannel.setText(pidInfos.getTitle());
            }
            if (!TextUtils.isEmpty(pidInfos.getPid())) {
                tvChannelId.setText(pidInfos.getPid());
            }
            if (!TextUtils.isEmpty(pidInfos.getAccount())) {
                tvName.setText(pidInfos.getAccount());
            }
        }
    }
}
