/*
 * Shows an earnings detail screen with one total amount above four tabbed pages: today, this
 * month, previous month and pending settlement. initActView reads an optional "index" URI
 * parameter, builds the tab titles, wires the help icon and asks OverviewPresenter for data. The
 * result arrives through onOverviewLoaded, the FxOverviewView callback. That method fills the
 * amount, builds an OverviewPagerAdapter from the entity's per-period details and totals, links
 * the tabs and opens the requested page. The presenter is released in onDestroy.
 */
package com.belrilin.modules.fx.view.activity;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import butterknife.BindView;

import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.fx.entity.IncomeItemEntity;
import com.belrilin.modules.fx.entity.OverviewEntity;
import com.belrilin.modules.fx.entity.OverviewTotalEntity;
import com.belrilin.modules.fx.entity.OverviewTypeEntity;
import com.belrilin.modules.fx.interactor.FxOverviewView;
import com.belrilin.modules.fx.presenter.OverviewPresenter;
import com.belrilin.modules.fx.view.fragment.FxOverViewItemFragment;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.utils.AppLog;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.widget.ScrollViewPager;
import com.lorridor.ui.widget.tablayout.TabLayout;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FxOverViewActivity extends MVPBaseActivity implements FxOverviewView {

    /**
     * Filled by the Dagger component in initializeInjector, and it must be set before initActView
     * calls setView on it.
     */
    @Inject
    OverviewPresenter presenter;

    @BindView(R.id.tv_amount)
    DemiTextView tvAmount;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ScrollViewPager viewPager;

    /**
     * Four tab labels; their count is the adapter's page count, so the list must stay in step with
     * the four cases in getItem.
     */
    private List<String> titles;
    /**
     * Raw "index" URI value, kept as a string and parsed only after data arrives; it stays null
     * when the parameter is missing or empty.
     */
    private String pageIndex;

    @Override
    protected void initActView() {
        super.initActView();

        setTextTitle("收益详情");
        // Both a missing parameter map and an empty value leave pageIndex null, so the first tab
        // is used.
        if (mUriParams != null && !TextUtils.isEmpty(mUriParams.get("index"))) {
            pageIndex = mUriParams.get("index");
        }
        // The order here must match getItem: 0 today, 1 month, 2 previous month, 3 pending
        // settlement.
        titles = new ArrayList<>();
        titles.add(getString(R.string.fx_today));
        titles.add(getString(R.string.fx_month));
        titles.add(getString(R.string.fx_pre_month));
        titles.add(getString(R.string.fx_pre_receive));

        setRightBackground(R.drawable.ic_faq_black);
        // The help icon routes to a help page under the app's configured base URL.
        setRightImageOnclick(view -> {
            UIHelper.routeAny(getBaseContext(), XsjApp.getInstance().getBaseUrl() + "h5/hsq/help");
        });

        // The view is attached before the request so the loaded result has somewhere to go.
        presenter.setView(this);
        presenter.loadOverview();
    }

    /**
     * Reload hook from the base activity; it issues the same overview request as initActView.
     */
    @Override
    protected void initReqAction() {
        presenter.loadOverview();
    }

    @Override
    public void onOverviewLoaded(OverviewEntity data) {
        // A null entity leaves the screen as it was, with no amount and no pages.
        if (data != null) {
            tvAmount.setText(data.getGrandTotalFee());
            // getOverview supplies the per-period detail items and getTotal supplies the
            // per-period total strings; the adapter pairs them by position.
            viewPager.setAdapter(new OverviewPagerAdapter(getSupportFragmentManager(), data.getOverview(), data.getTotal()));
            tabLayout.setupWithViewPager(viewPager);
            // Defaults to the first tab. For example, "2" opens the previous-month page, while
            // "abc" fails to parse, is logged, and leaves position at 0.
            int position = 0;
            if (!TextUtils.isEmpty(pageIndex)) {
                try {
                    position = Integer.parseInt(pageIndex);
                } catch (Exception e) {
                    AppLog.logInfo("parseInt error");
                }
            }
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so a missing injection does not fail during teardown.
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the view component from the API, app and view modules and injects the presenter
        // field.
        ViewComponentImpl.builder()
                .apiModule(getApiModule())
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fx_activity_overview;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    /**
     * Maps each pager position to one period, pairing that period's title, total and detail item.
     */
    class OverviewPagerAdapter extends FragmentPagerAdapter {
        private OverviewTypeEntity overviewType;
        private OverviewTotalEntity overviewTotal;

        private OverviewPagerAdapter(FragmentManager fm, OverviewTypeEntity overviewType, OverviewTotalEntity overviewTotal) {
            super(fm);
            this.overviewType = overviewType;
            this.overviewTotal = overviewTotal;
        }

        @Override
        public Fragment getItem(int position) {
            // Each case picks one period from both entities. overviewTotal and overviewType are
            // read without null checks, so both must be present in the loaded data.
            String total = "";
            IncomeItemEntity item = null;
            int titleRes = 0;
            switch (position) {
                case 0:
                    titleRes = R.string.fx_today_title;
                    total = overviewTotal.getToday();
                    item = overviewType.getToday();
                    break;
                case 1:
                    titleRes = R.string.fx_month_title;
                    total = overviewTotal.getMonth();
                    item = overviewType.getMonth();
                    break;
                case 2:
                    titleRes = R.string.fx_last_month_title;
                    total = overviewTotal.getLastMonth();
                    item = overviewType.getLastMonth();
                    break;
                case 3:
                    titleRes = R.string.fx_last_month_settle_title;
                    total = overviewTotal.getLastMonthSettle();
                    item = overviewType.getLastMonthSettle();
                    break;
                default:
                    break;
            }

            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position, so each page's fragment is created from the data once.
            return FxOverViewItemFragment.getInstance(FxOverViewActivity.this.getString(titleRes), total, item);
        }

        @Override
        public int getCount() {
            // Four pages, one for each title.
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
