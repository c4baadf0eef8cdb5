/*
 * List view whose height is limited to half the screen height, so it grows with its content up to
 * that limit and scrolls beyond it.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.lorridor.common.utils.ScreenUtils;

public class MaxHeightRecyclerView extends RecyclerView {
    private Context context;

    public MaxHeightRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The incoming height spec is replaced, not combined: even an exact height from the parent
        // becomes AT_MOST half the screen, so 1920 px gives 960. If reading the screen height
        // throws, the original spec is used unchanged.
        try {
            int screenH = ScreenUtils.getInstance(context).getScreenHeight();
            heightSpec = View.MeasureSpec.makeMeasureSpec(screenH / 2, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
