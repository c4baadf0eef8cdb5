/*
 * Wraps a pull-to-refresh RecyclerView with a back-to-top button and an empty-state panel, all
 * inflated from one layout into this RelativeLayout. A pull-to-refresh reaches the caller through
 * the refresh handler calling OnViewListener.onRefresh. Once setAdapter has wired the adapter,
 * binding the adapter's footer reaches the caller as onLoadMore. Scroll events go to an optional
 * OnCommonScrollListener, and state changes first update the back-top button. Both listeners are
 * read when each event happens, so they can be set before or after the adapter.
 */
package com.lorridor.uicomoponent.appcomponent;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.uicomoponent.R;
import com.lorridor.uicomoponent.appcomponent.refreshlist.BaseAdapter;
import com.lorridor.uicomoponent.refreshlayout.HsRefreshLayout;
import com.lorridor.uicomoponent.refreshlayout.RefreshRecyclerHandler;

public class CommonRecyclerView extends RelativeLayout {
    public interface OnViewListener {
        public void onRefresh();
        public void onLoadMore();
    }
    private HsRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ImageView backTopView;
    private LinearLayout emptyView;
    private TextView titleView, buttonView;
    private FrameLayout flMain;
    private ImageView iconView;
    private OnViewListener onViewListener;
    private float itemTopMargin = 0;

    public CommonRecyclerView(Context context) {
        this(context, null);
    }

    public CommonRecyclerView(Context context , AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as root lets findViewById find the children, and listeners are set last
     * because they need those views. itemTopMargin is still 0 here, so the first refresh handler
     * uses a 0 margin until setItemTopMargin replaces it.
     */
    public CommonRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.common_recycler_view, this);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler_view);
        backTopView = findViewById(R.id.iv_back_top);
        emptyView = findViewById(R.id.ll_empty);
        titleView = findViewById(R.id.tv_title);
        buttonView = findViewById(R.id.tv_btn);
        flMain = findViewById(R.id.fl_main);
        iconView = findViewById(R.id.iv_icon);
        setupListeners();
    }

    private void setupListeners() {
        setupRefreshHandler();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                updateBackTopVisibility();
                if (commonScrollListener != null) {
                    commonScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (commonScrollListener != null) {
                    commonScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        backTopView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    public FrameLayout getFlMainView() {
        return flMain;
    }

    public HsRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * RefreshRecyclerHandler receives the margin when it is built, so each call replaces the
     * handler on refreshLayout. onViewListener is read when a refresh begins, so a listener set
     * later still gets the call.
     */
    private void setupRefreshHandler() {
        refreshLayout.setPtrHandler(new RefreshRecyclerHandler(recyclerView, itemTopMargin) {
            @Override
            public void onRefreshBegin(HsRefreshLayout frame) {
                if (onViewListener != null) {
                    onViewListener.onRefresh();
                }
            }
        });
    }

    /**
     * The adapter's load-more callback is forwarded to onViewListener; BaseAdapter fires it when
     * its footer is bound and noMore is not set.
     */
    public void setAdapter(BaseAdapter baseAdapter) {
        recyclerView.setAdapter(baseAdapter);
        baseAdapter.setLoadMoreListener(() -> {
            if (onViewListener != null) {
                onViewListener.onLoadMore();
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        // Adds the decoration only when the list has none, so repeated calls do not stack spacing,
        // and a different decoration passed later is ignored.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public void setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
    }

    private CommonRecyclerView.OnCommonScrollListener commonScrollListener;

    public void setCommonScrollListener(CommonRecyclerView.OnCommonScrollListener commonScrollListener) {
        this.commonScrollListener = commonScrollListener;
    }

    public void setRefresh(boolean isAuto) {
        // true starts the layout's automatic refresh, and false ends the current refresh.
        if (isAuto) {
            refreshLayout.autoRefresh();
        } else {
            refreshLayout.refreshComplete();
        }
    }

    public interface OnCommonScrollListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    /**
     * Shows the button once the list is scrolled more than two screen heights. On a 1920 px tall
     * screen the threshold is 3840, so an offset of 4000 shows it and 3000 hides it.
     */
    private void updateBackTopVisibility() {
        int offset = recyclerView.computeVerticalScrollOffset();
        if (offset > ScreenUtils.getInstance(getContext()).getScreenHeight() * 2) {
            backTopView.setVisibility(VISIBLE);
        } else {
            backTopView.setVisibility(GONE);
        }
    }

    public void hideEmpty() {
        emptyView.setVisibility(GONE);
    }

    public void showEmpty() {
        emptyView.setVisibility(VISIBLE);
    }

    public void showEmpty(int iconResId, String title) {
        showEmpty(iconResId, title, null);
    }

    public void showEmpty(int iconResId, String title, String btnText) {
        emptyView.setVisibility(VISIBLE);
        iconView.setImageResource(iconResId);
        titleView.setText(title);
        // Setting a click listener, even an empty one, makes the panel clickable, so taps on it
        // stop there instead of reaching views behind it.
        emptyView.setOnClickListener(v -> {
        });

        // A null or empty btnText hides the button, which the two-argument overload relies on by
        // passing null.
        if (TextUtils.isEmpty(btnText)) {
            buttonView.setVisibility(GONE);
        } else {
            buttonView.setVisibility(VISIBLE);
            buttonView.setText(btnText);
        }
    }

    public void setItemTopMargin(float margin) {
        this.itemTopMargin = margin;
        // Rebuilding the handler is what makes the new margin take effect.
        setupRefreshHandler();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
