/*
 * Shows course categories as tabs over a ViewPager, and fetches the category list only once the
 * fragment is visible and its activity is created. Each page is a CollegeItemFragment built from
 * its category's cid and open type. A drop-down menu lists the same categories, and picking an
 * entry or swiping keeps the menu selection and the shown tab in step. From onCreate to onDestroy
 * the fragment listens on the default EventBus: a CourseBean opens a share sheet, and a
 * SelectZoneEntity of type 2 jumps to the tab with the matching cid. Sharing reports the course to
 * the server, then uses either the system chooser or a share helper with a Fresco-loaded
 * thumbnail.
 */
package com.lorridor.fragment.zone;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.flyco.tablayout.SlidingTabLayout;
import com.belrilin.modules.app.entity.SingShareEntity;
import com.belrilin.modules.app.entity.zone.CategoryEntity;
import com.belrilin.modules.app.entity.zone.CategoryListEntity;
import com.belrilin.modules.app.entity.zone.SelectZoneEntity;
import com.belrilin.modules.app.view.adapter.SingleShareAdapter;
import com.belrilin.modules.app.view.ui.SingleShareDialog;
import com.belrilin.ui.popupwindow.GoodProvincePopWindow;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.CourseBean;
import com.lorridor.bean.MoreMenuBean;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.ui.FragmentUserVisibleController;
import com.lorridor.utils.WechatShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollegeFragment extends BaseFragment implements FragmentUserVisibleController.UserVisibleCallback {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_load_error)
    LinearLayout rlReload;
    @BindView(R.id.rl_more_menu)
    RelativeLayout mRlMoreMenu;
    private CollegePagerAdapter adapter;
    /**
     * Category list from the last non-empty response. The pager adapter, the menu and the event
     * handler all index into it, so menu positions equal tab positions.
     */
    private List<CategoryEntity> tagBars;
    /**
     * Mirrors the latest visibility hint. Together with isActivityCreated and isDataLoad it gates
     * the first category request.
     */
    private boolean isVisibleToUser;
    private boolean isActivityCreated;
    /**
     * Blocks a second category request while one is pending.
     */
    private boolean isLoading;
    /**
     * Set only after a non-empty category list arrives, so failures and empty results leave
     * tryLoadData free to retry.
     */
    private boolean isDataLoad;
    /**
     * Keeps the visibility bookkeeping. The lifecycle and visibility overrides below forward to
     * it.
     */
    private FragmentUserVisibleController userVisibleController = new FragmentUserVisibleController(this, this);
    private View rootView;
    /**
     * One menu entry per category, in tab order, with exactly one marked selected.
     */
    private List<MoreMenuBean> mPopDataList;
    private GoodProvincePopWindow mPopWindow;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the fragment's whole life, so events can arrive while its view is
        // not shown.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound only once. Later calls detach the cached view from its
        // old parent and return it, so the tabs and loaded data persist.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_college, container, false);
            ButterKnife.bind(this, rootView);
            // The error layout doubles as a retry button.
            rlReload.setOnClickListener(view -> getCategory());
            tryLoadData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void tryLoadData() {
        // Loads only when nothing is loaded yet, the fragment is visible and the activity is
        // created. It is called wherever one of these may become true, since their order varies.
        if (!isDataLoad && isVisibleToUser && isActivityCreated) {
            getCategory();
        }
    }

    @Override
    protected void initReqAction() {

    }

    private void getCategory() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        NetworkManager.getInstance().get(ApiUrls.API_3_CIRCLE_COLLEGETYPES, CategoryListEntity.class, (isSuccess, response) -> {
            // The flag is cleared before the lifecycle check, so a request that finishes after the
            // fragment has left does not block a later retry.
            isLoading = false;
            if (!isAdded() || isDetached()) {
                return;
            }
            if (isSuccess) {
                final CategoryListEntity listEntity = (CategoryListEntity) response;
                // A null or empty list is treated like a failure: the retry layout shows and
                // isDataLoad stays false.
                if (listEntity == null || listEntity.getList() == null || listEntity.getList().size() <= 0) {
                    rlReload.setVisibility(View.VISIBLE);
                    return;
                }
                isDataLoad = true;
                rlReload.setVisibility(View.GONE);
                tagBars = listEntity.getList();
                // Tabs are built before the menu. The page listener added in addTabs skips syncing
                // while the menu list is still null.
                addTabs();
                setPopData(tagBars);
            } else {
                showToast(response.toString());
                rlReload.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setPopData(List<CategoryEntity> tagBars) {
        if (tagBars != null && tagBars.size() > 0 && tabLayout != null) {
            mPopDataList = new ArrayList<>();
            for (CategoryEntity tagBar : tagBars) {
                mPopDataList.add(new MoreMenuBean(tagBar.getName(), false));
            }
            // The first entry starts selected to match tab 0, which addTabs selects.
            mPopDataList.get(0).setSeleted(true);
            mPopWindow = new GoodProvincePopWindow(context, mPopDataList);
            // Choosing an entry moves the tab to the same position and redraws the menu with the
            // new selection mark.
            mPopWindow.setOnItemClickListener((view, position) -> {
                tabLayout.setCurrentTab(position);
                setPopSelect(position);
                mPopWindow.setMenuItems(mPopDataList);
            });

            mRlMoreMenu.setOnClickListener(view -> {
                // The menu drops down from the tab bar, shifted up by 43 dp converted to pixels.
                mPopWindow.toggleDropDown(tabLayout, 0, -ScreenUtils.getInstance(context).dpToPx(43));
            });
        }
    }

    /**
     * Marks only the entry at pos as selected. pos comes from a tab or menu position, and the list
     * has one entry per category.
     */
    private void setPopSelect(int pos) {
        if (mPopDataList != null && mPopDataList.size() > 0) {
            for (MoreMenuBean menuBean : mPopDataList) {
                menuBean.setSeleted(false);
            }
            mPopDataList.get(pos).setSeleted(true);
        }
    }

    private void addTabs() {
        // The pager uses the child fragment manager, so its pages belong to this fragment.
        adapter = new CollegePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Page, tab and the tab's selected style are all set to the first category explicitly.
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
        tabLayout.onPageSelected(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping keeps the menu's selection in step with the page being shown.
                if (mPopDataList != null && mPopDataList.size() > 0) {
                    setPopSelect(position);
                    mPopWindow.setMenuItems(mPopDataList);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userVisibleController.activityCreated();
        isActivityCreated = true;
        tryLoadData();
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

    /**
     * The hint may arrive before or after the view exists, so it is stored and tryLoadData decides
     * whether to load.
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

    /**
     * Lets the controller apply a hint through the framework method directly, bypassing the
     * loading logic in the override above.
     */
    @Override
    public void callSuperSetUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds one page per entry of tagBars, reading the list as it stands when asked.
     * FragmentPagerAdapter calls getItem only for positions whose fragment the manager does not
     * already hold.
     */
    private class CollegePagerAdapter extends FragmentPagerAdapter {

        CollegePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tagBars.size();
        }

        @Override
        public Fragment getItem(int position) {
            return CollegeItemFragment.getInstance(tagBars.get(position).getCid(), tagBars.get(position).getOpenType());
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tagBars.get(position).getName();
        }
    }

    /**
     * Reports the share of a course id to the server. The callback does nothing with the result.
     */
    private void doShare(String id) {
        NetworkManager.getInstance().get(ApiUrls.API_2_CIRCLE_COLLEGESHARE, BaseResp.class, (isSuccess, response) -> {

        }, new ParamPair("id", id));
    }

    /**
     * For any non-null bean, first reports the share. A negative shareType opens the system
     * chooser with the course URL as plain text. Other values go to the share helper with the
     * title, contents, URL and thumbnail.
     */
    public void shareToWxWithImg(final int shareType, CourseBean bean) {
        if (bean == null) {
            return;
        }
        doShare(bean.getId());
        if (shareType < 0) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, bean.getUrl());
            startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
            return;
        }
        final String smallImgUrl = bean.getImage().getSmallImg();
        final String title = bean.getTitle();
        final String url = bean.getUrl();
        final String contents = bean.getContents();

        // With an image URL, the thumbnail is requested at 150 by 150 pixels and decoded before
        // sharing. The contents text is copied to the clipboard only in this branch.
        if (!TextUtils.isEmpty(bean.getImage().getSmallImg())) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(smallImgUrl))
                    .setAutoRotateEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .setResizeOptions(new ResizeOptions(150, 150))
                    .build();

            DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, getContext());

            copyContent(contents);
            // CallerThreadExecutor runs these callbacks on the thread that delivers the result.
            // Either outcome shares, with or without the bitmap, and closes the data source to
            // release the image.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                    try {
                        WechatShareUtils.shareWebpage(getActivity(), shareType, title, contents, url, smallImgUrl, bitmap, null);
                    } catch (Throwable e) {
                        AppLog.logException(e);
                    } finally {
                        dataSource.close();
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    try {
                        WechatShareUtils.shareWebpage(getActivity(), shareType, title, contents, url, smallImgUrl, null, null);
                    } catch (Throwable e) {
                        AppLog.logException(e);
                    } finally {
                        dataSource.close();
                    }
                }
            }, CallerThreadExecutor.getInstance());
        } else {
            // Without an image URL the share goes out at once with no thumbnail.
            try {
                WechatShareUtils.shareWebpage(getActivity(), shareType, title, contents, url, smallImgUrl, null, null);
            } catch (Throwable e) {
                AppLog.logException(e);
            }
        }
    }

    /**
     * Offers three targets whose positions 0, 1 and 2 map to shareType 0, 1 and -1, where -1 takes
     * the system chooser path. The dialog closes after any tap.
     */
    private void showBottomDialog(CourseBean bean) {
        List<SingShareEntity> entities = new ArrayList<>();
        entities.add(new SingShareEntity("微信好友", R.drawable.share_wechat_sheet));
        entities.add(new SingShareEntity("朋友圈", R.drawable.share_wechat_zone_sheet));
        entities.add(new SingShareEntity("更多", R.drawable.share_sheet_more));
        SingleShareDialog singleShareDialog = new SingleShareDialog(context, entities);
        singleShareDialog.setOneItemClickListener(new SingleShareAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (position) {
                    case 0:
                        shareToWxWithImg(0, bean);
                        break;
                    case 1:
                        shareToWxWithImg(1, bean);
                        break;
                    case 2:
                        shareToWxWithImg(-1, bean);
                        break;
                }
                singleShareDialog.dismiss();
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        singleShareDialog.show();
    }

    private void copyContent(String contents) {
        TradeUtils.copyToClipboard(context, contents);
    }

    /**
     * Because the parameter is Object, this receives every event posted to the default bus, but it
     * acts only on the two types below.
     */
    @Subscribe
    public void onReceived(Object obj) {
        if (obj instanceof CourseBean) {
            showBottomDialog((CourseBean) obj);
        } else if (obj instanceof SelectZoneEntity) {
            SelectZoneEntity zoneEntity = (SelectZoneEntity) obj;
            // Only zone events of type 2 switch tabs, and only once categories have loaded.
            if (viewPager != null && tagBars != null && zoneEntity.getType() == 2) {
                int cid = zoneEntity.getCid();
                int currentTab = -1;
                // Finds the first category with the event's cid, skipping null entries. With cids
                // 5, 9 and 12 and cid 9, tab 1 is selected, and the page listener then syncs the
                // menu. With no match the page stays unchanged.
                for (int i = 0; i < tagBars.size(); i++) {
                    if (tagBars.get(i) != null && tagBars.get(i).getCid() == cid) {
                        currentTab = i;
                        break;
                    }
                }
                if (currentTab >= 0) {
                    viewPager.setCurrentItem(currentTab);
                }
            }
        }
    }
}
