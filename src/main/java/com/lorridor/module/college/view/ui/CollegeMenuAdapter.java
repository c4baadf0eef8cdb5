/*
 * Feeds the header's horizontal shortcut list: each item shows a title and a Fresco-loaded icon,
 * and a tap routes by the item's link. The title color and the icon size in dp come from the
 * constructor and are applied when each view holder is created. Binding then sets the text, the
 * image and a fresh click listener for each position. An item without a link falls back to a POST
 * to the link-translation API with its linkParams, and the returned link opens once the response
 * arrives and the host Activity is still alive.
 */
package com.lorridor.module.college.view.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.UrlRouter;
import com.lorridor.module.college.R;
import com.lorridor.bean.ResourceTransInfoBean;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.uicomoponent.business.bean.HotMenuBean;

import java.util.List;

/**
 * 首页顶部快捷入口列表适配器
 */
public class CollegeMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<HotMenuBean> menuItems;
    /**
     * 快捷入口字体颜色
     */
    private int textColor;

    /**
     * 快捷入口图标尺寸（dp）
     */
    private int itemSize = 36;

    /**
     * The field default of 36 for itemSize is always replaced here, since this is the only
     * constructor.
     */
    public CollegeMenuAdapter(Context context, List<HotMenuBean> menuItems, int textColor, int itemSize) {
        this.context = context;
        this.menuItems = menuItems;
        this.textColor = textColor;
        this.itemSize = itemSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders are built with the context given to the adapter, not the parent's.
        return new MenuViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        HotMenuBean bean = menuItems.get(position);
        menuViewHolder.titleView.setText(bean.getTitle());
        FrescoUtils.loadImage(menuViewHolder.icon, bean.getImage());
        // The listener is set on every bind, replacing the one left from the holder's previous
        // position, and it captures this position's bean.
        menuViewHolder.itemLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getLink())) {
                UrlRouter.openUrlWithRoute(context, bean.getLink());
            } else {
                if (!TextUtils.isEmpty(bean.getLinkParams())) {
                    RequestParams params = new RequestParams();
                    params.put("linkParams", bean.getLinkParams());
                    NetworkManager.getInstance().requestAsync(ApiUrls.API_5_LINK_TRANS, HttpType.POST, ResourceTransInfoBean.class, new NetworkCallback() {
                        @Override
                        public void onResponse(boolean isSuccess, Object object) {
                            // Inside this callback the local bean is the response, shadowing the
                            // menu item. A failed request or a dead Activity leaves the tap
                            // without effect.
                            if (isSuccess && !isActivityDead(context)) {
                                ResourceTransInfoBean bean = (ResourceTransInfoBean) object;
                                if (bean != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("shareUrl", bean.getShareUrl());
                                    UrlRouter.openWithBundle(context, bean.getLink(), bundle);
                                }
                            }
                        }
                    }, params.toList());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no items.
        return menuItems != null ? menuItems.size() : 0;
    }

    /**
     * This is a non-static inner class so its constructor can read the adapter's textColor and
     * itemSize.
     */
    class MenuViewHolder extends BaseViewHolder {
        LinearLayout itemLayout;
        SimpleDraweeView icon;
        TextView titleView;

        public MenuViewHolder(Context context, ViewGroup viewGroup) {
            super(context, viewGroup, R.layout.college_vh_hot_menu_item);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_main);
            icon = (SimpleDraweeView) itemView.findViewById(R.id.hot_sdv);
            titleView = (TextView) itemView.findViewById(R.id.hot_tv_title);
            titleView.setTextColor(textColor);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
            // The icon is square, with both sides set to itemSize dp converted to pixels. The cast
            // requires the icon's parent in the item layout to be a LinearLayout.
            layoutParams.width = layoutParams.height = ScreenUtils.getInstance(context).dpToPx(itemSize);
            icon.setLayoutParams(layoutParams);

            // Five items span the screen width less 28 dp: 1080 px at density 3 gives (1080 - 84)
            // / 5 = 199 px each.
            itemLayout.getLayoutParams().width = (ScreenUtils.getInstance(context).getScreenWidth() - ScreenUtils.getInstance(context).dpToPx(28)) / 5;
        }
    }

    /**
     * Uses the same rule as the header's activityIsDead: a null context counts as dead, and a
     * non-Activity context counts as alive.
     */
    public static boolean isActivityDead(Context context) {
        if (null == context) return true;
        return (context instanceof Activity) && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
