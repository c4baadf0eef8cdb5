/*
 * Builds the home screen: a collapsing header with banners, channels and a menu, above a tab strip
 * whose pages are child fragments built from a category list fetched from the server. Two
 * independent requests feed it: getMainInfo fills the header views, and initData fetches the
 * categories that rebuild the tabs and drive the floating message, the side and corner activity
 * images and the daily dialogs. Both requests fall back to CacheManager entries when they fail,
 * and both run again on pull-to-refresh or when the broadcasts registered in onCreate arrive. The
 * app bar offset listener decides whether pull-to-refresh is allowed, when the list pages may
 * start loading, and how the top bar animates.
 */
package com.lorridor.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.belrilin.listener.OnRecyclerViewScrollStateChange;
import com.belrilin.modules.app.entity.AppCategoryMenuItemEntity;
import com.belrilin.modules.app.entity.AppIndexMainEntity;
import com.belrilin.modules.app.view.activity.homeview.HomeBannerView;
import com.belrilin.modules.app.view.activity.homeview.HomeChannelView;
import com.belrilin.modules.app.view.activity.homeview.HomeHotItemView;
import com.belrilin.modules.app.view.activity.homeview.HomeMiddleBannerView;
import com.belrilin.modules.app.view.ui.AppMenuView;
import com.belrilin.modules.app.view.ui.IndexTopView;
import com.belrilin.modules.coupon.entity.event.EventCanLoadList;
import com.belrilin.modules.coupon.entity.event.EventRefreshNewPeople;
import com.belrilin.ui.dialog.BigKillDialog;
import com.belrilin.ui.dialog.Double11Dialog;
import com.belrilin.ui.dialog.NewPeopleDialog;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.activity.HomeIndexGuideActivity;
import com.lorridor.base.BaseActivity;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.Double11Info;
import com.lorridor.bean.Double11Tab;
import com.lorridor.bean.HotMenuBean;
import com.lorridor.bean.PreStyleBean;
import com.lorridor.bean.TagBar;
import com.lorridor.bean.WelfareBean;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.Md5Utils;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.hs_business_module.base.BaseModuleFragment;
import com.lorridor.init.AppInitializer;
import com.lorridor.network.bean.CouponItemResp;
import com.lorridor.network.bean.InitResp;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.ui.widget.divider.MarqueeTextView;
import com.lorridor.utils.CpsJumpHelper;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeIndexFragment extends BaseFragment implements OnRecyclerViewScrollStateChange, BaseActivity.onFragmentKeyDownListener {

    /**
     * Pixel slack between the pager's top and the visible content height; once the gap reaches
     * this value, the list pages are told to start loading.
     */
    public static final int LOAD_LIMIT_DISTANCE = 100;            //加载等待距离
    /**
     * Value of Double11Tab.getType() that selects the once-a-day check stored under
     * "last_open_double_time".
     */
    public static final String DIALOG_TYPE_DOUBLE11 = "langya_top"; //双十一的弹框
    /**
     * Value of Double11Tab.getType() that selects the once-a-day check stored under
     * "last_open_new_red_dialog_time".
     */
    public static final String DIALOG_TYPE_NEW_USER_RED = "newone_red_packet"; //新人弹框

    @BindView(R.id.app_bar_top)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.head_view)
    LinearLayout headView;
    @BindView(R.id.app_bar_new)
    AppBarLayout appBarLayout;
    @BindView(R.id.rl_load_error)
    LinearLayout reloadView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.sdv_bg)
    SimpleDraweeView sdvBg;
    @BindView(R.id.sdv_head_view_bg)
    SimpleDraweeView sdvHeadViewBG;

    @BindView(R.id.hot_item_view)
    HomeHotItemView hotItemView;
    @BindView(R.id.middle_banner)
    HomeMiddleBannerView middleBanner;

    @BindView(R.id.banner_view)
    HomeBannerView homeBannerView;
    @BindView(R.id.channel_view)
    HomeChannelView channelView;
    @BindView(R.id.index_top_view)
    IndexTopView indexTopView;
    @BindView(R.id.index_menu_view)
    AppMenuView appMenuView;

    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_float_message)
    MarqueeTextView tvFloatMessage;
    @BindView(R.id.tv_close)
    TextView tvClose;

    @BindView(R.id.bot_right_logo)
    SimpleDraweeView botRightLogo;
    @BindView(R.id.rl_tab_parent)
    RelativeLayout rlTabParent;
    @BindView(R.id.sdv_double_image)
    SimpleDraweeView sdvDoubleImage;
    @BindView(R.id.ll_sdv_double)
    LinearLayout llSdvDouble;
    @BindView(R.id.tl_1)
    SlidingTabLayout tabLayout;
    @BindView(R.id.home_view_pager)
    ViewPager viewPager;


    // 记录当前是第几个
    private int currentPosition = 0;
    private Unbinder unbinder;
    private HomeTabAdapter adapter;
    private View rootView;
    private RelativeLayout llSearch;
    private SimpleDraweeView sdvHomePage;
    private IndexReceiver receiver;
    /**
     * Set once EventCanLoadList has been posted, so the event goes out at most once per fragment
     * instance; nothing here sets it back to false.
     */
    private boolean isSendAppIndexLoadData;
    /**
     * Starts as an empty list rather than null, so showCategoryView sees size 0 on the first load
     * and builds the tabs.
     */
    private List<TagBar> tagBars = new ArrayList<>();
    //定时器,不播放定时器自动关闭
    private CountDownTimer countDownTimer;
    //主页缓存
    private CacheManager aCache;
    /**
     * Guards getMainInfo so that only one main-info request is in flight; it is cleared in every
     * branch of the response callback.
     */
    private boolean isLoading;

    /**
     * Dialogs waiting to show in the current dealDialog pass, keyed by their level; it is cleared
     * at the start of each pass.
     */
    private SparseArray<Dialog> sparseArray = new SparseArray<>();
    /**
     * Activity captured in onAttach, used to build NewPeopleDialog after a network callback.
     */
    private Activity mActivity;
    private BigKillDialog mBigKillScreenDialog;
    private PreStyleBean preStyleBean;

    TranslateAnimation translateAnimation;
    /**
     * startX holds the corner logo's left edge and screenWidth the screen width, both read in
     * dealRed; while either is 0, setScrollState runs no animation.
     */
    private int startX = 0, screenWidth = 0;

    /**
     * True only while the app bar is fully expanded (offset 0); the pull-to-refresh handler reads
     * it to decide whether a pull may start.
     */
    private boolean canDoRefresh = true;
    /**
     * Set by the refresh broadcast when the fragment is not resumed, so that onResume runs one
     * forced tab rebuild later.
     */
    private boolean forceUpdate = false; //强制更新一次
    /**
     * Offset added to pager item ids, raised by the old tab count on each rebuild, so new pages
     * never reuse the fragment tags of the previous adapter.
     */
    private long pageIdBase = 0;
    /**
     * Kept so the previous listener can be removed before a new one is added on each rebuild.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("1002");
        if (savedInstanceState != null) {
            this.savedInstanceState = savedInstanceState;
        }

        aCache = CacheManager.get(context.getApplicationContext());

        receiver = new IndexReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_guide_info_action");
        intentFilter.addAction("refresh_main_item_action");
        intentFilter.addAction("notification_init_finsh");
        intentFilter.addAction("action_expand_index_page");
        intentFilter.addAction("refresh_category_and_main_page");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preStyleBean = XsjApp.getInstance().getPreStyleBean();
        if ( rootView == null ) {
            rootView = inflater.inflate(R.layout.fragment_home_index, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            setStatusBar();
            initViews(rootView);
            getMainInfo();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if ( parent != null ) {
                parent.removeView(rootView);
            }
        }
        initData(false);
        return rootView;
    }

    /**
     * 设置状态栏
     */
    private void setStatusBar() {
        statusBar = rootView.findViewById(R.id.status_bar);
        initStatusBar();
    }

    /**
     * Wires the click handlers, applies the pre-style colours, and installs the app bar offset
     * listener and the pull-to-refresh handler. The offset listener carries most of the scroll
     * logic.
     */
    private void initViews(View rootView) {
        llSearch = rootView.findViewById(R.id.fl_search_bar);
        sdvHomePage = rootView.findViewById(R.id.sdv_ad_homepage);

        sdvHomePage.setOnClickListener(v -> {
        });

        dealPreInfo();

        llSearch.setOnClickListener(v -> {
            UIHelper.routeAny(context, "xsj://hs_search");
        });

        // Both the reload button and the error view itself hide the error view, request the
        // categories again and, if init info is still missing, fetch it.
        rootView.findViewById(R.id.tv_reload_btn).setOnClickListener(v -> {
            reloadView.setVisibility(View.GONE);
            initData(false);
            checkIsInit();
        });
        reloadView.setOnClickListener(view -> {
            reloadView.setVisibility(View.GONE);
            initData(false);
            checkIsInit();
        });

        int screenHeight = ScreenUtils.getInstance(context).getScreenHeight();
        int statusBarHeight = ScreenUtils.getInstance(context).getStatusBarHeight();

        // Height of the area below the status bar and toolbar. Example: screen 1920, status bar
        // 72, toolbar 144 gives 1704.
        final int topLayoutHeight = screenHeight - statusBarHeight - getResources().getDimensionPixelOffset(R.dimen.tool_bar_default_height);

        /**
         * 添加监听，决定当前是否刷新
         */
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {

            // With topLayoutHeight 1704, the load event fires the first time the app bar moves and
            // the pager's top is at or above 1804 (1704 + 100).
            if ( !isSendAppIndexLoadData && verticalOffset != 0 ) { // 滑动的黄金距离
                if ( (viewPager.getTop() - topLayoutHeight) <= LOAD_LIMIT_DISTANCE ) {
                    AppLog.logTrace("homeIndexScreen", "发送加载数据的事件");
                    EventBus.getDefault().post(new EventCanLoadList());
                    isSendAppIndexLoadData = true;
                }
            }
            // Pull-to-refresh is enabled only at offset 0. Otherwise a pull gesture inside the
            // collapsed header would compete with the app bar's own scrolling.
            canDoRefresh = verticalOffset == 0;
            boolean refreshEnable = ptrClassicFrameLayout.isEnabled();
            if ( verticalOffset == 0 ) {
                if ( !refreshEnable ) {
                    ptrClassicFrameLayout.setEnabled(true);
                }
            } else {
                if ( refreshEnable ) {
                    ptrClassicFrameLayout.setEnabled(false);
                }
            }

            // 顶栏，根据滑动距离，显示隐藏
            if ( indexTopView.getList() != null && indexTopView.getList().size() > 0 ) {
                // Scroll distance past the menu and banner. Example: offset -700, menu 300, banner
                // 350 gives 50, so the top bar is animated to offset 50. Values of 200 or more, or
                // 0, set the immediate state to false, and negative values set it to true.
                int height = Math.abs(verticalOffset) - appMenuView.getHeight() - homeBannerView.getHeight();
                if ( height > 0 && height < 200 ) {
                    indexTopView.setAnimatorOffset(height);
                } else {
                    indexTopView.setViewImmState(height < 0);
                }
            }
        });

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // 如果当前可以
                return canDoRefresh;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getMainInfo();
                initData(false);
                reloadFragmentData();
            }
        });
    }

    // 刷新fragment 数据
    private void reloadFragmentData() {
        if ( adapter != null ) {
            Fragment fragment = adapter.getCurrentFragment();
            if ( fragment instanceof AppIndexFragment ) {
                ((AppIndexFragment) fragment).loadData();
            } else if ( fragment instanceof HomeCouponFragment ) {
                ((HomeCouponFragment) fragment).loadData();
            }
        }
    }


    /**
     * If a request is already running, the call returns without a new request, and the recommend
     * request is skipped too. On success with a non-null body, the header is bound and cached. On
     * failure, the cached copy is used, or a toast is shown when there is none. Whether or not the
     * fragment is still attached, the refresh spinner is stopped and isLoading is cleared.
     */
    private void getMainInfo() {
        if ( isLoading ) return;
        isLoading = true;
        NetworkManager.getInstance().get(ApiUrls.API_7_INDEX_MAIN, AppIndexMainEntity.class, (isSuccess, response) -> {
            if ( isAdded() && !isDetached() ) {
                if ( isSuccess ) {
                    AppIndexMainEntity entity = (AppIndexMainEntity) response;
                    if ( entity != null ) {
                        setMainInfoView(entity);
                        insertMainInfoToCache(entity);
                    }
                } else {
                    if ( getCacheIndexData() != null ) {
                        setMainInfoView(getCacheIndexData());
                    } else {
                        showToast(response.toString());
                    }
                }
                ptrClassicFrameLayout.refreshComplete();
                isLoading = false;
            } else {
                if ( ptrClassicFrameLayout != null )
                    ptrClassicFrameLayout.refreshComplete();
                isLoading = false;
            }
        });
        getSuperRecommend();
    }

    /**
     * Binds the recommended items into hotItemView only when the request succeeds while the
     * fragment is attached. Failures leave the view as it was.
     */
    private void getSuperRecommend() {
        NetworkManager.getInstance().get(ApiUrls.API_5_PROMOTEITEM_RECOMMEND, CouponItemResp.class, (isSuccess, response) -> {
            if ( isSuccess && isAdded() && !isDetached() ) {
                if ( null != response ) {
                    CouponItemResp couponItemResp = (CouponItemResp) response;
                    hotItemView.bindHotItemData(couponItemResp);
                }
            }
        });
    }


    /**
     * Each header section is hidden when its data is null but still receives the data, null
     * included. A non-null empty list keeps its section visible.
     */
    private void setMainInfoView(AppIndexMainEntity entity) {
        homeBannerView.setVisibility(entity.getSlideBanners() == null ? View.GONE : View.VISIBLE);
        homeBannerView.bindBannerData(entity.getSlideBanners());

        middleBanner.setVisibility(entity.getActiveBannerInfo() == null ? View.GONE : View.VISIBLE);
        middleBanner.bindMiddleBannerData(entity.getActiveBannerInfo());

        channelView.setVisibility(entity.getChannelList() == null ? View.GONE : View.VISIBLE);
        channelView.bindChannelData(entity.getChannelList());

        indexTopView.bindData(entity.getTopMenuBeans());

        appMenuView.setVisibility(entity.getHotMenuBeans() == null ? View.GONE : View.VISIBLE);
        appMenuView.bindData(entity.getHotMenuBeans(), getChildFragmentManager());
        getFreeCouponLink(entity);
    }

    /**
     * Scans the hot menu groups in order and stores the first link containing
     * "freeCoupon/freeOrder" on the application object. Groups with a null or empty list are
     * skipped, and nothing is stored when no link matches.
     */
    private void getFreeCouponLink(AppIndexMainEntity entity) {
        if ( entity == null ) return;
        if ( entity.getHotMenuBeans() != null && entity.getHotMenuBeans().size() > 0 ) {
            List<AppCategoryMenuItemEntity> list = entity.getHotMenuBeans();
            if ( list == null || list.size() <= 0 ) return;
            List<HotMenuBean> hotMenuBeans;
            for ( AppCategoryMenuItemEntity entity1 : list ) {
                hotMenuBeans = entity1.getList();
                if ( hotMenuBeans == null || hotMenuBeans.size() <= 0 )
                    continue;
                for ( HotMenuBean bean : hotMenuBeans ) {
                    if ( bean.getLink().contains("freeCoupon/freeOrder") ) {
                        XsjApp.getInstance().setFreeCouponLink(bean.getLink());
                        Log.i("xzw", "setMainInfoView: " + bean.getLink());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Applies the pre-style theme only when getIsPre() is 1. The top image is sized to the status
     * bar plus toolbar height, and the bottom image goes behind the header. Each image falls back
     * to the background colour when it is absent or fails to load. Colour parse errors are
     * swallowed inside the load callbacks, and the outer try stops any other exception, including
     * a bad colour in the else branches.
     */
    private void dealPreInfo() {
        try {
            if ( preStyleBean != null && preStyleBean.getIsPre() == 1 ) {
                if ( !TextUtils.isEmpty(preStyleBean.getTopImg()) ) {
                    int height = requireContext().getResources().getDimensionPixelSize(R.dimen.tool_bar_default_height);
                    int total = ScreenUtils.getInstance(context).getStatusBarHeight() + height;
                    final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sdvBg.getLayoutParams();
                    layoutParams.height = total;
                    sdvBg.setLayoutParams(layoutParams);
                    sdvBg.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(sdvBg, preStyleBean.getTopImg(), new FrescoUtils.LoadImageListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure() {
                            sdvBg.setVisibility(View.INVISIBLE);
                            if ( !TextUtils.isEmpty(preStyleBean.getBackgroundColor()) ) {
                                try {
                                    llTop.setBackgroundColor(Color.parseColor(preStyleBean.getBackgroundColor()));
                                } catch ( IllegalArgumentException e ) {
                                }
                            }
                        }
                    });
                } else {
                    sdvBg.setVisibility(View.INVISIBLE);
                    if ( !TextUtils.isEmpty(preStyleBean.getBackgroundColor()) ) {
                        llTop.setBackgroundColor(Color.parseColor(preStyleBean.getBackgroundColor()));
                    }
                }
                if ( !TextUtils.isEmpty(preStyleBean.getBottomImg()) ) {
                    sdvHeadViewBG.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(sdvHeadViewBG, preStyleBean.getBottomImg(), new FrescoUtils.LoadImageListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure() {
                            sdvHeadViewBG.setVisibility(View.INVISIBLE);
                            if ( !TextUtils.isEmpty(preStyleBean.getBackgroundColor()) ) {
                                try {
                                    headView.setBackgroundColor(Color.parseColor(preStyleBean.getBackgroundColor()));
                                } catch ( IllegalArgumentException e ) {
                                }
                            }
                        }
                    });
                } else {
                    sdvHeadViewBG.setVisibility(View.INVISIBLE);
                    if ( !TextUtils.isEmpty(preStyleBean.getBackgroundColor()) ) {
                        headView.setBackgroundColor(Color.parseColor(preStyleBean.getBackgroundColor()));
                    }
                }

            }
        } catch ( Exception e ) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        baseActivity.setFragmentKeyDownListener(this);
        if ( forceUpdate ) {
            forceUpdate = false;
            initData(true);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    // 检查是否init
    private void checkIsInit() {
        if ( XsjApp.getInstance().getInitInfo() == null ) {
            NetworkManager.getInstance().get(ApiUrls.API_4_APP_INITNEW, InitResp.class, (isSuccess, response) -> {
                if ( isAdded() && !isDetached() && !isStop() ) {
                    if ( isSuccess ) {
                        AppInitializer.apply((InitResp) response, getContext());
                    }
                }
            });

        }
    }

    /**
     * needUpdate is passed through to showCategoryView and forces the tabs to be rebuilt even when
     * they already exist. The progress indicator is hidden in every callback branch. The
     * guide-info request is sent at the same time and does not depend on this one.
     */
    private void initData(boolean needUpdate) {
        // 获取分类
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_5_INDEX_GETCATEGORY, CouponItemResp.class, (isSuccess, response) -> {
            if ( isAdded() && !isDetached() && !isStop() ) {
                if ( isSuccess ) {
                    CouponItemResp couponItemResp = (CouponItemResp) response;
                    showCategoryView(couponItemResp, needUpdate);
                } else { // 这时候加载缓存中的分类
                    if ( getCacheCategory() != null ) {
                        showCategoryView(getCacheCategory(), needUpdate);
                    } else {
                        showToast(response.toString());
                        reloadView.setVisibility(View.VISIBLE);
                    }
                }
                hideProgress();
            } else {
                hideProgress();
            }
        });
        // 获取新人信息
        getGuideInfo();
    }

    /**
     * An empty or missing tag list shows the error view and skips all other updates. Otherwise the
     * tabs are rebuilt only on the first load or when forced, while the floating message, side
     * image and dialogs are refreshed on every successful call.
     */
    private void showCategoryView(CouponItemResp couponItemResp, boolean needForce) {
        TradeUtils.initSessionIfNeeded();
        List<TagBar> tagBars;
        if ( couponItemResp.getTags() == null || couponItemResp.getTags().size() < 1 ) {
            reloadView.setVisibility(View.VISIBLE);
            return;
        } else {
            tagBars = couponItemResp.getTags();
            // Without this check, every refresh would replace the adapter and send the user back
            // to the first tab.
            if ( this.tagBars == null || this.tagBars.size() < 1 || needForce ) {
                // 设置tag描述
                setTagBars(tagBars);
                // 将对应的tag栏缓存
                insertCategoryToCache(couponItemResp);
            }
            setFloatMessage(couponItemResp.getMessageInfo());
            setIndLeft(couponItemResp.getDouble11Tab());
            dealRed(couponItemResp.getDouble11Info());
            reloadView.setVisibility(View.GONE);
        }

    }


    /**
     * 获取缓存的首页信息
     */
    private AppIndexMainEntity getCacheIndexData() {
        AppIndexMainEntity entity;
        Object obj = aCache.getAsObject("key_app_main_info");
        if ( obj == null ) {
            entity = null;
        } else {
            entity = (AppIndexMainEntity) obj;
        }
        return entity;
    }

    /**
     * 插入新的主页缓存
     */
    private void insertMainInfoToCache(AppIndexMainEntity entity) {
        // Writes only when no entry exists, so an existing cached copy is not overwritten by newer
        // responses; 86400 is passed as the entry's lifetime.
        if ( aCache.getAsObject("key_app_main_info") == null ) {
            aCache.putObject("key_app_main_info", entity, 86400);
        }
    }


    /**
     * 获取缓存的首页tab分类
     */
    private CouponItemResp getCacheCategory() {
        CouponItemResp couponItemResp;
        Object obj = aCache.getAsObject("key_index_category_tab");
        if ( obj == null ) {
            couponItemResp = null;
        } else {
            couponItemResp = (CouponItemResp) obj;
        }
        return couponItemResp;
    }

    /**
     * 插入新的category
     */
    private void insertCategoryToCache(CouponItemResp couponItemResp) {
        // Like the main-info cache, this writes only when the key is empty and passes 86400 as the
        // lifetime.
        if ( aCache.getAsObject("key_index_category_tab") == null ) {
            aCache.putObject("key_index_category_tab", couponItemResp, 86400);
        }
    }

    /**
     * The banner is hidden when there is no message, the text is empty, or the countdown is 0 or
     * less. A message whose MD5 matches the stored key was already dismissed and is skipped; the
     * visibility is then left as it is.
     */
    private void setFloatMessage(CouponItemResp.MessageInfo messageInfo) {
        if ( messageInfo == null || messageInfo.getCountdown() <= 0 || TextUtils.isEmpty(messageInfo.getMessage()) ) {
            rlMessage.setVisibility(View.GONE);
            return;
        }
        //表示是否显示过了
        String key = aCache.getAsString("key_index_message");
        if ( !TextUtils.isEmpty(key) && key.equals(Md5Utils.md5(messageInfo.toString())) ) {
            return;
        } else {
            rlMessage.setVisibility(View.VISIBLE);
            tvFloatMessage.setText(messageInfo.getMessage());
            // A link or a CPS id makes the button open that target; otherwise the button only
            // dismisses. Either way the message digest is then stored so the same message is not
            // shown again.
            if ( !TextUtils.isEmpty(messageInfo.getLink()) || !TextUtils.isEmpty(messageInfo.getCpsId()) ) {
                tvClose.setText("查看详情");
                tvClose.setOnClickListener(v -> dealMessageClick(messageInfo));
            } else {
                tvClose.setText("我知道了");
                tvClose.setOnClickListener(v -> {
                    hideMessageView();
                    aCache.putString("key_index_message", Md5Utils.md5(messageInfo.toString()));
                });
            }

            // A server-provided label replaces the button text but not the handler chosen above.
            if ( !TextUtils.isEmpty(messageInfo.getClickText()) ) {
                tvClose.setText(messageInfo.getClickText());
            }

            // Cancelling the old timer stops it from hiding a newer message early.
            if ( countDownTimer != null )
                countDownTimer.cancel();

            // The countdown is in seconds and CountDownTimer takes milliseconds. Example: a
            // countdown of 5 runs 5000 ms and then hides the banner; the 1000 ms ticks do nothing.
            countDownTimer = new CountDownTimer(messageInfo.getCountdown() * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if ( rlMessage != null )
                        rlMessage.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();

        }
    }

    /**
     * 关闭显示的消息层
     */
    private void hideMessageView() {
        // Hides the banner at once and plays the fade-out animation on it.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_out_100);
        rlMessage.setVisibility(View.GONE);
        rlMessage.startAnimation(animation);
    }

    /**
     * 处理消息点击
     */
    private void dealMessageClick(CouponItemResp.MessageInfo info) {
        // Opens the message target, closes the banner and stores the message digest. The same
        // digest check in setFloatMessage then keeps this message from reappearing.
        if ( info == null ) return;

        CpsJumpHelper.handleCpsJump(info.getNeedAuth(), info.getIsLogin(), info.getCpsId(), info.getLinkParams(), info.getShareImage(), info.getShareText(), info.getShareRequest(), info.getLink(), info.getIsAddParamrter(), context);

        hideMessageView();

        aCache.putString("key_index_message", Md5Utils.md5(info.toString()));
    }


    /**
     * 获取首页新人信息
     */
    private void getGuideInfo() {
        // Runs only for logged-in users. It shows NewPeopleDialog when getIsShow() is 1, records
        // the new-user flag on the application, and, for new users, posts EventRefreshNewPeople
        // and may open the guide screen.
        if ( !XsjApp.getInstance().isLogin() ) {
            //第一步验证登录
            return;
        }
        NetworkManager.getInstance().get(ApiUrls.API_1_APP_GUIDEINFO, WelfareBean.class, (isSuccess, response) -> {
            if ( isAdded() && !isDetached() && !isStop() ) {
                if ( isSuccess ) {
                    WelfareBean welfareBean = (WelfareBean) response;
                    if ( welfareBean != null ) {
                        if ( mActivity != null ) {
                            if ( welfareBean.getIsShow() == 1 ) {
                                NewPeopleDialog newPeopleDialog = new NewPeopleDialog(mActivity, welfareBean);
                                newPeopleDialog.show();
                            }
                        }
                        boolean isNew = welfareBean.getIsNewUser() == 1;
                        XsjApp.getInstance().setNewUser(isNew);
                        if ( isNew ) {
                            //new user
                            EventBus.getDefault().post(new EventRefreshNewPeople());
                            //判断是否需要弹出新人弹出不活动按钮
                            int openCount = PrefsUtils.getInt("home_index_guide_count", 0);
                            // The guide screen opens at most once per day and three times in all.
                            // Example: a stored count of 2 and no open today gives count 3 and
                            // opens it; after that the count check blocks it.
                            if ( !TimeUtils.isToday("last_open_home_index_guide_time") && openCount < 3 ) { //每天弹出一次，共3次
                                PrefsUtils.putString("last_open_home_index_guide_time", TimeUtils.formatDate(System.currentTimeMillis()));
                                openCount++;
                                PrefsUtils.putInt("home_index_guide_count", openCount);
                                Intent intent = new Intent(getActivity(), HomeIndexGuideActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    AppLog.logInfo(response.toString());
                }
            }
        });
    }


    /**
     * 设置左边，动态效果
     */
    private void setIndLeft(Double11Tab double11Tab) {
        // Shows the side image only when getIsShow() is 1, using the server rate as its aspect
        // ratio. The click handler checks the user state at click time, not when it is set up.
        if ( double11Tab != null && double11Tab.getIsShow() == 1 ) {
            llSdvDouble.setVisibility(View.VISIBLE);
            sdvDoubleImage.setAspectRatio(double11Tab.getRate());
            FrescoUtils.loadImage(sdvDoubleImage, double11Tab.getImg());
            sdvDoubleImage.setOnClickListener(v -> {
                // Without user info, a logged-in user is sent to the code entry screen and others
                // to WeChat login. With user info, a tab that needs auth opens phone verification
                // when the app says verification is needed; otherwise the link opens.
                if ( XsjApp.getInstance().getUserInfo() == null ) {
                    if ( XsjApp.getInstance().isLogin() ) {
                        UIHelper.openSqbInputCode(getContext());
                    } else {
                        UIHelper.openWechatLogin(getContext());
                    }
                } else {
                    if ( double11Tab.getNeedAuth() == 1 && XsjApp.getInstance().isNeedVerifyPhone() ) {
                        PhoneVerifyDialog.create(context).show();
                    } else {
                        UIHelper.routeAny(getContext(), double11Tab.getLink());
                    }
                }
            });
        } else {
            llSdvDouble.setVisibility(View.GONE);
        }
    }


    /**
     * 设置活动Logo
     */
    private void dealRed(Double11Info double11Info) {
        // Handles two independent parts. The floating corner logo is shown or hidden from
        // getFloatAlert, and any alert list is handed to dealDialog. A null argument changes
        // neither part.
        if ( double11Info == null ) return;
        if ( double11Info.getFloatAlert() != null && double11Info.getFloatAlert().getIsShow() == 1 ) {
            botRightLogo.setVisibility(View.VISIBLE);
            // Records the logo position and screen width used by setScrollState. A left edge of 0,
            // as before layout, disables the slide animation.
            startX = botRightLogo.getLeft();
            screenWidth = ScreenUtils.getInstance(context).getScreenWidth();
            FrescoUtils.loadImage(botRightLogo, double11Info.getFloatAlert().getImg());
            // The jump always passes 1 as the login flag. The tracking call after it reads
            // getFloatAlert() without the null check the jump has.
            botRightLogo.setOnClickListener(v -> {
                if ( double11Info.getFloatAlert() != null ) {
                    CpsJumpHelper.handleCpsJump(double11Info.getFloatAlert().getNeedAuth(), 1, double11Info.getFloatAlert().getCpsId(), double11Info.getFloatAlert().getLinkParams(), double11Info.getFloatAlert().getShareImage(), double11Info.getFloatAlert().getShareText(), double11Info.getFloatAlert().getShareRequest(), double11Info.getFloatAlert().getLink(), double11Info.getFloatAlert().getIsAddParamrter(), context);
                }
                EventTracker.putSingleParam(context, "float_window_click", "link", double11Info.getFloatAlert().getLink());
            });
        } else {
            botRightLogo.setVisibility(View.GONE);
        }
        if ( double11Info.getAlert() != null && double11Info.getAlert().getList() != null && double11Info.getAlert().getList().size() > 0 ) {
            List<Double11Tab> list = double11Info.getAlert().getList();
            dealDialog(list);
        }
    }


    /**
     * 处理弹框信息
     */
    private void dealDialog(List<Double11Tab> list) {
        sparseArray.clear();
        for ( Double11Tab double11Tab : list ) {
            //处理弹出问题
            switch ( double11Tab.getType() ) {
                case DIALOG_TYPE_DOUBLE11:
                    //双11
                    //每天一次
                    if ( !TimeUtils.isToday("last_open_double_time") && double11Tab.getIsShow() == 1 ) {
                        PrefsUtils.putString("last_open_double_time", TimeUtils.formatDate(System.currentTimeMillis()));
                        Double11Dialog double11Dialog = new Double11Dialog(getActivity(), R.style.pop_style_01, double11Tab);
                        sparseArray.put(double11Tab.getLevel(), double11Dialog);
                    }
                    break;
                case DIALOG_TYPE_NEW_USER_RED:
                    //新人红包
                    if ( !TimeUtils.isToday("last_open_new_red_dialog_time") && double11Tab.getIsShow() == 1 ) {
                        PrefsUtils.putString("last_open_new_red_dialog_time", TimeUtils.formatDate(System.currentTimeMillis()));
                        Double11Dialog double11Dialog = new Double11Dialog(getActivity(), R.style.pop_style_01, double11Tab);
                        sparseArray.put(double11Tab.getLevel(), double11Dialog);
                    }
                    break;
                default:
                    // 其他类型以类型名为键，每天一次
                    if ( !TimeUtils.isToday(double11Tab.getType()) && double11Tab.getIsShow() == 1 ) {
                        PrefsUtils.putString(double11Tab.getType(), TimeUtils.formatDate(System.currentTimeMillis()));
                        Double11Dialog double11Dialog = new Double11Dialog(getActivity(), R.style.pop_style_01, double11Tab);
                        sparseArray.put(double11Tab.getLevel(), double11Dialog);
                    }
                    break;
            }
        }
        // SparseArray keeps its keys sorted, so valueAt walks the levels in ascending order and
        // each dialog's show() is called in that order.
        if ( sparseArray.size() > 0 ) {
            //直接弹出弹框，弹框问题处理
            for ( int i = 0; i < sparseArray.size(); i++ ) {
                sparseArray.valueAt(i).show();
            }
        }
    }

    /**
     * 给tag赋值
     */
    private void setTagBars(List<TagBar> tagBars) {
        // Example: if 5 tabs existed with base 0 (ids 0–4), the base becomes 5 and the new adapter
        // uses ids 5, 6, and so on. FragmentPagerAdapter therefore finds no fragment under the old
        // tags and creates fresh pages.
        pageIdBase += this.tagBars.size();
        if ( PrefsUtils.getBoolean("sp_goods_push", true) ) {
            this.tagBars = tagBars;
        } else {
            this.tagBars = new ArrayList<>();
            for ( TagBar tagBar : tagBars ) {
                if ( !"-2".equals(tagBar.getId()) ) this.tagBars.add(tagBar);
            }
        }
        // A new adapter is created on each rebuild, a new page listener replaces the previous one,
        // and the selection is reset to the first tab.
        adapter = new HomeTabAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        tabLayout.onPageSelected(0);
        viewPager.setCurrentItem(0);
        if ( pageChangeListener != null ) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPosition must follow the selected page because getCurrentFragment builds
                // its tag lookup from it. The same position is used to read the tracked tab name
                // from the current tag list.
                currentPosition = position;

                EventTracker.putSingleParam(context, "first_category_click", "first_category_title", HomeIndexFragment.this.tagBars.get(currentPosition).getName());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Dispatches the registered actions. Guide refresh reloads guide info. Main-item refresh and
     * init completion reload the header. Category refresh runs a forced rebuild now if resumed, or
     * defers it to onResume. The expand action opens the app bar fully.
     */
    class IndexReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ( intent == null ) return;
            AppLog.logInfo("HomeMainReceiver:" + intent.getAction());
            if ( !TextUtils.isEmpty(intent.getAction()) ) {
                if ( "refresh_guide_info_action".equals(intent.getAction()) ) {
                    getGuideInfo();
                } else if ( "refresh_main_item_action".equals(intent.getAction()) || "notification_init_finsh".equals(intent.getAction()) ) {
                    getMainInfo();
                } else if ( "refresh_category_and_main_page".equals(intent.getAction()) ) {
                    if ( mStatus == BaseModuleFragment.FRAGMENT_STATUS.RESUME ) {
                        initData(true);
                    } else {
                        forceUpdate = true;
                    }
                } else if ( "action_expand_index_page".equals(intent.getAction()) ) {
                    if ( appBarLayout != null )
                        appBarLayout.setExpanded(true);
                }
            }
        }
    }


    /**
     * Pager adapter that reads the fragment's current tagBars list for its count, titles and
     * pages.
     */
    private class HomeTabAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;
        /**
         * Captured at construction, after setTagBars has raised pageIdBase, so all ids of this
         * adapter share one base.
         */
        private final long idBase = pageIdBase;

        HomeTabAdapter(FragmentManager manager) {
            super(manager);
            fragmentManager = manager;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tagBars.get(position).getName();
        }

        @Override
        public int getCount() {
            return tagBars.size();
        }

        @Override
        public long getItemId(int position) {
            return idBase + position;
        }

        @Override
        public Fragment getItem(int i) {
            String id = tagBars.get(i).getId();
            if ( TextUtils.isEmpty(id) && tagBars.get(i).getStatus() != 1 ) {
                return AppIndexFragment.getInstance(HomeIndexFragment.this);
            } else {
                return HomeCouponFragment.getInstance(tagBars.get(i), i, HomeIndexFragment.this);
            }
        }

        Fragment getCurrentFragment() {
            Fragment fragment = null;
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<item id>", and the
            // item id here is the position offset by this adapter's id base. The lookup therefore
            // depends on currentPosition tracking the selected page.
            fragment = fragmentManager.findFragmentByTag("android:switcher:" + R.id.home_view_pager + ":" + getItemId(currentPosition));
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    @Override
    public void setScrollState(int state) {
        // 0停止
        if ( botRightLogo == null || botRightLogo.getVisibility() != View.VISIBLE || startX <= 0 || screenWidth <= 0 )
            return;

        if ( currentState != 0 && state != 0 ) {
            currentState = state;
            return;
        }

        currentState = state;

        if ( currentState == 0 ) {
            //右到左划入
            translateAnimation = new TranslateAnimation(ScreenUtils.getInstance(context).dpToPx(60), 0, 0, 0);
        } else {
            translateAnimation = new TranslateAnimation(0, ScreenUtils.getInstance(context).dpToPx(60), 0, 0);
            //左到右划出
        }
        translateAnimation.getStartOffset();
        translateAnimation.setFillAfter(true);
        botRightLogo.startAnimation(translateAnimation);        //开始动画
        translateAnimation.setDuration(200);
        translateAnimation.start();
    }

    /**
     * Last scroll state seen by setScrollState; 0 is the idle state.
     */
    int currentState = 0;

    @Override
    public boolean setFragmentKeyDown(int keyCode, KeyEvent event) {
        baseActivity.setSuperOnKeyDown();
        return false;
    }

    @Override
    public void onDestroy() {
        if ( receiver != null && getActivity() != null ) {
            getActivity().unregisterReceiver(receiver);
        }
        if ( mBigKillScreenDialog != null && mBigKillScreenDialog.isShowing() ) {
            mBigKillScreenDialog.dismiss();
        }
        if ( null != unbinder ) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    protected void initReqAction() {
    }
}
