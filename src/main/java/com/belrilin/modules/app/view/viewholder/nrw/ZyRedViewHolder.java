/*
 * Binds one entry from a RedItemEntity. bindItem maps status 3 to unavailable and statuses 1 and 2
 * to done, and updateStyle sets button text, visibility and colours from those two flags using the
 * backgrounds and colours inherited from BaseNrwViewHolder. The button's tap either posts an event
 * or opens a page. ButterKnife fills the view fields once, in the constructor.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.app.entity.nrw.RedEventEntity;
import com.belrilin.modules.app.entity.nrw.RedItemEntity;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 自营红包
 */
public class ZyRedViewHolder extends BaseNrwViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tv_desc_text)
    TextView tvDescText;

    public ZyRedViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.nrw_vh_zy_red_item);
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(RedItemEntity entity) {
        if (entity != null) {
            // Example: status 0 is available and not done, which gives a 立即领取 button on zyProBg.
            // Status 2 gives 查看详情 with the got-status view shown and the over-time view gone.
            // Status 3 hides the button and uses zyNorBg with light text.
            updateStyle(entity.getStatus() != 3, entity.getStatus() == 1 || entity.getStatus() == 2);
            tvTitle.setText(entity.getTitle());
            tvContent.setText(entity.getContent());
            tvAmount.setText(entity.getAmount());
            tvOverTime.setText(entity.getOverTime());
            tvDesc.setText(entity.getDesc());
            // Status is read at tap time. Status 0 posts the entity's type and its id, turned into
            // a string, to the default EventBus. Statuses 1 and 2 open a blank page with a null
            // argument, and any other status does nothing.
            tvGet.setOnClickListener((light) -> {
                if (entity.getStatus() == 0) {
                    EventBus.getDefault().post(new RedEventEntity(entity.getType(), entity.getId() + ""));
                } else if (entity.getStatus() == 1 || entity.getStatus() == 2) {
                    UIHelper.openBlankPage4(context, null);
                }
            });
        }
    }

    private void updateStyle(boolean isAvailable, boolean isDone) {
        tvGet.setText(isDone ? "查看详情" : "立即领取");
        tvGet.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
        tvGotStatus.setVisibility(isDone ? View.VISIBLE : View.GONE);
        tvOverTime.setVisibility(isDone ? View.GONE : View.VISIBLE);
        rlZyReadMain.setBackground(isAvailable ? zyProBg : zyNorBg);
        tvRmb.setTextColor(isAvailable ? colorRed : colorLight);
        tvAmount.setTextColor(isAvailable ? colorRed : colorLight);
        tvContent.setTextColor(isAvailable ? colorDark : colorLight);
        tvDesc.setTextColor(isAvailable ? colorDark : colorLight);
        tvOverTime.setTextColor(isAvailable ? colorDark : colorLight);
    }
}
