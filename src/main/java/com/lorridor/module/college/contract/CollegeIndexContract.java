/*
 * Splits the college index screen into three roles: a Model that returns a CollegeIndexResp
 * Observable for a given wp, a View with separate callbacks for the first load and for later
 * loads, and a Presenter that starts each load.
 */
package com.lorridor.module.college.contract;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;
import com.lorridor.module.college.bean.CollegeIndexResp;

import io.reactivex.Observable;

/**
 * College index: the first page, then further pages by cursor.
 */
public interface CollegeIndexContract {

    interface Model {
        Observable<CollegeIndexResp> getCollegeIndex(String wp);
    }

    interface View extends LoadDataView {
        void onIndexLoaded(CollegeIndexResp resp);

        void onMoreLoaded(CollegeIndexResp resp);
    }

    interface Presenter extends ViewPresent {
        void loadIndex();

        /**
         * Unlike loadIndex, this takes wp as an argument, so the caller must keep the value
         * between pages.
         */
        void loadMoreIndex(String wp);
    }
}
