/*
 * Asks for an Alipay account and hands it to the injected presenter for verification, then routes
 * to the new-phone binding page when onAliAccountVerified is called. initActView gives this
 * activity to the presenter as its view and wires the next button, so it relies on
 * initializeInjector having already filled bindPhonePresenter. onDestroy releases the presenter.
 */
package com.belrilin.modules.app.view.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.interactor.BindPhoneByAliView;
import com.belrilin.modules.app.presenter.BindPhoneByAliPresenter;
import com.lorridor.R;
import com.lorridor.utils.UIHelper;

import javax.inject.Inject;

public class UnbindByAliActivity extends MVPBaseActivity implements BindPhoneByAliView {

    @Inject
    BindPhoneByAliPresenter bindPhonePresenter;

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_check_alipay;
    }

    @Override
    protected void initActView() {
        super.initActView();
        setTextTitle("验证支付宝");

        bindPhonePresenter.setView(this);

        tvNext.setOnClickListener(view -> {
            // Surrounding whitespace is trimmed, so input made only of spaces counts as empty and
            // shows the prompt toast instead of reaching the presenter.
            String account = etAccount.getText().toString().trim();
            if (!TextUtils.isEmpty(account)) {
                bindPhonePresenter.verifyAliAccount(account);
            } else {
                showToast("请输入支付宝账号");
            }
        });
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        ViewComponentImpl.getFxIncomeDetailRepository()
                .viewModule(getViewModule())
                .appComponent(getAppComponent())
                .apiModule(getApiModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps destroy from failing when injection never filled the presenter.
        if (bindPhonePresenter != null) {
            bindPhonePresenter.release();
        }
    }

    @Override
    public void onAliAccountVerified() {
        UIHelper.routeAny(this, "xsj://app/phone/bindNew");
    }
}
