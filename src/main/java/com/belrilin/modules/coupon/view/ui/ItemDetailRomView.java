/*
 * Shows a two-column grid of coupons inside a product-detail page. The constructor inflates the
 * layout, builds a highlighted CouponWallAdapter, and installs a span lookup and a spacing
 * decoration. Both of these query the adapter's view types. setRomData later feeds the coupons in
 * and attaches the adapter. Because the lookup and decoration read the adapter field, that same
 * adapter must be the one used for display.
 */
package com.belrilin.modules.coupon.view.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorridor.R;
import com.lorridor.adapter.CouponWallAdapter;
import com.lorridor.bean.CouponItem;

import java.util.List;

public class ItemDetailRomView extends LinearLayout {

    private RecyclerView romRecyclerView;
    private CouponWallAdapter adapter;
    private Context context;

    public ItemDetailRomView(Context context) {
        this(context,null);
    }

    public ItemDetailRomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemDetailRomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.coupon_view_item_detail_rom,this);

        romRecyclerView = (RecyclerView)findViewById(R.id.rom_recycler_view);
        adapter = new CouponWallAdapter(context);
        adapter.setHighlighted(true);
        GridLayoutManager layoutManager = new GridLayoutManager(context,2);
        romRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the grid does not scroll on its own inside an
        // enclosing scrolling parent.
        romRecyclerView.setNestedScrollingEnabled(false);
        // Guards against stacking a second spacing decoration on the same RecyclerView.
        if (romRecyclerView.getItemDecorationCount() < 1) {
            romRecyclerView.addItemDecoration(new SpacingItemDecoration());
        }
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 1 and 65537 take both columns, as a full row. Every other type takes
                // one column, so two type-2 items sit side by side at span indexes 0 and 1.
                int viewType = adapter.getItemViewType(position);
                // these view types take the full row
                switch (viewType) {
                    case 1:
                    case 65537:
                        return 2;
                }
                return 1;
            }
        });
    }

    /**
     * Each call replaces the coupon list and marks the list as ended, with source "super" and no
     * footer. It then reattaches the adapter and refreshes the whole list.
     */
    public void setRomData(List<CouponItem> coupons){
        adapter.setCoupons(coupons);
        adapter.setEnd(true);
        adapter.setSource("super");
        adapter.setFooterEnabled(false);
        romRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Gives only view type 2 cells an outer margin of space_25px and an inner gap of space_08px,
     * plus space_16px below. Other types get whatever the superclass sets.
     */
    class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);


            // Index into the adapter, used to look up the cell's view type.
            int layoutPosition = parent.getChildAdapterPosition(view);
            //get span index
            int spanIndex = ((GridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanIndex();

            if(adapter.getItemViewType(layoutPosition) == 2){
                // Span index 0 is the left column, so its wide gap goes on the left. The right
                // column mirrors it, so the two 8px inner sides meet in the middle.
                if(spanIndex == 0){
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_08px);
                    outRect.left  = getResources().getDimensionPixelOffset(R.dimen.space_25px);
                }
                else {
                    outRect.left  = getResources().getDimensionPixelOffset(R.dimen.space_08px);
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_25px);
                }
                outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.space_16px);
            }
        }
    }
}
