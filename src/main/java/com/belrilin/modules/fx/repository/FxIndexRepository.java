/*
 * Data source contract for the overview and withdrawal screens, with each method returning an
 * RxJava Observable. Each method's name resembles a FxIndexService call. Its types are the bare
 * payloads, not the ResponseBody and StatusBody wrappers the service declares. Callers subscribe
 * and receive one payload or an error.
 */
package com.belrilin.modules.fx.repository;

import com.belrilin.modules.fx.entity.DayMonthOverViewDetailEntity;
import com.belrilin.modules.fx.entity.DayMonthOverViewEntity;
import com.belrilin.modules.fx.entity.DayMonthOverViewHistoryEntity;
import com.belrilin.modules.fx.entity.OverviewEntity;
import com.belrilin.modules.fx.entity.TopBindResp;
import com.belrilin.modules.fx.entity.TopCashEntity;
import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.velvovan.bean.ChargeOrderBean;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.Observable;

import java.util.Map;

public interface FxIndexRepository {
    Observable<OverviewEntity> fetchOverviewData();

    /**
     * wp has the same name as the TopCashEntity field and the service's wp query parameter.
     */
    Observable<TopCashEntity> fetchTopCashBalance(String wp);

    Observable<DayMonthOverViewHistoryEntity> fetchOverviewHistory(String type, String date);

    Observable<ChargeOrderBean> paymentSign(Map<String, String> params);

    Observable<TopBindResp> fetchPayInfo();

    /**
     * Emits an untyped Object, matching the StatusBody<Object> of the service's withdraw, so
     * reading any field needs a cast.
     */
    Observable<Object> withdraw(String num);

    Observable<BaseResp> bindPayInfo(Map<String, String> params);

    Observable<DayMonthOverViewEntity> fetchOverviewIndex();

    /**
     * Also emits a plain Object, so callers can only tell that the request finished or failed.
     */
    Observable<Object> fetchCaptchaByPhone(String phone);

    Observable<DayMonthOverViewDetailEntity> fetchOverviewDetail(Map<String, String> params);

    Observable<ConfigEntity> fetchOverviewConfig();
}
