/*
 * Defines the roles for keyword search: the Presenter starts a search or a further page, the Model
 * returns a CourseListResp Observable, and the View gets separate first and further results.
 */
package com.lorridor.module.college.contract;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;
import com.lorridor.module.college.bean.CourseListResp;

import io.reactivex.Observable;

/**
 * Course search by keyword, paged by cursor.
 */
public interface CourseSearchContract {

    interface Model {
        Observable<CourseListResp> searchCourses(String keyword, String wp);
    }

    interface View extends LoadDataView {
        void onSearchResult(CourseListResp resp);

        void onMoreResult(CourseListResp resp);
    }

    interface Presenter extends ViewPresent {
        void search(String keyword);

        /**
         * The keyword is passed again with each wp, so the caller must keep the original search
         * keyword alongside the cursor.
         */
        void loadMore(String keyword, String wp);
    }
}
