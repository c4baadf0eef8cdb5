/*
 * Shows a list of menu entries, each with an icon and a title, and runs a jump handler when one is
 * tapped. The constructor converts the fixed dp sizes to pixels once. bindMenuItem then sizes each
 * row by its position, fills the title and icon from the matching HotMenuBean, and sets the click
 * action. Every row uses the one MenuViewHolder type, whose constructor takes the title color from
 * the app's pre-style settings when one applies.
 */
package com.belrilin.modules.app.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.HotMenuBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.utils.CpsJumpHelper;

import java.util.List;

public class AppMenuListAdapter extends RecyclerView.Adapter {
    private List<HotMenuBean> items;
    private Context context;
    /**
     * Pixel sizes are worked out once in the constructor from 48, 36, 72 and 60 dp, so binding
     * does no unit conversion.
     */
    private final int firstRowIconSize;
    private final int otherRowIconSize;
    private final int firstRowHeight;
    private final int otherRowHeight;
    private boolean useDefaultStyle = false;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createMenuViewHolder, which only ever
        // returns a MenuViewHolder.
        bindMenuItem((MenuViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed along but not used, since every row has the same layout.
        return createMenuViewHolder(parent, viewType);
    }

    public AppMenuListAdapter(Context context, List<HotMenuBean> items) {
        this(context, items, false);
    }

    public AppMenuListAdapter(Context context, List<HotMenuBean> items, boolean useDefaultStyle) {
        this.context = context;
        this.items = items;
        this.useDefaultStyle = useDefaultStyle;
        firstRowIconSize = ScreenUtils.getInstance(context).dpToPx(48);
        otherRowIconSize = ScreenUtils.getInstance(context).dpToPx(36);
        firstRowHeight = ScreenUtils.getInstance(context).dpToPx(72);
        otherRowHeight = ScreenUtils.getInstance(context).dpToPx(60);
    }

    @NonNull
    public MenuViewHolder createMenuViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(context, parent);
    }

    public void bindMenuItem(@NonNull MenuViewHolder holder, int position) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.iconView.getLayoutParams();
        ViewGroup.LayoutParams layoutParamsMain = holder.mainLayout.getLayoutParams();

        // When the icon has no layout params, neither the icon size nor the row height is changed
        // on this bind.
        if (layoutParams != null) {
            // the first five entries use larger icons and rows
            if (position < 5) {
                // Positions 0 to 4 get 48 dp icons in 72 dp rows, and position 5 onward gets 36 dp
                // icons in 60 dp rows.
                layoutParams.width = firstRowIconSize;
                layoutParams.height = firstRowIconSize;
                layoutParamsMain.height = firstRowHeight;
            } else {
                layoutParams.height = otherRowIconSize;
                layoutParams.width = otherRowIconSize;
                layoutParamsMain.height = otherRowHeight;
            }
            // Both views are resized on every bind because a recycled holder may still carry the
            // other size from an earlier position.
            holder.iconView.setLayoutParams(layoutParams);
            holder.mainLayout.setLayoutParams(layoutParamsMain);
        }

        HotMenuBean menuBean = items.get(position);
        holder.titleView.setText(menuBean.getTitle());
        FrescoUtils.loadImage(holder.iconView, menuBean.getImage());
        // The bean is captured on each bind, so a recycled holder's listener is replaced and
        // points at the row now shown.
        holder.mainLayout.setOnClickListener(v -> {
            CpsJumpHelper.handleCpsJump(menuBean.getNeedAuth(), menuBean.getIsLogin(), menuBean.getCpsId(), menuBean.getLinkParams(),
                    menuBean.getShareImage(), menuBean.getShareText(), menuBean.getShareRequest(), menuBean.getLink(),
                    menuBean.getIsAddParamrter(), context);
            // The tap is tracked with the entry's title after the jump handler has been called.
            EventTracker.putSingleParam(context, "kongkim_page_click", "link_title", menuBean.getTitle());
        });
    }

    class MenuViewHolder extends BaseViewHolder {
        /**
         * Field initializers run after BaseViewHolder's constructor has inflated the layout, so
         * itemView exists here and titleView is set before the constructor body colors it.
         */
        LinearLayout mainLayout = (LinearLayout) itemView.findViewById(R.id.ll_main);
        SimpleDraweeView iconView = (SimpleDraweeView) itemView.findViewById(R.id.hot_sdv);
        TextView titleView = (TextView) itemView.findViewById(R.id.hot_tv_title);

        public MenuViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.app_vh_hot_menu_item);
            boolean preStyle = XsjApp.getInstance().hasPreStyle();
            int titleColor = ContextCompat.getColor(context, R.color.color_141414);
            // The pre-style channel text color replaces the default only when pre-style is on and
            // the value is non-empty and parses.
            if (preStyle) {
                String preCategoryColor = XsjApp.getInstance().getPreStyleBean().getChannelTextColor();
                if (!TextUtils.isEmpty(preCategoryColor)) {
                    try {
                        titleColor = Color.parseColor(preCategoryColor);
                    } catch (IllegalArgumentException e) {
                        // A malformed color keeps the default title color.
                    }
                }
            }
            titleView.setTextColor(titleColor);
        }
    }
}
