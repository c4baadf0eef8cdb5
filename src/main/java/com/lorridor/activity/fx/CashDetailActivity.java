/*
 * Shows a commission overview: a cash amount, an optional FAQ text, and two tabs holding an
 * income-detail fragment and a cash-detail fragment in a ViewPager. loadOverview fetches the
 * overview data. The first successful load builds the pager, while later loads triggered from
 * onResume only refresh the texts. The loadingOverview flag drops overlapping requests. selectTab
 * keeps the tab headers and the pager in step, and is called from header clicks, page swipes and
 * the initial setup. A URI parameter "position" equal to "1" starts the page on the second tab.
 */
package com.lorridor.activity.fx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrilin.modules.app.entity.NormalEntity;
import com.belrilin.modules.app.view.ui.NormalDialog;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.fragment.fx.CashDetailFragment;
import com.lorridor.fragment.fx.IncomeDetailFragment;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.InitResp;
import com.lorridor.network.bean.OverviewResp;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金 痕迹页面  _____ 提现页面
 */

public class CashDetailActivity extends BaseActivity {

    @BindView(R.id.tv_cash_num)
    TextView tvCashNum;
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
    @BindView(R.id.tv_question)
    TextView tvQuestion;

    /**
     * Rebuilt by setupPager; DetailPagerAdapter reads from it by index.
     */
    private List<Fragment> fragments;
    private Unbinder unbinder;
    /**
     * True while an overview request is in flight; cleared in the callback on both success and
     * failure.
     */
    private boolean loadingOverview;
    /**
     * Chooses the tab that setupPager selects first; true means the first (income) tab.
     */
    private boolean incomeSelected = true;
    /**
     * Set only after a successful, non-null response. Until then onResume skips its refresh, so
     * the first resume right after onCreate does not fire a second request.
     */
    private boolean hasLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        if (mUriParams != null) {
            String position = mUriParams.get("position");
            // Only the exact value "1" selects the second tab; any other or missing value keeps
            // the first.
            if (!TextUtils.isEmpty(position) && "1".equals(position)) {
                incomeSelected = false;
            }
        }
        setPageId("1035");
        loadOverview(false);
    }

    @Override
    protected void initReqAction() {
        loadOverview(false);
    }


    /**
     * 显示提示
     */
    private void showTipDialog(String content) {
        // A single-button dialog: clicking its only item dismisses it, and long clicks do nothing.
        List<NormalEntity> list = new ArrayList<>();
        list.add(new NormalEntity("我知道了"));
        NormalDialog dialog = new NormalDialog(this, list, R.drawable.ic_bulb, "温馨提示", content, "");
        dialog.setOnNormalItemClickListener(new NormalDialog.OnNormalItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String data) {
                dialog.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position, String data) {

            }
        });
        dialog.show();
    }

    @Override
    protected boolean setRealBar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasLoaded) {
            // Passes true so the existing pager and fragments are kept and only the texts are
            // updated.
            loadOverview(true);
        }
    }

    private void loadOverview(boolean onlyUpdateContent) {
        if (loadingOverview) return;
        loadingOverview = true;
        NetworkManager.getInstance().get(ApiUrls.API_4_FX_OVERVIEW_DATA, OverviewResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean succeed, Object response) {
                // The response can arrive after the activity is destroyed and its views unbound,
                // so it is ignored then; in that case loadingOverview is never reset.
                if (mIsDestroy) {
                    return;
                }
                if (succeed) {
                    hideNetErrorCover();
                    OverviewResp overviewResp = (OverviewResp) response;
                    if (overviewResp != null) {
                        hasLoaded = true;
                        // Only a full load (false) builds the pager; a refresh (true) leaves it
                        // untouched.
                        if (!onlyUpdateContent) {
                            setupPager();
                        }
                        bindOverview(overviewResp);
                    }
                } else {
                    // On failure the error cover and toast are shown, and hasLoaded is left
                    // unchanged.
                    showNetErrorCover();
                    showToast(response.toString());
                }
                loadingOverview = false;
            }
        }, new ParamPair("timeId", "1"));
    }

    /**
     * Fills the cash amount and the FAQ text. When the FAQ asks for an alert, it also shows a
     * one-time dialog for the current user.
     */
    private void bindOverview(OverviewResp resp) {
        tvCashNum.setText(resp.getCashNum());
        // The question row is hidden when there is no FAQ or its reply is empty.
        if (resp.getFaqBean() == null || TextUtils.isEmpty(resp.getFaqBean().getReply())) {
            tvQuestion.setVisibility(View.GONE);
        } else {
            // The dialog appears at most once per user. The pref key is "cash_detail_" plus the
            // user id, so user 42 uses "cash_detail_42". It defaults to true and is set to false
            // after showing, and it needs loaded user info.
            if (resp.getFaqBean().getShowalert() == 1) {
                InitResp appInfo = XsjApp.getInstance().getInitResp();
                if (XsjApp.getInstance().hasUserInfo() && appInfo != null && appInfo.getUserInfo() != null && PrefsUtils.getBoolean("cash_detail_" + appInfo.getUserInfo().getUserId(), true)) {
                    showTipDialog(resp.getFaqBean().getReply());
                    //只弹一次
                    PrefsUtils.putBoolean("cash_detail_" + appInfo.getUserInfo().getUserId(), false);
                }
            }
            // The reply is shown in the row whether or not the dialog appeared.
            tvQuestion.setVisibility(View.VISIBLE);
            tvQuestion.setText(resp.getFaqBean().getReply());
        }
    }

    @OnClick({R.id.tv_cash_faq, R.id.tv_cash, R.id.ll_01, R.id.ll_02})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cash_faq:
                showFaqDialog("每月25日可提现", "当月收入须到次月25日才可提现", null);
                break;
            case R.id.tv_cash:
                // Opens the cash page using the base context and a null second argument.
                UIHelper.openCashNum(getBaseContext(), null);
                break;
            case R.id.ll_01:
                selectTab(true);
                break;
            case R.id.ll_02:
                selectTab(false);
                break;
        }
    }

    private void setupPager() {
        // Creates fresh fragment instances each time it is called; the adapter reads them by
        // position.
        fragments = new ArrayList<>();
        fragments.add(new IncomeDetailFragment());
        fragments.add(new CashDetailFragment());
        viewPager.setAdapter(new DetailPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header highlight in step when the user swipes; page 0 maps to the
                // first tab.
                selectTab(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Applied after the adapter is set, so setCurrentItem has pages to move to.
        selectTab(incomeSelected);
    }

    /**
     * True highlights the first tab: its underline is shown and its label is 16 against 14 for the
     * other, then the pager moves to page 0. False does the mirror image and moves to page 1.
     */
    private void selectTab(boolean toFirst) {
        if (toFirst) {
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
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners; it is skipped if binding never
        // happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_detail;
    }

    /**
     * Serves the two fragments built in setupPager by position.
     */
    private class DetailPagerAdapter extends FragmentPagerAdapter {

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            // Fixed at 2, which must match the two entries setupPager adds to fragments.
            return 2;
        }
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BackButtonStyle.DARK;
    }
}
