/*
 * Binds one list item from a ZyRedItemEntity. bindItem turns status 1 into a used flag and status
 * 2 into a done flag, and updateStyle maps these onto the backgrounds and colours inherited from
 * BaseNrwViewHolder. The button's tap action is chosen at the moment it is pressed.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.zy.entity.ZyRedItemEntity;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.utils.UIHelper;

public class ZyRedListViewHolder extends BaseNrwViewHolder {
    @BindView(R.id.tv_rmb)
    DemiTextView tvRmb;
    @BindView(R.id.tv_amount)
    DemiTextView tvAmount;
    @BindView(R.id.tv_got_status)
    TextView tvGotStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_over_time)
    TextView tvOverTime;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.rl_zy_read_main)
    RelativeLayout rlZyReadMain;

    public ZyRedListViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.nrw_vh_zy_red_list_item);
        // This must follow super so that itemView exists. It fills every @BindView field above,
        // and those fields stay null until it runs.
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(ZyRedItemEntity entity) {
        // A null entity changes nothing, so the views keep whatever an earlier bind set.
        if (entity != null) {
            updateStyle(entity.getStatus() == 1, entity.getStatus() == 2);
            tvAmount.setText(entity.getAmount());
            tvContent.setText(entity.getName());
            tvDesc.setText(entity.getDescription());
            tvOverTime.setText(TextUtils.isEmpty(entity.getPeriod()) ? entity.getTimeDurationText() : entity.getPeriod());
            tvGet.setOnClickListener((light) -> {
                // Status is read at tap time from the captured entity. Status 0 with an activity
                // id opens the default page with that id, and anything else, including status 0
                // with an empty id, routes to the fixed action string.
                if (entity.getStatus() == 0 && !TextUtils.isEmpty(entity.getActivityId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activity_id", entity.getActivityId());
                    UIHelper.openDefaultPage(context, bundle);
                } else {
                    UIHelper.routeAny(context, "xsj://action_ziying");
                }
            });
        }
    }

    /**
     * Example: status 1 gives zyUsedBg, red and dark text, a visible button on getGrayBg reading
     * 已使用 and a gone over-time view. Status 2 gives zyNorBg, light text and a gone button. Any
     * other status gives zyProBg and a button on getRedBg reading 立即使用.
     */
    private void updateStyle(boolean isUsed, boolean isDone) {
        if (isUsed) {
            rlZyReadMain.setBackground(zyUsedBg);
        } else if (isDone) {
            rlZyReadMain.setBackground(zyNorBg);
        } else {
            rlZyReadMain.setBackground(zyProBg);
        }
        tvRmb.setTextColor(isDone ? colorLight : colorRed);
        tvAmount.setTextColor(isDone ? colorLight : colorRed);
        tvContent.setTextColor(isDone ? colorLight : colorDark);
        tvOverTime.setTextColor(isDone ? colorLight : colorDark);
        tvDesc.setTextColor(isDone ? colorLight : colorDark);
        tvGet.setVisibility(isDone ? View.GONE : View.VISIBLE);
        tvGet.setBackground(isUsed ? getGrayBg : getRedBg);
        tvOverTime.setVisibility(isUsed ? View.GONE : View.VISIBLE);
        if (isUsed || isDone) {
            tvGet.setText("已使用");
        } else {
            tvGet.setText("立即使用");
        }
    }
}
