/*
 * Contract for loading the default address from a given url.
 */
package com.belrilin.modules.zy.repository;

import com.velvovan.bean.DefAddressBean;

import io.reactivex.Observable;

public interface ZyAddressRepository {
    Observable<DefAddressBean>  requestAddress(String url);
}
