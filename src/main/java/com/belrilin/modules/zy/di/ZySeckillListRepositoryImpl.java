/*
 * Loads a FlashSaleListEntity by building a ZySeckillListService proxy for the caller's base URL
 * and forwarding the param map unchanged; its values are Objects rather than Strings.
 * ResponseTransformers.extractData() maps the reply, and the injected builder must be set first.
 */
package com.belrilin.modules.zy.di;

import com.belrilin.modules.zy.entity.FlashSaleListEntity;
import com.belrilin.modules.zy.repository.ZySeckillListRepository;
import com.belrilin.modules.zy.services.ZySeckillListService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ZySeckillListRepositoryImpl implements ZySeckillListRepository {

    @Inject
    Retrofit.Builder retrofitBuilder;

    @Inject
    public ZySeckillListRepositoryImpl() {

    }

    @Override
    public Observable<FlashSaleListEntity> getSeckillList(String url, Map<String, Object> param) {
        return retrofitBuilder.baseUrl(url).build().create(ZySeckillListService.class)
                .getSeckillList(param)
                .map(ResponseTransformers.extractData());
    }

}
