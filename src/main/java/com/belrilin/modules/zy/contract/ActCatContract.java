/*
 * Declares the model, view and presenter roles for one activity category screen: the model exposes
 * categories as an Observable of ZyActivityCategotyEntity, the presenter has a no-argument
 * loadCategories, and the view receives that entity in showCategories.
 */
package com.belrilin.modules.zy.contract;

import com.belrilin.modules.zy.entity.ZyActivityCategotyEntity;
import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;

import io.reactivex.Observable;

public interface ActCatContract {
    interface Model {
        Observable<ZyActivityCategotyEntity> getActivityCategories();
    }

    interface View extends LoadDataView {
        void showCategories(ZyActivityCategotyEntity activityCategotyEntity);
    }

    interface Present extends ViewPresent {
        void loadCategories();
    }
}
