/*
 * Shows a paged list of orders, or a single empty row when there are none, and gives each order a
 * payment countdown and a nested goods list. setOrders and appendOrders mark the count stale.
 * getCustomItemCount then cancels and drops every timer and rebuilds viewTypeCache and the
 * position map, so each countdown restarts when its row binds again. Each bind builds a new
 * ZyOrderGoodsListAdapter that flattens goods across shops and collapses them past three. The
 * listener set through setOnItenBtnClick is called on every countdown tick.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.modules.zy.entity.ZyOrderListWithShopEntity;
import com.belrilin.modules.zy.entity.ZyShopOrderDetailEntity;
import com.belrilin.modules.zy.view.adapter.ZyOrderGoodsListAdapter;
import com.velvovan.viewholder.EmptyVH;
import com.velvovan.viewholder.OrderItemViewHolder;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.common.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseRecyclerViewAdapter {
    private static final int TYPE_ORDER = 0x10002;
    private static final int TYPE_EMPTY = 0x10003;

    private List<ZyOrderListWithShopEntity> orders;
    /**
     * A negative value marks the layout stale, and getCustomItemCount rebuilds it on the next
     * call.
     */
    private int itemCount = -1;
    private OnItemBtnClickListener listener;
    private SparseArray<ZyOrderListWithShopEntity> ordersByPosition = new SparseArray<>();
    /**
     * Holds countdowns keyed by the hash code of a holder's rest-time TextView.
     */
    private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    public OrderListAdapter(Context context) {
        super(context);
    }

    /**
     * 给适配器放数据源
     */
    public void setOrders(List<ZyOrderListWithShopEntity> orders){
        // A null or empty list keeps the previous orders, so this cannot bring back the empty row
        // once orders exist.
        itemCount = -1;
        if(orders!=null && orders.size()>0){
            this.orders = orders;
        }
    }

    /**
     * 上拉加载更多
     */
    public void appendOrders(List<ZyOrderListWithShopEntity> orders){
        // Adds to the existing list in place, or starts one if setOrders supplied none.
        itemCount = -1;
        if(orders!=null&&orders.size()>0){
            if(this.orders==null){
                this.orders = new ArrayList<>();
            }
            // Adds to whatever list setOrders stored, which is the caller's own list object.
            this.orders.addAll(orders);
        }
    }


    @Override
    public int getCustomItemCount() {
        if(itemCount < 0){
            itemCount = 0;

            viewTypeCache.clear();
            ordersByPosition.clear();
            // Timers are cancelled before the map is cleared, because a cleared timer that is
            // still running can no longer be reached to stop it.
            releaseTimers();
            countDownTimers.clear();

            if(orders!=null&&orders.size()>0){
                for (ZyOrderListWithShopEntity order : orders) {
                    ordersByPosition.put(itemCount,order);
                    viewTypeCache.put(itemCount,TYPE_ORDER);
                    itemCount++;
                }
            }else {
                // With no orders the list shows one TYPE_EMPTY row, and the count becomes 1.
                viewTypeCache.put(itemCount,TYPE_EMPTY);

                itemCount++;
            }

        }

        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder1, int i) {
        if(viewTypeCache.get(i)==TYPE_ORDER){
            OrderItemViewHolder holder = (OrderItemViewHolder) holder1;
            // Only order rows exist when orders is non-empty, so position i is also the list
            // index.
            ZyOrderListWithShopEntity orderWithShop = orders.get(i);


            long restTime = orderWithShop.getRestTime();
            // Keyed by the rest-time view, so a recycled holder cancels its old countdown
            // whether or not another starts.
            CountDownTimer timer = countDownTimers.get(holder.tvRestTime.hashCode());
            if(timer!=null){
                timer.cancel();
                countDownTimers.remove(holder.tvRestTime.hashCode());
            }
            if(restTime>0){
                // Ticks every 100 ms. For example, restTime 125 runs 125,000 ms, and a tick at m =
                // 61,900 formats 61 seconds.
                timer = new CountDownTimer(restTime*1000,100) {
                    @Override
                    public void onTick(long m) {
                        String timeStr = TimeUtils.formatMinuteSecond(m/1000);
                        holder.tvRestTime.setText(String.format("剩  %s",timeStr));
                        // Called on every tick, so a listener must be set before any order with a
                        // positive rest time binds.
                        listener.onTimeCountDown(holder.tvRestTime.hashCode(),timeStr);
                    }

                    @Override
                    public void onFinish() {
                        holder.tvRestTime.setText("剩  00:00");
                    }
                }.start();

                countDownTimers.put(holder.tvRestTime.hashCode(), timer);
            }


            List<ZyShopOrderDetailEntity> shopOrders = orderWithShop.getList();

            // A fresh list per bind that collects the goods of every shop in this order.
            List goods = new ArrayList<>();

            ZyOrderGoodsListAdapter adapter = new ZyOrderGoodsListAdapter(context);
            adapter.setBgColor(ContextCompat.getColor(context,R.color.color_F8F8F8));
            adapter.setOrderNo(orderWithShop.getOrderNo());
            if(shopOrders!=null && shopOrders.size()>0){
                // The header shows the first shop order's activity title, and the count text
                // appears only when there is more than one shop order.
                holder.tvShopName.setText(shopOrders.get(0).getActivity().getTitle());

                if(shopOrders.size()>1){
                    holder.tvGoodsNum.setText(String.format(context.getString(R.string.multi_shop_num),shopOrders.size()));
                }else {
                    holder.tvGoodsNum.setText("");
                }

                for (ZyShopOrderDetailEntity shopOrder : shopOrders) {
                    goods.addAll(shopOrder.getList());
                }
                // With 5 goods on an unexpanded order, only the first 3 show along with the
                // show-more button. Tapping it shows all 5.
                if(goods.size()>3){
                    if(!orderWithShop.isExpand()){
                        adapter.setOrderItems(goods.subList(0,3));
                        holder.llShowMore.setVisibility(View.VISIBLE);

                        holder.llShowMore.setOnClickListener(v->{
                            adapter.setOrderItems(goods);
                            // Records the expansion on the entity itself, so a later rebind of
                            // this order shows the full list without the button.
                            orderWithShop.setExpand(true);
                            adapter.notifyDataSetChanged();
                            holder.llShowMore.setVisibility(View.GONE);
                        });
                    }else{
                        holder.llShowMore.setVisibility(View.GONE);
                        adapter.setOrderItems(goods);
                    }
                }else {
                    adapter.setOrderItems(goods);
                    holder.llShowMore.setVisibility(View.GONE);
                }

                adapter.setHideRemark(true);
                // A new layout manager and adapter are set on every bind, replacing those from the
                // row's previous order.
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                holder.recyclerView.setAdapter(adapter);
                adapter.setUseFooter(false);
                adapter.notifyDataSetChanged();
            }

            holder.bindItem(orderWithShop,listener);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup viewGroup, int i) {
        if(i==TYPE_ORDER){
            return new OrderItemViewHolder(context,viewGroup);
        }else if(i==TYPE_EMPTY){
            return new EmptyVH(context,viewGroup);
        }else {
            return null;
        }
    }

    /**
     * Cancels every held timer. getCustomItemCount clears the map afterward.
     */
    public void releaseTimers() {
        if(countDownTimers!=null){
            int size = countDownTimers.size();
            for(int i=0;i<size;i++){
                CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
                if(timer!=null){
                    timer.cancel();
                }
            }
        }
    }

    public void setOnItenBtnClick(OnItemBtnClickListener listener){
        this.listener = listener;
    }

    /**
     * Callbacks for order actions. onTimeCountDown receives the rest-time view's hash, which is
     * the same key the timer map uses.
     */
    public interface OnItemBtnClickListener{
        void onConfirmClick(String orderNo);
        void onPayClick(int type, String orderNo, String payType);
        void onTimeCountDown(int hash,String time);
    }
}
