/*
 * Ties the call-back screen together: the model returns Observables of SuningCategoryEntity and
 * CallMeEntity, the same types the view methods take, and the view also inherits LoadDataView's
 * load-state calls. The presenter has one method per model call.
 */
package com.belrilin.modules.app.contract;

import com.belrilin.modules.app.entity.CallMeEntity;
import com.belrilin.modules.app.entity.SuningCategoryEntity;
import com.lorridor.common.base.LoadDataView;

import io.reactivex.Observable;

/**
 * Call-back phone: banners, the call balance and placing a call.
 */
public interface CallMeContract {

    interface Model {
        Observable<SuningCategoryEntity> getCategories();

        Observable<CallMeEntity> getCallMe();

        /**
         * phone and the coordinates are all passed as strings; no parsing or range check is
         * declared here.
         */
        Observable<CallMeEntity> queryCallMe(String phone, String lat, String lng);
    }

    interface View extends LoadDataView {
        void showBanners(SuningCategoryEntity entity);

        void showCallInfo(CallMeEntity entity);

        void openCallState(CallMeEntity entity);
    }

    interface Presenter {
        void loadCategories();

        void loadCallMe();

        void submitCallMe(String phone, String lat, String lng);
    }
}
