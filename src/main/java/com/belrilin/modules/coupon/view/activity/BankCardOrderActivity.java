/*
 * A web-view screen whose fee button asks the presenter for the bank card overview and then routes
 * by role. A member with no account opens cash-bind with only the role, while a member with an
 * account and an agent both open the overview route. Other roles do nothing, and the presenter is
 * released in onDestroy.
 */
package com.belrilin.modules.coupon.view.activity;

import android.os.Bundle;

import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.modules.coupon.entity.BankCardOverviewEntity;
import com.belrilin.modules.coupon.interactor.BankCardOverview;
import com.belrilin.modules.coupon.presenter.BankCardOverviewPresenter;
import com.lorridor.R;
import com.lorridor.activity.BaseTbsWebViewActivity;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.utils.UIHelper;

import javax.inject.Inject;

public class BankCardOrderActivity extends BaseTbsWebViewActivity implements BankCardOverview {
    /**
     * Role codes compared against data.getRole() in setOverview.
     */
    private static final int ROLE_AGENT = 1;
    private static final int ROLE_MEMBER = 2;

    @Inject
    BankCardOverviewPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter is already set when the listeners
        // below and setView use it.
        ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build().inject(this);
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_back).setOnClickListener(v -> scrollToFinishActivity());
        // The overview is requested only on this click; initReqAction is empty, so nothing loads
        // at start.
        findViewById(R.id.tv_show_fee).setOnClickListener(v -> presenter.refresh());
        presenter.setView(this);
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    public void setOverview(BankCardOverviewEntity data) {
        if (null == data) return;
        // For example, role 2 with a null account opens cash-bind with bundle_ali_role 2, and role
        // 1 goes straight to the overview route.
        if (data.getRole() == ROLE_MEMBER) {
            if (null == data.getAccount()) {
                Bundle airBundle = new Bundle();
                airBundle.putInt("bundle_ali_role", data.getRole());//存放角色
                UIHelper.openCashBind(getBaseContext(), airBundle);
            } else {
                UIHelper.routeAny(getBaseContext(), "xsj://hs_bank_card_overview");
            }
        } else if (data.getRole() == ROLE_AGENT) {
            UIHelper.routeAny(getBaseContext(), "xsj://hs_bank_card_overview");
        }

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
        return R.layout.hs_activity_bank_card_order_web;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base teardown, once the screen can no longer receive
        // setOverview.
        presenter.release();
    }
}
