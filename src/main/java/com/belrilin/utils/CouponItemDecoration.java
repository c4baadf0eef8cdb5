/*
 * Adds spacing around coupon cards in a grid RecyclerView, applying it only to items of one
 * adapter view type and leaving all other rows flush.
 */
package com.belrilin.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrilin.modules.coupon.view.adapter.BaseCouponListAdapter;
import com.lorridor.R;

public class CouponItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private BaseCouponListAdapter adapter;

    public CouponItemDecoration(Context context, BaseCouponListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The cast requires the RecyclerView to use a GridLayoutManager; spanIndex gives the
        // column the item sits in.
        int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // only items of this view type get grid spacing
        if (adapter.getItemViewType(position) == 65538) {
            // The first column gets a right inset and every other column gets a left inset, so in
            // a two-column grid the gap between cards is both insets added together.
            if (spanIndex == 0) {
                outRect.right = context.getResources().getDimensionPixelOffset(R.dimen.space_025px);
            } else {
                outRect.left = context.getResources().getDimensionPixelOffset(R.dimen.space_025px);
            }
            outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.space_10px);
        }
    }
}
