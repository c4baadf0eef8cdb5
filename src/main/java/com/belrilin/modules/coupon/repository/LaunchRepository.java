/*
 * One no-argument RxJava source that emits the launch entity.
 */
package com.belrilin.modules.coupon.repository;

import com.belrilin.modules.coupon.entity.LaunchEntity;

import io.reactivex.Observable;

public interface LaunchRepository {

    Observable<LaunchEntity> loadLaunch();
}
