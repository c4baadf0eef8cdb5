/*
 * Gathers the overview, withdrawal-balance, payment-binding, captcha and day/month statistics
 * calls. Each method maps one-to-one onto a FxIndexRepository call, passes its arguments through
 * unchanged, and hands the returned stream with the caller's observer to the base class's execute.
 * The repository is field-injected after construction, so no method may run before injection.
 */
package com.belrilin.modules.fx.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.fx.entity.DayMonthOverViewDetailEntity;
import com.belrilin.modules.fx.entity.DayMonthOverViewEntity;
import com.belrilin.modules.fx.entity.DayMonthOverViewHistoryEntity;
import com.belrilin.modules.fx.entity.OverviewEntity;
import com.belrilin.modules.fx.entity.TopBindResp;
import com.belrilin.modules.fx.entity.TopCashEntity;
import com.belrilin.modules.fx.repository.FxIndexRepository;
import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.velvovan.bean.ChargeOrderBean;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;

public class FxIndexUseCase extends MultiUseCase {

    @Inject
    FxIndexRepository repository;

    @Inject
    public FxIndexUseCase(ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void fetchOverview(DisposableObserver<OverviewEntity> observer) {
        execute(observer, repository.fetchOverviewData());
    }

    //顶部提现栏
    public void fetchTopCash(DisposableObserver<TopCashEntity> observer, String balance) {
        // The balance string reaches fetchTopCashBalance as given; no parsing or checks happen
        // here.
        execute(observer, repository.fetchTopCashBalance(balance));
    }

    public void fetchTopBind(DisposableObserver<TopBindResp> observer) {
        execute(observer, repository.fetchPayInfo());
    }

    //获取充值签名
    public void fetchCharge(DisposableObserver<ChargeOrderBean> observer, Map<String, String> map) {
        execute(observer, repository.paymentSign(map));
    }

    //提现
    public void fetchStatusByCode(DisposableObserver<Object> observer, String balance) {
        // The balance goes straight to the repository's withdraw. The observer is typed Object, so
        // callers cannot rely on a particular result type.
        execute(observer, repository.withdraw(balance));
    }

    public void fetchStatusByParams(DisposableObserver<BaseResp> observer, Map<String, String> map) {
        // Forwards the map to bindPayInfo and reports the outcome as a BaseResp.
        execute(observer, repository.bindPayInfo(map));
    }

    //获得验证码
    public void fetchDayOverviewByCode(DisposableObserver<Object> observer, String phone) {
        // The phone number is passed to fetchCaptchaByPhone without any validation here.
        execute(observer, repository.fetchCaptchaByPhone(phone));
    }

    public void fetchDayMonthOverview(DisposableObserver<DayMonthOverViewEntity> observer) {
        execute(observer, repository.fetchOverviewIndex());
    }

    public void fetchDayMonthDetail(DisposableObserver<DayMonthOverViewDetailEntity> observer, Map<String, String> map) {
        execute(observer, repository.fetchOverviewDetail(map));
    }

    public void fetchConfig(DisposableObserver<ConfigEntity> observer) {
        execute(observer, repository.fetchOverviewConfig());
    }

    /**
     * The type and date strings are forwarded unchanged, in that order.
     */
    public void fetchDayMonthHistory(DisposableObserver<DayMonthOverViewHistoryEntity> observer, String type, String date) {
        execute(observer, repository.fetchOverviewHistory(type, date));
    }
}
