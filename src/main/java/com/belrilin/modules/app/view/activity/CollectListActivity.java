/*
 * Shows a user's collected goods in three tabbed pages, each a CollectItemFragment given a source
 * code through its arguments, and switches between a normal mode and a manage mode in which a
 * bottom bar offers select-all, delete and share. The activity and its pages talk only through
 * EventBus. It posts CollectStateEvent on mode or tab changes and CollectSelectAllEvent on the
 * select-all toggle, and it rebuilds its selection and count label from each CollectListEvent it
 * receives. Delete and share join the selected ids with commas and send them in a GET request. A
 * successful delete posts CollectListUpdateEvent, and a successful share opens a share dialog with
 * the returned images.
 */
package com.belrilin.modules.app.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.event.BindEventBus;
import com.belrilin.event.CollectListEvent;
import com.belrilin.event.CollectListUpdateEvent;
import com.belrilin.event.CollectSelectAllEvent;
import com.belrilin.event.CollectStateEvent;
import com.belrilin.modules.app.entity.CollectListEntity;
import com.belrilin.modules.app.entity.CollectShareEntity;
import com.belrilin.modules.app.entity.CollectTypeEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.app.view.fragment.CollectItemFragment;
import com.belrilin.ui.NoScrollViewPager;
import com.belrilin.utils.share.ZoneShareHelper;
import com.velvovan.bean.ItemDetailBean;
import com.lorridor.R;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CollectListActivity extends MVPBaseActivity implements HasComponent {

    /**
     * These are the values of manageMode, and they are also sent inside CollectStateEvent so
     * listeners can tell which mode is active.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_MANAGE = 1;
    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them. It
     * is reset to false on each tab switch and mode toggle, and whenever a CollectListEvent has
     * fewer than all items selected.
     */
    public static boolean allSelected = false;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.img_state)
    ImageView mImgState;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_total_count)
    TextView mTvTotalCount;
    @BindView(R.id.rl_delete)
    RelativeLayout mRlDelete;
    @BindView(R.id.tv_share_wechat)
    TextView mShareWechat;
    private List<CollectTypeEntity> tabEntities;
    private CollectPagerAdapter pagerAdapter;
    private ViewComponent viewComponent;
    /**
     * Taken from the count of the latest CollectListEvent and sent as the type parameter of delete
     * and share requests; it stays 0 until the first event arrives.
     */
    private int goodSource;
    /**
     * Set while a share request is in flight so repeated taps on share do not start a second
     * request; the response callback clears it whether the request succeeds or fails.
     */
    private boolean shareInProgress;
    public int manageMode = STATE_NORMAL;
    /**
     * Zero-based tab position; events carry tabIndex + 1, which matches the source codes 1 to 3
     * given to the tabs in initActView.
     */
    int tabIndex = 0;

    /**
     * Replaced wholesale by each CollectListEvent, and selectedItems and unselectedItems are
     * cleared and refilled from it in the same handler.
     */
    private List<CollectListEntity.ListBean> items = new ArrayList<>();
    private List<CollectListEntity.ListBean> selectedItems = new ArrayList<>();
    private List<CollectListEntity.ListBean> unselectedItems = new ArrayList<>();

    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("1055");
        setTextTitle(getString(R.string.my_collection));
        setRightText(R.string.management, 0);
        setRightTextColor(R.color.color_141414);
        setRightTextSize(16);
    }

    @Override
    protected void initActView() {
        super.initActView();
        // Tab order here fixes both the page order and the source code each page receives:
        // position 0 gets 1, position 1 gets 2 and position 2 gets 3.
        tabEntities = new ArrayList<>();
        tabEntities.add(new CollectTypeEntity("淘宝", 1));
        tabEntities.add(new CollectTypeEntity("拼多多", 2));
        tabEntities.add(new CollectTypeEntity("京东", 3));
        pagerAdapter = new CollectPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // An offscreen limit of three with only three pages keeps every page alive while any tab
        // is shown, so switching tabs does not recreate the fragments.
        mViewPager.setOffscreenPageLimit(3);
        pagerAdapter.notifyDataSetChanged();
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setCurrentTab(0);
        mTabLayout.onPageSelected(0);
        // The bottom bar starts unchecked with a count of zero before any list event arrives.
        updateSelectAllIcon();
        updateSelectedCount(0);
        setRightTextViewOnclick(view -> {
            toggleManageMode();
        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab switch clears select-all and the count, then posts the current mode with
                // the new tab's source code (position + 1) so the page on screen can apply it.
                tabIndex = position;
                allSelected = false;
                updateSelectAllIcon();
                updateSelectedCount(0);
                EventBus.getDefault().post(new CollectStateEvent(manageMode, tabIndex + 1));

                // Maps the tab position to the tracking tag: positions 1 and 2 get their own tags,
                // and any other position, including 0, keeps the default.
                String origine = "tb";
                if (position == 1) {
                    origine = "pdd";
                } else if (position == 2) {
                    origine = "jd";
                }

                EventTracker.logEvent(CollectListActivity.this, "click_app_collectcommoditylist_commimf_origine", new ParamPair("origine", origine));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * Mirrors the static allSelected flag in the select-all icon, so call it after every change to
     * that flag.
     */
    private void updateSelectAllIcon() {
        if (allSelected) {
            mImgState.setImageResource(R.drawable.ic_checked);
        } else {
            mImgState.setImageResource(R.drawable.ic_uncheck);
        }
    }

    /**
     * Flips between the two modes: entering manage mode shows the delete bar and logs a click, and
     * leaving it hides the bar. Both directions clear select-all and the count and post a
     * CollectStateEvent for the current tab.
     */
    private void toggleManageMode() {
        manageMode = (manageMode == STATE_NORMAL ? STATE_MANAGE : STATE_NORMAL);
        if (manageMode == STATE_MANAGE) {
            setRightText(R.string.finish, 0);
            mRlDelete.setVisibility(View.VISIBLE);

            EventTracker.logEvent(this, "click_app_collectcommoditylist_manage");
        } else {
            setRightText(R.string.management, 0);
            mRlDelete.setVisibility(View.GONE);
        }
        allSelected = false;
        updateSelectAllIcon();
        updateSelectedCount(0);
        EventBus.getDefault().post(new CollectStateEvent(manageMode, tabIndex + 1));
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    public ViewComponent getViewComponent() {
        return viewComponent;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the view component from the base class's app component and modules and injects
        // this activity; getComponent hands the same instance to HasComponent callers.
        viewComponent = ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build();
        viewComponent.inject(this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collect_list;
    }

    /**
     * Creates a new CollectItemFragment for each position, with the tab's source code in its
     * "goodSource" argument. Page count and titles come from tabEntities, so that list must be
     * filled before the adapter is set.
     */
    class CollectPagerAdapter extends FragmentPagerAdapter {

        public CollectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            CollectItemFragment fragment = new CollectItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("goodSource", tabEntities.get(position).getGoodSource());
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public int getCount() {
            return tabEntities.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabEntities.get(position).getName();
        }
    }

    @OnClick({R.id.img_state, R.id.tv_share_wechat, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_state:
                // Flips the shared flag here and posts it with the current tab's source code so
                // that page can mark or unmark its items.
                allSelected = !allSelected;
                updateSelectAllIcon();
                EventBus.getDefault().post(new CollectSelectAllEvent(allSelected, tabIndex + 1));

                EventTracker.logEvent(this, "click_app_managecollectcommodity_selectall");
                break;
            case R.id.tv_share_wechat:
                handleAction(ACTION_SHARE);
                break;
            case R.id.tv_delete:
                handleAction(ACTION_DELETE);
                break;
        }
    }

    public static final int ACTION_DELETE = 1;
    public static final int ACTION_SHARE = 2;

    /**
     * Does nothing when no item is selected. Otherwise it joins the selected ids with commas and
     * no trailing comma, so ids 12, 15 and 20 give "12,15,20", then either uncollects them or
     * shares them. Sharing is allowed with at most nine selected; ten or more shows a toast and
     * sends nothing.
     */
    private void handleAction(int action) {
        StringBuilder b = new StringBuilder();
        if (selectedItems != null && selectedItems.size() > 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                if (i == selectedItems.size() - 1) {
                    b.append(selectedItems.get(i).getId());
                } else {
                    b.append(selectedItems.get(i).getId()).append(",");
                }
            }
            if (action == ACTION_DELETE) {
                uncollectItems(b.toString(), goodSource);
                EventTracker.logEvent(this, "click_app_managecollectcommodity_uncollection", new ParamPair("comID", b.toString()));
            } else if (action == ACTION_SHARE) {
                if (selectedItems.size() > 9) {
                    showToast("最多分享9个商品");
                } else {
                    shareItems(b.toString(), goodSource);

                    EventTracker.logEvent(this, "click_app_managecollectcommodity_share", new ParamPair("comID", b.toString()));
                }
            }
        }
    }

    @Override
    protected void initReqAction() {

    }

    /**
     * Rebuilds the selection from the posted list, putting each item into selectedItems or
     * unselectedItems by its select flag; goodSource is taken from the event's count. For example,
     * 3 selected of 5 leaves the icon unchecked and the label at 3, while 5 of 5 checks it and
     * sets allSelected. A null list empties both lists but leaves the icon and label unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectListEvent event) {
        items = event.getCollectList();
        selectedItems.clear();
        unselectedItems.clear();
        this.goodSource = event.getCount();

        if (items != null) {
            int selectedCount = 0;
            for (CollectListEntity.ListBean listBean : items) {
                if (listBean.isSelect()) {
                    selectedCount++;
                    selectedItems.add(listBean);
                } else {
                    unselectedItems.add(listBean);
                }
            }

            // Zero is checked first, so an empty list shows unchecked rather than matching
            // selectedCount == items.size().
            if (selectedCount == 0) {
                mImgState.setImageResource(R.drawable.ic_uncheck);
                allSelected = false;
            } else if (selectedCount == items.size()) {
                mImgState.setImageResource(R.drawable.ic_checked);
                allSelected = true;
            } else {
                mImgState.setImageResource(R.drawable.ic_uncheck);
                allSelected = false;
            }
            updateSelectedCount(selectedCount);
        }

    }

    /**
     * The resource is a format string with one integer slot, and its result is passed through
     * Html.fromHtml, so any markup in it is shown as styled text.
     */
    private void updateSelectedCount(int count) {
        String text = String.format(getString(R.string.have_been_selected), count);
        mTvTotalCount.setText(Html.fromHtml(text));
    }


    /**
     * Sends the comma-joined ids and the source code as GET parameters. On a true result it posts
     * CollectListUpdateEvent with the current selectedItems and goodSource and confirms with a
     * toast. A false result shows a failure toast, and a failed request shows the result's text.
     */
    private void uncollectItems(String id, int key) {
        // 637: uncollect request
        NetworkManager.getInstance().get(ApiUrls.API_1_FAVORITES_DELFAVORITE, ItemDetailBean.class, (success, result) -> {
            if (success) {
                if (((ItemDetailBean) result).isResult()) {
                    EventBus.getDefault().post(new CollectListUpdateEvent(selectedItems, goodSource));
                    showToast("已取消收藏");
                } else {
                    showToast("删除失败");
                }
            } else {
                showToast(result.toString());
            }
        }, new ParamPair("id", id), new ParamPair("type", key + ""));
    }

    /**
     * Guards against overlapping requests with shareInProgress and a progress indicator, and the
     * callback clears both before handling the result. On success the returned image list goes
     * into a ZoneShareEntity, and a share dialog opens under its tracking tag.
     */
    private void shareItems(String id, int goodSource) {
        if (!shareInProgress) {
            shareInProgress = true;
            showProgress();
            // 638: collect share request
            NetworkManager.getInstance().get(ApiUrls.API_1_FAVORITES_SHARE, CollectShareEntity.class, (success, result) -> {
                shareInProgress = false;
                hideProgress();
                if (success) {
                    CollectShareEntity entity = (CollectShareEntity) result;
                    ZoneShareEntity shareEntity = new ZoneShareEntity();
                    shareEntity.setShareImages(entity.getList());

                    ZoneShareHelper.create(this, shareEntity)
                            .showShareDialog("collect_share_wechat");
                } else {
                    showToast(result.toString());
                }
            }, new ParamPair("id", id), new ParamPair("type", goodSource + ""));
        }
    }


}
