/*
 * Shows category tabs sized so five fit across the screen, and highlights the one selected tab. A
 * tap reports the tab to the listener and then makes it the selected one, which rebinds every row
 * so the previous highlight is cleared. insertItem and removeItem change the caller's list in
 * place and notify only the affected position.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belrilin.modules.app.entity.zone.CategoryEntity;
import com.lorridor.R;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.viewholder.TabGoodsViewHolder;

import java.util.List;

public class TabGoodsAdapter extends RecyclerView.Adapter {

    private List<CategoryEntity> categories;
    private Context context;
    // 当前选中的Item
    private int selectedPosition = -1;
    // 选项的监听接口
    private OnItemClickLitener listener;
    public TabGoodsAdapter(Context context, List<CategoryEntity> categories){
        this.context = context;
        this.categories = categories;
    }
    @Override
    public int getItemCount() {
        // The category list must be non-null.
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabGoodsViewHolder(context,parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TabGoodsViewHolder tabHolder = (TabGoodsViewHolder) holder;
        CategoryEntity category = categories.get(position);
        tabHolder.topTitle.setText(category.getName());

         // Four 4dp gaps are taken from the screen width before dividing by five. For example, a
         // 1080px screen where dpToPx(4) gives 12 yields (1080 - 48) / 5 = 206px, with integer
         // division dropping the remainder.
         int  itemWidth = (ScreenUtils.getInstance(context).getScreenWidth() -
                 (ScreenUtils.getInstance(context).dpToPx(4) * 4)) / 5; // 每个item的宽度
        tabHolder.llContent.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,ScreenUtils.getInstance(context).dpToPx(30)));

        // Both branches set colour and background, so a recycled row that was selected loses its
        // highlight.
        if(selectedPosition == position){
            tabHolder.topTitle.setTextColor(context.getResources().getColor(R.color.color_FF0000));
            tabHolder.llContent.setBackgroundResource(R.drawable.r4_st1_ffeeee);
        }else {
            tabHolder.topTitle.setTextColor(context.getResources().getColor(R.color.color_141414));
            tabHolder.llContent.setBackgroundResource(R.drawable.r4_ffffff);
        }

        // 如果设置了回调，则设置点击事件
        if (listener != null)
        {
            tabHolder.llContent.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // getLayoutPosition is read at tap time, so after an insert or removal the
                    // reported index matches the row's current place, not its bind-time position.
                    int pos = tabHolder.getLayoutPosition();
                    listener.onItemClick(tabHolder.llContent, pos);
                    setSelectedPosition(pos);
                }
            });

        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds both the old and the new selected rows.
        notifyDataSetChanged();
    }

    /**
     * starCount is a list index: it must be within 0 to size for insert and 0 to size-1 for
     * remove, as List.add and List.remove require.
     */
    public void insertItem(int starCount,CategoryEntity category) {
        categories.add(starCount,category);
        notifyItemInserted(starCount);
    }

    public void removeItem(int starCount) {
        categories.remove(starCount);
        notifyItemRemoved(starCount);
    }

    /**
     * 设置回调监听
     */
    public void setOnItemClickListener(TabGoodsAdapter.OnItemClickLitener listener)
    {
        this.listener = listener;
    }

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }
}
