/*
 * Binds one hall section: its logo, title, background, an optional pinned badge image, and a
 * non-scrolling three-column grid of child goods built from the section's item list. A tap on the
 * section body opens the section's link and records an analytics event. The child adapter receives
 * the same link for the goods inside the grid. ButterKnife fills the fields in the constructor,
 * and a null MainItemBean leaves a recycled view showing its previous section.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.adapter.MainFragmentItemAdapter;
import com.velvovan.bean.ItemBean;
import com.velvovan.bean.MainItemBean;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class MainItemVIewHolder extends BaseViewHolder {
    @BindView(R.id.sdv_logo)
    SimpleDraweeView sdvLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_base_info)
    LinearLayout llBaseInfo;
    @BindView(R.id.sdv_bg)
    SimpleDraweeView sdvBg;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.rl_main_item)
    RelativeLayout rlMainItem;
    @BindView(R.id.tv_logo_top)
    SimpleDraweeView tvLogoTop;

    public MainItemVIewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.vh_main_self_item);
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(MainItemBean itemBean, String link) {
        if (itemBean != null) {
            FrescoUtils.loadImage(sdvLogo, itemBean.getLogo());
            tvTitle.setText(itemBean.getTitle());

            final Bundle params2 = new Bundle();
            params2.putString("activity_id", itemBean.getActivityId());
            // A fresh listener is set on every bind and captures this itemBean, so a recycled view
            // never routes to a section it showed earlier.
            rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (XsjApp.getInstance().getActiveResp() == null && TextUtils.isEmpty("")) {
                        goToLogin();
                    } else if (!TextUtils.isEmpty("") && !XsjApp.getInstance().hasUserInfo()) {
                        UIHelper.openWechatLogin(context);
                    } else {
                        // The analytics event is recorded only on this routing branch and only
                        // after routing starts, so taps that divert to login are not counted.
                        UIHelper.routeAny(context, itemBean.getLink());
                        EventTracker.putSingleParam(XsjApp.getAppContext(), "ziying_main_hall_click", "ziying_activity_id", itemBean.getActivityId());
                    }
                }
            });

            // The grid adapter is handed the section's own link together with its goods list.
            setupChildGrid(itemBean.getItemBeans(), itemBean.getLink());

            //置顶
            if (TextUtils.isEmpty(itemBean.getHeadImage())) {
                // INVISIBLE, unlike GONE, keeps the badge's space, so the layout does not shift
                // between sections with and without a head image.
                tvLogoTop.setVisibility(View.INVISIBLE);
            } else {
                tvLogoTop.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(tvLogoTop, itemBean.getHeadImage());
            }

            FrescoUtils.loadImage(sdvBg, itemBean.getBgUrl());
        }
    }

    /**
     * Builds a new layout manager and adapter on every bind rather than updating existing ones.
     * With three columns, seven items fill three rows of 3, 3 and 1.
     */
    private void setupChildGrid(List<ItemBean> items, String link) {
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 3){
            // 禁止滚动
            @Override
            public boolean canScrollVertically() {
                // Scrolling is disabled in both directions, and nested scrolling is turned off
                // below, so the outer list receives the scroll gestures instead of this grid.
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        final MainFragmentItemAdapter adapter = new MainFragmentItemAdapter(context, items,link);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Picks between the WeChat login screen and the code-entry screen; WeChat login opens only
     * when the app holds no user info.
     */
    private void goToLogin() {
        if (TextUtils.isEmpty("") && !XsjApp.getInstance().hasUserInfo()) {
            // 微信登录状态
            UIHelper.openWechatLogin(context);
        } else {
            UIHelper.openSqbInputCode(context);
        }
    }
}
