/*
 * Shows the breakdown of one income record. onCreate attaches the page to the injected presenter
 * and requests the record whose id comes from the "feeId" URI parameter. The presenter answers
 * through onIncomeDetailLoaded, which fills the period, total, status tip and colour, and shows
 * the two source sections with signed amounts only when the record contains them. The presenter is
 * released in onDestroy.
 */
package com.belrilin.modules.fx.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.fx.entity.FxIncomeDetailEntity;
import com.belrilin.modules.fx.interactor.FxIncomeDetailView;
import com.belrilin.modules.fx.presenter.IncomeDetailPresenter;
import com.lorridor.R;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

import javax.inject.Inject;

public class FxIncomeDetailActivity extends MVPBaseActivity implements FxIncomeDetailView {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_cash_num)
    TextView tvCashNum;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_taobao_total)
    TextView tvTaobaoTotal;
    @BindView(R.id.tv_taobao_income)
    TextView tvTaobaoIncome;
    @BindView(R.id.tv_taobao_back)
    TextView tvTaobaoBack;
    @BindView(R.id.tv_taobao_reward)
    TextView tvTaobaoReward;
    @BindView(R.id.ll_taobao)
    LinearLayout llTaobao;
    @BindView(R.id.tv_self_total)
    TextView tvSelfTotal;
    @BindView(R.id.tv_self_income)
    TextView tvSelfIncome;
    @BindView(R.id.tv_self_back)
    TextView tvSelfBack;
    @BindView(R.id.tv_self_reward)
    TextView tvSelfReward;
    @BindView(R.id.ll_self)
    LinearLayout llSelf;
    @Inject
    IncomeDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("收入详情");
        // setView must come before initReqAction so the load result has a view to land on; the
        // presenter must already be injected by the time super.onCreate returns.
        presenter.setView(this);
        initReqAction();
    }

    @Override
    protected void initReqAction() {
        // Without a non-empty feeId nothing is requested and the page keeps its layout defaults.
        if (mUriParams != null && !TextUtils.isEmpty(mUriParams.get("feeId"))) {
            String feeId = mUriParams.get("feeId");
            loadDetail(feeId);
        }
    }

    @Override
    protected void initActView() {
        super.initActView();

    }

    private void loadDetail(String id) {
        presenter.loadIncomeDetail(id);
    }

    @Override
    public void onIncomeDetailLoaded(FxIncomeDetailEntity entity) {
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getTime())) {
                // The time text is split at 年: the piece before it gets 年 appended for the year
                // view, and the piece after it goes to the month view.
                String[] strings = entity.getTime().split("年");
                tvYear.setText(strings[0] + "年");
                tvMonth.setText(strings[1]);
            }

            // Status 1 is drawn green; every other value is drawn red.
            if (entity.getStatus() == 1) {
                tvStatus.setTextColor(getResources().getColor(R.color.color_00BE27));
            } else {
                tvStatus.setTextColor(getResources().getColor(R.color.color_FF0000));
            }


            // The status text and total are replaced only when non-empty, so blank values leave
            // the layout's text in place.
            if (!TextUtils.isEmpty(entity.getCashTip())) {
                tvStatus.setText(entity.getCashTip());
            }
            if (!TextUtils.isEmpty(entity.getTotalIncome())) {
                tvCashNum.setText(entity.getTotalIncome());
            }
            // Each source section is made visible only when present; amount and income get a "+"
            // prefix and the protection amount a "-", e.g. an amount of 12.50 shows as +12.50.
            if (entity.getTaobao() != null) {
                llTaobao.setVisibility(View.VISIBLE);
                tvTaobaoIncome.setText("+" + entity.getTaobao().getIncome());
                tvTaobaoTotal.setText("+" + entity.getTaobao().getAmount());
                tvTaobaoBack.setText("-" + entity.getTaobao().getProtectionAmount());
            }

            //自营收入部分
            if (entity.getZiying() != null) {
                llSelf.setVisibility(View.VISIBLE);
                tvSelfIncome.setText("+" + entity.getZiying().getIncome());
                tvSelfTotal.setText("+" + entity.getZiying().getAmount());
                tvSelfBack.setText("-" + entity.getZiying().getProtectionAmount());
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter so it stops referring to this destroyed view.
        presenter.release();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        ViewComponentImpl.builder().appComponent(getAppComponent()).viewModule(getViewModule()).apiModule(getApiModule()).build().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fx_income_detail;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }
}
