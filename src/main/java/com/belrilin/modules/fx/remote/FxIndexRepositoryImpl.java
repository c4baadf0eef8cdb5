/*
 * Implements FxIndexRepository as thin forwarders: each method gets an FxIndexService proxy
 * through createService() and maps the service's response. Most methods use
 * ResponseTransformers.extractData() typed to their return entity. withdraw and
 * fetchCaptchaByPhone use validateStatus() instead and return Observable<Object>, so callers get
 * no typed payload from them. Every method needs the injected retrofit field to be set first.
 */
package com.belrilin.modules.fx.remote;

import com.belrilin.modules.fx.entity.DayMonthOverViewDetailEntity;
import com.belrilin.modules.fx.entity.DayMonthOverViewEntity;
import com.belrilin.modules.fx.entity.DayMonthOverViewHistoryEntity;
import com.belrilin.modules.fx.entity.OverviewEntity;
import com.belrilin.modules.fx.entity.TopBindResp;
import com.belrilin.modules.fx.entity.TopCashEntity;
import com.belrilin.modules.fx.repository.FxIndexRepository;
import com.belrilin.modules.fx.services.FxIndexService;
import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.velvovan.bean.ChargeOrderBean;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class FxIndexRepositoryImpl implements FxIndexRepository {

    @Inject
    Retrofit retrofit;

    @Inject
    public FxIndexRepositoryImpl() {

    }

    @Override
    public Observable<OverviewEntity> fetchOverviewData() {
        return createService().getOverviewData().map(ResponseTransformers.<OverviewEntity>extractData());
    }

    @Override
    public Observable<TopCashEntity> fetchTopCashBalance(String activityId) {
        // activityId goes to the service as given.
        return createService().getTopCashBalance(activityId).map(ResponseTransformers.<TopCashEntity>extractData());
    }

    @Override
    public Observable<TopBindResp> fetchPayInfo() {
        return createService().getPayInfo().map(ResponseTransformers.<TopBindResp>extractData());
    }

    @Override
    public Observable<ChargeOrderBean> paymentSign(Map<String, String> payMap) {
        // payMap is forwarded unchanged, and its keys are not checked here.
        return createService().getPaymentSign(payMap).map(ResponseTransformers.<ChargeOrderBean>extractData());
    }


    @Override
    public Observable<Object> withdraw(String composeOrder) {
        // Uses validateStatus() rather than extractData(), so the result is typed only as Object
        // and callers get no entity type from it.
        return createService().withdraw(composeOrder).map(ResponseTransformers.<Object>validateStatus());
    }

    @Override
    public Observable<BaseResp> bindPayInfo(Map<String, String> bindData) {
        return createService().bindPayInfo(bindData).map(ResponseTransformers.<BaseResp>extractData());
    }

    @Override
    public Observable<Object> fetchCaptchaByPhone(String phoneNum) {
        // Same pattern as withdraw: the phone number is forwarded as given and the result is typed
        // as Object.
        return createService().getCaptchaByPhone(phoneNum).map(ResponseTransformers.<Object>validateStatus());
    }

    @Override
    public Observable<DayMonthOverViewEntity> fetchOverviewIndex() {
        return createService().getOverviewIndex().map(ResponseTransformers.<DayMonthOverViewEntity>extractData());
    }

    @Override
    public Observable<DayMonthOverViewDetailEntity> fetchOverviewDetail(Map<String, String> map) {
        // The map is forwarded unchanged to getOverviewDetail.
        return createService().getOverviewDetail(map).map(ResponseTransformers.<DayMonthOverViewDetailEntity>extractData());
    }

    @Override
    public Observable<ConfigEntity> fetchOverviewConfig() {
        return createService().getOverviewConfig().map(ResponseTransformers.<ConfigEntity>extractData());
    }

    /**
     * type and date are passed on without validation.
     */
    @Override
    public Observable<DayMonthOverViewHistoryEntity> fetchOverviewHistory(String type, String date) {
        return createService().getOverviewHistory(type, date).map(ResponseTransformers.<DayMonthOverViewHistoryEntity>extractData());
    }

    /**
     * Builds a new proxy through Retrofit.create on every call instead of caching one, so each
     * request method reads the current retrofit field. A null field throws here.
     */
    private FxIndexService createService() {
        return retrofit.create(FxIndexService.class);
    }

}
