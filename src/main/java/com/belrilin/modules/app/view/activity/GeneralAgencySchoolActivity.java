/*
 * Shows business-school course categories as tabs over a ViewPager, one CollegeItemFragment per
 * category, and shares courses. onCreate binds views, registers on the default EventBus and starts
 * loadCategories; tabs and pages are built only once a non-empty category list arrives. A
 * CourseBean posted on the bus opens a share dialog whose choice calls shareCourse. shareCourse
 * reports the share to the server, then sends either a plain-text chooser intent or a
 * WechatShareUtils web page with a thumbnail fetched through Fresco. The activity unregisters from
 * the bus in onDestroy.
 */
package com.belrilin.modules.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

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
import com.belrilin.modules.app.entity.SingShareEntity;
import com.belrilin.modules.app.entity.zone.CategoryEntity;
import com.belrilin.modules.app.entity.zone.CategoryListEntity;
import com.belrilin.modules.app.view.adapter.SingleShareAdapter;
import com.belrilin.modules.app.view.ui.SingleShareDialog;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.CourseBean;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.fragment.zone.CollegeItemFragment;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.ui.widget.ItemViewWithPoint;
import com.lorridor.utils.WechatShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GeneralAgencySchoolActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Null until loadCategories succeeds with a non-empty list, and set before the adapter is
     * attached because the adapter reads it for count, fragments and titles.
     */
    private List<CategoryEntity> categories;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_general_agency_school;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before loadCategories so tabLayout and viewPager exist when the reply
        // builds the tabs.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTextTitle("总代商学院");
        loadCategories();
        EventTracker.logEvent(this, "click_app_generalagencyspecialpower_commercialschool", new NameValuePair[0]);
    }

    @Override
    protected void initReqAction() {

    }

    private void loadCategories() {
        NetworkManager.getInstance().get(ApiUrls.API_3_CIRCLE_COLLEGETYPES, CategoryListEntity.class, (success, data) -> {

            if (success) {
                CategoryListEntity categoryListEntity = (CategoryListEntity) data;
                // An empty or missing list leaves the screen without tabs or pages.
                if (categoryListEntity != null && categoryListEntity.getList() != null && categoryListEntity.getList().size() > 0) {
                    categories = categoryListEntity.getList();
                    setupTabsAndPager();
                }
            } else {
                // On failure, data carries the message shown in the toast.
                showToast(data.toString());
            }

        }, new NameValuePair[0]);
    }

    /**
     * Adds one ItemViewWithPoint tab per category in list order, so tab index and page index
     * match. The two listeners then keep tabs and pages in sync in both directions.
     */
    private void setupTabsAndPager() {
        for (CategoryEntity categoryEntity : categories) {
            ItemViewWithPoint itemViews = new ItemViewWithPoint(this);
            itemViews.setTitle(categoryEntity.getName());
            tabLayout.addTab(tabLayout.newTab().setCustomView(itemViews));
        }
        CollegePagerAdapter collegePagerAdapter = new CollegePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(collegePagerAdapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page also selects its tab and clears that tab's new-point marker.
                tabLayout.getTabAt(position).select();
                updateTabNewPoint(false, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tabs missing at that index, or without a custom view, are skipped.
     */
    private void updateTabNewPoint(boolean hasNew, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            ItemViewWithPoint itemViewWithPoint = (ItemViewWithPoint) tab.getCustomView();
            if (itemViewWithPoint != null) {
                itemViewWithPoint.setNewPoint(hasNew);
            }
        }
    }

    /**
     * Page i is built from categories.get(i). FragmentPagerAdapter calls getItem only when the
     * fragment manager holds no fragment for that position yet.
     */
    private class CollegePagerAdapter extends FragmentPagerAdapter {

        CollegePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            return CollegeItemFragment.getInstance(categories.get(position).getCid(), categories.get(position).getOpenType());
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }
    }

    /**
     * Sends the course id to the college share endpoint; the empty callback ignores the reply,
     * success or not.
     */
    private void reportCourseClick(String id) {
        NameValuePair[] params = new NameValuePair[]{
                new ParamPair("id", id)
        };
        NetworkManager.getInstance().get(ApiUrls.API_2_CIRCLE_COLLEGESHARE, BaseResp.class, (success, data) -> {

        }, params);
    }

    /**
     * type picks the target: negative opens the system chooser with the course url as plain text,
     * while 0 and 1 are passed on unchanged to WechatShareUtils.shareWebpage. The share is
     * reported first in every case with a non-null bean.
     */
    public void shareCourse(int type, CourseBean bean) {
        if (bean != null) {
            reportCourseClick(bean.getId());
            if (type < 0) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, bean.getUrl());
                startActivity(Intent.createChooser(intent, getString(com.jd.jdsdk.R.string.app_name)));

            } else {
                // bean.getImage() is dereferenced here, so a course taking this branch must carry
                // an image object.
                String imgUrl = bean.getImage().getSmallImg();
                String title = bean.getTitle();
                String url = bean.getUrl();
                String desc = bean.getContents();
                if (!TextUtils.isEmpty(bean.getImage().getSmallImg())) {
                    // The thumbnail is requested decoded at 150x150. The description is copied to
                    // the clipboard before the fetch completes. The share then runs in the
                    // callback with the bitmap, or with null on failure, and either path closes
                    // the data source afterwards.
                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl)).setAutoRotateEnabled(true).setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).setResizeOptions(new ResizeOptions(150, 150)).build();
                    DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
                    copyText(desc);
                    // CallerThreadExecutor runs these callbacks on whichever thread delivers the
                    // result, with no hop to the main thread.
                    dataSource.subscribe(new BaseBitmapDataSubscriber() {
                        @Override
                        protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                            try {
                                WechatShareUtils.shareWebpage(GeneralAgencySchoolActivity.this, type, title, desc, url, imgUrl, bitmap, null);
                            } catch (Throwable throwable) {
                                AppLog.logException(throwable);
                            } finally {
                                dataSource.close();
                            }
                        }

                        @Override
                        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                            try {
                                WechatShareUtils.shareWebpage(GeneralAgencySchoolActivity.this, type, title, desc, url, imgUrl, null, null);
                            } catch (Throwable throwable) {
                                AppLog.logException(throwable);
                            } finally {
                                dataSource.close();
                            }
                        }

                    }, CallerThreadExecutor.getInstance());

                } else {


                    // Without an image url the page is shared with no thumbnail and the
                    // description is not copied.
                    try {
                        WechatShareUtils.shareWebpage(this, type, title, desc, url, imgUrl, null, null);
                    } catch (Throwable e) {
                        AppLog.logException(e);
                    }

                }

            }
        }

    }

    /**
     * Dialog positions map to share types: the first item to 0, the second to 1, and the third to
     * -1, which takes the system-chooser path. The dialog is dismissed after any tap.
     */
    private void showShareDialog(CourseBean bean) {
        List<SingShareEntity> shareList = new ArrayList<>();
        shareList.add(new SingShareEntity("微信好友", R.drawable.share_wechat_sheet));
        shareList.add(new SingShareEntity("朋友圈", R.drawable.share_wechat_zone_sheet));
        shareList.add(new SingShareEntity("更多", R.drawable.share_sheet_more));
        SingleShareDialog sharePop = new SingleShareDialog(this, shareList);
        sharePop.setOneItemClickListener(new SingleShareAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        shareCourse(0, bean);
                        break;
                    case 1:
                        shareCourse(1, bean);
                        break;

                    case 2:
                        shareCourse(-1, bean);
                        break;
                    default:
                        break;
                }
                sharePop.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        sharePop.show();
    }

    private void copyText(String text) {
        TradeUtils.copyToClipboard((Context) this, text);
    }

    /**
     * Receives every posted event type; only CourseBean instances open the share dialog, all
     * others are ignored.
     */
    @Subscribe
    public void onReceived(Object msg) {
        if (msg instanceof CourseBean) {
            showShareDialog((CourseBean) msg);
        }

    }
}
