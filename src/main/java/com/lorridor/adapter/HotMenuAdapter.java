/*
 * Shows shortcut menu cells in a RecyclerView, each with an icon loaded through Fresco and a
 * title. Each holder sizes its cell to a fifth of the screen width minus 28dp and its icon to a
 * square of iconSize dp when it is created. A tap hands the bean's link and share fields to
 * CpsJumpHelper.handleCpsJump and records a click event carrying the title.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.HotMenuBean;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.CpsJumpHelper;

import java.util.List;

public class HotMenuAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HotMenuBean> menus;
    /**
     * The constructor always replaces this default with its argument.
     */
    private int iconSize = 36;
    /**
     * Color int applied to each title when its holder is created.
     */
    private int titleColor;

    public HotMenuAdapter(Context context, List<HotMenuBean> beans, int titleColor, int iconSize) {
        this.context = context;
        this.menus = beans;
        this.titleColor = titleColor;
        this.iconSize = iconSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotMenuViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotMenuViewHolder h = (HotMenuViewHolder) holder;
        HotMenuBean bean = menus.get(position);
        h.title.setText(bean.getTitle());
        FrescoUtils.loadImage(h.icon, bean.getImage());
        // The listener is set again on every bind so a recycled cell acts on the bean now shown in
        // it.
        h.container.setOnClickListener(view -> {
            if (bean != null) {
                CpsJumpHelper.handleCpsJump(bean.getNeedAuth(), bean.getIsLogin(), bean.getCpsId(), bean.getLinkParams(), bean.getShareImage(), bean.getShareText(), bean.getShareRequest(), bean.getLink(), bean.getIsAddParamrter(), context);
                // Logs the tap under a fixed event name with the menu title as its only parameter.
                EventTracker.putSingleParam(context, "kongkim_page_click", "link_title", bean.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return menus != null ? menus.size() : 0;
    }

    class HotMenuViewHolder extends BaseViewHolder {
        SimpleDraweeView icon;
        TextView title;
        LinearLayout container;

        public HotMenuViewHolder(Context context, ViewGroup group) {
            super(context, group, R.layout.vh_hot_menu_item);
            container = itemView.findViewById(R.id.ll_main);
            icon = itemView.findViewById(R.id.hot_sdv);
            title = itemView.findViewById(R.id.hot_tv_title);
            // Title color and sizes are the same for all cells, so they are set once per holder
            // rather than on each bind.
            title.setTextColor(titleColor);
            LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) icon.getLayoutParams();
            // The icon side is converted from dp to pixels, and the width is set equal to make a
            // square.
            ps.height = ScreenUtils.getInstance(context).dpToPx(iconSize);
            ps.width = ps.height;
            icon.setLayoutParams(ps);
            // If 28dp were 84px on a 1080px screen, each cell would be (1080 - 84) / 5 = 199px
            // wide, with integer division dropping the remainder.
            container.getLayoutParams().width = (ScreenUtils.getInstance(context).getScreenWidth() - ScreenUtils.getInstance(context).dpToPx(28)) / 5;
        }
    }
}
