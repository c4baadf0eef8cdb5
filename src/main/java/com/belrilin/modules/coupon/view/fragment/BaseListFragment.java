/*
 * Provides the common list screen for the fragments that extend it. It inflates a shared layout
 * once and finds its recycler, pull-to-refresh frame, empty-state and back-to-top views. These
 * views, together with the paging fields wp and isEnd, are exposed for subclasses to use.
 * Subclasses override initView, call this version first, then add their adapters, handlers and
 * loads. A scroll listener shows the back-to-top button past a set offset, and the LoadDataView
 * loading and error callbacks go to BaseFragment's progress and toast helpers.
 */
package com.belrilin.modules.coupon.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.base.LoadDataView;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public abstract class BaseListFragment extends BaseFragment implements LoadDataView {

    /**
     * Cached so a recreated view hierarchy reuses the same inflated layout, keeping its list
     * position and adapter.
     */
    protected View rootView;
    protected RecyclerView recyclerView;
    protected PtrClassicFrameLayout ptrFrameLayout;
    protected LinearLayout llempty;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected RelativeLayout rlMain;
    protected ImageView ivTop;
    protected LinearLayoutManager llm;
    /**
     * Paging value from the latest response, which subclasses read when asking for the next page.
     */
    protected String wp;
    protected boolean isEnd;
    protected boolean isLoading;
    protected EmptyFrameLayout emptyFrameLayout;
    protected TextView tvSubEmpty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs only on the first inflation; later calls just detach the cached view from
        // its old parent before returning it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hs_fragment_list, container, false);
            // Found before initView so that subclasses overriding initView can already use it.
            emptyFrameLayout = rootView.findViewById(R.id.empty_layout);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) (rootView.getParent());
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    protected void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        ptrFrameLayout = rootView.findViewById(R.id.ptr_frame_layout);
        llempty = rootView.findViewById(R.id.ll_empty);
        tvEmpty = rootView.findViewById(R.id.tv_empty);
        ivEmpty = rootView.findViewById(R.id.iv_empty);
        rlMain = rootView.findViewById(R.id.rl_main);
        ivTop = rootView.findViewById(R.id.iv_to_top);
        tvSubEmpty = rootView.findViewById(R.id.tv_sub_empty);

        // Lets the pull header keep its last-refresh time for this fragment.
        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        // Jumps straight to the first row without animation.
        ivTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Re-evaluated on every scroll event, so the button hides again as soon as the
                // list moves back near the top.
                checkBackTop();

            }
        });
    }

    private void checkBackTop() {
        // The threshold is the app's span width value; at or below it, the button is hidden.
        if (recyclerView.computeVerticalScrollOffset() > XsjApp.getInstance().getSpanWidth()) {
            ivTop.setVisibility(View.VISIBLE);
        } else {
            ivTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(int type, String error) {
        showToast(error);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }
}
