/*
 * Shows privilege entries with a title, a subtitle and an optional icon, and on a tap runs a chain
 * of gates before acting on the entry's link. The gates run in a fixed order: login, then
 * auth-pending, then upgrade, and the first one that stops ends the tap. No footer row is added,
 * so the item count is just the list size.
 */
package com.belrilin.modules.app.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.event.TextEvent;
import com.belrilin.modules.app.entity.GenerationPrivilegeEntity;
import com.belrilin.modules.app.view.viewholder.GenerationPrivilegeViewHolder;
import com.belrilin.utils.TradeUtils;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.UIHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GenerationPrivilegeAdapter extends BaseRecyclerViewAdapter {

    private List<GenerationPrivilegeEntity.ListBean> entries;

    public GenerationPrivilegeAdapter(Context context, List<GenerationPrivilegeEntity.ListBean> list) {
        super(context);
        this.setUseFooter(false);
        entries = list;

    }

    @Override
    public int getCustomItemCount() {
        // The list must be non-null, because there is no empty fallback here.
        return entries.size();
    }

    @Override
    protected void onBindCustomItemView(final RecyclerView.ViewHolder holder, final int position) {
        GenerationPrivilegeViewHolder viewHolder = (GenerationPrivilegeViewHolder) holder;
        final GenerationPrivilegeEntity.ListBean entry = entries.get(position);
        // An empty title or subtitle leaves whatever text the view already had.
        if (!TextUtils.isEmpty(entry.getTitle())) {
            viewHolder.titleText.setText(entry.getTitle());
        }
        if (!TextUtils.isEmpty(entry.getSubtitle())) {
            viewHolder.subtitleText.setText(entry.getSubtitle());
        }
        // The icon view is shown when the entry has an icon and hidden otherwise.
        if (!TextUtils.isEmpty(entry.getIcon())) {
            viewHolder.imageView.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(viewHolder.imageView, entry.getIcon());
        } else {
            viewHolder.imageView.setVisibility(View.GONE);
        }
        // A color is applied only when a color string is given; otherwise the view keeps its
        // current color.
        if (!TextUtils.isEmpty(entry.getTitleClr())) {
            viewHolder.titleText.setTextColor(Color.parseColor(entry.getTitleClr()));
        }
        if (!TextUtils.isEmpty(entry.getSubtitleClr())) {
            viewHolder.subtitleText.setTextColor(Color.parseColor(entry.getSubtitleClr()));
        }

        viewHolder.mainLayout.setOnClickListener(v -> {
            // Entries with isLogin 1 need a login, and ensureLoggedIn returning false ends the
            // tap.
            if (entry.getIsLogin() == 1) {
                if (!TradeUtils.ensureLoggedIn(context)) {
                    //未登陆，返回
                    return;
                }
            }
            if (entry.getIsOauth() == 1) {//审核认证
                // When auth is required and the app reports it pending, the phone verify dialog is
                // shown instead of following the link.
                if (XsjApp.getInstance().isTaobaoAuthPending()) {
                    PhoneVerifyDialog.create(context).show();
                    return;
                }
            }
            if (entry.getIsUpgrade() == 1) {//升级
                // Upgrade entries always go to the upgrade role page and never use their own link.
                UIHelper.routeAny(context, "xsj://hs_scheme/hs_fx/update_role");
                return;
            }
            if (!TextUtils.isEmpty(entry.getLink()) && entry.getLink().startsWith("xsj://fx/topcash/list")) {//点击提现
                EventBus.getDefault().post(new TextEvent(entry.getLink()));
            } else {
                UIHelper.routeAny(context, entry.getLink());
            }

        });

    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new GenerationPrivilegeViewHolder(context, parent);
    }

}
