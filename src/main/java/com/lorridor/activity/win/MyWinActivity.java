/*
 * Shows the user's draw entries as four swipeable tabs along with a remaining-ticket count.
 * onCreate reads an optional "type" URI parameter into selectedType, and initTabs then builds the
 * tag list. The inner pager adapter reads that list for the page count, the titles and each page's
 * list fragment. Every onResume refetches the ticket count, which fills the count text with the
 * number highlighted in red. When the response carries a rule URL, tvShare is made to open that
 * URL through the app router.
 */
package com.lorridor.activity.win;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.TagBar;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.fragment.win.MyWInListFragment;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.MyWinResp;
import com.lorridor.ui.widget.tablayout.TabLayout;
import com.lorridor.utils.UIHelper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MyWinActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_get_more_coupon)
    TextView tvShare;

    private List<TagBar> tagBars;
    /**
     * Page to open first, where -1 means none was requested. The tab types are 0 to 3 in list
     * order, so a type value also works as a page index.
     */
    private int selectedType = -1;

    @Override
    protected boolean topGray() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_win;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Example: type "2" parses to 2 and opens the third tab, while "abc" throws, falls back to
        // -1 and shows the first tab.
        if (mUriParams != null && !TextUtils.isEmpty(mUriParams.get("type"))) {
            String type = mUriParams.get("type");
            try {
                selectedType = Integer.parseInt(type);
            } catch (Exception e) {
                selectedType = -1;
            }
        }
        initTabs();
        setPageId("1080");
    }


    @Override
    protected void initReqAction() {

    }

    //初始化Tabs
    private void initTabs() {

        // The list is filled before the adapter is created, because the adapter reads tagBars for
        // its count, titles and fragments.
        tagBars = new ArrayList<>();
        setTextTitle("我的抽奖");

        TagBar temp = new TagBar();
        temp.setTitle("全部");
        temp.setType(0);
        tagBars.add(temp);

        temp = new TagBar();
        temp.setTitle("抽奖中");
        temp.setType(1);
        tagBars.add(temp);

        temp = new TagBar();
        temp.setTitle("开奖中");
        temp.setType(2);
        tagBars.add(temp);

        temp = new TagBar();
        temp.setTitle("已开奖");
        temp.setType(3);
        tagBars.add(temp);

        MyWinTabAdapter adapter = new MyWinTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
        // selectedType is used directly as a pager position, which matches the tabs only because
        // each tab's type equals its index.
        if(selectedType != -1) {
            viewPager.setCurrentItem(selectedType);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Fetches the ticket summary with type=1. A response that arrives after mIsDestroy is set is
     * ignored, so no views are touched once the screen is gone.
     */
    private void loadTicketCount() {


        NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_MYTREASURE, MyWinResp.class,
                (success, msg) ->
                {
                    if (mIsDestroy) {
                        return;
                    }

                    if (success) {
                        MyWinResp resp = (MyWinResp) msg;
                        if (resp != null) {
                            // Html.fromHtml renders the font tag, so with a ticket count of 5 the
                            // sentence shows the 5 in red.
                            tvCount.setText(Html.fromHtml(
                                    String.format("抽奖券剩余 <font color=\"#FF0000\">%d</font> 张",
                                            resp.getTicketCount())));

                            // The listener is attached only when a rule URL arrives. The URL is
                            // percent-encoded so that it survives as the single url query value of
                            // the win_rule route.
                            if (!TextUtils.isEmpty(resp.getRuleUrl())) {
                                tvShare.setOnClickListener(v -> UIHelper.routeAny(getBaseContext(),
                                        "xsj://win_rule?url=" + URLEncoder.encode(resp.getRuleUrl())));
                            }
                        }
                    } else {
                        // On failure msg holds the error text, which is shown as a toast.
                        // hideProgress runs after both branches.
                        showToast(msg.toString());
                    }

                    hideProgress();
                },
                new ParamPair("type", "1"));
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the count is fetched again each time the screen returns to the
        // foreground.
        loadTicketCount();
    }


    /**
     * Pages map one-to-one to tagBars entries, and each page's fragment is created from that
     * entry's type.
     */
    private class MyWinTabAdapter extends FragmentPagerAdapter {

        MyWinTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tagBars.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return tagBars.size();
        }

        @Override
        public Fragment getItem(int position) {
            return MyWInListFragment.getInstance(tagBars.get(position).getType());
        }
    }

}
