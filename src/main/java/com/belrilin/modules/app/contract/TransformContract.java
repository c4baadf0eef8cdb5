/*
 * Model, view and presenter for converting pasted text; the model returns an Observable per
 * content string, and the view receives its TransformResultEntity.
 */
package com.belrilin.modules.app.contract;

import com.belrilin.modules.app.entity.TransformResultEntity;
import com.lorridor.common.base.LoadDataView;

import io.reactivex.Observable;

/**
 * Link conversion of pasted text.
 */
public interface TransformContract {

    interface Model {
        Observable<TransformResultEntity> transform(String content);
    }

    interface View extends LoadDataView {
        void showTransformResult(TransformResultEntity entity);
    }

    interface Presenter {
        void transform(String content);

        void dispose();
    }
}
