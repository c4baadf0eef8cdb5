/*
 * Shows a full-width sheet anchored to the bottom of the screen with one or two horizontally
 * scrolling rows of share targets, each a RecyclerView backed by its own SingleShareAdapter, plus
 * an optional title and a cancel button that dismisses it. The constructors and the title and
 * listener setters only store values. initViews, run from onCreate on the first show, reads them,
 * so they must be set before the dialog is shown. The second row and its divider appear only when
 * the second list has items.
 */
package com.belrilin.modules.app.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belrilin.modules.app.entity.SingShareEntity;
import com.belrilin.modules.app.view.adapter.SingleShareAdapter;
import com.belrilin.modules.app.view.adapter.SingleShareAdapter.OnMyItemClickListener;
import com.lorridor.R;
import com.lorridor.common.utils.ScreenUtils;

import java.util.List;

/**
 * 分享对话框
 *
 */
public class SingleShareDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * topList always stays visible, while bottomList is shown only when bottomItems has entries.
     */
    private RecyclerView topList, bottomList;
    private TextView titleView, cancelView;
    private View dividerView;

    private List<SingShareEntity> topItems, bottomItems;
    /**
     * Each listener is handed to its row's adapter only if it was set before the views were built.
     */
    private OnMyItemClickListener topClickListener, bottomClickListener;
    private SingleShareAdapter topAdapter, bottomAdapter;

    private String title;

    /**
     * Single-row variant: bottomItems stays null, so the second row and the divider are hidden.
     */
    public SingleShareDialog(@NonNull Context context, List<SingShareEntity> topItems) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.topItems = topItems;
    }

    public SingleShareDialog(@NonNull Context context, List<SingShareEntity> topItems, List<SingShareEntity> bottomItems) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.topItems = topItems;
        this.bottomItems = bottomItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_share);
        Window window = getWindow();
        window.getAttributes().width = ScreenUtils.getInstance(context).getScreenWidth();
        // Pins the window to the bottom edge at full screen width.
        window.setGravity(Gravity.BOTTOM);

        initViews();
    }

    private void initViews() {
        topList = findViewById(R.id.recycler_view);
        bottomList = findViewById(R.id.recycler_view2);
        dividerView = findViewById(R.id.view_line);
        titleView = findViewById(R.id.tv_title);
        cancelView = findViewById(R.id.tv_cancel);
        // The tap is handled in onClick below, which dismisses the dialog.
        cancelView.setOnClickListener(this);

        // Whether a title is set decides the top row's top margin: 16dp below a visible title,
        // 27dp when the title is hidden. The existing params are changed in place before the first
        // layout pass.
        if (topList != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topList.getLayoutParams();
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
                params.setMargins(0, ScreenUtils.getInstance(context).dpToPx(16), 0, 0);
            } else {
                titleView.setVisibility(View.GONE);
                params.setMargins(0, ScreenUtils.getInstance(context).dpToPx(27), 0, 0);
            }
        }

        // With no top items, the top row gets no layout manager or adapter and so shows nothing.
        if (topItems != null && topItems.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            topList.setLayoutManager(manager);
            // Adds 14dp of spacing around the items; see SpacesItemDecoration below.
            topList.addItemDecoration(new SpacesItemDecoration(ScreenUtils.getInstance(context).dpToPx(14)));
            topAdapter = new SingleShareAdapter(context, topItems);
            topList.setAdapter(topAdapter);
            if (topClickListener != null)
                topAdapter.setOnMyItemClickListener(topClickListener);
        }

        // The divider and the second row are shown or hidden together, depending only on whether
        // bottomItems has entries.
        if (bottomItems != null && bottomItems.size() > 0) {
            dividerView.setVisibility(View.VISIBLE);
            bottomList.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            bottomList.setLayoutManager(manager);
            bottomList.addItemDecoration(new SpacesItemDecoration(ScreenUtils.getInstance(context).dpToPx(14)));
            bottomAdapter = new SingleShareAdapter(context, bottomItems);
            bottomList.setAdapter(bottomAdapter);
            if (bottomClickListener != null)
                bottomAdapter.setOnMyItemClickListener(bottomClickListener);
        } else {
            dividerView.setVisibility(View.GONE);
            bottomList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is registered with this listener, and its click dismisses the
        // dialog.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * RecyclerView自定义边距
     *
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        /**
         * The spacing is in pixels; callers convert it from dp before passing it in.
         */
        public SpacesItemDecoration(int space) {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item gets the spacing on its right, and the first item also gets it on its
            // left. With 14dp, the row starts 14dp in, items sit 14dp apart, and 14dp trails the
            // last one.
            outRect.right = spacing;
            if (parent.getChildAdapterPosition(view) == 0)
                outRect.left = spacing;
        }
    }

    //设置标题
    public void setDialogTitle(String title) {
        // Read only when the views are built, so the title must be set before the first show.
        this.title = title;
    }

    //第一个列表点击回调
    public void setOneItemClickListener(OnMyItemClickListener listener) {
        // Passed to the top row's adapter when the views are built; setting it later has no
        // effect.
        topClickListener = listener;
    }

    //第二个列表点击回调
    public void setTwoItemClickListener(OnMyItemClickListener listener) {
        // Used only when the second list has items, because otherwise the bottom adapter is never
        // created.
        bottomClickListener = listener;
    }
}
