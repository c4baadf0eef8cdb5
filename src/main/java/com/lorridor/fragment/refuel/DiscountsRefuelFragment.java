/*
 * Shows a list of nearby fuel stations that can be filtered by three drop-down menus, and opens a
 * station's page when a list item is tapped. onCreateView inflates the layout once, and initView
 * wires the views, then runs checkPermission, which leads to getLocation or getLocationFail and
 * then to loadData. The first response of each cycle (mIsFirst) also builds the banner, tips,
 * notice and the three RefuelPopWindow menus in setData. Choosing a menu entry stores its type and
 * calls loadData again. Scrolling near the end calls loadMore with the wp cursor, and
 * pull-to-refresh resets the filters and restarts at checkPermission. The shared isLoading flag
 * makes loadData, loadMore and requestGasUrl skip starting a request while another one from these
 * three is pending.
 */
package com.lorridor.fragment.refuel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.entity.MessageBean;
import com.belrilin.ui.CollegeMessageView;
import com.belrilin.ui.popupwindow.RefuelPopWindow;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.adapter.DiscountsRefuleAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.BaseImageUrl;
import com.lorridor.bean.refuel.DiscountsRefuleBean;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.PermissionManager;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.ui.widget.DrawableCenterTextView;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.ZoneJumpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * describe 省钱加油
 */

public class DiscountsRefuelFragment extends BaseFragment implements View.OnClickListener, DiscountsRefuleAdapter.onDisCountsRrefuleListener {

