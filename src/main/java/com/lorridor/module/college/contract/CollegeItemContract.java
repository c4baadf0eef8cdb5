/*
 * Defines the roles for loading a group's categories: the Presenter takes a groupId, the Model
 * returns the result as an Observable, and the View gets a single callback with the response.
 */
package com.lorridor.module.college.contract;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;
import com.lorridor.module.college.bean.CollegeCategoryResp;

import io.reactivex.Observable;

/**
 * Course categories of one college group, shown as tabs.
 */
public interface CollegeItemContract {

    interface Model {
        Observable<CollegeCategoryResp> getCategories(String groupId);
    }

    interface View extends LoadDataView {
        void onCategoriesLoaded(CollegeCategoryResp resp);
    }

    interface Presenter extends ViewPresent {
        void loadCategories(String groupId);
    }
}
