/*
 * Builds a row plan for a team list: an optional HTML notice row followed by one row per agent.
 * getCustomItemCount computes that plan once and caches it in rowCount, itemViewTypes and
 * rowBeans, and the bind and create methods read it by position and type. Setting or appending
 * agents resets rowCount to -1 so the next count rebuilds the plan.
 */
package com.belrilin.modules.fx.v2.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.fx.v2.bean.TeamListItemBean;
import com.belrilin.modules.fx.v2.view.viewholder.TeamItemViewHolder;
import com.lorridor.R;
import com.lorridor.uicomoponent.appcomponent.refreshlist.BaseAdapter;

import java.util.List;

public class TeamListAdapter extends BaseAdapter {
    private List<TeamListItemBean> agents;
    private String notice;

    /**
     * Row type ids stored in itemViewTypes and matched in both the bind and create methods.
     */
    public static final int TYPE_NOTICE = 65538;
    public static final int TYPE_AGENT = 65539;

    /**
     * Maps row position to its agent bean; the notice row has no entry.
     */
    private SparseArray<TeamListItemBean> rowBeans = new SparseArray<>();
    /**
     * -1 marks the plan as stale, so the next count rebuilds it.
     */
    private int rowCount = -1;

    public TeamListAdapter(Context context) {
        super(context);
    }

    /**
     * Does not reset rowCount, so a new notice only enters the plan after setAgents or
     * appendAgents runs.
     */
    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setAgents(List<TeamListItemBean> agents) {
        rowCount = -1;
        this.agents = agents;
    }

    /**
     * Adds in place to the list given to setAgents, so that list must be mutable; null or empty
     * input keeps the cached plan.
     */
    public void appendAgents(List<TeamListItemBean> list) {
        if (null != list && list.size() > 0) {
            rowCount = -1;
            agents.addAll(list);
        }
    }

    @Override
    public int getCustomItemCount() {
        // Example: a notice and three agents give row 0 TYPE_NOTICE and rows 1 to 3 TYPE_AGENT, so
        // rowCount is 4; without a notice the agents start at row 0.
        if (rowCount < 0) {
            //计算摆放行数
            rowCount = 0;
            itemViewTypes.clear();
            rowBeans.clear();
            //1.公告
            if (!TextUtils.isEmpty(notice)) {
                itemViewTypes.put(rowCount, TYPE_NOTICE);
                rowCount++;
            }
            //2.代理者
            if (null != agents && agents.size() > 0) {
                for (TeamListItemBean bean : agents) {
                    itemViewTypes.put(rowCount, TYPE_AGENT);
                    rowBeans.put(rowCount, bean);
                    rowCount++;
                }
            }
        }
        return rowCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        if (itemViewTypes.get(position) == TYPE_AGENT) {
            ((TeamItemViewHolder) holder).bindData(rowBeans.get(position));
        } else if (itemViewTypes.get(position) == TYPE_NOTICE) {
            TextView textView = ((TextView) holder.itemView);
            // Html.fromHtml renders the notice's markup as styled text.
            textView.setText(Html.fromHtml(notice));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_AGENT) {
            viewHolder = new TeamItemViewHolder(context, viewGroup);
        } else if (viewType == TYPE_NOTICE) {
            TextView textView = new TextView(context);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.space_30px);
            textView.setPadding(padding, context.getResources().getDimensionPixelSize(R.dimen.space_30px),
                    padding, context.getResources().getDimensionPixelSize(R.dimen.space_16px));
            viewHolder = new RecyclerView.ViewHolder(textView) {
            };
        }

        // Returns null for any type other than the two handled here.
        return viewHolder;
    }
}
