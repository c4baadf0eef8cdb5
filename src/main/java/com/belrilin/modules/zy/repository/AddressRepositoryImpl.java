/*
 * Fetches the default address: requestAddress points the injected Retrofit.Builder at the given
 * base url, creates a ZyAddressService and maps each reply through extractData.
 */
package com.belrilin.modules.zy.repository;

import com.belrilin.modules.zy.services.ZyAddressService;
import com.velvovan.bean.DefAddressBean;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class AddressRepositoryImpl implements ZyAddressRepository {

    @Inject
    Retrofit.Builder retrofitBuilder;

    @Inject
    public AddressRepositoryImpl() {
    }


    @Override
    public Observable<DefAddressBean> requestAddress(String url) {
        // baseUrl changes the shared builder in place, and Retrofit rejects a base url whose path
        // does not end in a slash.
        return retrofitBuilder.baseUrl(url).build().create(ZyAddressService.class)
                .fetchDefaultAddress().map(ResponseTransformers.extractData());
    }
}
