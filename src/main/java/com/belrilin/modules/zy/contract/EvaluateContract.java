package com.belrilin.modules.zy.contract;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;

import io.reactivex.Observable;

public interface EvaluateContract {
    interface Model {
        /**
         * Emits Object, so callers get no typed result. The view learns of success only through
         * closePage.
         */
        Observable<Object> submitEvaluate(String id, float num, String tag);
    }

    interface View extends LoadDataView {
        void closePage();
    }

    interface Presenter extends ViewPresent {
        void submitEvaluate(String id, float num, String tag);
    }
}
