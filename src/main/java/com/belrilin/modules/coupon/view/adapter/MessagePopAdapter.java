/*
 * Feeds a list of pop message rows in which four blank placeholder rows come before the added
 * entities. addPopEntity appends to the list and resets itemCount. getItemCount then rebuilds
 * entityMap so that the i-th entity sits at position i + 4. Binding hands null to the holder for
 * the first four positions, which hides the row's main layout, and the mapped entity for later
 * positions. The inner holder styles the status label, icon and title according to the entity's
 * type code.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrilin.modules.coupon.entity.baokuan.PopItemEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessagePopAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PopItemEntity> entities;
    /**
     * Position-keyed view of entities, offset by four and rebuilt in getItemCount.
     */
    private SparseArray<PopItemEntity> entityMap;
    /**
     * -1 marks entityMap as stale so the next getItemCount rebuilds it.
     */
    private int itemCount = -1;

    public MessagePopAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
        entityMap = new SparseArray<>();
    }

    public void addPopEntity(PopItemEntity entity) {
        if (entity != null) {
            this.itemCount = -1;
            this.entities.add(entity);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createPopViewHolder(viewGroup, i);
    }

    @NonNull
    public PopItemViewHolder createPopViewHolder(@NonNull ViewGroup viewGroup, int viewType){
        return new PopItemViewHolder(context, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindPopViewHolder((PopItemViewHolder)holder,  i);
    }

    public void bindPopViewHolder(@NonNull PopItemViewHolder holder, int position){
        // Positions 0 to 3 are the placeholders counted in getItemCount.
        if (position < 4) {
            holder.bindEntity(null);
        } else {
            holder.bindEntity(entityMap.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (itemCount < 0) {
            entityMap.clear();
            // the first four rows are blank placeholders
            itemCount = 4;
            if (entities != null && entities.size() > 0) {
                entityMap.clear();
                for (int i = 0; i < entities.size(); i++) {
                    // Example: two entities land at positions 4 and 5, giving a count of 6. With
                    // no entities, the count stays 4.
                    entityMap.put(itemCount, entities.get(i));
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    /**
     * Each bind first resets the visibilities, the title drawable and the text, because a recycled
     * holder may still carry another type's styling.
     */
    class PopItemViewHolder extends BaseViewHolder {
        private TextView titleView;
        private TextView statusView;
        private ImageView loveIcon;
        private RelativeLayout mainLayout;

        /**
         * Type codes compared against PopItemEntity.getType() in bindEntity.
         */
        public final static int TYPE_BUY = 1;
        public final static int TYPE_HAVE_BUY = 2;
        public final static int TYPE_LIKE = 3;
        public final static int TYPE_SHARE = 4;
        public final static int TYPE_AUTO_SHARE = 5;

        public PopItemViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.view_pop_msg_item);
            titleView = itemView.findViewById(R.id.tv_title);
            statusView = itemView.findViewById(R.id.tv_status);
            loveIcon = itemView.findViewById(R.id.iv_love);
            mainLayout = itemView.findViewById(R.id.rl_main);
        }


        public void bindEntity(PopItemEntity entity) {
            if (entity == null) {
                // INVISIBLE keeps the row's space, so the placeholders still take up height.
                mainLayout.setVisibility(View.INVISIBLE);
            } else {
                mainLayout.setVisibility(View.VISIBLE);
                loveIcon.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                // Restores the whole row in case an earlier unknown type code hid it.
                itemView.setVisibility(View.VISIBLE);
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                titleView.setText(entity.getStr());
                switch (entity.getType()) {
                    case TYPE_BUY:
                        statusView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_baokuan_pop_buy));
                        statusView.setText("正在去买");
                        break;
                    case TYPE_HAVE_BUY:
                        statusView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_baokuan_pop_have_buy));
                        statusView.setText("已购买");
                        break;
                    case TYPE_LIKE:
                        loveIcon.setVisibility(View.VISIBLE);
                        statusView.setBackground(null);
                        statusView.setText("喜欢了这个商品");
                        break;
                    case TYPE_SHARE:
                        statusView.setBackground(null);
                        statusView.setText("分享了这个商品");
                        break;
                    case TYPE_AUTO_SHARE:
                        // Auto-share rows drop the status label and replace the entity's text with
                        // a fixed title and a trailing arrow drawable.
                        statusView.setVisibility(View.GONE);
                        titleView.setText("商品支持自动分享，点击了解");
                        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrows_white), null);
                        break;
                    default:
                        // Unknown type codes hide the whole row but keep its space.
                        itemView.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }
    }
}
