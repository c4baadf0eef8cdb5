/*
 * Shows a paged list of live channels through a presenter that calls back showChannels for the
 * first page or a refresh, and appendChannels for later pages. The page key from each result is
 * stored and sent with the next load-more request. Scroll callbacks pass the visible item range to
 * JzvdHelper so inline video players follow the scroll. All videos are released on pause, and a
 * back press is first offered to the video player.
 */
package com.belrilin.modules.app.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.CustomJzvd.JzvdHelper;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.contract.LiveChannelContract;
import com.belrilin.modules.app.entity.LiveChannelBean;
import com.belrilin.modules.app.model.LiveChannelModel;
import com.belrilin.modules.app.presenter.LiveChannelPresent;
import com.belrilin.modules.app.view.adapter.LiveChannelAdapter;
import com.lorridor.R;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.uicomoponent.appcomponent.CommonRecyclerView;

public class LiveChannelActivity extends MVPBaseActivity implements LiveChannelContract.View {
    @BindView(R.id.common_recycler_view)
    CommonRecyclerView commonRecyclerView;
    private LiveChannelAdapter adapter;
    private LiveChannelPresent presenter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the wp value from the latest page result and is sent by loadMore. It stays null until
     * the first result arrives.
     */
    private String nextPageKey;
    @BindView(R.id.iv_back)
    ImageView mImgBack;
    @BindView(R.id.sdv_bg)
    SimpleDraweeView mSdvBg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before any load call. loadData and loadMore do nothing while it
        // is null.
        presenter=new LiveChannelPresent(new LiveChannelModel(),this);
        mImgBack.setOnClickListener(v -> finish());
        FrescoUtils.loadImageInto("res://com.quatenex.sqb/2130838142", mSdvBg);
        loadData(true);
        layoutManager = new LinearLayoutManager(this);
        commonRecyclerView.setLayoutManager(layoutManager);
        commonRecyclerView.setOnViewListener(new CommonRecyclerView.OnViewListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        adapter=new LiveChannelAdapter(this);
        commonRecyclerView.setAdapter(adapter);
        commonRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only when scrolling stops is the visible range, together with the player view
                // id, handed to JzvdHelper.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                    JzvdHelper.onScrollIdle(recyclerView, R.id.videoplayer,
                            layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Horizontal-only scrolls (dy of 0) are ignored.
                if (dy != 0 && layoutManager != null) {
                    JzvdHelper.onScrolled(
                            layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition(),
                            0.2f);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * The flag is true for the first load and initReqAction, and false for pull-to-refresh, where
     * the list is already showing.
     */
    private void loadData(boolean showErrorView) {
        if (presenter != null) {
            presenter.loadData(showErrorView);
        }
    }
    private void loadMore() {
        if (presenter != null) {
            presenter.loadMore(nextPageKey);
        }
    }

    @Override
    public void showChannels(LiveChannelBean result) {
        if (result!=null){
            // The empty view is used only when both lists are null. Non-null empty lists go to the
            // adapter like any other result.
            if (result.getTopList()==null&&result.getList()==null){
                commonRecyclerView.showEmpty(R.drawable.ic_live_empty, "当前没有直播");
                commonRecyclerView.getRecyclerView().setVisibility(View.GONE);
                commonRecyclerView.setRefresh(false);
                return;
            }
            commonRecyclerView.getRecyclerView().setVisibility(View.VISIBLE);
            commonRecyclerView.hideEmpty();
            // The item top margin is 11dp when the top list has items and 15dp otherwise,
            // converted to pixels for the current screen.
            if (result.getTopList()!=null&&result.getTopList().size()>0) {
                commonRecyclerView.setItemTopMargin(ScreenUtils.getInstance(this).dpToPx(11));
            }else {
                commonRecyclerView.setItemTopMargin(ScreenUtils.getInstance(this).dpToPx(15));
            }
            nextPageKey=result.getWp();
            commonRecyclerView.setRefresh(false);
            adapter.setTopList(result.getTopList());
            adapter.setChannelList(result.getList());
            // isEnd tells the adapter whether to show the end-of-list state instead of offering
            // another page.
            adapter.setNoMore(result.isEnd());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void appendChannels(LiveChannelBean result) {
        if (result!=null){
            nextPageKey=result.getWp();
            adapter.appendChannels(result.getList());
            adapter.setNoMore(result.isEnd());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initReqAction() {
        loadData(true);
    }

    @Override
    protected boolean setStatusBarTran() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_channel;
    }
}
