/*
 * Shows keyword search results from the preferred-list endpoint, sending the keyword as keywords
 * and paging with the wp cursor as the list nears its end. A new keyword arrives through reSearch,
 * which increments searchSeq, clears isLoading and reloads. Each request captures searchSeq when
 * sent, and its callback returns early if the value has changed since. The keyword survives
 * recreation through onSaveInstanceState and onCreate. A failed full load shows an error cover and
 * a toast; an empty result hides the list and shows the empty view.
 */
package com.lorridor.fragment.zone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.adapter.YouxuanAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.YouxuanResp;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;

public class GoodsItemSearchFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_to_top)
    ImageView ivTop;
    private View rootView;
    private LinearLayoutManager llm;
    private YouxuanAdapter adapter;
    private String wp;
    private boolean isEnd;
    private boolean isLoading = false;
    private String mKeyWord;
    /**
     * Set once the fragment first becomes visible; after that, setUserVisibleHint no longer
     * triggers loads.
     */
    private boolean isDateLoad;
    /**
     * Generation counter incremented by each reSearch; callbacks holding an older value are
     * discarded.
     */
    private int searchSeq;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            String keyWord = savedInstanceState.getString("keyword");
            // An empty saved keyword keeps the value getInstance set.
            if(!TextUtils.isEmpty(keyWord)){
                mKeyWord = keyWord;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused; on reuse it is detached from its old parent, since
        // a view can have only one parent.
        if(rootView==null){
            rootView = inflater.inflate(R.layout.fragment_zone_search_item, container, false);
            ButterKnife.bind(this, rootView);
            setEmptyLayout((EmptyFrameLayout) rootView.findViewById(R.id.empty_layout));
            initView();
            tryLoadData();
        }else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if(viewGroup!=null)viewGroup.removeView(rootView);
        }
        return rootView;
    }

    private void tryLoadData(){
        // Returns only when the fragment is neither visible nor already shown. rootView must exist
        // because the response handler writes to the bound views.
        if(!getUserVisibleHint() && !isDateLoad)return;
        if(rootView==null)return;
        loadData();
    }

    public void reSearch(String keyword,boolean isReLoad){
        if(TextUtils.isEmpty(keyword))return;
        // The same keyword is ignored unless isReLoad asks for a repeat.
        if(mKeyWord.equals(keyword)&&!isReLoad)return;
        //新搜索
        mKeyWord = keyword;
        searchSeq++;
        // Clearing isLoading lets the new search start even while an older request is pending;
        // that older response is then dropped by the sequence check.
        isLoading = false;
        tryLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkBackTop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isDateLoad)return;
        if(isVisibleToUser){
            tryLoadData();
            // Set after the load, so only the first visible transition loads from here.
            isDateLoad = true;
        }
    }

    @Override
    protected void initReqAction() {
        // Reloads with the current keyword directly, bypassing the visibility checks in
        // tryLoadData.
        loadData();
    }

    public static GoodsItemSearchFragment getInstance(String keyword){
        GoodsItemSearchFragment fragment = new GoodsItemSearchFragment();
        fragment.mKeyWord = keyword;
        return fragment;
    }

    private void initView() {
        llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        ivTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkBackTop();
                if(isEnd || adapter == null || adapter.getItemCount() <= 2 ||
                        llm.findLastVisibleItemPosition() <= llm.getItemCount() - 3)return;
                loadMore();
            }
        });

        recyclerView.setLayoutManager(llm);

    }

    private void checkBackTop() {
        ivTop.setVisibility(recyclerView.computeVerticalScrollOffset() >
                XsjApp.getInstance().getSpanWidth() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(outState == null)return;
        outState.putString("keyword", mKeyWord);
    }

    private void loadData() {
        if(isLoading)return;
        isLoading = true;
        showProgress();
        // Lets the callback detect a reSearch in between. For example, a request sent with 3 stays
        // stale after reSearch makes searchSeq 4, so its late response returns without touching
        // views or isLoading.
        final int seq = searchSeq;
        NetworkManager.getInstance().get(ApiUrls.API_5_PREFERRED_LIST, YouxuanResp.class,
                new NetworkCallback() {
                    @Override
                    public void onResponse(boolean isSuccess, Object data) {
                        if(seq != searchSeq)return;
                        if(isSuccess){
                            hideNetErrorCover();
                            YouxuanResp resp = (YouxuanResp) data;
                            wp = resp.getWp();
                            isEnd = resp.isEnd();
                            // Null or empty results hide the recycler and show the empty view,
                            // keeping the previous adapter.
                            if(resp.getList()==null||resp.getList().size()<1){
                                llEmpty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                hideProgress();
                                isLoading = false;
                                return;
                            }
                            llEmpty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if(adapter != null){
                                adapter.cancelTimers();
                            }
                            // Built with a third argument of true, unlike the category list, and
                            // without enabling the banner.
                            adapter = new YouxuanAdapter(context, true, true);
                            adapter.setEnd(resp.isEnd());
                            adapter.setItems(resp.getList());
                            adapter.setMiddleDetails(resp.getBannerList());
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }else{
                            showNetErrorCover();
                            showToast(data.toString());
                        }
                        hideProgress();
                        isLoading = false;
                    }
                },new ParamPair("keywords", mKeyWord));

    }

    private void loadMore() {
        if(isLoading)return;
        isLoading = true;
        // Captured for the same stale-response check as loadData, so a page from an old keyword is
        // never appended to new results.
        final int seq = searchSeq;
        NetworkManager.getInstance().get(ApiUrls.API_5_PREFERRED_LIST, YouxuanResp.class,
                new NetworkCallback() {
                    @Override
                    public void onResponse(boolean isSuccess, Object data) {
                        if(seq != searchSeq)return;
                        if(isSuccess){
                            YouxuanResp resp = (YouxuanResp) data;
                            wp = resp.getWp();
                            isEnd = resp.isEnd();
                            adapter.setEnd(resp.isEnd());
                            adapter.appendItems(resp.getList());
                            adapter.notifyDataSetChanged();
                        }else{
                            showToast(data.toString());
                        }
                        isLoading = false;
                    }
                }, new ParamPair("wp", wp),new ParamPair("keywords", mKeyWord));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adapter != null){
            adapter.cancelTimers();
        }
    }

}
