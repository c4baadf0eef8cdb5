/*
 * Shows a tabbed coupon screen, with one pager page per category tag returned by the server. The
 * arguments supply a type string and an optional CategoryConfigResp. initData requests the tag
 * list for that type, and setTagBars first styles the header from the config and then builds the
 * pager and tab strip from the tags. An AppBarLayout offset listener keeps the public mIsFold flag
 * in step with the bar, and each child page reads that flag before allowing pull-to-refresh. The
 * inflated root view is cached and reused when the view is created again.
 */
package com.lorridor.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.TagBar;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.network.bean.CategoryConfigResp;
import com.lorridor.network.bean.CouponItemResp;
import com.lorridor.ui.ScrollIndicator.base.OnPageChangedListener;
import com.lorridor.ui.ScrollIndicator.base.TabSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class TopicCouponFragment extends BaseFragment implements OnPageChangedListener, TabSelectedListener {
    /**
     * Category type from the "type" argument, sent as the request parameter and handed on to every
     * child page.
     */
    private String type;

    /**
     * Tags from the last successful response. The adapter's count, items and titles all index into
     * this list, so it must be assigned before the adapter is attached.
     */
    private List<TagBar> tagbars;

    private CategoryConfigResp mConfigResp;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tl_1)
    SlidingTabLayout tabLayout;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.tv_recommend)
    TextView mRecommend;
    @BindView(R.id.tv_notice)
    TextView mNotice;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    private TagPagerAdapter adapter;
    private View rootView;

    /**
     * True only while the app bar's vertical offset is exactly 0. It starts true so that child
     * pages can refresh before any offset event arrives.
     */
    public boolean mIsFold = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments are reread on every view creation, so type and mConfigResp follow the
        // current arguments even when the cached view is reused.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            mConfigResp = (CategoryConfigResp) bundle.getSerializable("config");
        }
        // A reused root view is first removed from its old parent, because adding a view that
        // still has a parent throws IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_topic_coupon, container, false);
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        // Binding runs for both new and reused views, so every @BindView field points into
        // rootView before initData touches appBarLayout.
        ButterKnife.bind(this, rootView);
        initData();

        return rootView;
    }

    /**
     * No arguments are set here, so type and mConfigResp stay null unless the caller sets
     * arguments itself.
     */
    public static TopicCouponFragment getInstance() {

        return new TopicCouponFragment();
    }

    @Override
    protected void initReqAction() {
        initData();
    }

    private void initData() {
        // The offset is 0 when the bar is fully expanded. Any scroll, for example an offset of
        // -120, clears mIsFold, which blocks refresh in the child pages.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                mIsFold = true;
            } else {
                mIsFold = false;
            }
        });

        NetworkManager.getInstance().get(ApiUrls.API_5_INDEX_GETLISTCATETORY, CouponItemResp.class, (status, result) -> {
            // The result is dropped if the fragment is no longer added, is detached or is stopped,
            // which avoids touching released views.
            if (isAdded() && !isDetached() && !isStop()) {
                if (status) {
                    hideNetErrorCover();
                    CouponItemResp couponItemResp = (CouponItemResp) result;
                    // A null or empty tag list leaves the existing pager untouched, while still
                    // clearing the error cover.
                    if (couponItemResp.getTags() != null && couponItemResp.getTags().size() > 0) {
                        setTagBars(couponItemResp.getTags());
                    }
                } else {
                    // On failure, result is shown as toast text and the network-error cover is
                    // displayed.
                    showNetErrorCover();
                    showToast(result.toString());
                }
            }
        }, new NameValuePair[]{new ParamPair("type", type)});
    }

    /**
     * Each config field is applied only when its string is non-empty. Color.parseColor throws
     * IllegalArgumentException for an unparseable colour. The recommend and notice views are only
     * ever made visible here, never hidden.
     */
    private void setTagBars(List<TagBar> result) {
        if (mConfigResp != null) {
            if (!TextUtils.isEmpty(mConfigResp.getTextselectclr())) {
                int textSelectColor = Color.parseColor(mConfigResp.getTextselectclr());
                tabLayout.setTextSelectColor(textSelectColor);
            }
            if (!TextUtils.isEmpty(mConfigResp.getTextnormalclr())) {
                int textNormalColor = Color.parseColor(mConfigResp.getTextnormalclr());
                tabLayout.setTextUnselectColor(textNormalColor);
            }
            if (!TextUtils.isEmpty(mConfigResp.getRecommend())) {
                mRecommend.setVisibility(View.VISIBLE);
                mRecommend.setText(mConfigResp.getRecommend());
            }
            if (!TextUtils.isEmpty(mConfigResp.getRecommendTextclr())) {
                int recommendColor = Color.parseColor(mConfigResp.getRecommendTextclr());
                mRecommend.setTextColor(recommendColor);
            }
            if (!TextUtils.isEmpty(mConfigResp.getNotice())) {
                mNotice.setVisibility(View.VISIBLE);
                mNotice.setText(mConfigResp.getNotice());
            }
            if (!TextUtils.isEmpty(mConfigResp.getNoticeTextClr())) {
                int noticeTextColor = Color.parseColor(mConfigResp.getNoticeTextClr());
                mNotice.setTextColor(noticeTextColor);
            }
            // The gradient needs both colours. If the factory returns null, the previous
            // background stays.
            if (!TextUtils.isEmpty(mConfigResp.getClr()) && !TextUtils.isEmpty(mConfigResp.getClr2())) {
                Drawable gradientDrawable = ShapeDrawableFactory.getInstance(context).createGradientDrawable(mConfigResp.getClr(), mConfigResp.getClr2());
                if (gradientDrawable != null) {
                    mLlMain.setBackground(gradientDrawable);
                }
            }


        }
        final List<String> tabStrList = new ArrayList<>();
        for (TagBar tagBar : result) {
            tabStrList.add(tagBar.getName());
        }
        // This must be assigned before the new adapter is built, so that getCount and getPageTitle
        // read the new tags.
        tagbars = result;
        // The child fragment manager makes each page a nested fragment, which is how
        // TopicItemCouponFragment finds this fragment through getParentFragment.
        adapter = new TagPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // This is called after setAdapter, so the tab strip takes its titles from getPageTitle.
        tabLayout.setViewPager(viewPager);
        // Selects the first tab and also reports page 0 to the tab strip, so its highlight matches
        // the pager's starting page.
        tabLayout.setCurrentTab(0);
        tabLayout.onPageSelected(0);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * FragmentPagerAdapter keeps the pages it creates in the child FragmentManager, so getItem
     * runs only when a position has no existing page. Each page receives its tag id and this
     * fragment's type.
     */
    private class TagPagerAdapter extends FragmentPagerAdapter {
        public TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return TopicItemCouponFragment.getInstance(tagbars.get(position).getId(), type);
        }

        @Override
        public int getCount() {
            return tagbars.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tagbars.get(position).getName();
        }
    }

}
