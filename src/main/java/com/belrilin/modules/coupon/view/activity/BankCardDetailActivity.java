/*
 * Shows a bank card overview screen. It builds the injector, attaches itself to the presenter and
 * asks it to refresh, then gets the result back through setOverview. setOverview fills the count
 * and notice texts, rewires the fee button and, on the first non-null result only, builds a
 * two-page ViewPager. The tab headers and the pager stay in step through switchTab, which runs
 * both from header clicks and from the pager's page-change listener. dataLoaded and fragments are
 * set together, so later refreshes (such as the one from onResume) update the texts and the click
 * handler but never rebuild the pages.
 */
package com.belrilin.modules.coupon.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.coupon.entity.BankCardOverviewEntity;
import com.belrilin.modules.coupon.interactor.BankCardOverview;
import com.belrilin.modules.coupon.presenter.BankCardOverviewPresenter;
import com.belrilin.modules.coupon.view.fragment.BankFeeRecFragment;
import com.belrilin.modules.coupon.view.fragment.BankPayRecFragment;
import com.lorridor.R;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BankCardDetailActivity extends MVPBaseActivity implements HasComponent, BankCardOverview {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_show_fee)
    TextView tvShowFee;
    @BindView(R.id.tv_fanyong_count)
    TextView tvFanyongCount;
    @BindView(R.id.tv_dakuan_count)
    TextView tvDakuanCount;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.bot_01)
    View bot01;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.bot_02)
    View bot02;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    /**
     * Built in initializeInjector and handed out by getComponent and getViewComponent; it is null
     * until injection has run.
     */
    private ViewComponent viewComponent;

    @Inject
    BankCardOverviewPresenter presenter;
    /**
     * Becomes true once setupViewPager has run, and is never reset, so the pages are built once
     * per activity instance.
     */
    private boolean dataLoaded;
    /**
     * Holds the two pages in order; BankCardPagerAdapter reads them by index, so it must be filled
     * before the adapter is attached.
     */
    private List<Fragment> fragments;

    @Override
    protected boolean setRealBar() {
        return true;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        this.viewComponent = ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build();
        // Fills presenter; onCreate uses presenter right after super.onCreate, so injection must
        // have run by then.
        this.viewComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached before refresh so the presenter has a target for setOverview.
        presenter.setView(this);
        presenter.refresh();
    }

    @Override
    protected void initReqAction() {
        presenter.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reload the overview when coming back after the pages were set up
        if (dataLoaded && presenter != null && fragments != null && fragments.size() > 0) {
            // dataLoaded and fragments become set together in setupViewPager, so resumes before
            // the first result has arrived skip this extra refresh.
            presenter.refresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_01, R.id.ll_02})
    public void onClick(View view) {
        // Back finishes the screen; ll_01 selects page 0 and ll_02 selects page 1.
        switch (view.getId()) {
            case R.id.iv_back:
                scrollToFinishActivity();
                break;
            case R.id.ll_01:
                switchTab(true);
                break;
            case R.id.ll_02:
                switchTab(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.hs_activity_bank_card_overview;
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
    public Object getComponent() {
        return getViewComponent();
    }

    @Override
    public void setOverview(BankCardOverviewEntity data) {
        // A null result is ignored, leaving the earlier texts, click handler and pages unchanged.
        if (data == null) return;
        tvFanyongCount.setText(data.getTotal());
        tvDakuanCount.setText(data.getWithdraw());
        tvNotice.setText(data.getNotice());
        // The listener is replaced on each call and captures this data, so a click always acts on
        // the latest overview.
        tvShowFee.setOnClickListener(v -> {
            // With no account, role 1 only shows errorMsg and any other role opens cash-bind with
            // a null bundle; with an account, cash-bind gets the name, Alipay account and role.
            if (data.getAccount() == null) {
                if (data.getRole() == 1) {
                    showToast(data.getErrorMsg());
                } else {
                    UIHelper.openCashBind(getBaseContext(), null);
                }
            } else {
                Bundle airBundle = new Bundle();
                airBundle.putString("bundle_ali_name", data.getAccount().getUserName());
                airBundle.putString("bundle_alipay_account", data.getAccount().getAliPay());
                airBundle.putInt("bundle_ali_role", data.getRole());
                UIHelper.openCashBind(getBaseContext(), airBundle);
            }
        });
        // Only the first non-null result builds the pages; later results skip this.
        if (!dataLoaded) {
            setupViewPager(data);
        }
    }

    private void setupViewPager(BankCardOverviewEntity data) {
        dataLoaded = true;
        fragments = new ArrayList<>();
        fragments.add(new BankFeeRecFragment());
        // Page 1 is built from the first data only; later refreshes do not reach it, because the
        // pager is not rebuilt.
        fragments.add(BankPayRecFragment.getInstance(data));
        viewPager.setAdapter(new BankCardPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 selects the first header and any other position selects the second.
                switchTab(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on page 0 with the first header highlighted.
        switchTab(true);
    }

    /**
     * The selected header shows its underline at text size 16, and the other hides its underline
     * at size 14. The pager is then moved to the matching page, so a header click also turns the
     * page.
     */
    private void switchTab(boolean firstTab) {
        if (firstTab) {
            bot01.setVisibility(View.VISIBLE);
            bot02.setVisibility(View.GONE);
            tv01.setTextSize(16);
            tv02.setTextSize(14);
            viewPager.setCurrentItem(0);
        } else {
            bot01.setVisibility(View.GONE);
            bot02.setVisibility(View.VISIBLE);
            tv01.setTextSize(14);
            tv02.setTextSize(16);
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onBackPressed() {
        scrollToFinishActivity();
    }

    public ViewComponent getViewComponent() {
        return viewComponent;
    }

    /**
     * Serves the pages held in the activity's fragments list through the support fragment manager.
     */
    private class BankCardPagerAdapter extends FragmentPagerAdapter {

        public BankCardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The fixed count of 2 must match the two fragments added in setupViewPager, or
            // getItem would index past the list.
            return 2;
        }
    }
}