    /**
     * Root view, inflated once and kept across onCreateView calls so the fragment's state and
     * views survive being re-attached.
     */
    private View view;
    private RecyclerView mRecyclerView;
    private PtrClassicFrameLayout ptrFrameLayout;
    private BannerView mBanner;
    private DiscountsRefuleAdapter adapter;
    /**
     * Set when loadData, loadMore or requestGasUrl starts a request and cleared in its callback,
     * so only one of them is in flight at a time.
     */
    private boolean isLoading = false;
    private CollegeMessageView messageView;
    private LinearLayoutManager mLayoutManager;
    /**
     * When true, loadData shows the progress indicator. onRefreshBegin clears it, and nothing
     * shown here sets it back to true.
     */
    private boolean isRefresh = true;
    /**
     * Server's end-of-list flag from the latest page; while true the scroll listener no longer
     * calls loadMore.
     */
    private boolean isEnd;
    /**
     * Paging cursor returned with each page and sent back as the "wp" parameter by loadMore.
     */
    private String wp;
    private AppBarLayout appBar;
    /**
     * Coordinates stay 0 until getLocation reads a fix, so a failed lookup sends "0.0" for both
     * lat and lng.
     */
    private double lat = 0;         //定位
    private double lng = 0;
    private RefuelPopWindow mGasolinePop;
    private DrawableCenterTextView mTvGasoline, mTvDistance, mTvPlatform;
    private RefuelPopWindow mDistancePop;
    private RefuelPopWindow mPlatformPop;
    /**
     * The selected filter types, sent as the gasoline, distance and platform parameters.
     * Pull-to-refresh resets all three to 0.
     */
    private int mGasolineType = 0;
    private int mDistanceType = 0;
    private int mPaltformType = 0;
    /**
     * Installed map apps found by checkMapIsUsable, handed to every adapter built in loadData.
     */
    private List<DiscountsRefuleBean.GasolineBean> mMapData;
    private LinearLayout mLlTips;
    private SimpleDraweeView mSdvTipImage;
    private TextView mTvTipText;
    /**
     * Items backing the list, in adapter order. requestGasUrl reads a station id and type from it
     * by adapter position.
     */
    private List<DiscountsRefuleBean.ItemsBean> mDataList;
    private NestedScrollView mNestedScrollView;
    private ImageView mEmptyImg;
    private TextView mEmptyTitle,mEmptySubTitle,mEmptySetting;
    /**
     * When true, the next successful loadData also runs setData to rebuild the header and menus.
     * setData clears it.
     */
    private boolean mIsFirst = true;    //判断是否是第一次获取数据
    /**
     * When false, loadData still fetches the header data but leaves the list and the empty panel
     * untouched.
     */
    private boolean mIsLocationSuccess = true;  //是否定位成功



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates the layout and wires it up. Later calls reuse the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_discounts_refuel, container, false);
            initView();
        } else {
            // A reused view may still be attached to its previous container. Adding a view that
            // already has a parent throws IllegalStateException, so it is detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initView() {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        ptrFrameLayout = view.findViewById(R.id.ptr_frame_layout);
        mBanner = view.findViewById(R.id.banner_view);
        messageView = view.findViewById(R.id.message_view);
        appBar = view.findViewById(R.id.app_bar);
        mTvGasoline = view.findViewById(R.id.tv_sort_gasoline);
        mTvDistance = view.findViewById(R.id.tv_sort_distance);
        mTvPlatform = view.findViewById(R.id.tv_sort_platform);
        mLlTips = view.findViewById(R.id.ll_tips);
        mSdvTipImage = view.findViewById(R.id.sdv_tip_image);
        mTvTipText = view.findViewById(R.id.tv_tip_text);
        mEmptyImg = view.findViewById(R.id.empty_image);
        mEmptyTitle = view.findViewById(R.id.empty_title);
        mEmptySubTitle = view.findViewById(R.id.empty_subtitle);
        mEmptySetting = view.findViewById(R.id.empty_setting);
        mNestedScrollView = view.findViewById(R.id.netsed_scrollview);
        mTvGasoline.setOnClickListener(this);
        mTvDistance.setOnClickListener(this);
        mTvPlatform.setOnClickListener(this);
        mEmptySetting.setOnClickListener(this);

        // All three sort labels start with the grey down arrow. onClick swaps in the red up arrow
        // while a menu is open.
        mTvGasoline.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_gray_down), null);
        mTvDistance.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_gray_down), null);
        mTvPlatform.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_gray_down), null);


        mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // mMapData is filled before checkPermission, which can lead to loadData creating adapters
        // that take mMapData.
        checkMapIsUsable();
        checkPermission();

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only when the app bar is fully expanded (offset 0).
                // This keeps the pull gesture from competing with collapsing the bar.
                if (verticalOffset != 0) {
                    ptrFrameLayout.setEnabled(false);
                } else {
                    ptrFrameLayout.setEnabled(true);
                }
            }
        });

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Because && binds tighter than ||, a refresh is allowed if no adapter exists yet,
                // or if the list has children and its first visible position is 0.
                return adapter == null || mLayoutManager.findFirstVisibleItemPosition() == 0 && mLayoutManager.getChildCount() > 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A request is already running, so the pull ends at once instead of starting a
                // second request.
                if (isLoading) {
                    frame.refreshComplete();
                    return;
                }
                // Sets up a full reload: setData will run again and select each menu's first
                // entry, location is tried again, and the filter types go back to 0.
                mIsFirst = true;
                mIsLocationSuccess = true;
                isRefresh = false;
                mGasolineType = 0;
                mDistanceType = 0;
                mPaltformType = 0;
                checkPermission();

            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page once the last visible position passes itemCount - 3. For
                // example, with 20 items it fires when position 18 or 19 is visible. It needs more
                // than two items and isEnd false, and isLoading inside loadMore drops repeated
                // calls.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && mLayoutManager.findLastVisibleItemPosition() > mLayoutManager.getItemCount() - 3) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * describe 检查本机是否安装地图
     */
    private void checkMapIsUsable() {
        // The list is rebuilt on each call. Each installed map app adds an entry whose type (1 or
        // 2) tells the adapter which app it is.
        mMapData = new ArrayList<>();
        if (UrlUtils.isAppInstalled(context, "com.autonavi.minimap")) {
            DiscountsRefuleBean.GasolineBean mapBrandBean = new DiscountsRefuleBean.GasolineBean();
            mapBrandBean.setTitle("高德地图");
            mapBrandBean.setType(1);
            mMapData.add(mapBrandBean);


        }
        if (UrlUtils.isAppInstalled(context, "com.baidu.BaiduMap")) {

            DiscountsRefuleBean.GasolineBean mapBrandBean = new DiscountsRefuleBean.GasolineBean();
            mapBrandBean.setTitle("百度地图");
            mapBrandBean.setType(2);
            mMapData.add(mapBrandBean);
        }
    }



    /**
     * Does nothing when the fragment is detached. Without fine location permission it asks for
     * fine and coarse location, and a denial or "never ask again" falls back to getLocationFail.
     * With permission it goes straight to getLocation.
     */
    private void checkPermission() {
        if (getActivity() != null) {

            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                PermissionManager.requestPermissionsStrict(getActivity(), new PermissionManager.PermissionListener() {
                    @Override
                    public void onGranted(String permission) {
                        getLocation();
                    }

                    @Override
                    public void onDenied(String permission) {
                       getLocationFail();
                    }

                    @Override
                    public void onNeverAskAgain(String permission) {
                        getLocationFail();
                        showToast("请在设置中开启定位权限");
                    }
                },
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                getLocation();
            }
        }
    }

    /**
     * Takes the first non-null last-known fix from the enabled providers, in the order the manager
     * returns them. No fresh fix is requested, so a device with no cached fix takes the failure
     * path.
     */
    private void getLocation() {
        if (getActivity() == null) {
            return;
        }
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        for (String provider : manager.getProviders(true)) {
            if (location == null) {
                location = manager.getLastKnownLocation(provider);
            }
        }
        if (location == null) {
            getLocationFail();
            return;
        }
        // A fix was found, so its coordinates are stored and loadData sends them with the request.
        lat = location.getLatitude();
        lng = location.getLongitude();
        loadData();
    }

    /*
     * describe 定位失败或权限被禁止
     */
    public void getLocationFail(){
        // Clearing the flag makes the loadData call below fetch only the header and menus.
        // Meanwhile the empty panel is shown with the location-failed image, texts and a settings
        // button that onClick handles.
        mIsLocationSuccess = false;
        loadData();
        mNestedScrollView.setVisibility(View.VISIBLE);
        mEmptyImg.setImageResource(R.drawable.ic_refuel_location);
        mEmptyTitle.setText("定位失败");
        mEmptySubTitle.setText("请在设置>应用管理中找到惠购，并开启定位权限，以获取附近油站信息");
        mEmptySetting.setVisibility(View.VISIBLE);
    }

    /*
    *describe 加载省钱加油首页
    */

    private void loadData() {
        // Requests the first page for the current filters and coordinates. The call is skipped
        // entirely if another request holds isLoading.
        if (!isLoading) {
            isLoading = true;

            if (isRefresh) {
                showProgress();
            }

            NetworkManager.getInstance().get(ApiUrls.API_6_GAS_INDEX, DiscountsRefuleBean.class, (success, object) -> {
                // Ignores responses that arrive after the fragment's views are gone.
                if (!isFragmentAlive()) {
                    return;
                }

                if (success) {
                    DiscountsRefuleBean bean = (DiscountsRefuleBean) object;
                    if (bean != null) {
                       // The header and menus are built only on the first response of a cycle, so
                       // a filter change does not reset the menus.
                       if (mIsFirst){
                           setData(bean);
                       }

                        // The list is only touched when a location was obtained. A non-empty
                        // result replaces the list with a fresh adapter, while an empty result
                        // shows the "nothing found" panel without the settings button.
                        if (mIsLocationSuccess){
                            if (bean.getItems()!=null && bean.getItems().size()>0){
                                if (mDataList!=null && mDataList.size()>0){
                                    mDataList.clear();
                                }

                                mRecyclerView.setVisibility(View.VISIBLE);
                                mNestedScrollView.setVisibility(View.GONE);
                                // Paging state for loadMore comes from this first page.
                                isEnd = bean.isIsEnd();
                                wp = bean.getWp();
                                adapter = new DiscountsRefuleAdapter(context, mMapData);
                                adapter.setEnd(isEnd);

                                mDataList = bean.getItems();
                                adapter.setItems(bean.getItems());
                                mRecyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // Registering this fragment routes item taps to onItemClick, which
                                // opens the station.
                                adapter.setItemClickListener(this);
                            }else {
                                mRecyclerView.setVisibility(View.GONE);
                                mNestedScrollView.setVisibility(View.VISIBLE);
                                mEmptyImg.setImageResource(R.drawable.ic_refuel_empty);
                                mEmptyTitle.setText("没有找到相关内容");
                                mEmptySubTitle.setText("尝试更换一下筛选条件");
                                mEmptySetting.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // On failure the callback's object is shown as the error message.
                    showToast(object.toString());
                }

                // Runs after both success and failure: hides progress, frees isLoading for the
                // next request and ends any pull-to-refresh animation.
                hideProgress();
                isLoading = false;
                ptrFrameLayout.refreshComplete();

            }, new ParamPair("gasoline", mGasolineType + ""),
                    new ParamPair("distance", mDistanceType + ""),
                    new ParamPair("platform", mPaltformType + ""),
                    new ParamPair("lat", lat + ""),
                    new ParamPair("lng", lng + ""));
        }
    }

    /**
     * describe 根据油站的id去请求地址
     */

    private void requestGasUrl(int postion){
        if (!isLoading){
            isLoading = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_6_GAS_GETGASURL, BaseImageUrl.class,(success,object)->{
                if (!isFragmentAlive()){
                    return;
                }
                if (success){
                    BaseImageUrl baseImageUrl = (BaseImageUrl) object;
                    if (baseImageUrl != null && !TextUtils.isEmpty(baseImageUrl.getUrl())){
                        UIHelper.routeAny(context,baseImageUrl.getUrl());
                    }

                }else {
                    showToast(object.toString());
                }
                hideProgress();
                isLoading = false;
            },new ParamPair("stationId",mDataList.get(postion).getStationId()),new ParamPair("platform",mDataList.get(postion).getType()),
                    new ParamPair("gasoline",mGasolineType+""), new ParamPair("lat", lat + ""), new ParamPair("lng", lng + ""));
        }
    }

    /**
     * Fills the header from the first page and rebuilds the three filter menus. Each menu resets
     * its entries so only the first is selected, shows that title on its label, and on a pick
     * stores the entry's type, updates the label and selection, and reloads. A null or empty list
     * leaves that section's previous state unchanged.
     */
    private void setData(DiscountsRefuleBean bean){
        if (bean != null) {
            if (bean.getBanners() != null && bean.getBanners().size() > 0) {
                ZoneJumpUtils.showBannerView(context, mBanner, 6, bean.getBanners());
            }

            // The tips row is shown only when both an image and text are present, and is hidden
            // otherwise.
            if (bean.getTips() != null && !TextUtils.isEmpty(bean.getTips().getImage()) && !TextUtils.isEmpty(bean.getTips().getText())) {
                mLlTips.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(mSdvTipImage, bean.getTips().getImage());
                mTvTipText.setText(bean.getTips().getText());
            } else {
                mLlTips.setVisibility(View.GONE);
            }
            DiscountsRefuleBean.NoticeBean notice = bean.getNotice();

            // Each notice string becomes one message in a MessageBean for the scrolling message
            // view. The icon is 16dp square and the arrow is hidden.
            if (notice != null && notice.getList() != null && notice.getList().size() > 0) {
                messageView.setVisibility(View.VISIBLE);

                MessageBean bean1 = new MessageBean();
                List<MessageBean.Message> mlist = new ArrayList<>();

                for (String message1 : notice.getList()) {
                    MessageBean.Message message = new MessageBean.Message();
                    message.setMessage(message1);
                    mlist.add(message);
                }

                bean1.setImage(notice.getImage());
                bean1.setList(mlist);
                messageView.setArrowVisility(View.GONE);
                messageView.setImageWH(ScreenUtils.getInstance(context).dpToPx(16), ScreenUtils.getInstance(context).dpToPx(16));
                messageView.setMessageData(bean1);
            } else {
                messageView.setVisibility(View.GONE);
            }


            /*油类货比*/

            final List<DiscountsRefuleBean.GasolineBean> gasolineList = bean.getGasoline();

            if (gasolineList != null && gasolineList.size() > 0) {
                for (DiscountsRefuleBean.GasolineBean bean1 : gasolineList) {
                    bean1.setSeleted(false);
                }

                // The first entry is the default selection.
                gasolineList.get(0).setSeleted(true);
                mTvGasoline.setText(gasolineList.get(0).getTitle());
                mTvGasoline.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_gray_down), null);
                mGasolinePop = new RefuelPopWindow(context, gasolineList);
                mGasolinePop.setOnItemClickListener(new RefuelPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int positon) {
                        // The type is stored before loadData so the request carries the new
                        // filter.
                        mGasolineType = gasolineList.get(positon).getType();
                        mTvGasoline.setText(gasolineList.get(positon).getTitle());
                        setPopSelect(gasolineList, positon);
                        loadData();
                    }
                });

                // Closing the menu undoes what onClick set: the grey down arrow returns and the
                // label is no longer selected.
                mGasolinePop.setOnDismissListener(() -> {
                    mTvGasoline.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_gray_down), null);
                    mTvGasoline.setSelected(false);
                });
            }

            /*距离排序货比*/

            final List<DiscountsRefuleBean.GasolineBean> distance = bean.getDistance();
            if (distance != null && distance.size() > 0) {
                for (DiscountsRefuleBean.GasolineBean bean1 : distance) {
                    bean1.setSeleted(false);
                }

                distance.get(0).setSeleted(true);
                mTvDistance.setText(distance.get(0).getTitle());
                mTvDistance.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_gray_down), null);
                mDistancePop = new RefuelPopWindow(context, distance);
                mDistancePop.setOnItemClickListener(new RefuelPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        mDistanceType = distance.get(position).getType();
                        mTvDistance.setText(distance.get(position).getTitle());
                        setPopSelect(distance, position);
                        loadData();
                    }
                });
                mDistancePop.setOnDismissListener(() -> {
                    mTvDistance.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_gray_down), null);
                    mTvDistance.setSelected(false);
                });

            }

            /*平台货比*/

            final List<DiscountsRefuleBean.GasolineBean> paltform = bean.getPaltform();
            if (paltform != null && paltform.size() > 0) {
                for (DiscountsRefuleBean.GasolineBean bean1 : paltform) {
                    bean1.setSeleted(false);
                }
                paltform.get(0).setSeleted(true);
                mTvPlatform.setText(paltform.get(0).getTitle());
                mTvPlatform.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_gray_down), null);
                mPlatformPop = new RefuelPopWindow(context, paltform);
                mPlatformPop.setOnItemClickListener(new RefuelPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        mPaltformType = paltform.get(position).getType();
                        mTvPlatform.setText(paltform.get(position).getTitle());
                        setPopSelect(paltform,position);
                        loadData();
                    }
                });

                mPlatformPop.setOnDismissListener(() -> {
                    mTvPlatform.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_gray_down), null);
                    mTvPlatform.setSelected(false);
                });
            }
            // Later loads in this cycle skip setData, so choosing a filter does not rebuild the
            // menus and reset them to their first entries.
            mIsFirst = false;
        }
    }

    /**
     * Fetches the next page from the same endpoint, adding the wp cursor to the current filters
     * and coordinates. The items are appended to both mDataList and the adapter. No progress
     * indicator is shown.
     */
    private void loadMore() {
        if (!isLoading) {
            isLoading = true;

            NetworkManager.getInstance().get(ApiUrls.API_6_GAS_INDEX, DiscountsRefuleBean.class, (success, object) -> {
                if (!isFragmentAlive()) {
                    return;
                }
                if (success) {
                    DiscountsRefuleBean bean = (DiscountsRefuleBean) object;
                    // Without an adapter (for example, after a failed location) there is no list
                    // to append to, so the flag is freed and the page is dropped.
                    if (bean == null || adapter == null) {
                        isLoading = false;
                        return;
                    }

                    // mDataList grows in the same order as the adapter, which keeps adapter
                    // positions valid as indexes for requestGasUrl.
                    if (bean.getItems()!=null && bean.getItems().size()>0){
                        mDataList.addAll(bean.getItems());
                    }

                    adapter.appendItems(bean.getItems());
                    // The end flag and cursor are replaced on every page. Once isEnd turns true
                    // the scroll listener stops calling loadMore.
                    adapter.setEnd(bean.isIsEnd());
                    isEnd = bean.isIsEnd();
                    wp = bean.getWp();
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(object.toString());
                }

                isLoading = false;
            }, new ParamPair("wp", wp),
                    new ParamPair("gasoline", mGasolineType+""),
                    new ParamPair("distance", mDistanceType+""),
                    new ParamPair("platform", mPaltformType+""),
                    new ParamPair("lat", lat + ""),
                    new ParamPair("lng", lng + ""));
        }
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    public void onClick(View v) {
        // Each sort label opens or closes its own menu 8dp below the label and marks the label
        // selected with the red up arrow. Before setData has built the menus, the labels do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_sort_gasoline:
                if (mGasolinePop != null) {
                    mGasolinePop.toggleDropDown(mTvGasoline, 0, ScreenUtils.getInstance(context).dpToPx(8));
                    mTvGasoline.setSelected(true);
                    mTvGasoline.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_red_up), null);
                    mGasolinePop.refreshData();
                }
                break;

            case R.id.tv_sort_distance:
                if (mDistancePop != null) {
                    mDistancePop.toggleDropDown(mTvDistance, 0, ScreenUtils.getInstance(context).dpToPx(8));
                    mTvDistance.setSelected(true);
                    mTvDistance.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_red_up), null);
                    mDistancePop.refreshData();
                }
                break;

            case R.id.tv_sort_platform:
                if (mPlatformPop != null) {
                    mPlatformPop.toggleDropDown(mTvPlatform, 0, ScreenUtils.getInstance(context).dpToPx(8));
                    mTvPlatform.setSelected(true);
                    mTvPlatform.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_red_up), null);
                    mPlatformPop.refreshData();
                }
                break;

            case R.id.empty_setting:
                //打开定位设置页面
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x3004);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 0x3004:
                // On return from the location settings, the whole permission and location flow
                // runs again, whatever the result code.
                checkPermission();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps exactly one entry selected in a non-empty list. postion must be within the list.
     */
    private void setPopSelect(List<DiscountsRefuleBean.GasolineBean> mList,int postion){
        if (mList != null && mList.size()>0){
            for (DiscountsRefuleBean.GasolineBean bean1:mList){
                bean1.setSeleted(false);
            }
            mList.get(postion).setSeleted(true);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens a station only when list data exists. The position is the adapter position passed
        // by the adapter's listener.
        if (mDataList!=null && mDataList.size()>0){
            requestGasUrl(position);
        }
    }
}
