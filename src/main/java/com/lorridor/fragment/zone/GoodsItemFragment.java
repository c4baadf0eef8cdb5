/*
 * Shows one category's product list in a pull-to-refresh recycler, fetched from the preferred-list
 * endpoint with the category type sent as typeId. The first load waits until the fragment is both
 * visible and its activity is created. setUserVisibleHint, onActivityCreated and onCreateView all
 * route through tryLoadData, and isDataLoad then stops further automatic loads. Later full reloads
 * come from pull-to-refresh or a broadcast, and scrolling near the bottom pages in more items
 * using the wp cursor from the last response. isLoading is shared by both request paths, so a
 * second request is dropped while one is pending.
 */
package com.lorridor.fragment.zone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lorridor.common.utils.CacheManager;
import com.lorridor.network.bean.YouxuanResp;
import com.lorridor.ui.FragmentUserVisibleController;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class GoodsItemFragment extends BaseFragment implements FragmentUserVisibleController.UserVisibleCallback{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_to_top)
    ImageView ivTop;
    private View rootView;
    private LinearLayoutManager llm;
    private YouxuanAdapter adapter;
    private CacheManager aCache;
    /**
     * Paging cursor taken from the last response and sent back as wp by loadMore to fetch the next
     * page.
     */
    private String wp;
    /**
     * Set from every successful response; once true, the scroll listener stops calling loadMore.
     */
    private boolean isEnd;
    /**
     * Set before each request and cleared in every callback branch of both loadData and loadMore,
     * so it also serves as a mutual guard between them.
     */
    private boolean isLoading = false;
    private boolean isVisibleToUser;
    private boolean isActivityCreated;
    /**
     * Set by loadData itself, so tryLoadData starts the deferred first load at most once.
     */
    private boolean isDataLoad;
    /**
     * Category id sent as typeId; set by getInstance and carried across recreation by
     * onSaveInstanceState and onCreate.
     */
    private int type = 0;
    private GoodReceiver receiver;

    private  FragmentUserVisibleController userVisibleController =
            new FragmentUserVisibleController(this, this);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aCache = CacheManager.getInstance(getContext());
        // A missing key yields -1, so only a non-negative saved type replaces the current value.
        if(savedInstanceState != null){
            int savedItemType = savedInstanceState.getInt("type", -1);
            if(savedItemType > -1){
                this.type = savedItemType;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept for the fragment's lifetime; on reuse it is detached from its
        // old parent first, because a view can have only one parent.
        if(rootView==null){
            rootView = inflater.inflate(R.layout.fragment_goods, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if(viewGroup!=null)viewGroup.removeView(rootView);
        }
        // adapter stays null until a non-empty response arrives, so this only retries the first
        // load, still subject to the checks in tryLoadData.
        if(adapter==null){
            tryLoadData();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userVisibleController.activityCreated();
        isActivityCreated=true;
        tryLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        userVisibleController.resume();
        checkBackTop();
    }

    @Override
    public void onPause() {
        super.onPause();
        userVisibleController.pause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisibleController.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser=isVisibleToUser;
        tryLoadData();
    }

    private void tryLoadData() {
        // All three conditions must hold: setUserVisibleHint(true) before onActivityCreated does
        // nothing, and the later onActivityCreated call then performs the load.
        if (!isDataLoad&&isVisibleToUser&&isActivityCreated) {
            if(adapter==null){
                loadData();
            }
        }
    }

    @Override
    public void setWaitingShowToUser(boolean waitingShowToUser) {
        userVisibleController.setWaitingShowToUser(waitingShowToUser);
    }

    @Override
    public boolean isWaitingShowToUser() {
        return userVisibleController.isWaitingShowToUser();
    }

    @Override
    public boolean isVisibleToUser() {
        return userVisibleController.isVisibleToUser();
    }

    @Override
    public void callSuperSetUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        if (isVisibleToUser && context != null) {
        }
    }

    /**
     * Factory that stores the category type directly on the new instance instead of in arguments.
     */
    public static GoodsItemFragment getInstance(int moduleItemType){
        GoodsItemFragment fragment = new GoodsItemFragment();
        fragment.type = moduleItemType;
        return fragment;
    }

    private void initView() {
        XsjApp.getInstance().setReferrerUrl("2_5");
        receiver = new GoodReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_goods_list_action");
        // Lets other screens force a full reload by broadcasting refresh_goods_list_action.
        context.registerReceiver(receiver, filter);

        llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        ivTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull is allowed when nothing is loaded yet, or when row 0 is visible and its top
                // sits exactly at the list top, so pulling mid-list scrolls instead of refreshing.
                return adapter == null || (llm != null &&
                        llm.findFirstVisibleItemPosition() == 0 && llm.getChildCount() > 0 &&
                        llm.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkBackTop();
                // Paging starts only when the last visible position exceeds itemCount - 3. With 20
                // items that means position 18 or 19, while 17 returns early. Finished lists,
                // lists of two or fewer items and a missing adapter never page.
                if(isEnd || adapter == null || adapter.getItemCount() <= 2 ||
                        llm.findLastVisibleItemPosition() <= llm.getItemCount() - 3)return;
                loadMore();
            }
        });

        recyclerView.setLayoutManager(llm);

    }

    private void checkBackTop() {
        // The back-to-top button appears only once the scroll offset exceeds the span width
        // reported by XsjApp.
        ivTop.setVisibility(recyclerView.computeVerticalScrollOffset() >
                XsjApp.getInstance().getSpanWidth() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(outState != null){
            outState.putInt("type", type);
        }
    }

    private void loadData() {
        // A refresh arriving while a request is pending only closes the pull header; otherwise the
        // header would stay open with no callback to close it.
        if(isLoading){ ptrClassicFrameLayout.refreshComplete(); return; }
        isLoading = true;
        // Set before the response, so even a failed first load keeps tryLoadData from starting
        // another one.
        isDataLoad = true;
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_5_PREFERRED_LIST, YouxuanResp.class,
                new NetworkCallback() {
                    @Override
                    public void onResponse(boolean isSuccess, Object data) {
                        if(isSuccess){
                            YouxuanResp resp = (YouxuanResp) data;
                            wp = resp.getWp();
                            isEnd = resp.isEnd();
                            // A null or empty list shows the empty view and leaves any existing
                            // adapter and its items in place.
                            if(resp.getList()==null||resp.getList().size()<1){
                                llEmpty.setVisibility(View.VISIBLE);
                                hideProgress();
                                isLoading = false;
                                ptrClassicFrameLayout.refreshComplete();
                                return;
                            }
                            llEmpty.setVisibility(View.GONE);
                            // The old adapter's timers are cancelled before it is replaced; a full
                            // load swaps in a fresh adapter rather than appending.
                            if(adapter != null) adapter.cancelTimers();
                            adapter = new YouxuanAdapter(context, true, false);
                            adapter.setEnd(resp.isEnd());
                            adapter.setItems(resp.getList());
                            adapter.setMiddleDetails(resp.getBannerList());
                            adapter.setBannerVisible(true);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }else{
                            showToast(data.toString());
                        }
                        hideProgress();
                        isLoading = false;
                        ptrClassicFrameLayout.refreshComplete();
                    }
                },new ParamPair("typeId", "" + type));
    }

    private void loadMore() {
        // No progress indicator here; the wp cursor from the previous response selects the next
        // page.
        if(isLoading)return;
        isLoading = true;
        NetworkManager.getInstance().get(ApiUrls.API_5_PREFERRED_LIST, YouxuanResp.class,
                new NetworkCallback() {
                    @Override
                    public void onResponse(boolean isSuccess, Object data) {
                        if(isSuccess){
                            YouxuanResp resp = (YouxuanResp) data;
                            wp = resp.getWp();
                            isEnd = resp.isEnd();
                            // adapter is non-null here because the scroll listener calls loadMore
                            // only once an adapter exists, and adapter is never reset to null.
                            adapter.setEnd(resp.isEnd());
                            adapter.appendItems(resp.getList());
                            adapter.notifyDataSetChanged();
                        }else{
                            showToast(data.toString());
                        }
                        isLoading = false;
                    }
                }, new ParamPair("wp", wp),new ParamPair("typeId", "" + type));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips unregistering when initView never ran or the fragment is no longer attached to an
        // activity.
        if (receiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
        }
        if(adapter != null){
            adapter.cancelTimers();
        }
    }

    /**
     * Any broadcast carrying the refresh action triggers a full reload, still subject to the
     * isLoading guard in loadData.
     */
    private class GoodReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null)return;
            if(intent.getAction().equals("refresh_goods_list_action")){
               loadData();
            }
        }
    }

}
