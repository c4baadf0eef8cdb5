/*
 * Receives a launch image URL string and launch data, without LoadDataView.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.LaunchEntity;

public interface SplashView {

    void setLaunchImage(String url);

    void setLaunchData(LaunchEntity data);
}
