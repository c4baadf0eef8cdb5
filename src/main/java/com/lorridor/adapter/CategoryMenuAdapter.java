/*
 * Shows the shop entries of one category as clickable cells with an icon, a title and a remark. A
 * click is gated by app-wide state from XsjApp. With no active response, it opens either the
 * WeChat login or the code-input screen. With an active response but a pending Taobao
 * authorization, it shows a phone-verify dialog. Otherwise it opens the entry's link, and the
 * entry's jump flag chooses how.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.ShopCategoryItem;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class CategoryMenuAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ShopCategoryItem> items;

    public CategoryMenuAdapter(Context context, List<ShopCategoryItem> itemList) {
        this.context = context;
        this.items = itemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryMenuViewHolder(context, parent);
    }

    class CategoryMenuViewHolder extends BaseViewHolder {
        public CategoryMenuViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.vh_category_menu);
        }

        LinearLayout mainLayout = itemView.findViewById(R.id.ll_main);
        SimpleDraweeView iconView = itemView.findViewById(R.id.hot_sdv);
        TextView titleView = itemView.findViewById(R.id.hot_tv_title);
        TextView remarkView = itemView.findViewById(R.id.tv_remark);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryMenuViewHolder viewHolder = (CategoryMenuViewHolder) holder;
        ShopCategoryItem item = items.get(position);
        // The lambda captures the item fetched at bind time, so it acts on the entry shown when
        // the holder was last bound.
        viewHolder.mainLayout.setOnClickListener(v -> {
            if (XsjApp.getInstance().getActiveResp() == null) {
                // Without any user info the user is sent to log in first; with user info but no
                // active response, to the code-input screen.
                if (!XsjApp.getInstance().hasUserInfo()) {
                    UIHelper.openWechatLogin(context);
                } else {
                    UIHelper.openSqbInputCode(context);
                }
            } else {
                if (XsjApp.getInstance().isTaobaoAuthPending()) {
                    PhoneVerifyDialog.create(context).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_title", item.getShopName());
                    // A flag value of exactly 1 hands the link to routeAny; any other value opens
                    // it through openEncodedUrl.
                    if (item.getIsJumpAli() == 1) {
                        UIHelper.routeAny(context, item.getLink());
                    } else {
                        UIHelper.openEncodedUrl(context, item.getLink());
                    }
                }
            }
        });
        viewHolder.remarkView.setText(items.get(position).getRemark());
        viewHolder.titleView.setText(items.get(position).getShopName());
        FrescoUtils.loadImage(viewHolder.iconView, items.get(position).getShopIcon());
    }

    @Override
    public int getItemCount() {
        // A null entry list counts as empty, which matters because CategoryItemAdapter passes each
        // category's list straight in.
        return items != null ? items.size() : 0;
    }
}
