/*
 * Implements SaleListContract's model with four methods, each a thin pass-through to a different
 * SaleService endpoint. Each one maps the ResponseBody reply to its CouponItemResp with
 * ResponseTransformers.extractData. A service is taken from RetrofitManager per call. Requests
 * start only when a returned Observable is subscribed, and failures reach subscribers as onError.
 */
package com.belrilin.modules.salelist.model;

import com.belrilin.modules.salelist.SaleService;
import com.belrilin.modules.salelist.contract.SaleListContract;
import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.Observable;

public class SaleListRepository implements SaleListContract.Model {

    @Override
    public Observable<CouponItemResp> fetchPagedList(String cid, String type, String wp) {
        SaleService service = RetrofitManager.getInstance().createService(SaleService.class);
        // Only this method sends cid. It goes to the list endpoint along with type and wp, each as
        // a query parameter of the same name.
        return service.getList(cid, type, wp).map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<CouponItemResp> fetchSortedList(String type, String wp) {
        SaleService service = RetrofitManager.getInstance().createService(SaleService.class);
        // type and wp go unchanged to the getPddCouponList endpoint.
        return service.getPddCouponList(type, wp).map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<CouponItemResp> fetchMoreList(String type, String wp) {
        SaleService service = RetrofitManager.getInstance().createService(SaleService.class);
        // type and wp go unchanged to the getJdList endpoint.
        return service.getJdList(type, wp).map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<CouponItemResp> fetchList(String wp) {
        SaleService service = RetrofitManager.getInstance().createService(SaleService.class);
        // Only wp is sent here, as the sole query parameter of the getTbRank endpoint.
        return service.getTbRank(wp).map(ResponseTransformers.extractData());
    }
}
