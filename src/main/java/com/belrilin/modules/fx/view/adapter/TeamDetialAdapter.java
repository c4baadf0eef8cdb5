/*
 * Binds a list of agent records into team-member cards, each card holding a nested grid of
 * earnings rows that TeamDetialItemAdapter serves. The list is replaced through setAgents or
 * extended through appendAgents, and the base adapter's custom-item hooks read it for the row
 * count, holder creation and binding. Binding fills in text, avatar, progress and a role label,
 * and wires a route link, a detail dialog and a long-press phone copy. It then sets which parts of
 * the card show, from listMode or, failing that, from each record's show type. A dialog path edits
 * whether the tutor WeChat ID shows and submits the change over the network, keeping the chosen
 * flag and target user ID in fields that the dialog and the request callback share, then redraws
 * that one row.
 */
package com.belrilin.modules.fx.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrilin.modules.fx.entity.AgentDetialEntity;
import com.belrilin.modules.fx.view.viewholder.TeamDetialViewHolder;
import com.belrilin.ui.dialog.PartnerDetailDialog;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class TeamDetialAdapter extends BaseRecyclerViewAdapter {

    /**
     * Backing list; null counts as zero rows. appendAgents adds into this same list, so the list
     * given to setAgents must accept addAll before any append.
     */
    private List<AgentDetialEntity.AgentsEntity> agents;
    /**
     * Sets the width of the nested earnings grid: 2 gives three columns, and any other value gives
     * four.
     */
    private int layoutType;
    /**
     * Values 2 and 3 force one fixed visibility layout for every card; any other value lets each
     * record's show type decide the layout.
     */
    private int listMode;

    public TeamDetialAdapter(Context context, int layoutType, int listMode) {
        super(context);
        this.layoutType = layoutType;
        this.listMode = listMode;
        // All nested grids share this one decoration instance; onBindCustomItemView removes it
        // before adding it, so a recycled grid never holds it twice.
        itemDecoration = new BottomSpaceDecoration();
    }

    /**
     * Stores the reference as given and triggers no redraw, so the caller has to notify the
     * adapter.
     */
    public void setAgents(List<AgentDetialEntity.AgentsEntity> agents) {
        this.agents = agents;
    }

    public void appendAgents(List<AgentDetialEntity.AgentsEntity> agents) {
        // Null or empty input leaves the list untouched; otherwise the items are added to the end
        // of the existing list without any notify call.
        if (agents != null && agents.size() > 0) {
            this.agents.addAll(agents);
        }
    }

    @Override
    public int getCustomItemCount() {
        // Clears the base class's cached view types on every count query, so no per-position type
        // is kept for this list.
        viewTypeCache.clear();
        return agents != null ? agents.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on onCreateCustomItemViewHolder returning a TeamDetialViewHolder for
        // every view type.
        TeamDetialViewHolder teamHolder = (TeamDetialViewHolder) holder;
        if (agents == null || agents.size() <= 0) {
            return;
        }
        final AgentDetialEntity.AgentsEntity entity = agents.get(position);
        if (entity != null) {
            // Name and phone are written only when non-empty, and the phone gets a fixed label
            // prefix.
            if (!TextUtils.isEmpty(entity.getName())) {
                teamHolder.nameView.setText(entity.getName());
            }
            if (!TextUtils.isEmpty(entity.getPhone())) {
                teamHolder.phoneView.setText("手机号：" + entity.getPhone());
            }
            FrescoUtils.loadImage(teamHolder.headImage, entity.getHeadImage());
            // An empty or null time becomes an empty string, so setText never receives null.
            teamHolder.timeView.setText(!TextUtils.isEmpty(entity.getRegTime()) ? entity.getRegTime() : "");
            teamHolder.progressBar.setProgress(entity.getProgress());
            // The WeChat line shows the ID in dark text only when the show flag is 1 and an ID
            // exists; every other case clears the line and uses the grey color.
            if (entity.getIsShowWechat() == 1) {
                if (!TextUtils.isEmpty(entity.getWechat())) {
                    teamHolder.tutorWechatView.setText("导师微信：" + entity.getWechat());
                    teamHolder.tutorWechatView.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
                } else {
                    teamHolder.tutorWechatView.setText("");
                    teamHolder.tutorWechatView.setTextColor(ContextCompat.getColor(context, R.color.color_BEBEBE));
                }
            } else {
                teamHolder.tutorWechatView.setText("");
                teamHolder.tutorWechatView.setTextColor(ContextCompat.getColor(context, R.color.color_BEBEBE));
            }

            if (!TextUtils.isEmpty(entity.getSuperiorName())) {
                // Caps the inviter label at 185 dp converted to pixels, and passes the name
                // through the inviter_text format resource.
                teamHolder.inviterView.setMaxWidth(ScreenUtils.getInstance(context).dpToPx(185));
                teamHolder.inviterView.setText(String.format(context.getString(R.string.inviter_text), entity.getSuperiorName()));
            } else {
                teamHolder.inviterView.setText("");
            }
            // A new layout manager is built on every bind because a RecyclerView cannot share one
            // with another. The span count comes from layoutType: for example, layoutType 2 gives
            // three columns, so six earnings rows fill two lines.
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            if (layoutType == 2) {
                manager.setSpanCount(3);
            } else {
                manager.setSpanCount(4);
            }
            // The role label needs isGroup "1"; within that, isExcellent "1" picks the first label
            // in gold, and anything else picks the second label in white. Both flags are compared
            // as strings, so a null flag counts as not set.
            if ("1".equals(entity.getIsGroup())) {
                if ("1".equals(entity.getIsExcellent())) {
                    teamHolder.stateView.setText("高团");
                    teamHolder.stateView.setTextColor(ContextCompat.getColor(context, R.color.color_FFE592));
                } else {
                    teamHolder.stateView.setText("团长");
                    teamHolder.stateView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                }
            } else {
                teamHolder.stateView.setText("");
            }
            List<AgentDetialEntity.AgentsEntity.EarningsEntity> earnings = entity.getEarnings();
            // With earnings present, the grid gets a new TeamDetialItemAdapter that carries this
            // agent's user ID. With none, the grid's adapter is cleared so a recycled grid shows
            // no rows from an earlier card.
            if (earnings != null && earnings.size() > 0) {
                manager.setOrientation(GridLayoutManager.VERTICAL);
                teamHolder.recyclerView.setLayoutManager(manager);
                teamHolder.recyclerView.setAdapter(new TeamDetialItemAdapter(context, earnings, entity.getUserId()));
                teamHolder.recyclerView.removeItemDecoration(itemDecoration);
                teamHolder.recyclerView.addItemDecoration(itemDecoration);
            } else {
                teamHolder.recyclerView.setAdapter(null);
            }

            // Opens the team detail route for this agent with entryMode 2; the nested earnings
            // rows open the same route with entryMode 3.
            teamHolder.inviteDetailView.setOnClickListener((view -> {
                Bundle extra = new Bundle();
                extra.putString("userId", entity.getUserId());
                extra.putInt("entryMode", 2);
                UIHelper.routeWithBundle(context, "xsj://fx_team_detial", extra);
            }));

            teamHolder.detailView.setOnClickListener((view -> {
                if (entity != null) {
                    PartnerDetailDialog dialog = new PartnerDetailDialog(context, entity);
                    dialog.show();
                }
            }));

            // A long press copies the phone number to the clipboard with a toast message;
            // returning true consumes the event.
            teamHolder.mainLayout.setOnLongClickListener(view -> {
                TradeUtils.copyToClipboardWithMessage(context, entity.getPhone(), "手机号复制成功");
                return true;
            });
        }

        // listMode 2 or 3 shows the progress bar, its tip and the earnings grid, and hides the
        // role label, invite link, inviter line and subordinate line.
        if (listMode == 2 || listMode == 3) {
            teamHolder.stateView.setVisibility(View.GONE);
            teamHolder.detailView.setVisibility(View.VISIBLE);
            teamHolder.progressTipView.setVisibility(View.VISIBLE);
            teamHolder.progressBar.setVisibility(View.VISIBLE);
            teamHolder.inviteDetailView.setVisibility(View.GONE);
            teamHolder.inviterView.setVisibility(View.GONE);
            teamHolder.subordinateView.setVisibility(View.GONE);
            teamHolder.recyclerView.setVisibility(View.VISIBLE);
            teamHolder.progressTipView.setText("团长进度");
        } else {
            // The show type picks the layout, and each case sets the visibility of the main card
            // parts. A value outside 0 to 4 changes no visibility.
            switch (agents.get(position).getShowType()) {
                // Shows progress and earnings together with the inviter line; hides the role
                // label, invite link and subordinate line.
                case 0:
                    teamHolder.stateView.setVisibility(View.GONE);
                    teamHolder.detailView.setVisibility(View.VISIBLE);
                    teamHolder.progressTipView.setVisibility(View.VISIBLE);
                    teamHolder.progressBar.setVisibility(View.VISIBLE);
                    teamHolder.inviteDetailView.setVisibility(View.GONE);
                    teamHolder.inviterView.setVisibility(View.VISIBLE);
                    teamHolder.subordinateView.setVisibility(View.GONE);
                    teamHolder.recyclerView.setVisibility(View.VISIBLE);
                    teamHolder.progressTipView.setText("团长进度");
                    break;
                // Same as type 0, plus the subordinate line filled with the header name when one
                // exists, capped at 185 dp.
                case 1:
                    teamHolder.stateView.setVisibility(View.GONE);
                    teamHolder.detailView.setVisibility(View.VISIBLE);
                    teamHolder.progressTipView.setVisibility(View.VISIBLE);
                    teamHolder.progressBar.setVisibility(View.VISIBLE);
                    teamHolder.inviteDetailView.setVisibility(View.GONE);
                    teamHolder.inviterView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(entity.getHeaderName())) {
                        teamHolder.subordinateView.setVisibility(View.VISIBLE);
                        teamHolder.subordinateView.setMaxWidth(ScreenUtils.getInstance(context).dpToPx(185));
                        teamHolder.subordinateView.setText(String.format(context.getString(R.string.header_name), entity.getHeaderName()));
                    } else {
                        teamHolder.subordinateView.setVisibility(View.GONE);
                    }
                    teamHolder.recyclerView.setVisibility(View.VISIBLE);
                    teamHolder.progressTipView.setText("团长进度");
                    break;
                // Shows the role label and hides the progress bar. The tip line shows the superior
                // name through a format resource, or hides when there is none, and the WeChat line
                // shows only when the app instance reports a general agent.
                case 2:
                    teamHolder.stateView.setVisibility(View.VISIBLE);
                    teamHolder.detailView.setVisibility(View.VISIBLE);
                    teamHolder.progressBar.setVisibility(View.GONE);
                    teamHolder.inviteDetailView.setVisibility(View.GONE);
                    teamHolder.inviterView.setVisibility(View.GONE);
                    teamHolder.subordinateView.setVisibility(View.GONE);
                    teamHolder.recyclerView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(entity.getSuperiorName())) {
                        teamHolder.progressTipView.setVisibility(View.VISIBLE);
                        teamHolder.progressTipView.setText(String.format(context.getString(R.string.subordinate_to_the_head), entity.getSuperiorName()));
                    } else {
                        teamHolder.progressTipView.setVisibility(View.GONE);
                    }
                    if (XsjApp.getInstance().isGeneralAgent()) {
                        teamHolder.tutorWechatView.setVisibility(View.VISIBLE);
                    } else {
                        teamHolder.tutorWechatView.setVisibility(View.GONE);
                    }
                    break;
                // Same as type 0, except that the invite-detail link replaces the inviter line.
                case 3:
                    teamHolder.stateView.setVisibility(View.GONE);
                    teamHolder.detailView.setVisibility(View.VISIBLE);
                    teamHolder.progressTipView.setVisibility(View.VISIBLE);
                    teamHolder.progressBar.setVisibility(View.VISIBLE);
                    teamHolder.inviteDetailView.setVisibility(View.VISIBLE);
                    teamHolder.inviterView.setVisibility(View.GONE);
                    teamHolder.subordinateView.setVisibility(View.GONE);
                    teamHolder.recyclerView.setVisibility(View.VISIBLE);
                    teamHolder.progressTipView.setText("团长进度");
                    break;
                // Collapses the card to its header: detail, progress, earnings grid and links are
                // hidden, and the tip line shows the excellent header name or hides.
                case 4:
                    teamHolder.stateView.setVisibility(View.GONE);
                    teamHolder.detailView.setVisibility(View.GONE);
                    teamHolder.progressBar.setVisibility(View.GONE);
                    teamHolder.inviteDetailView.setVisibility(View.GONE);
                    teamHolder.inviterView.setVisibility(View.GONE);
                    teamHolder.subordinateView.setVisibility(View.GONE);
                    teamHolder.recyclerView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(entity.getExcellentHeaderName())) {
                        teamHolder.progressTipView.setVisibility(View.VISIBLE);
                        teamHolder.progressTipView.setText(String.format(context.getString(R.string.excellent_header_name), entity.getExcellentHeaderName()));
                    } else {
                        teamHolder.progressTipView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * The dialog sets agentUserId and wechatShown, and submitWechat reads them, so both hold the
     * values from the most recently opened dialog.
     */
    private String agentUserId;
    private int wechatShown;

    /**
     * Builds a centered dialog with a switch and an input field. The switch starts from the
     * record's show flag and toggles the input between VISIBLE and INVISIBLE; INVISIBLE keeps the
     * field's space, so the dialog keeps its size.
     */
    private void showWechatDialog(Context context, AgentDetialEntity.AgentsEntity entity, int position) {
        final Dialog dialog = new Dialog(context, R.style.pop_style_01);
        View diaView = LayoutInflater.from(context).inflate(R.layout.dialog_set_tutor_wechat, null);
        EditText editText = (EditText) diaView.findViewById(R.id.tv_set_wechat);
        TextView btnSure = (TextView) diaView.findViewById(R.id.tv_save);
        TextView btnCancel = (TextView) diaView.findViewById(R.id.tv_cancel);
        SwitchCompat switchCompat = (SwitchCompat) diaView.findViewById(R.id.cb_tutor_wechat);

        final String wechat = entity.getWechat();
        // agentUserId is replaced only when the record has an ID; an empty ID leaves the previous
        // value in place.
        if (!TextUtils.isEmpty(entity.getUserId())) {
            agentUserId = entity.getUserId();
        }
        if (entity.getIsShowWechat() == 1) {
            switchCompat.setChecked(true);
            editText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(wechat)) {
                editText.setText(wechat);
                editText.setSelection(wechat.length());
            }
            wechatShown = 1;
        } else {
            switchCompat.setChecked(false);
            editText.setVisibility(View.INVISIBLE);
            wechatShown = 0;
        }
        // Turning the switch on refills the input with the stored ID when there is one, replacing
        // any typed text.
        switchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                wechatShown = 1;
                editText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(wechat)) {
                    editText.setText(wechat);
                    editText.setSelection(wechat.length());
                }
            } else {
                wechatShown = 0;
                editText.setVisibility(View.INVISIBLE);
            }
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        // Saving with the switch on requires non-empty text, and otherwise shows a toast asking
        // for input when the context is a BaseActivity. Saving with the switch off sends an empty
        // ID.
        btnSure.setOnClickListener(v -> {
            if (switchCompat.isChecked()) {
                String current = editText.getText().toString();
                if (!TextUtils.isEmpty(current)) {
                    submitWechat(current, dialog, position);
                } else {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showToast("请输入微信号");
                    }
                }
            } else {
                submitWechat("", dialog, position);
            }
        });

        dialog.setContentView(diaView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Sends a GET carrying the agent ID, show flag and WeChat ID. On success it closes the dialog,
     * copies the flag into the record at position, stores the ID only when the flag is 1, and
     * redraws that row. On failure it shows the message as a toast when the context is a
     * BaseActivity.
     */
    private void submitWechat(String wechat, Dialog dialog, int position) {
        NetworkManager.getInstance().get(ApiUrls.API_4_TEAM_SETTUANWECHAT, BaseResp.class, (result, failMessage) -> {
            if (result) {
                dialog.dismiss();
                agents.get(position).setIsShowWechat(wechatShown);
                if (agents.get(position).getIsShowWechat() == 1) {
                    agents.get(position).setWechat(wechat);
                }
                notifyItemChanged(position);
            } else {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showToast(failMessage.toString());
                }
            }
        }, new NameValuePair[]{new ParamPair("agentUserId", agentUserId), new ParamPair("isShowWechat", wechatShown + ""), new ParamPair("wechat", wechat)});
    }

    /**
     * Created in the constructor. Its class reads the adapter's context, so it is an inner class
     * rather than a static one.
     */
    BottomSpaceDecoration itemDecoration;

    class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.space_14px);
        }
    }

    /**
     * Every view type gets the same holder, which the cast in onBindCustomItemView depends on.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new TeamDetialViewHolder(context, parent);
    }
}
