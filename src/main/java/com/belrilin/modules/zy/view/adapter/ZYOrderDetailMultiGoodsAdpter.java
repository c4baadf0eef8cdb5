/*
 * Shows an order's items grouped by shop. Each shop row gets a title and a nested vertical list
 * built by ZyOrderGoodsListAdapter. The order-wide values given to the constructor are passed
 * unchanged into every nested adapter, along with that shop's title. The end-time label in each
 * shop row is always hidden.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.zy.entity.ZyShopOrderDetailEntity;
import com.velvovan.bean.EvaluateBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

public class ZYOrderDetailMultiGoodsAdpter extends RecyclerView.Adapter {
    private Context context;
    private List<ZyShopOrderDetailEntity> shops;
    private boolean enabled;
    private String orderNo;
    private EvaluateBean evaluate;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindShopViewHolder((ShopViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createShopViewHolder(parent, viewType);
    }

    public ZYOrderDetailMultiGoodsAdpter(Context context, List<ZyShopOrderDetailEntity> shops, boolean enabled, String orderNo, EvaluateBean evaluate) {
        this.context = context;
        this.shops = shops;
        this.enabled = enabled;
        this.orderNo = orderNo;
        this.evaluate = evaluate;
    }

    @NonNull
    public ShopViewHolder createShopViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShopViewHolder(context, parent);
    }

    /**
     * Every bind creates a new layout manager and a new nested adapter, so a recycled row never
     * shows the goods of a shop it held before. The shop's activity must be non-null, because its
     * title is read directly.
     */
    public void bindShopViewHolder(@NonNull ShopViewHolder holder, int position) {
        String shopName = shops.get(position).getActivity().getTitle();
        holder.tvShopName.setText(shopName);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The shop name is passed along, so each nested item list knows which shop it belongs to.
        holder.recyclerView.setAdapter(new ZyOrderGoodsListAdapter(context, shops.get(position).getList(), enabled, orderNo, evaluate, shopName));
    }


    @Override
    public int getItemCount() {
        return shops != null ? shops.size() : 0;
    }

    class ShopViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        /**
         * ButterKnife.bind must run before tvEndTime is used, because the annotated fields stay
         * null until the binding fills them.
         */
        ShopViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.zy_vh_order_detail_goods_with_shop);
            ButterKnife.bind(this, itemView);
            tvEndTime.setVisibility(View.GONE);
        }
    }
}
