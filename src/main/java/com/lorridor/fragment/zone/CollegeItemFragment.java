/*
 * Shows one type's course list in a pull-to-refresh RecyclerView, fetched from the college-list
 * endpoint with the type sent as "typeId". The first page loads only once the fragment is visible
 * to the user, its activity exists and no adapter has been built yet. Pulling down reloads page
 * one, and scrolling near the bottom fetches the next page using the "wp" token from the previous
 * response. The isLoading flag lets only one request run at a time. Each first-page response also
 * stores its update timestamp for this type in a shared cache entry.
 */
package com.lorridor.fragment.zone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.app.entity.zone.UnreadUpdateEntity;
import com.belrilin.modules.app.entity.zone.ZoneCacheEntity;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.adapter.CourseAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.listener.OnWechatListener;
import com.lorridor.network.bean.CourseResp;
import com.lorridor.ui.FragmentUserVisibleController;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class CollegeItemFragment extends BaseFragment implements AppBarLayoutOffsetListener, OnWechatListener, FragmentUserVisibleController.UserVisibleCallback {

    /**
     * Shared by loadData, loadMore and the refresh handler; it is set before a request and cleared
     * in the callback only when the fragment is still added.
     */
    private boolean isLoading = false;
    private LinearLayoutManager llm;
    /**
     * Paging token taken from the latest response and sent back as "wp" by loadMore.
     */
    private String wp;
    private String desc;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.loc_view)
    View locView;
    @BindView(R.id.iv_to_top)
    ImageView ivTop;

    /**
     * Category id sent as "typeId" and used as the cid key in the update cache.
     */
    private int type;
    private boolean isEnd;
    private CourseAdapter adapter;
    /**
     * Handed unchanged to the adapter with each first-page list.
     */
    private int isOpen;

    private CacheManager cacheManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cacheManager= CacheManager.getInstance(getContext());
        // A stored "type" of -1 (the default when absent) keeps the value already set by
        // getInstance; isOpen likewise falls back to its current value.
        if(savedInstanceState!= null){
            int restoredText = savedInstanceState.getInt("type", -1);
            if (restoredText > -1) {
                type = restoredText;
            }
            isOpen = savedInstanceState.getInt("isOpen", isOpen);
        }
        // Paired with removeListener in onDestroy, so the fragment stays registered for its whole
        // lifetime.
        ZoneListenerManager.getInstance().addListener(this);
    }

    @Override
    protected void initReqAction() {

    }

    private boolean isDataLoad;
    private boolean isActivityCreated;
    private boolean isVisibleToUser;
    private FragmentUserVisibleController userVisibleController = new FragmentUserVisibleController(this,
            this);
    private View rootView;

    /**
     * All three lifecycle paths (view created, activity created, visibility changed) call this;
     * the load runs only when every condition holds, and adapter == null keeps later visibility
     * changes from refetching once a page is shown.
     */
    private void tryLoadData() {
        if (!isDataLoad && isVisibleToUser && isActivityCreated && adapter == null) {
            loadData();

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is reused when the view is recreated; it must first be detached from
        // its old parent, since ViewGroup.addView throws if the child already has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_course, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Listeners and the layout manager are set up only until a first page has produced an
        // adapter; after that the retained views keep their state.
        if(adapter == null) {
            initView();
            tryLoadData();
        }
        return rootView;
    }

    private void checkBackTop() {
        // The back-to-top button appears once the list has scrolled farther than the app's span
        // width.
        ivTop.setVisibility(recyclerView.computeVerticalScrollOffset() > XsjApp.getInstance().getSpanWidth() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userVisibleController.activityCreated();
        isActivityCreated = true;
        tryLoadData();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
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

    /**
     * This can arrive before the view or activity exists, which is why tryLoadData also checks
     * isActivityCreated and the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisibleController.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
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
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        if (isVisibleToUser && context != null) {
        }
    }


    /**
     * Fields are set directly rather than through arguments, so onSaveInstanceState must persist
     * them for onCreate to restore.
     */
    public static CollegeItemFragment getInstance(int type, int isOpen) {
        CollegeItemFragment instance = new CollegeItemFragment();
        instance.type = type;
        instance.isOpen = isOpen;

        return instance;
    }

    /**
     * Read-modify-write of the "acache_zone_update" entry: with cids [3, 5] and type 5, entry 5
     * gets the new timestamp; with type 7, (7, timestamp) is appended; a null or empty list
     * becomes a one-entry list. Every entry whose cid matches is updated.
     */
    private void setUpdateCache(long timestamp){
        ZoneCacheEntity zoneCacheEntity=(ZoneCacheEntity)cacheManager.get("acache_zone_update");
        if(zoneCacheEntity==null){
            zoneCacheEntity=new ZoneCacheEntity();
        }
        if(zoneCacheEntity.getCollegeList()!= null && zoneCacheEntity.getCollegeList().size()>0){
            boolean mark=false;
            for (UnreadUpdateEntity unreadUpdateEntity:zoneCacheEntity.getCollegeList()){
                if(unreadUpdateEntity.getCid()==type){
                    unreadUpdateEntity.setUpdate(timestamp);
                    mark=true;
                }
            }
            if(!mark){
                zoneCacheEntity.getCollegeList().add(new UnreadUpdateEntity(type,timestamp));
            }
        }else{
            List<UnreadUpdateEntity> list=new ArrayList<UnreadUpdateEntity>();
            list.add(new UnreadUpdateEntity(type,timestamp));
            zoneCacheEntity.setCollegeList(list);
        }
        cacheManager.put("acache_zone_update",zoneCacheEntity);
    }
    private void initView() {
        llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        ivTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Refresh is allowed with no adapter yet, when the first item sits exactly at the
                // top, or when the list is empty; testing adapter == null first keeps getCourses
                // from being called on null.
                return adapter == null || ((llm != null && llm.findFirstVisibleItemPosition() == 0 && llm.getChildCount() > 0
                        && llm.getChildAt(0).getTop() == 0) || (adapter.getCourses() == null || adapter.getCourses().size() == 0));

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A load is already running, so the header is closed at once instead of starting a
                // second request.
                if (isLoading) {
                    frame.refreshComplete();
                    return;
                }
                loadData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkBackTop();
                // Fires when the last visible position is within the final two items: with 20
                // items, at position 18 or 19. Lists of two items or fewer never page.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && llm.
                        findLastVisibleItemPosition() > llm.getItemCount() - 3) {
                    loadMore();
                }

            }
        });
        recyclerView.setLayoutManager(llm);
    }


    /**
     * Fetches page one and replaces the adapter entirely, so a refresh drops any previously
     * appended pages.
     */
    private void loadData() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_3_CIRCLE_COLLEGELIST, CourseResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object response) {
                if (isAdded()) {
                    if (success) {
                        CourseResp courseResp = (CourseResp) response;
                        // The update timestamp is cached before the list is checked, so an empty
                        // result still records it.
                        setUpdateCache(courseResp.getUpdated());

                        if (courseResp.getList() == null || courseResp.getList().size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }
                        adapter = new CourseAdapter(context);
                        adapter.setUseFooter(false);
                        adapter.setCourses(courseResp.getList(), isOpen);
                        recyclerView.setAdapter(adapter);
                        isEnd = courseResp.isEnd();
                        wp = courseResp.getWp();
                        adapter.setEnd(isEnd);
                        adapter.notifyDataSetChanged();
                    } else {
                        // On failure the response object's text is shown as a toast.
                        showToast(response.toString());
                    }
                    // Progress and the refresh header are cleared on both success and failure.
                    hideProgress();
                    isLoading = false;
                    ptrClassicFrameLayout.refreshComplete();
                }

            }
        }, new ParamPair("typeId", type + ""));
    }

    /**
     * Appends the next page to the existing adapter without showing progress; the scroll listener
     * checks adapter != null before calling this.
     */
    private void loadMore() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        NetworkManager.getInstance().get(ApiUrls.API_3_CIRCLE_COLLEGELIST, CourseResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object response) {
                if (isAdded()) {
                    if (success) {
                        CourseResp courseResp = (CourseResp) response;
                        adapter.appendCourses(courseResp.getList());
                        isEnd = courseResp.isEnd();
                        wp = courseResp.getWp();
                        adapter.setEnd(isEnd);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(response.toString());
                    }
                    isLoading = false;
                }

            }
        }, new ParamPair("wp", wp), new ParamPair("typeId", type + ""));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These two values are read back in onCreate when the fragment is recreated.
        if(outState !=null){
            outState.putInt("type",type);
            outState.putInt("isOpen",isOpen);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void callback(boolean isSuccess) {

    }


    @Override
    public void onDestroy() {
        Log.e("BaseFragment", "ondestroy");
        super.onDestroy();
        ZoneListenerManager.getInstance().removeListener(this);
    }

    @Override
    public void enableViewScroll(boolean isOpen) {
        // The layout is null until views are bound; the flag turns pull-to-refresh on or off.
        if(ptrClassicFrameLayout != null){
            ptrClassicFrameLayout.setEnabled(isOpen);
        }
    }

}
