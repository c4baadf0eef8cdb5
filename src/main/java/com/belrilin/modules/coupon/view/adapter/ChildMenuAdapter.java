/*
 * Shows a grid of second-level category entries, each with a name and image from a MoreMenu.
 * Tapping an entry logs a click event with the name and routes to the coupon_gender page for its
 * cid, passing the name as bundle_title. Each cell's width is set to one fifth of the screen width
 * minus 28 dp.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.MoreMenu;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

/**
 * Desc : 二级菜单
 */

public class ChildMenuAdapter extends RecyclerView.Adapter {
    private Context context;

    private List<MoreMenu> menus;

    public ChildMenuAdapter(Context context, List<MoreMenu> menus) {
        this.context = context;
        this.menus = menus;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @NonNull
    public MenuViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((MenuViewHolder)holder, position);
    }

    public void bindItem(@NonNull MenuViewHolder holder, int position) {
        holder.titleView.setText(menus.get(position).getName());
        FrescoUtils.loadImage(holder.icon, menus.get(position).getImage());
        // The listener reads menus at the bound position only when clicked, so the list must still
        // hold that index then.
        holder.container.setOnClickListener((v)->{
            Bundle data = new Bundle();
            data.putString("bundle_title", menus.get(position).getName());
            EventTracker.putSingleParam(context,"second_category_click", "second_category_title",menus.get(position).getName());
            // cid is appended to the fixed coupon_gender route's query string; for example, cid 12
            // ends the URI with cid=12.
            UIHelper.routeWithBundle(context, "xsj://coupon_gender?cid="+menus.get(position).getCid(), data);
        });
    }

    @Override
    public int getItemCount() {
        return null == menus ? 0 : menus.size();
    }

    class MenuViewHolder extends BaseViewHolder {
        LinearLayout container;
        SimpleDraweeView icon;
        TextView titleView;

        public MenuViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.vh_hot_menu_item);
            container = (LinearLayout) itemView.findViewById(R.id.ll_main);
            icon = (SimpleDraweeView) itemView.findViewById(R.id.hot_sdv);
            titleView = (TextView) itemView.findViewById(R.id.hot_tv_title);
            // Five cells fit across the screen. For example, a 1080 px screen minus 28 dp at
            // density 3 (84 px) gives (1080-84)/5 = 199 px after integer division.
            container.getLayoutParams().width = (ScreenUtils.getInstance(context).getScreenWidth()
                    - ScreenUtils.getInstance(context).dpToPx(28)) / 5;
        }
    }

}
