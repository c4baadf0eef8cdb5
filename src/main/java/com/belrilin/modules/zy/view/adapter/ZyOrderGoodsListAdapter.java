/*
 * Lists the goods of an order, one row per OrderItemBeanRemark, showing image, title, sku,
 * quantity, price, an optional remark and an optional evaluate button. The constructor used
 * decides the tap behaviour: the short one lets rows open the order detail, while the full one
 * turns that link off and drops the footer. Binding reads the adapter-wide hideRemark,
 * showEvaluate, bgColor and orderNo, so setters must run before the list binds, or be followed by
 * a refresh.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.belrilin.modules.zy.entity.OrderItemBeanRemark;
import com.velvovan.bean.EvaluateBean;
import com.velvovan.bean.OrderGoodsBean;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class ZyOrderGoodsListAdapter extends BaseRecyclerViewAdapter {

    private List<OrderItemBeanRemark> orderItems;
    private boolean hideRemark;
    private int bgColor;
    private boolean showEvaluate = false;
    private String orderNo;
    EvaluateBean evaluate;
    String shopName;
    /**
     * When true, rows never open the order detail and fall back to the goods detail instead.
     */
    private boolean noOrderLink;

    public ZyOrderGoodsListAdapter(Context context) {
        super(context);
        noOrderLink = false;
        bgColor = ContextCompat.getColor(context, R.color.white);
    }

    /**
     * Leaves bgColor at 0, which as an ARGB color is fully transparent, unless setBgColor is
     * called later.
     */
    public ZyOrderGoodsListAdapter(Context context, List<OrderItemBeanRemark> orderItems, boolean showEvaluate, String orderNo, EvaluateBean evaluate, String shopName) {
        super(context);
        this.orderItems = orderItems;
        this.showEvaluate = showEvaluate;
        this.orderNo = orderNo;
        this.evaluate = evaluate;
        this.shopName = shopName;
        noOrderLink = true;
        setUseFooter(false);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setHideRemark(boolean hideRemark) {
        this.hideRemark = hideRemark;
    }

    public void setOrderItems(List<OrderItemBeanRemark> orderItems) {
        this.orderItems = orderItems;
    }

    public List<OrderItemBeanRemark> getOrderItems() {
        return orderItems;
    }

    /**
     * Appends into the current list object, so a list passed to setOrderItems or the constructor
     * is changed in place.
     */
    public void addOrderItems(List<OrderItemBeanRemark> items) {
        this.orderItems.addAll(items);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    public int getCustomItemCount() {
        viewTypeCache.clear();
        // A null list counts as zero rows; the type cache is emptied on each query and never
        // filled here.
        return orderItems != null ? orderItems.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, final int position) {
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        final OrderGoodsBean goodsBean = orderItems.get(position).getGoods();

        FrescoUtils.loadImage(viewHolder.sdvCoverImage, goodsBean.getImg());
        viewHolder.tvTitle.setText(goodsBean.getTitle());
        viewHolder.tvSpec.setText(goodsBean.getSku());
        viewHolder.tvItemNum.setText(String.format(context.getString(R.string.num_whit_x), goodsBean.getQuantity()));
        viewHolder.tvItemPrice.setText(goodsBean.getPrice());

        viewHolder.rlItemInfo.setBackgroundColor(bgColor);
        // The remark row shows only when remarks are not hidden and this item has a non-empty
        // remark.
        if (!hideRemark && !TextUtils.isEmpty(orderItems.get(position).getRemark())) {
            viewHolder.llRemark.setVisibility(View.VISIBLE);
            viewHolder.tvRemark.setText(orderItems.get(position).getRemark());
        } else {
            viewHolder.llRemark.setVisibility(View.GONE);
        }

        if (showEvaluate) {
            viewHolder.tvEvaluate.setVisibility(View.VISIBLE);
            // A null evaluate gets the label asking for one, otherwise the label offers to view
            // it. The tap routes to the evaluate page with evaluate, order number, shop name and
            // this row's goods.
            viewHolder.tvEvaluate.setText(evaluate == null ? "评价" : "查看评价");
            viewHolder.tvEvaluate.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_ziying_comment", evaluate);
                bundle.putString("bundle_ziying_order", orderNo);
                bundle.putString("bundle_ziying_shopname", shopName);
                bundle.putSerializable("bundle_ziying_goods_item",orderItems.get(position).getGoods());
                UIHelper.routeWithBundle(context, "xsj://zy/order/evaluate", bundle);

            });
        } else {
            viewHolder.tvEvaluate.setVisibility(View.GONE);
        }
        // Tap target precedence: the order detail when an order number exists and the link is
        // allowed; else the goods detail when a goods id exists; else an empty listener that
        // clears any listener left on a recycled holder. For example, the full constructor with
        // orderNo and goodsId both set opens the goods detail.
        if (!TextUtils.isEmpty(orderNo) && !noOrderLink) {
            viewHolder.itemView.setOnClickListener(v -> {
                final Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                UIHelper.openSqbOrderDetail(context, bundle);
            });
        } else {
            if (!TextUtils.isEmpty(goodsBean.getGoodsId())) {
                viewHolder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", goodsBean.getGoodsId());
                    UIHelper.openSqbItemDetail(context, bundle);
                });
            } else {
                viewHolder.itemView.setOnClickListener(view -> {
                });
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(context, parent);
    }

    class GoodsViewHolder extends BaseViewHolder {
        @BindView(R.id.sdv_cover_image)
        SimpleDraweeView sdvCoverImage;
        @BindView(R.id.tv_item_price)
        TextView tvItemPrice;
        @BindView(R.id.tv_item_num)
        TextView tvItemNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.ll_remark)
        LinearLayout llRemark;
        @BindView(R.id.rl_item_info)
        RelativeLayout rlItemInfo;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;

        /**
         * Inflates the order detail goods layout and binds the annotated fields before any bind
         * call reads them.
         */
        GoodsViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.hs_vh_order_detail_goods_item);
            ButterKnife.bind(this, itemView);
        }
    }
}
