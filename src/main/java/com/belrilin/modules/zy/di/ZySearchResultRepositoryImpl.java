/*
 * Searches goods by building a ZySearchService proxy for the given base URL and forwarding the
 * param map unchanged; the reply is mapped through ResponseTransformers.extractData() into an
 * IndexItemBean. The only state is the injected builder, which must be set before searchGoods
 * runs.
 */
package com.belrilin.modules.zy.di;

import com.belrilin.modules.zy.repository.ZySearchResultRepository;
import com.belrilin.modules.zy.services.ZySearchService;
import com.velvovan.bean.IndexItemBean;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ZySearchResultRepositoryImpl implements ZySearchResultRepository {

    @Inject
    Retrofit.Builder retrofitBuilder;

    @Inject
    public ZySearchResultRepositoryImpl() {

    }

    @Override
    public Observable<IndexItemBean> searchGoods(String url, Map<String, String> param) {
        return retrofitBuilder.baseUrl(url).build().create(ZySearchService.class)
                .searchGoods(param)
                .map(ResponseTransformers.extractData());
    }

}
