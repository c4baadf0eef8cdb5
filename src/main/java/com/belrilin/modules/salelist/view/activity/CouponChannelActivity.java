/*
 * Shows a two-tab coupon channel whose look and pages depend on the channel type read from the URI
 * parameters. onCreate sets the type, builds a SaleConfigPresenter, styles the header and tab
 * strip, wires a ViewPager of fragments to the tab layout, and requests the banner config under a
 * mapped type. Channel "2" gets one drawable and color set and page id "1106"; every other channel
 * gets another set and "1107". Banners return through showBanners, and onDestroy disposes the
 * presenter and clears the shared zone listeners.
 */
package com.belrilin.modules.salelist.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.view.activity.homeview.HomeMiddleBannerView;
import com.belrilin.modules.salelist.model.SaleConfigRepository;
import com.belrilin.modules.salelist.presenter.SaleConfigPresenter;
import com.belrilin.modules.salelist.contract.SaleConfigContract;
import com.belrilin.modules.salelist.view.fragment.SaleTypeFragment;
import com.belrilin.modules.salelist.view.fragment.SaleTypeListFragment;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.fragment.zone.ZoneListenerManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.ui.widget.tablayout.TabLayout;

import java.util.List;

public class CouponChannelActivity extends MVPBaseActivity implements SaleConfigContract.View {

    @BindView(R.id.banner_view)
    HomeMiddleBannerView bannerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sdv_title)
    ImageView sdvTitle;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Defaults to "2" and is overwritten by the "type" URI parameter when that parameter is present.
     */
    private String channelType = "2";

    private SaleConfigContract.Presenter presenter;

    @Override
    protected boolean setStatusBarTran() {
        return true;
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.coupon_activity_type_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setupViews and loadData, which both branch on channelType.
        if(null != mUriParams) {
            String uriType = mUriParams.get("type");
            if (uriType != null) {
                channelType = uriType;
            }
        }

        presenter = new SaleConfigPresenter(new SaleConfigRepository(), this);

        setupViews();
        loadData();
    }

    @Override
    public void showBanners(List<MiddleDetialResp> list) {
        // Same handling as in BaoyouActivity: an empty or null list hides the banner view, and a
        // first banner whose whRate is 0 is given 3.75 in place.
        if(null != list && list.size() > 0) {
            bannerView.setVisibility(View.VISIBLE);
            if(list.get(0).getWhRate() == 0) {
                list.get(0).setWhRate(3.75);
            }
            bannerView.bindMiddleBannerData(list);
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    private void setupViews() {
        // The initial tab background is the left drawable, matching tab 0, where the pager starts;
        // onTabSelected swaps it after that.
        if(channelType.equals("2")) {
            setPageId("1106");
            tabLayout.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_sale_list_tab_left_bg));
            ivBg.setImageResource(R.drawable.ic_sale_list_top_bg);
            tabLayout.setTabTextColors(TabLayout.createColorStateList(
                    ContextCompat.getColor(getApplicationContext(), R.color.white),
                    ContextCompat.getColor(getApplicationContext(), R.color.color_FD1414)));
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FD1414));
            sdvTitle.setImageResource(R.drawable.ic_sale_list_logo);
        } else {
            setPageId("1107");
            tabLayout.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_sale_nine_tab_left_bg));
            ivBg.setImageResource(R.drawable.ic_sale_nine_top_bg);
            tabLayout.setTabTextColors(TabLayout.createColorStateList(
                    ContextCompat.getColor(getApplicationContext(), R.color.white),
                    ContextCompat.getColor(getApplicationContext(), R.color.color_FF9A25)));
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FF9A25));
            sdvTitle.setImageResource(R.drawable.ic_sale_nine_logo);
        }

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Scrolling is enabled only at offset 0, when the app bar is fully expanded.
                ZoneListenerManager.getInstance().setViewScrollEnabled(verticalOffset == 0);
            }
        });
        ivBack.setOnClickListener(view -> finish());

        // getCount is fixed at 2, so every channel gets two pages. For "4", page 0 is a
        // SaleTypeFragment and page 1 a SaleTypeListFragment with "2" as the last argument; for
        // "2", both pages are SaleTypeListFragments, with "1" on page 0 and "2" on page 1; any
        // other channel gets a SaleTypeFragment on both pages.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                BaseFragment fragment;

                if(channelType.equals("4")) {
                    fragment = i == 0 ? SaleTypeFragment.getInstance(channelType) :
                            SaleTypeListFragment.getInstance(channelType, "", "2");
                } else if (channelType.equals("2")) {
                    fragment = SaleTypeListFragment.getInstance(channelType, "", i == 1 ? "2" : "1");
                } else {
                    // For other channels the tab strip is hidden from inside getItem, so it
                    // disappears only once the adapter first creates a page, while the pager still
                    // holds two pages.
                    tabLayout.setVisibility(View.GONE);
                    fragment = SaleTypeFragment.getInstance(channelType);
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Channel "2" uses the longer title pair for its two tabs and every other channel
                // uses the shorter pair, with position 0 taking the first title.
                return channelType.equals("2") ?
                        position == 0 ? "淘宝榜单" : "拼多多榜单" :
                        position == 0 ? "淘宝" : "拼多多";
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When tab.getPosition() is 0 the left background is used, otherwise the right one. Channel
                // "2" picks the list drawables, and every other channel picks the nine drawables.
                if (tab.getPosition() == 0) {
                    tabLayout.setBackground(ContextCompat.getDrawable(getApplicationContext(),
                            channelType.equals("2") ? R.drawable.ic_sale_list_tab_left_bg : R.drawable.ic_sale_nine_tab_left_bg));
                } else {
                    tabLayout.setBackground(
                            ContextCompat.getDrawable(getApplicationContext(), channelType.equals("2") ? R.drawable.ic_sale_list_tab_right_bg : R.drawable.ic_sale_nine_tab_right_bg));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Called last, once the adapter and the tab-selected listener are in place, so the tab
        // layout is linked to a pager that already has its pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void loadData() {
        // The config request uses the mapped id rather than channelType itself, while the pages
        // receive the raw channelType.
        presenter.loadConfig(mapChannelId(channelType));
    }

    // Maps the channel type to the type used when requesting the banner config
    private String mapChannelId(String channelId) {
        // Worked cases: "2" gives "13", "4" gives "12", and any other value, such as "7", is
        // returned unchanged. channelId is never null here, because channelType defaults to "2"
        // and is only replaced by a non-null URI value.
        String type = channelId;
        if (channelId.equals("2")) {
            type = "13";
        } else if (channelId.equals("4")) {
            type = "12";
        }

        return type;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.dispose();
        }
        // Clears the shared manager's listeners after the presenter is disposed, as BaoyouActivity
        // does.
        ZoneListenerManager.getInstance().clearListeners();
    }

}
