/*
 * Backs an expandable list of team members: each TeamGroupBean is one group row, and each group
 * has exactly one child row with that member's order and income statistics. setGroups replaces the
 * data and records agent ids so that addGroups can append later pages while skipping ids already
 * held. The mode set through setMode decides, in getGroupView, which header fields show and what
 * they say, and whether a partner's link routes to a junior view. Arrow taps go to the
 * OnExpanListener from setClickExpandListener, which is called without a null check. Both row
 * kinds check XsjApp's main-app-user flag before showing identity and invitation details.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.bean.TeamGroupBean;
import com.lorridor.common.utils.AppLog;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class ExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate both row layouts, read format strings and start routes from partner links.
     */
    Context context;
    /**
     * Values for mode; getGroupView switches on them to lay out the header row.
     */
    public static final int TYPE_PARTNER = 1;//合伙人
    public static final int TYPE_CONSUMER = 2;//消费者
    public static final int TYPE_LEADER = 3;//团长
    public static final int TYPE_INVITED_LEADER = 4;
    /**
     * Stays 0 until setMode is called, and 0 matches no case in getGroupView, so header fields
     * then keep the visibility from the layout or from a recycled row.
     */
    private int mode;
    private List<TeamGroupBean> groups = new ArrayList<>();
    /**
     * Agent ids of the groups held, which addGroups checks to drop duplicates; the list is created
     * only when setGroups receives a non-empty list.
     */
    private List<String> agentIds;

    public OnExpanListener expandListener;

    public void setClickExpandListener(OnExpanListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * Receives the group position when its arrow is tapped; this adapter ignores the boolean it
     * returns.
     */
    public interface OnExpanListener {
        boolean onGroupToggle(int position);
    }

    public ExpandAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing first means a null or empty list leaves the adapter with no groups, and agentIds is
     * rebuilt only for a non-empty list. Nothing here notifies the list view, so callers refresh
     * it themselves.
     */
    public void setGroups(List<TeamGroupBean> data) {
        groups.clear();
        if (data != null && data.size() > 0) {
            agentIds = new ArrayList<>();
            for (TeamGroupBean l : data) {
                agentIds.add(l.getAgentId());
            }
            groups.addAll(data);
        }
    }

    /**
     * Appends a later page in order, skipping any bean whose agent id is already recorded: with
     * ids A and B held, an incoming A, C adds only C and logs A. Ids are compared with
     * List.contains, and the method relies on agentIds made by an earlier non-empty setGroups.
     */
    public void addGroups(List<TeamGroupBean> data) {
        if (data != null && data.size() > 0) {
            for (TeamGroupBean l : data) {
                if (agentIds.contains(l.getAgentId())) {
                    AppLog.logTrace("重复ItemId", "" + l.getAgentId());
                } else {
                    agentIds.add(l.getAgentId());
                    groups.add(l);
                }
            }
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the statistics panel built in getChildView.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // getChildView does not use this value; it reads the statistics straight from the group
        // bean.
        return groups.get(groupPosition).getDetail();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are the positions, and child ids the child index, which is always 0 because
        // each group has one child.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A fresh row inflates its views once and caches them in a GroupViewHolder tag; a recycled
        // row reuses the tag, so each field below must be set on every call or the previous bean's
        // values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_expand_group, parent, false);
            holder = new GroupViewHolder();
            holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_up_down);
            holder.tvAgentName = (TextView) convertView.findViewById(R.id.tv_agent_name);
            holder.tvIdentity = (TextView) convertView.findViewById(R.id.tv_identity);
            holder.tvShowAgent = (TextView) convertView.findViewById(R.id.tv_show_agent);
            holder.tvIncomeNum = (TextView) convertView.findViewById(R.id.tv_income_num);
            holder.tvIncomeTip = (TextView) convertView.findViewById(R.id.tv_income_tip);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        final TeamGroupBean bean = (TeamGroupBean) getGroup(groupPosition);
        // The identity label is shown only to main app users and is hidden otherwise.
        if (!XsjApp.getInstance().isMainAppUser()) {
            holder.tvIdentity.setVisibility(View.GONE);
        } else {
            holder.tvIdentity.setVisibility(View.VISIBLE);
            holder.tvIdentity.setText(bean.getIdentity());
        }
        holder.tvAgentName.setText(bean.getAgentName());
        // isExpanded and the holder are captured so the tap handler picks the arrow image from the
        // state at bind time: a group drawn expanded switches to down_gray on tap, a collapsed one
        // to up_gray.
        final boolean finalExpand = isExpanded;
        final GroupViewHolder finalHolder = holder;
        // A new listener is set on each bind so a recycled row reports its current position, not
        // the one it was first built for.
        holder.arrowView.setOnClickListener(view -> {
            // Expanding or collapsing is left to the listener; this adapter only changes the arrow
            // image.
            expandListener.onGroupToggle(groupPosition);
            if (finalExpand) {
                finalHolder.arrowView.setImageResource(R.drawable.down_gray);
            } else {
                finalHolder.arrowView.setImageResource(R.drawable.up_gray);
            }
        });
        switch (mode) {
            case TYPE_PARTNER:
                holder.tvShowAgent.setVisibility(View.VISIBLE);
                holder.tvIncomeTip.setVisibility(View.VISIBLE);
                holder.tvIncomeNum.setVisibility(View.VISIBLE);
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.tvShowAgent.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                holder.tvIncomeNum.setText(String.format(context.getString(R.string.rmb_num), bean.getFee()));
                // Agent id and name are URI-encoded so characters such as & or = in a name cannot
                // break the route's query string.
                holder.tvShowAgent.setOnClickListener(view -> {
                    UIHelper.routeAny(context, "xsj://junior?agentId=" + Uri.encode(bean.getAgentId()) + "&parentName=" + Uri.encode(bean.getAgentName()));
                });
                break;
            // Consumers see their parent's name through pre_agent and no click handler is set on
            // that text.
            case TYPE_CONSUMER:
                holder.tvShowAgent.setVisibility(View.VISIBLE);
                holder.tvIncomeTip.setVisibility(View.VISIBLE);
                holder.tvIncomeNum.setVisibility(View.VISIBLE);
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.tvShowAgent.setText(String.format(context.getString(R.string.pre_agent), bean.getParentName()));
                holder.tvIncomeNum.setText(String.format(context.getString(R.string.rmb_num), bean.getFee()));
                break;
            // Leaders see only the parent name; INVISIBLE on the arrow keeps its space in the row
            // while GONE on the income fields removes theirs.
            case TYPE_LEADER:
                holder.tvShowAgent.setVisibility(View.VISIBLE);
                holder.tvIncomeTip.setVisibility(View.GONE);
                holder.tvIncomeNum.setVisibility(View.GONE);
                holder.arrowView.setVisibility(View.INVISIBLE);
                holder.tvShowAgent.setText(String.format(context.getString(R.string.belong_agent), bean.getParentName()));
                break;
            // Later visibility calls win, so the income tip, amount and arrow end up invisible
            // while the fee text is still filled in. The agent line becomes visible only when a
            // parent name exists, showing that name and the member count.
            case TYPE_INVITED_LEADER:
                holder.tvShowAgent.setVisibility(View.INVISIBLE);
                holder.tvIncomeTip.setVisibility(View.VISIBLE);
                holder.tvIncomeNum.setVisibility(View.VISIBLE);
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.tvIncomeTip.setVisibility(View.INVISIBLE);
                holder.tvIncomeNum.setVisibility(View.INVISIBLE);
                holder.arrowView.setVisibility(View.INVISIBLE);
                holder.tvIncomeNum.setText(String.format(context.getString(R.string.rmb_num), bean.getFee()));
                if (!TextUtils.isEmpty(bean.getParentName())) {
                    holder.tvShowAgent.setVisibility(View.VISIBLE);
                    holder.tvShowAgent.setText("邀请团长：" + bean.getParentName() + "   粉丝人数：" + bean.getMemberCount());
                }
                break;
        }
        return convertView;
    }

    /**
     * Read on every getGroupView call, so it applies to rows drawn after it is set.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Fills the single statistics panel from the group bean for four periods (today, this month,
     * last month, last month settled), each with team and self order counts and incomes.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_expand_child, parent, false);
            holder = new ChildViewHolder();
            holder.tvTodayOrder = (TextView) convertView.findViewById(R.id.tv_today_order);
            holder.tvTodayIncome = (TextView) convertView.findViewById(R.id.tv_today_income);
            holder.tvMonthOrder = (TextView) convertView.findViewById(R.id.tv_month_order);
            holder.tvMonthIncome = (TextView) convertView.findViewById(R.id.tv_month_income);
            holder.tvLastOrder = (TextView) convertView.findViewById(R.id.tv_last_order);
            holder.tvLastIncome = (TextView) convertView.findViewById(R.id.tv_last_income);
            holder.tvLastSettleOrder = (TextView) convertView.findViewById(R.id.tv_last_settler_order);
            holder.tvLastSettleIncome = (TextView) convertView.findViewById(R.id.tv_last_settler_income);
            holder.tvTodaySelfOrder = (TextView) convertView.findViewById(R.id.tv_today_self_order);
            holder.tvTodaySelfIncome = (TextView) convertView.findViewById(R.id.tv_today_self_income);
            holder.tvMonthSelfOrder = (TextView) convertView.findViewById(R.id.tv_month_self_order);
            holder.tvMonthSelfIncome = (TextView) convertView.findViewById(R.id.tv_month_self_income);
            holder.tvLastSelfOrder = (TextView) convertView.findViewById(R.id.tv_last_self_order);
            holder.tvLastSelfIncome = (TextView) convertView.findViewById(R.id.tv_last_self_income);
            holder.tvLastSettleSelfOrder = (TextView) convertView.findViewById(R.id.tv_last_settler_self_order);
            holder.tvLastSettleSelfIncome = (TextView) convertView.findViewById(R.id.tv_last_settler_self_income);

            holder.llSettleMiao = (LinearLayout) convertView.findViewById(R.id.ll_settle_miao);
            holder.llLastSelfOrder = (LinearLayout) convertView.findViewById(R.id.ll_last_self_order);
            holder.llMonthMiao = (LinearLayout) convertView.findViewById(R.id.ll_month_miao);
            holder.llTodayMiao = (LinearLayout) convertView.findViewById(R.id.ll_today_miao);
            holder.tvAgentDetail = (TextView) convertView.findViewById(R.id.tv_agent_detail);
            holder.tvDay = (TextView) convertView.findViewById(R.id.tv_day);
            holder.tvMin = (TextView) convertView.findViewById(R.id.tv_min);
            holder.rlLitInfo = (RelativeLayout) convertView.findViewById(R.id.rl_lit_info);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        TeamGroupBean bean = (TeamGroupBean) getGroup(groupPosition);
        // Concatenating with an empty string turns the count into text whatever its type, and
        // keeps an int away from the setText overload that takes a resource id.
        holder.tvTodayOrder.setText("" + bean.getToday().getOrder());
        holder.tvTodayIncome.setText(String.format(context.getString(R.string.rmb_num), bean.getToday().getIncome()));
        holder.tvMonthOrder.setText("" + bean.getMonth().getOrder());
        holder.tvMonthIncome.setText(String.format(context.getString(R.string.rmb_num), bean.getMonth().getIncome()));
        holder.tvLastOrder.setText("" + bean.getLastMonth().getOrder());
        holder.tvLastIncome.setText(String.format(context.getString(R.string.rmb_num), bean.getLastMonth().getIncome()));
        holder.tvLastSettleOrder.setText("" + bean.getLastMonthSettle().getOrder());
        holder.tvLastSettleIncome.setText(String.format(context.getString(R.string.rmb_num), bean.getLastMonthSettle().getIncome()));
        //自己喵喵
        holder.llTodayMiao.setVisibility(View.VISIBLE);
        // All four self-statistics blocks are made visible on each bind, so a recycled panel never
        // keeps a hidden block.
        holder.llMonthMiao.setVisibility(View.VISIBLE);
        holder.llLastSelfOrder.setVisibility(View.VISIBLE);
        holder.llSettleMiao.setVisibility(View.VISIBLE);

        holder.tvTodaySelfOrder.setText("" + bean.getToday().getSelfOrder());
        // A null self income is shown as 0.00; the team incomes above are formatted as they come.
        holder.tvTodaySelfIncome.setText(String.format(context.getString(R.string.rmb_num), bean.getToday().getSelfIncome() != null ? bean.getToday().getSelfIncome() : "0.00"));
        holder.tvMonthSelfOrder.setText("" + bean.getMonth().getSelfOrder());
        holder.tvMonthSelfIncome.setText(String.format(context.getString(R.string.rmb_num), bean.getMonth().getSelfIncome() != null ? bean.getMonth().getSelfIncome() : "0.00"));
        holder.tvLastSelfOrder.setText("" + bean.getLastMonth().getSelfOrder());
        holder.tvLastSelfIncome.setText(String.format(context.getString(R.string.rmb_num), bean.getLastMonth().getSelfIncome() != null ? bean.getLastMonth().getSelfIncome() : "0.00"));
        holder.tvLastSettleSelfOrder.setText("" + bean.getLastMonthSettle().getSelfOrder());
        holder.tvLastSettleSelfIncome.setText(String.format(context.getString(R.string.rmb_num), bean.getLastMonthSettle().getSelfIncome() != null ? bean.getLastMonthSettle().getSelfIncome() : "0.00"));
        // The invitation summary and join time appear only for main app users; others get the
        // whole block removed with GONE.
        if (XsjApp.getInstance().isMainAppUser()) {
            holder.rlLitInfo.setVisibility(View.VISIBLE);
            // The %d placeholders need getAgentNum and getCustomerNum to return integer types, or
            // String.format throws; Html.fromHtml then renders the font color spans.
            String s = String.format("共邀请<font color=\"#FF332C\">%d</font>个合伙人，<font color=\"#FF332C\">%d</font>个消费者", bean.getAgentNum(), bean.getCustomerNum());
            holder.tvAgentDetail.setText(Html.fromHtml(s));
            // Both the day and the time view receive the same join time string.
            holder.tvDay.setText(bean.getJoinTime());
            holder.tvMin.setText(bean.getJoinTime());
        } else {
            holder.rlLitInfo.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events from the list.
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    /**
     * Views of one group row, looked up once at inflation and kept as the row's tag.
     */
    static class GroupViewHolder {
        TextView tvIdentity;
        TextView tvAgentName;
        TextView tvShowAgent;
        TextView tvIncomeNum;
        TextView tvIncomeTip;
        ImageView arrowView;
    }

    /**
     * Views of one statistics panel: order and income for team and self in each of the four
     * periods, the self-statistics containers, and the invitation block.
     */
    static class ChildViewHolder {
        TextView tvTodayOrder;
        TextView tvMonthOrder;
        TextView tvLastOrder;
        TextView tvLastSettleOrder;
        TextView tvTodayIncome;
        TextView tvMonthIncome;
        TextView tvLastIncome;
        TextView tvLastSettleIncome;

        TextView tvTodaySelfOrder;
        TextView tvMonthSelfOrder;
        TextView tvLastSelfOrder;
        TextView tvLastSettleSelfOrder;
        TextView tvTodaySelfIncome;
        TextView tvMonthSelfIncome;
        TextView tvLastSelfIncome;
        TextView tvLastSettleSelfIncome;

        LinearLayout llTodayMiao;
        LinearLayout llMonthMiao;
        LinearLayout llLastSelfOrder;
        LinearLayout llSettleMiao;
        TextView tvAgentDetail;
        TextView tvDay;
        TextView tvMin;
        RelativeLayout rlLitInfo;
    }

    /**
     * Maps a mode value to its label; any other value, including TYPE_INVITED_LEADER, gives an
     * empty string.
     */
    private String getIdentityLabel(int identity) {
        String s = "";
        switch (identity) {
            case TYPE_LEADER:
                s = "团长";
                break;
            case TYPE_CONSUMER:
                s = "消费者";
                break;
            case TYPE_PARTNER:
                s = "合伙人";
                break;
        }
        return s;
    }
}
