/*
 * Three MVP roles for loading the order screen's config. OrderV2Activity is the View, and an
 * OrderPresenter built with OrderModelImpl serves as Presenter and Model. The Model's Observable
 * yields a ConfigEntity for a type string, which reaches the View through showConfig.
 */
package com.belrilin.modules.fx.v2.contract;

import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;

import io.reactivex.Observable;

public interface OrderContract {
    interface View extends LoadDataView {
        void showConfig(ConfigEntity config);
    }

    interface Presenter extends ViewPresent {
        void loadConfig(String type);
    }

    interface Model {
        Observable<ConfigEntity> fetchConfig(String type);
    }
}
