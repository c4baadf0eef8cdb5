/*
 * Hot-sale section that shows a buying-count text, a list of coupon items laid out by
 * SuperHotAdapter, and a "more" link. Each bindHotItemData call with items creates a new adapter
 * and replaces the link's click listener. That listener opens the hot list page and logs an event
 * only for a logged-in user.
 */
package com.belrilin.modules.app.view.activity.homeview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrilin.modules.coupon.view.adapter.SuperHotAdapter;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.network.bean.CouponItemResp;
import com.lorridor.utils.UIHelper;

public class HomeHotItemView extends LinearLayout {
    private Context context;
    private TextView buyingCountText;
    private RecyclerView hotRecyclerView;
    private TextView hotMoreText;
    private SuperHotAdapter hotAdapter;

    public HomeHotItemView(Context context) {
        this(context, null);
    }

    public HomeHotItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHotItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    protected void init() {
        inflate(context, R.layout.coupon_vh_index_hot_item, this);
        hotMoreText = findViewById(R.id.tv_hot_more);
        buyingCountText = findViewById(R.id.tv_buying_count);
        hotRecyclerView = findViewById(R.id.hot_recycler_view);
    }

    public void bindHotItemData(CouponItemResp hotItem) {
        if (hotItem != null) {
            // An empty count leaves the text as it was, which may be a value from an earlier bind.
            if (!TextUtils.isEmpty(hotItem.getBuyingCount())) {
                buyingCountText.setText(hotItem.getBuyingCount());
            }
            // Without items nothing else changes: visibility, adapter and listener stay as before.
            if (hotItem.getCouponItems() != null && hotItem.getCouponItems().size() > 0) {
                // Returning false stops this list from scrolling vertically by itself; nested
                // scrolling is also disabled below.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                hotRecyclerView.setLayoutManager(linearLayoutManager);
                // The section makes itself visible here too, in case it was hidden before.
                setVisibility(View.VISIBLE);
                hotRecyclerView.setNestedScrollingEnabled(false);
                hotAdapter = new SuperHotAdapter(context, null);
                hotAdapter.setChannel("1");
                hotAdapter.setUseFooter(false);
                hotAdapter.setItems(hotItem.getCouponItems());
                hotRecyclerView.setAdapter(hotAdapter);
                hotAdapter.notifyDataSetChanged();
                hotMoreText.setOnClickListener(v -> {
                    // ensureLoggedIn gates both the route and the event; when it returns false
                    // neither happens.
                    if (TradeUtils.ensureLoggedIn(context)) {
                        UIHelper.routeAny(context, "xsj://coupon/super/hot");
                        EventTracker.logEvent(XsjApp.getAppContext(), "click_app_homepage_superrage");
                    }

                });
            }
        }
    }
}
