/*
 * Submits an evaluation. submitEvaluate builds a ZyIndexService on the default base URL, sends
 * oid, level and content to submitComment, and maps the response through
 * ResponseTransformers.validateStatus. EvaluatePresenter ignores the Object value and reacts only
 * to success or error.
 */
package com.belrilin.modules.zy.interactor3;

import com.belrilin.modules.zy.contract.EvaluateContract;
import com.belrilin.modules.zy.services.ZyIndexService;
import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

public class EvaluateModel implements EvaluateContract.Model {


    @Override
    public Observable<Object> submitEvaluate(String oid, float level, String content) {
        return RetrofitManager.getInstance().createServiceWithDefaultUrl(ZyIndexService.class)
                .submitComment(oid, level, content)
                .map(ResponseTransformers.<Object>validateStatus());
    }

}
