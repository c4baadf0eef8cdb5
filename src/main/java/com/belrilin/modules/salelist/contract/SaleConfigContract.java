/*
 * Defines the config screen's three roles: the Model fetches a CategoryConfigResp for a type, the
 * Presenter starts that fetch, and the View is handed the slide banner list, which may be null.
 */
package com.belrilin.modules.salelist.contract;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;
import com.lorridor.network.bean.CategoryConfigResp;
import com.lorridor.network.bean.MiddleDetialResp;

import io.reactivex.Observable;

import java.util.List;

public interface SaleConfigContract {

    interface Model {

        Observable<CategoryConfigResp> fetchConfig(String type);

    }

    interface Presenter extends ViewPresent {

        void loadConfig(String type);

    }

    interface View extends LoadDataView {

        void showBanners(List<MiddleDetialResp> list);

    }
}
