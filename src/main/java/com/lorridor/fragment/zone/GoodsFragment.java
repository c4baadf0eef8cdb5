/*
 * Shows a tabbed goods screen. Once the activity is created and the fragment is visible, it
 * fetches a category list and fills a two-row horizontal tab strip and a ViewPager with one
 * GoodsItemFragment page per category. Shared index fields keep the tab highlight and the pager
 * page in step. It may also fetch popup items and show each as a dialog at most once per day per
 * preference key. Events on the default EventBus drive share, gallery and comment-copy requests,
 * gated by one isLoading flag, and jumps to a category chosen elsewhere.
 */
package com.lorridor.fragment.zone;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.app.entity.zone.CategoryEntity;
import com.belrilin.modules.app.entity.zone.CategoryListEntity;
import com.belrilin.modules.app.entity.zone.EventShareZone;
import com.belrilin.modules.app.entity.zone.SelectZoneEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.ui.dialog.Double11Dialog;
import com.belrilin.utils.TradeUtils;
import com.belrilin.utils.share.ZoneShareHelper;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.adapter.TabGoodsAdapter;
import com.lorridor.base.BaseActivity;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.CommonBean;
import com.lorridor.bean.Double11Tab;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.ui.FragmentUserVisibleController;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;
import com.lorridor.utils.UIHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the controller's callback so the controller can read and set this fragment's
 * visibility state through the methods below.
 */
