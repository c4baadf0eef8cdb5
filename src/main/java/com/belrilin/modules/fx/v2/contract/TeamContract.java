/*
 * MVP roles for team config. It takes no request arguments and delivers the same ConfigEntity type
 * the order screen uses, through showTeamConfig.
 */
package com.belrilin.modules.fx.v2.contract;

import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;

import io.reactivex.Observable;

public interface TeamContract {
    interface View extends LoadDataView {

        void showTeamConfig(ConfigEntity config);
    }

    interface Presenter extends ViewPresent {

        void loadTeamConfig();
    }

    interface Model {
        Observable<ConfigEntity> fetchTeamConfig();
    }
}
