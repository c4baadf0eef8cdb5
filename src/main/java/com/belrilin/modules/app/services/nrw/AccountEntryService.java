/*
 * Declares a Retrofit GET call for bill entries under api/3/red/bill. It sends status and wp as
 * query parameters and returns an RxJava Observable of the wrapped response.
 */
package com.belrilin.modules.app.services.nrw;

import com.belrilin.modules.app.entity.nrw.AccountEntryEntity;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AccountEntryService {

    /**
     * 获取账户流水
     * wp	string		下一页参数
     */
    @GET("api/3/red/bill")
    Observable<ResponseBody<AccountEntryEntity>> getAccountEntries(@Query("status") String status,@Query("wp") String wp);
}
