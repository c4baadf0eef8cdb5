/*
 * Shows a promotional category page. It reads a type from the launching URI, fetches a category
 * configuration for that type, then styles the page from it (title image, gradient background) and
 * builds a pager of coupon fragments with a matching tab strip. Control runs from init through
 * loadConfig's network callback into setupTabs, which must come after the configuration arrives
 * because the fragment getters pack categoryConfig into their arguments. Pager and tabs are kept
 * in step by a listener on each side, and the adapter reads the shared fragments list.
 */
package com.lorridor.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.fragment.PddTopicCouponFragment;
import com.lorridor.fragment.TopicCouponFragment;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.CategoryConfigResp;
import com.lorridor.ui.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZhiDeMaiActivity extends BaseActivity {
    private ImageView backButton;
    private SimpleDraweeView titleImage;
    private ViewPager viewPager;
    private PddTopicCouponFragment pddTopicCouponFragment;
    private TopicCouponFragment topicCouponFragment;
    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private LinearLayout rootLayout;
    private TabLayout tabLayout;


    /**
     * Query parameters parsed from the launching URI. Stays null when there is no URI, which
     * leaves type null too.
     */
    private Map<String, String> params;
    /**
     * Page variant from the URI's type parameter. "1" picks the dark back icon, "2" and "4" add
     * the second page, and the value is sent as the type parameter of the config request.
     */
    private String type;

    /**
     * Set only by a successful config response. Read later by the fragment getters and the status
     * bar color override.
     */
    private CategoryConfigResp categoryConfig;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        rootLayout = (LinearLayout) findViewById(R.id.ll_main);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleImage = (SimpleDraweeView) findViewById(R.id.sdv_title);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Without a URI, type stays null and the defaults apply: the white back icon and the
        // single-page layout.
        if (getUri() != null) {
            params = UrlUtils.parseParams(getUri());
            type = params.get("type");
        }
        if ("1".equals(type)) {
            backButton.setImageResource(R.drawable.back_dark);
        } else {
            backButton.setImageResource(R.drawable.back_white);
        }
        backButton.setOnClickListener((View v) -> {
            finish();
        });
        // Tabs are not built here. setupTabs runs only inside the config request's success
        // callback, so a failed request leaves the pager without pages.
        loadConfig();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zhida_mai;
    }

    @Override
    protected void initReqAction() {

    }

    private void setupTabs() {
        // Clears earlier tabs so a repeated call does not duplicate them; the fragments list is
        // not cleared here.
        tabLayout.removeAllTabs();
        tabLayout.addTab(createTab("淘宝", false));
        tabLayout.addTab(createTab("拼多多", true));
        fragments.add(getTopicCouponFragment());
        // Only types "2" and "4" get a second page and a visible tab strip. Other types show one
        // page under the title image, with the tabs hidden.
        if ("4".equals(type) || "2".equals(type)) {
            fragments.add(getPddTopicCouponFragment());
            titleImage.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            titleImage.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page selects the matching tab, and the tab listener below moves the
                // pager to the tab's position, so the two stay in step either way.
                if (tabLayout != null) {
                    tabLayout.getTabAt(position).select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        pagerAdapter.notifyDataSetChanged();

    }


    /**
     * Inflates a custom tab view with a title and a badge image. With isNew true, the badge is
     * shown and plays an animated image loaded through Fresco. With false, it is INVISIBLE rather
     * than GONE, so it still takes space and tab widths match.
     */
    private TabLayout.Tab createTab(String text, boolean isNew) {
        View view = View.inflate(this, R.layout.tab_topic_coupon_viewpager_item, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.sdv_new_pic);
        if (isNew) {
            imageView.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse("res://shop.example/2130838067");
            DraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
            imageView.setController(draweeController);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
        textView.setText(text);
        TabLayout.Tab tab = tabLayout.newTab().setCustomView(view);
        return tab;
    }

    /**
     * Requests the category config for the current type. On success it applies the title image; if
     * both colors are present and yield a gradient, it refreshes the status bar and paints the
     * root layout; finally it builds the tabs. A null body stops before the tabs are built.
     */
    private void loadConfig() {
        NetworkManager.getInstance().get(ApiUrls.API_1_INDEX_CATEGORYCONFIG,
                CategoryConfigResp.class, (isSuccess, data) -> {
                    if (isSuccess) {
                        categoryConfig = (CategoryConfigResp) data;
                        if (categoryConfig == null) return;
                        if (!TextUtils.isEmpty(categoryConfig.getTitleImg())) {
                            FrescoUtils.loadImage(titleImage, categoryConfig.getTitleImg());
                        }
                        if (!TextUtils.isEmpty(categoryConfig.getClr()) && !TextUtils.isEmpty(categoryConfig.getClr2())) {
                            Drawable drawable = ShapeDrawableFactory.getInstance(ZhiDeMaiActivity.this)
                                    .createGradientDrawable(categoryConfig.getClr(), categoryConfig.getClr2());
                            if (drawable != null) {
                                // initStatusBar runs after categoryConfig is assigned, so
                                // setStaturBarColor below can return the same gradient for the
                                // status bar.
                                initStatusBar();
                                rootLayout.setBackground(drawable);
                            }
                        }
                        setupTabs();
                    }
                }, new NameValuePair[]{new ParamPair("type", type)});
    }

    /**
     * Creates the first page once. Its arguments capture type and categoryConfig as they are at
     * that first call.
     */
    public TopicCouponFragment getTopicCouponFragment() {
        if (topicCouponFragment == null) {
            topicCouponFragment = TopicCouponFragment.getInstance();
            Bundle args = new Bundle();
            args.putString("type", type);
            args.putSerializable("config", categoryConfig);
            topicCouponFragment.setArguments(args);
        }
        return topicCouponFragment;
    }

    /**
     * Same create-once pattern as getTopicCouponFragment. type is passed both to the factory and
     * in the arguments.
     */
    public PddTopicCouponFragment getPddTopicCouponFragment() {
        if (pddTopicCouponFragment == null) {
            pddTopicCouponFragment = PddTopicCouponFragment.getInstance(type);
            Bundle args = new Bundle();
            args.putString("type", type);
            args.putSerializable("config", categoryConfig);
            pddTopicCouponFragment.setArguments(args);
        }
        return pddTopicCouponFragment;
    }

    @Override
    protected Drawable setStaturBarColor() {
        if (categoryConfig != null && !TextUtils.isEmpty(categoryConfig.getClr()) && !TextUtils.isEmpty(categoryConfig.getClr2())) {
            return ShapeDrawableFactory.getInstance(this)
                    .createGradientDrawable(categoryConfig.getClr(), categoryConfig.getClr2());
        } else {
            return null;
        }
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }


    /**
     * Pages come straight from the fragments list, so its order is the page order: index 0 is the
     * first fragment, index 1 the second when present.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
