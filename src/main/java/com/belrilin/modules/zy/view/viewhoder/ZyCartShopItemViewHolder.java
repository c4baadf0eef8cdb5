/*
 * Shows one shop group in the cart, with its own nested list of goods. The constructor creates the
 * goods adapter and layout manager once and attaches them. Each bindShopItem sets the header,
 * shows the coupon strip only when there is coupon text, and hands the shop's position and goods
 * to the adapter before refreshing it. Toggling the shop checkbox posts a type 2 CartEventEntity
 * through EventBus. Check changes made in code during bind are muted by suppressCheckEvent.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.zy.entity.CartEventEntity;
import com.belrilin.modules.zy.entity.CartShopItemEntity;
import com.belrilin.modules.zy.view.adapter.ZyCartGoodsAdapter;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class ZyCartShopItemViewHolder extends BaseViewHolder {
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_coupons)
    LinearLayout mLlCoupons;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;


    private LinearLayoutManager layoutManager;
    private ZyCartGoodsAdapter goodsAdapter;

    /**
     * Raised only around the setChecked call in bind, so that the listener from the previous bind
     * skips that programmatic change.
     */
    private boolean suppressCheckEvent;

    public ZyCartShopItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.zy_cart_vh_shop_item);

        ButterKnife.bind(this, itemView);

        layoutManager = new LinearLayoutManager(context);
        goodsAdapter = new ZyCartGoodsAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(goodsAdapter);
    }


    public void bindShopItem(CartShopItemEntity shopItemEntity, int position) {
        if (shopItemEntity != null) {
            suppressCheckEvent = true;
            checkBox.setChecked(shopItemEntity.isCheck());
            suppressCheckEvent = false;
            tvEndTime.setText(shopItemEntity.getEndTime());
            tvShopName.setText(shopItemEntity.getShopName());
            // An empty or null coupon string collapses the strip with GONE, so shops without
            // coupons take no extra height.
            if (!TextUtils.isEmpty(shopItemEntity.getCoupons())) {
                mLlCoupons.setVisibility(View.VISIBLE);
                mTvCoupons.setText(shopItemEntity.getCoupons());
            } else {
                mLlCoupons.setVisibility(View.GONE);
            }
            goodsAdapter.setMode(position);
            goodsAdapter.setItems(shopItemEntity.getList());
            // The adapter is reused across binds, so this full refresh is what makes it redraw
            // with this shop's goods.
            goodsAdapter.notifyDataSetChanged();
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!suppressCheckEvent) {
                    // A type 2 event carries only the shop position, unlike the goods row's type 1
                    // event, which also sends a child position.
                    EventBus.getDefault().post(new CartEventEntity(2, isChecked, position));
                }
            });
        }
    }
}
