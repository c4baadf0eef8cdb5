/*
 * Shows one paged list of collected items for a single goods source and keeps it in step with
 * other screens through EventBus. The injected presenter loads the first page or the next page by
 * cursor, and its results come back through setCollectDataView and setMoreCollectDataView.
 * collectionList is the list the adapter draws from, so the code mutates it in place. Subscribed
 * events toggle edit mode, select or clear all items, and drop deleted items; each event is
 * filtered by goodSource. FragmentUserVisibleController turns lifecycle calls into
 * onVisibleToUserChanged, which retries the first load.
 */
package com.belrilin.modules.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.event.BindEventBus;
import com.belrilin.event.CollectSelectAllEvent;
import com.belrilin.event.CollectStateEvent;
import com.belrilin.event.CollectListEvent;
import com.belrilin.event.CollectListUpdateEvent;
import com.belrilin.modules.app.presenter.CollectListPresent;
import com.belrilin.modules.app.entity.CollectListEntity;
import com.belrilin.modules.app.interactor.CollectListView;
import com.belrilin.modules.app.view.activity.CollectListActivity;
import com.belrilin.modules.app.view.adapter.CollectListAdapter;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.ui.FragmentUserVisibleController;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CollectItemFragment extends BaseFragment implements CollectListView,
        FragmentUserVisibleController.UserVisibleCallback {

    private TextView mTvJumpIndex;
    private LinearLayout mLlEmpty;
    protected View mRootView;

    private RecyclerView mCollectRecyclerView;
    private LinearLayoutManager mCollectLayoutManager;
    private PtrClassicFrameLayout ptrCollectFrameLayout;
    /**
     * Set from each response; once true, scrolling no longer requests more pages.
     */
    private boolean isCollectEnd;
    /**
     * Cursor returned by the server as getWp() and sent back with the next loadMoreCollects call.
     */
    private String nextPageCursor;

    private CollectListAdapter mCollectAdapter;
    /**
     * Same list instance handed to the adapter in initView, so clear/addAll/remove here show up
     * after notifyDataSetChanged.
     */
    List<CollectListEntity.ListBean> collectionList = new ArrayList<>();
    List<CollectListEntity.ListBean> selectList = new ArrayList<>();

    @Inject
    CollectListPresent present;

    /**
     * False while edit mode is on (state 1), which blocks pull to refresh in checkCanDoRefresh.
     */
    private boolean isCanRefresh = true;
    /**
     * Stays true until a non-empty first page arrives, so every time the page becomes visible the
     * first load is retried.
     */
    private boolean isLoading = true;
    /**
     * Defaults to 1. It is replaced by the "goodSource" argument, which Bundle.getInt returns as 0
     * if the key is absent.
     */
    private int mGoodSource = 1;

    /**
     * The fragment is passed both as the fragment to track and as the callback that receives
     * visibility changes.
     */
    private FragmentUserVisibleController userVisibleController = new FragmentUserVisibleController(this, this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no ViewComponent is available, present stays null. The load methods then do nothing,
        // and mGoodSource keeps its default because the arguments are read only inside this
        // branch.
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setView(this);
            if (getArguments() != null) {
                mGoodSource = getArguments().getInt("goodSource");
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation. initView still runs every time and builds
        // a new layout manager, keeping the existing adapter.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_collect_item, container, false);
            setEmptyLayout((EmptyFrameLayout) (mRootView.findViewById(R.id.empty_layout)));
        } else {
            // Reuse the cached root view; detach it from its old parent first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        initView(mRootView);
        return mRootView;
    }

    @Override
    protected void initReqAction() {
        loadCollectData();
    }

    private void initView(View view) {
        // Runs on every view creation, so the referrer is set again each time this page's view is
        // rebuilt.
        XsjApp.getInstance().setReferrerUrl("2_8");
        mCollectRecyclerView = view.findViewById(R.id.recycler_view);
        ptrCollectFrameLayout = view.findViewById(R.id.ptr_frame_collect_layout);
        mLlEmpty = view.findViewById(R.id.ll_empty);
        mTvJumpIndex = view.findViewById(R.id.tv_jump_index);
        mTvJumpIndex.setOnClickListener(v ->
                UIHelper.routeAny(context, "xsj://action_main"));

        ptrCollectFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                                 View header) {
                // Pull to refresh only when the list is scrolled to the very top and not in edit mode.
                return (mCollectAdapter == null
                        ||
                        (mCollectLayoutManager.findFirstVisibleItemPosition() == 0
                                && mCollectLayoutManager.getChildCount() > 0 &&
                                mCollectLayoutManager.getChildAt(0).getTop() == 0
                                && isCanRefresh));
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadCollectData();
            }
        });

        // The RecyclerView is reused along with the cached root view. Clearing first stops a
        // second listener from being added on each initView call.
        mCollectRecyclerView.clearOnScrollListeners();
        mCollectRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires when the last visible index passes itemCount - 3. With 10 items, last
                // visible index 8 > 7 triggers loadCollectMore; index 7 does not.
                if (!isCollectEnd && mCollectAdapter != null && mCollectAdapter.getItemCount() > 2 && mCollectLayoutManager.findFirstVisibleItemPosition() >= 0 && mCollectLayoutManager.findLastVisibleItemPosition() > mCollectLayoutManager.getItemCount() - 3) {
                    loadCollectMore();
                }
            }
        });
        // A fresh layout manager is created on every initView. The scroll listener and refresh
        // check read the field at call time, so they use this one.
        mCollectLayoutManager = new LinearLayoutManager(context);
        mCollectRecyclerView.setLayoutManager(mCollectLayoutManager);
        // The adapter is created once and reused across view recreation; it is attached to the
        // RecyclerView only when the first non-empty page arrives.
        if (mCollectAdapter == null) {
            mCollectAdapter = new CollectListAdapter(context, mGoodSource, collectionList);
        }
    }

    @Override
    public void setCollectDataView(CollectListEntity entity) {
        // A null entity, null list or empty list shows the empty layout instead of the list, and
        // isLoading stays true.
        if (entity == null || entity.getList() == null || entity.getList().size() <= 0) {
            ptrCollectFrameLayout.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            isLoading = false;
            ptrCollectFrameLayout.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
            // The list is refilled in place rather than reassigned, so the adapter keeps pointing
            // at the current data.
            this.collectionList.clear();
            this.collectionList.addAll(entity.getList());
            mCollectAdapter.setEnd(entity.isIsEnd());
            isCollectEnd = entity.isIsEnd();
            nextPageCursor = entity.getWp();
            mCollectRecyclerView.setAdapter(mCollectAdapter);
            mCollectAdapter.notifyDataSetChanged();
            ptrCollectFrameLayout.refreshComplete();
        }
        // For source 1 (or 0 when the argument is missing), the browse event is logged only on the
        // first page response, whether empty or not. setFirstPageLoadingFinish then prevents
        // repeats.
        if (mGoodSource <= 1) {
            if (!isFirstPageLoadingFinish()) {
                EventTracker.logEvent(getContext(), "browse_app_collectcommoditylist", new NameValuePair[0]);
            }
            setFirstPageLoadingFinish(true);
        }
    }

    @Override
    public void setMoreCollectDataView(CollectListEntity entity) {
        if (entity != null) {
            if (mCollectAdapter != null) {
                List<CollectListEntity.ListBean> list = entity.getList();
                // While the activity's select-all flag is on, newly loaded items arrive already
                // selected, matching the rest of the list.
                if(list != null && CollectListActivity.allSelected){
                    for (CollectListEntity.ListBean bean: list){
                        bean.setSelect(true);
                    }
                }
                if (list != null) {
                    this.collectionList.addAll(list);
                }
                mCollectAdapter.setEnd(entity.isIsEnd());
                isCollectEnd = entity.isIsEnd();
                nextPageCursor = entity.getWp();
                mCollectAdapter.notifyDataSetChanged();
                // Broadcasts the grown list so subscribers, including this fragment, see the new
                // contents.
                EventBus.getDefault().post(new CollectListEvent(collectionList, mGoodSource));
            }
        }


    }

    private void loadCollectData() {
        if (present != null) {
            present.loadCollects(mGoodSource);
        }

    }

    private void loadCollectMore() {
        if (present != null) {
            present.loadMoreCollects(mGoodSource, nextPageCursor);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        if (object != null) {
            if (object instanceof CollectStateEvent) {
                // Edit mode toggled: disable pull to refresh while editing and clear the selection.
                CollectStateEvent event = (CollectStateEvent) object;
                int goodSource = event.getGoodSource();
                if (mGoodSource == goodSource) {
                    int state = event.getState();
                    // State 1 disables pull to refresh; any other value enables it again. Either
                    // way, all selections are cleared.
                    if (state == 1) {
                        isCanRefresh = false;
                    } else {
                        isCanRefresh = true;
                    }
                    mCollectAdapter.setEditMode(state);
                    for (CollectListEntity.ListBean bean : collectionList) {
                        bean.setSelect(false);
                    }
                    mCollectAdapter.notifyDataSetChanged();
                }
            } else if (object instanceof CollectSelectAllEvent) {
                CollectSelectAllEvent event = (CollectSelectAllEvent) object;
                boolean isAll = event.isSelectAll();
                int goodSource = event.getGoodSource();
                if (mGoodSource == goodSource) {
                    for (CollectListEntity.ListBean bean : collectionList) {
                        if (isAll) {
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }
                    }
                    mCollectAdapter.notifyDataSetChanged();
                    // Republished so subscribers see the changed selection state.
                    EventBus.getDefault().post(new CollectListEvent(collectionList, mGoodSource));
                }
            } else if (object instanceof CollectListEvent) {
                CollectListEvent event = (CollectListEvent) object;
                // The source id for this event type is read from getCount().
                int goodSource = event.getCount();
                if (mGoodSource == goodSource) {
                    // The field is replaced by the event's list; for events this fragment posted
                    // itself, that is the same instance.
                    collectionList = event.getCollectList();
                    // The empty view is shown only when no more pages exist; otherwise the list
                    // can still be refilled.
                    if (isCollectEnd && collectionList.size() <= 0) {
                        ptrCollectFrameLayout.setVisibility(View.GONE);
                        mLlEmpty.setVisibility(View.VISIBLE);
                    }
                }
            } else if (object instanceof CollectListUpdateEvent) {
                // Selected items were deleted: drop them and load the next page if nothing is left.
                CollectListUpdateEvent event = (CollectListUpdateEvent) object;
                int goodSource = event.getCount();
                if (mGoodSource == goodSource) {
                    selectList = event.getList();
                    for (CollectListEntity.ListBean del : selectList) {
                        // Removes each deleted bean by List.remove(Object), which matches on
                        // equals.
                        collectionList.remove(del);
                    }
                    mCollectAdapter.notifyDataSetChanged();
                    // If the deletion emptied the screen but more pages remain, the cursor is
                    // cleared before requesting more so the list refills. With no more pages, the
                    // empty view is shown instead.
                    if (!TextUtils.isEmpty(nextPageCursor) && !isCollectEnd && collectionList.size() <= 0) {
                        nextPageCursor = "";
                        loadCollectMore();
                    } else {
                        if (isCollectEnd && collectionList.size() <= 0) {
                            ptrCollectFrameLayout.setVisibility(View.GONE);
                            mLlEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                    // Posted even when nothing matched, so listeners always get the list after a
                    // deletion.
                    EventBus.getDefault().post(new CollectListEvent(collectionList, mGoodSource));
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lifecycle and hint calls below are forwarded to the controller, which decides when to
        // call onVisibleToUserChanged.
        userVisibleController.activityCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        userVisibleController.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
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
        // Lets the controller reach Fragment.setUserVisibleHint without re-entering this class's
        // override, which would forward the call back to the controller.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        // Retries the first page each time the fragment becomes visible until a non-empty first
        // page has arrived.
        if (isVisibleToUser && isLoading) {
            loadCollectData();
        }
    }
}
