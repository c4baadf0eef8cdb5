/*
 * Full-screen pager that previews the picture URLs passed in the extras pic_array, check_array and
 * position. setupViewPager inflates one view per URL with its image loaded through FrescoUtils,
 * and the adapter then serves those prebuilt views by index. A page-change listener keeps the
 * "current/total" counter and the checkbox in step with the selected page. The checkbox is checked
 * when that page's URL is in the checked list. With no pictures the pager is never given an
 * adapter.
 */
package com.lorridor.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 预览图片
 */

public class PreviewPicActivity extends BaseActivity {

    /**
     * Index of the first page shown; it stays 0 when no extras are present.
     */
    private int startPosition = 0;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private PicPagerAdapter pagerAdapter;
    private List<View> pageViews;
    private int pageCount;
    @BindView(R.id.tv_total_pic)
    TextView tvTotal;
    private ArrayList<String> picUrls;
    /**
     * URL of the page the adapter instantiated last. Because the pager also prepares neighbouring
     * pages, this is not always the page on screen.
     */
    private String currentUrl;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    private ArrayList<String> checkedUrls;

    /**
     * Serves the views built in setupViewPager. Each page object is the view itself, which is why
     * isViewFromObject compares by identity.
     */
    private class PicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            currentUrl = picUrls.get(position);
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            picUrls = getIntent().getExtras().getStringArrayList("pic_array");
            checkedUrls = getIntent().getExtras().getStringArrayList("check_array");
            startPosition = getIntent().getExtras().getInt("position");
        }
        // The pager is set up only for a non-empty list; otherwise the bound views stay empty.
        if (picUrls != null && picUrls.size() > 0) {
            setupViewPager();
        }
    }

    @Override
    protected void initReqAction() {

    }

    private void setupViewPager() {
        pageCount = picUrls.size();
        // Starts at 1 because page-selected callbacks fire only when the item changes, so opening
        // at position 0 never triggers the listener below.
        tvTotal.setText("1/" + pageCount);
        pageViews = new ArrayList<>();

        for (String url : picUrls) {
            View view = inflateView(R.layout.view_pic);
            SimpleDraweeView draweeView = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            FrescoUtils.loadImageInto(url, draweeView);
            pageViews.add(view);
        }

        pagerAdapter = new PicPagerAdapter();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 2 of 5 pictures shows "3/5".
                tvTotal.setText((position + 1) + "/" + pageCount);
                if (checkedUrls.contains(picUrls.get(position))) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startPosition);
        // Sets the initial checkbox by hand for the same reason as the counter. A null checked
        // list counts as not checked.
        checkBox.setChecked(checkedUrls != null && checkedUrls.contains(picUrls.get(viewPager.getCurrentItem())));
        pagerAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_preview_pic;
    }
}