public class GoodsFragment extends BaseFragment implements FragmentUserVisibleController.UserVisibleCallback {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_top_recycler)
    RecyclerView mTabRecycleView;
    private TabGoodsAdapter mTabAdapter;
    /**
     * Set only after a successful, non-empty category response, so a failed or empty load leaves
     * the fragment eligible to retry.
     */
    private boolean isDataLoad;
    private boolean isVisibleToUser;
    private View rootView;
    private GoodsPagerAdapter adapter;
    private boolean isActivityCreated;

    /**
     * Pending popup dialogs keyed by item level; a later item with the same level replaces an
     * earlier one in the map.
     */
    private SparseArray<Dialog> sparseArray = new SparseArray<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not the view's, so onReceived must cope with
        // views or categories not existing yet.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initReqAction() {
        // Requests categories directly, without the three checks in tryLoadData.
        getCategory();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root view is inflated and bound once, then reused; a reused view must leave its old
        // parent first, because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_optimization, container, false);
            ButterKnife.bind(this, rootView);
            setEmptyLayout((EmptyFrameLayout) rootView.findViewById(R.id.empty_layout));
            // On a new instance isActivityCreated is still false here, so the load normally starts
            // from onActivityCreated or setUserVisibleHint instead.
            tryLoadData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;

    }


    /**
     * Receives the lifecycle and visibility calls forwarded below, with this fragment as both the
     * fragment and the callback.
     */
    private FragmentUserVisibleController userVisibleController = new
        FragmentUserVisibleController(this, this);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userVisibleController.activityCreated();
        // The flag is set before tryLoadData, otherwise its check could not pass from this call.
        isActivityCreated = true;
        tryLoadData();
        // Popup items are requested on every activity creation when the app reports that they
        // should be shown.
        if (XsjApp.getInstance().shouldShowAlterList()) {
            getAlterList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        userVisibleController.resume();
    }


    /**
     * Resets mCurrentIndex to -1 so that a later tab click on any position, the restored one
     * included, counts as a change; the pager is then moved to the saved index without animation.
     */
    private void setCurrentIndex() {
        setTabsDisplay(savdCheckedIndex);
        mCurrentIndex = -1;
        setFragmentDisplay(savdCheckedIndex);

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
        // Stored before tryLoadData because that method reads this copy, not the controller's.
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    /**
     * 加载数据至少要满足3个条件：view创建完成，数据没有加载过，对用户可见
     */
    private void tryLoadData() {
        // The hint can arrive before or after activity creation, so both paths call this and
        // whichever comes last starts the load.
        if (!isDataLoad && isVisibleToUser && isActivityCreated) {
            getCategory();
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
        // Lets the controller set the platform hint without re-entering the override above, which
        // would forward back to the controller and retry the load.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPaused) {

    }

    //获取标签
    private void getCategory() {
        // A parameterless GET. A non-empty list replaces tagBars and rebuilds the tabs and pager.
        // An empty list or a failure shows the error cover and leaves isDataLoad false.
        NetworkManager.getInstance().get(ApiUrls.API_3_CIRCLE_OPTIMIZATIONTYPES, CategoryListEntity
                .class, new NetworkCallback() {

            @Override
            public void onResponse(boolean success, Object result) {
                // Responses that arrive after the fragment has left its activity are dropped
                // before touching views.
                if (!isAdded() || isDetached()) {
                    return;
                }
                if (success) {
                    CategoryListEntity categoryList = (CategoryListEntity) result;
                    if (categoryList != null && categoryList.getList() != null && categoryList.getList().size() >
                            0) {
                        isDataLoad = true;
                        hideNetErrorCover();
                        tagBars = categoryList.getList();
                        addTabs();
                        TradeUtils.initSessionIfNeeded();
                    } else {
                        showNetErrorCover();
                    }
                } else {
                    // On failure the result's text is shown, so the callback is expected to pass a
                    // non-null message.
                    showToast(result.toString());
                    showNetErrorCover();
                }
            }
        }, new NameValuePair[0]);
    }


    private void getAlterList() {
        // Failures and empty lists are ignored silently; only a non-empty list reaches dealDialog.
        NetworkManager.getInstance().get(ApiUrls.API_5_ALTER_LIST, Double11Tab.class,
            new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object result) {
                    if (!isAdded() || isDetached()) {
                        return;
                    }
                    if (success) {
                        Double11Tab tab = (Double11Tab) result;
                        if (tab != null && tab.getList() != null && tab.getList().size
                            () > 0) {
                            dealDialog(tab.getList());
                        }
                    }
                }
            }, new NameValuePair[0]);
    }

    private void dealDialog(List<Double11Tab> list) {
        // Clears the map without dismissing earlier entries.
        sparseArray.clear();
        for (Double11Tab item : list) {
            // The two named types use fixed preference keys; any other type uses its own type
            // string as the key. In each case the dialog is queued only when isShow is 1 and the
            // key's stored date is not today, and today's date is written first so the same key is
            // skipped for the rest of the day.
            switch (item.getType()) {
                case "langya_top":
                    if (!TimeUtils.isToday("zone_last_open_double_time") && item
                        .getIsShow() == 1) { //如果时间不一致，则弹出
                        PrefsUtils.putString("zone_last_open_double_time", TimeUtils
                            .formatDate(System.currentTimeMillis()));
                        sparseArray.put(item.getLevel(), new Double11Dialog(getActivity(), R
                            .style.pop_style_01, item));
                    }
                    break;
                case "newone_red_packet":
                    if (!TimeUtils.isToday("zone_last_open_new_red_dialog_time") && item
                        .getIsShow() == 1) { //如果时间不一致，则弹出
                        PrefsUtils.putString("zone_last_open_new_red_dialog_time",
                            TimeUtils.formatDate(System.currentTimeMillis()));
                        sparseArray.put(item.getLevel(), new Double11Dialog(getActivity(), R
                            .style.pop_style_01, item));
                    }
                    break;
                default:
                    if (!TimeUtils.isToday(item.getType()) && item.getIsShow() == 1) { //如果时间不一致，则弹出
                        PrefsUtils.putString(item.getType(), TimeUtils.formatDate(System
                            .currentTimeMillis()));
                        sparseArray.put(item.getLevel(), new Double11Dialog(getActivity(), R
                            .style.pop_style_01, item));
                    }
                    break;
            }

        }
        // SparseArray keeps keys sorted, so dialogs are shown in ascending level order: levels 3
        // and 1 show level 1 first, then level 3.
        if (sparseArray.size() > 0) {
            for (int i = 0; i < sparseArray.size(); i++) {
                sparseArray.valueAt(i).show();
            }
        }
    }

    /**
     * The category list read by the tab adapter, the pager adapter and the category-selection
     * lookup; replaced on each successful load.
     */
    private List<CategoryEntity> tagBars;

    private void addTabs() {

        // Two rows of tabs scrolling sideways; the layout manager is replaced on every load.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.HORIZONTAL);
        mTabRecycleView.setLayoutManager(layoutManager);
        // 4dp is applied to every side of each tab, so at a density of 2 each side gets 8px and
        // neighbouring tabs sit 16px apart.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(ScreenUtils
            .getInstance(context).dpToPx(4));
        // Decorations accumulate on a RecyclerView, so adding one on each reload would stack the
        // spacing; it is added only while no adapter exists yet.
        if (mTabAdapter == null) {
            mTabRecycleView.addItemDecoration(spacesItemDecoration);
        }
        // The tab adapter is built on the first load; later loads rebuild it on the new list.
        if (mTabAdapter == null) {
            mTabAdapter = new TabGoodsAdapter(context, tagBars);
            mTabRecycleView.setAdapter(mTabAdapter);
            mTabRecycleView.setSelected(true);
        } else {
            mTabAdapter = new TabGoodsAdapter(context, tagBars);
            mTabRecycleView.setAdapter(mTabAdapter);
        }


        // A fresh pager adapter backed by the child fragment manager, so category pages are nested
        // inside this fragment.
        adapter = new GoodsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);


        // A tab click only moves the pager; the pager listener below then updates the tab
        // highlight and both indices.
        mTabAdapter.setOnItemClickListener(new TabGoodsAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mCurrentIndex != position) {
                    setFragmentDisplay(position);
                    savdCheckedIndex = position;
                    mCurrentIndex = position;
                }
            }
        });

        // Earlier listeners are removed so repeated loads do not stack duplicate handlers.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes, tab clicks and event-driven jumps alike, so it is where the tab
                // strip and both indices are kept in step.
                setTabsDisplay(position);
                savdCheckedIndex = position;
                mCurrentIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int
                positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Restores the saved selection on the freshly built tabs and pager.
        setCurrentIndex();
        //只打开一次,记录悠选tab页的打开页面事件
        if (!isFirstPageLoadingFinish()) {
            EventTracker.logEvent(XsjApp.getAppContext(), "browse_app_cricleofhaoshengconcentration");
        }
        setFirstPageLoadingFinish(true);

    }

    /**
     * 设置当前选中tab
     *
     * @param checkIndex
     */
    private void setTabsDisplay(int checkIndex) {
        // Skips the update when no tab adapter has been built.
        if (null != mTabAdapter) {
            mTabAdapter.setSelectedPosition(checkIndex);
            mTabRecycleView.smoothScrollToPosition(checkIndex);
        }
    }

    private void setFragmentDisplay(int checkedIndex) {
        viewPager.setCurrentItem(checkedIndex, false);
    }


    /**
     * The index restored after every rebuild and saved in instance state; defaults to the first
     * tab.
     */
    private int savdCheckedIndex = 0;//被选中
    /**
     * The page last shown, or -1 when none is recorded, which makes a click on any tab count as a
     * change.
     */
    private int mCurrentIndex = -1;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // These keys must match the ones read in onViewStateRestored.
            outState.putInt("selectedCheckedIndex", savdCheckedIndex);
            outState.putInt("mCurrentIndex", mCurrentIndex);
        }

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {

        // With no saved state the defaults 0 and -1 remain.
        if (savedInstanceState != null) {
            savdCheckedIndex = savedInstanceState.getInt("selectedCheckedIndex");
            mCurrentIndex = savedInstanceState.getInt("mCurrentIndex");
        }
        super.onViewStateRestored(savedInstanceState);

    }


    @Override
    public void onDestroy() {
        // Queued popup dialogs are dismissed before destruction so none stays attached to the
        // departing activity window.
        for (int i = 0; i < sparseArray.size(); i++) {
            sparseArray.valueAt(i).dismiss();
        }
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Shared by share and comment requests, so only one of either runs at a time; events arriving
     * meanwhile are dropped, not queued.
     */
    private boolean isLoading;

    private void getShareInfo(final EventShareZone event) {
        if (!isLoading) {
            isLoading = true;
            showProgress();
            ParamPair pp1 = new ParamPair("id", event.getId());
            ParamPair pp2;
            // The action selects the type parameter: 1 sends "2", 2 and 6 send "1", and any other
            // action, 3 included, sends an empty string.
            switch (event.getAction()) {
                case 1:
                    pp2 = new ParamPair("type", "2");
                    break;
                case 2:
                case 6:
                    pp2 = new ParamPair("type", "1");
                    break;
                default:
                    pp2 = new ParamPair("type", "");
            }
            NetworkManager.getInstance().get(ApiUrls.API_3_PREFERRED_SHARE, ZoneShareEntity.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object result) {
                    // The flag and progress indicator are reset whatever the outcome, so the next
                    // event can start a request.
                    isLoading = false;
                    hideProgress();
                    if (success) {
                        ZoneShareEntity baseShareEntity = (ZoneShareEntity) result;
                        if (null != baseShareEntity) {
                            // Action 1 downloads the share media; 2 and 6 open the share dialog
                            // variant matching shareType 1 or 2; 3 opens the gallery at the first
                            // image when images exist; other actions do nothing with the response.
                            switch (event.getAction()) {
                                case 1:
                                    ZoneShareHelper.create(context, baseShareEntity)
                                            .downloadShareMedia();
                                    break;
                                case 2:
                                case 6:
                                    if (baseShareEntity.getShareType() == 1) {
                                        ZoneShareHelper.create(context, baseShareEntity)
                                                .showShareDialogWithMore("youxuan");
                                    } else if (baseShareEntity.getShareType() == 2) {
                                        ZoneShareHelper.create(context, baseShareEntity)
                                                .showShareDialog("youxuan");
                                    }
                                    break;
                                case 3:
                                    if (baseShareEntity.getShareImages() != null) {
                                        UIHelper.openGalleryZone(context, baseShareEntity
                                                .getShareImages(), 0, event.getDetailBean());
                                    }
                                    break;
                            }

                        }
                    } else {
                        showToast(result.toString());
                    }
                }
            }, pp1, pp2);
        }
    }

    private void reqCopyComment(EventShareZone event) {
        if (event != null) {
            // When phone verification is required, the dialog is shown and no request starts, so
            // isLoading stays unchanged.
            if (XsjApp.getInstance().needPhoneVerify()) {
                final PhoneVerifyDialog dialog = PhoneVerifyDialog.create(context);
                dialog.show();
                return;
            }

            if (!isLoading) {
                isLoading = true;
                showProgress();
                // An empty cpsId is sent when the event has none.
                String mCpsId = "";
                if (!TextUtils.isEmpty(event.getmCpsId())) {
                    mCpsId = event.getmCpsId();
                }
                ParamPair[] pairs = null;
                // Type 2 sends id, itemId, comment and cpsId; any other type sends itemId,
                // activityId, type 1 and cpsId and also logs a click event.
                if (event.getType() == 2) {
                    pairs = new ParamPair[]{
                            new ParamPair("id", event.getId()),
                            new ParamPair("itemId", event.getItemId()),
                            new ParamPair("comment", event.getActivityId()),
                            new ParamPair("cpsId", mCpsId)};
                } else {
                    pairs = new ParamPair[]{
                            new ParamPair("itemId", event.getItemId()),
                            new ParamPair("activityId", event.getActivityId()),
                            new ParamPair("type", String.valueOf(1)),
                            new ParamPair("cpsId", mCpsId)};
                    EventTracker.logEvent(XsjApp.getAppContext(), "click_app_cricleofhaoshengconcentration_comment", new ParamPair("comID", event.getItemId()));
                }

                NetworkManager.getInstance().get(ApiUrls.API_1_PREFERRED_GETCOMMENT, CommonBean.class, new NetworkCallback() {
                    @Override
                    public void onResponse(boolean success, Object result) {
                        if (success) {
                            CommonBean commonBean = (CommonBean) result;
                            if (null != commonBean) {
                                // The fetched text is copied only when the host activity is a
                                // BaseActivity.
                                if (getActivity() instanceof BaseActivity) {
                                    ((BaseActivity) getActivity()).copyContents(commonBean.getComment());
                                }
                            }
                        } else {
                            showToast(result.toString());
                        }

                        // Reset after both outcomes so later copy or share events are not blocked.
                        isLoading = false;
                        hideProgress();
                    }
                }, pairs);
            }
        }
    }

    /**
     * Receives every posted object and dispatches on its runtime type.
     */
    @Subscribe
    public void onReceived(Object eventBus) {
        if (eventBus instanceof EventShareZone) {
            final EventShareZone event = (EventShareZone) eventBus;

            // Events flagged as child are ignored here.
            if (event == null || event.isChild()) {
                return;
            }

            // Action 5 copies a comment, action 4 is ignored, and every other action fetches share
            // info.
            if (event.getAction() == 5) {
                reqCopyComment(event);
            } else if (event.getAction() == 4) {
                //啥也不干

            } else {
                getShareInfo(event);

            }
        } else if (eventBus instanceof SelectZoneEntity) {
            SelectZoneEntity selectZoneEntity = (SelectZoneEntity) eventBus;
            // Ignored until the view is bound and categories have loaded.
            if (viewPager == null || tagBars == null) {
                return;
            }
            // Only type 0 selections move this pager.
            if (selectZoneEntity.getType() != 0) {
                return;
            }
            int tgid = selectZoneEntity.getCid();
            int indexListener = -1;
            // Finds the first category with a matching cid: for cids 10, 25 and 40, cid 25 gives
            // index 1; no match leaves the page unchanged.
            for (int i = 0; i < tagBars.size(); i++) {
                if (tagBars.get(i) != null && tagBars.get(i).getCid() == tgid) {
                    indexListener = i;
                    break;
                }

            }
            if (indexListener >= 0) {
                // Animated page change; onPageSelected then updates the tab strip and indices.
                viewPager.setCurrentItem(indexListener);
            }
        }
    }

    /**
     * Reads tagBars at each call, so count, pages and titles follow the current list; it is
     * created only after a successful load, when tagBars is non-null.
     */
    private class GoodsPagerAdapter extends FragmentPagerAdapter {


        GoodsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tagBars.size();
        }

        @Override
        public Fragment getItem(int index) {
            // FragmentPagerAdapter calls this only when the child manager holds no fragment yet
            // for that position.
            return GoodsItemFragment.getInstance(tagBars.get(index).getCid());
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tagBars.get(position).getName();
        }

    }


    /**
     * Adds the same spacing on all four sides of each item, so adjacent items are separated by
     * twice the spacing.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            outRect.top = spacing;
        }
    }

}
