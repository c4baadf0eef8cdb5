/*
 * Shows one authorized platform account in a row: its name, member id and validity days, with the
 * validity text colored by status. It also has an auth button that routes to an authorization
 * page, passing the account's OAuth URL.
 */
package com.belrilin.modules.app.view.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.app.entity.PlatformOauthListEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.utils.UIHelper;

import java.net.URLEncoder;

public class TaoBaoUnionViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_member_id)
    TextView tvMemberId;
    @BindView(R.id.tv_number_day)
    TextView tvNumberDay;
    @BindView(R.id.tv_auth)
    TextView tvAuth;

    public TaoBaoUnionViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_taobao_union_item);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null entry returns at once. Each text is set only when its value is non-empty; otherwise
     * the view keeps what it held before.
     */
    public void bindData(PlatformOauthListEntity.ListBean entity) {
        if (entity == null)
            return;
        if (!TextUtils.isEmpty(entity.getAccountName()))
            tvName.setText(entity.getAccountName());
        if (!TextUtils.isEmpty(entity.getMemberId()))
            tvMemberId.setText(entity.getMemberId());
        // Status 1 selects color_969696; any other value selects color_FF0000.
        if (entity.getStatus() == 1)
            tvNumberDay.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
        else
            tvNumberDay.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
        if (!TextUtils.isEmpty(entity.getValidDays()))
            tvNumberDay.setText(entity.getValidDays());

        // The OAuth URL is encoded so that its own ?, & and = characters stay inside the single
        // url parameter of the route. An empty OAuth URL makes the tap do nothing.
        tvAuth.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(entity.getOauthUrl())) {
                UIHelper.routeAny(context, "xsj://app/taobaounion/auth?url=" + URLEncoder.encode(entity.getOauthUrl()));
            }
        });
    }
}
