/*
 * Renders one red-packet card. bind turns the entity's status into two flags for updateState,
 * which picks backgrounds, colors, the button label and visibility from the values resolved in
 * BaseNrwViewHolder. For a type 3 entity with invite data, bind also shows a recommendation text
 * while the status is 0, and fills a non-scrolling nested list of invited users through
 * InviteUserAdapter. Tapping the action button posts a RedEventEntity on the default EventBus, but
 * only while the status is 0. ButterKnife injects the views in the constructor.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.app.entity.nrw.InviteUserItemEntity;
import com.belrilin.modules.app.entity.nrw.RedEventEntity;
import com.belrilin.modules.app.entity.nrw.RedItemEntity;
import com.belrilin.modules.app.view.adapter.nrw.InviteUserAdapter;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NormalRedViewHolder extends BaseNrwViewHolder {
    @BindView(R.id.tv_rmb)
    DemiTextView tvRmb;
    @BindView(R.id.tv_amount)
    DemiTextView tvAmount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_over_time)
    TextView tvOverTime;
    @BindView(R.id.rl_red_item)
    RelativeLayout rlRedItem;
    @BindView(R.id.tv_invite_overview)
    TextView tvInviteOverview;
    @BindView(R.id.recycler_invite)
    RecyclerView recyclerInvite;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.tv_desc_text)
    TextView tvDescText;

    public NormalRedViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.nrw_vh_normal_red_item);
        ButterKnife.bind(this, itemView);
    }

    public void bind(RedItemEntity entity) {
        if (entity != null) {
            // Hiding the invite block and the description first resets what a previous entity left
            // on a reused holder. They are shown again only if this entity qualifies below.
            llInvite.setVisibility(View.GONE);
            tvDescText.setVisibility(View.GONE);
            // Status traced through updateState. Status 0 is active and not received: red button
            // with action text, expiry shown. Status 1 or 2 is active and received: gray "已领取"
            // button, expiry hidden. Status 3 is inactive: button hidden, normalNorBg, light
            // colors. Any other value, such as 4, counts as active and not received.
            updateState(entity.getStatus() != 3, entity.getStatus() == 1 || entity.getStatus() == 2, entity.getType());
            tvTitle.setText(entity.getTitle());
            tvContent.setText(entity.getContent());
            tvAmount.setText(entity.getAmount());
            tvOverTime.setText(entity.getOverTime());
            // Both checks are needed: only type 3 shows invite data, and a null getInviteUser()
            // would otherwise fail on the calls below.
            if (entity.getType() == 3 && entity.getInviteUser() != null) {
                if (entity.getStatus() == 0) {
                    tvDescText.setVisibility(View.VISIBLE);
                    tvDescText.setText(entity.getInviteUser().getRecommend());
                }
                List<InviteUserItemEntity> itemEntities = entity.getInviteUser().getContent();
                // A null or empty list leaves the invite block hidden, as reset at the top of
                // bind.
                if (itemEntities != null && itemEntities.size() > 0) {
                    llInvite.setVisibility(View.VISIBLE);
                    tvInviteOverview.setText(entity.getInviteUser().getTitle());
                    // Scrolling is disabled in both directions, so this nested list does not
                    // scroll by itself inside the card.
                    LinearLayoutManager manager = new LinearLayoutManager(context) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }

                        @Override
                        public boolean canScrollHorizontally() {
                            return false;
                        }
                    };
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerInvite.setLayoutManager(manager);
                    // A fresh layout manager and adapter are built on every bind, so a reused
                    // holder never shows a previous entity's invite list. The footer is turned off
                    // before the adapter is attached.
                    InviteUserAdapter inviteUserAdapter = new InviteUserAdapter(context, itemEntities);
                    inviteUserAdapter.setUseFooter(false);
                    recyclerInvite.setAdapter(inviteUserAdapter);
                    inviteUserAdapter.notifyDataSetChanged();
                }
            }
            // The listener reads the status when tapped, from the captured entity. It posts the
            // type together with the id turned into a string, so type 1 with id 42 gives
            // RedEventEntity(1, "42"). Any other status makes the tap do nothing.
            tvGet.setOnClickListener(v -> {
                if (entity.getStatus() == 0) {
                    EventBus.getDefault().post(new RedEventEntity(entity.getType(), "" + entity.getId()));
                }
            });
        }
    }

    /**
     * isWork controls the card background, the text colors and the button's visibility. isRecived
     * controls the button's background and label and whether the expiry time is shown.
     */
    private void updateState(boolean isWork, boolean isRecived, int type) {
        tvGet.setBackground(isRecived ? getGrayBg : getRedBg);
        tvGet.setText(isRecived ? "已领取" : getActionText(type));
        tvGet.setVisibility(isWork ? View.VISIBLE : View.GONE);
        tvOverTime.setVisibility(isRecived ? View.GONE : View.VISIBLE);
        rlRedItem.setBackground(isWork ? normalProBg : normalNorBg);
        tvRmb.setTextColor(isWork ? colorRed : colorLight);
        tvAmount.setTextColor(isWork ? colorRed : colorLight);
        tvContent.setTextColor(isWork ? colorDark : colorLight);
        tvOverTime.setTextColor(isWork ? colorDark : colorLight);
    }

    /**
     * Types 1 to 3 map to their action labels. Any other type yields an empty label.
     */
    private String getActionText(int type) {
        String content = "";
        switch (type) {
            case 1:
                content = "立即领取";
                break;
            case 2:
                content = "绑定微信";
                break;
            case 3:
                content = "邀请好友";
                break;
        }
        return content;
    }

}
