/*
 * Defines the roles for one category's course list: the Presenter starts a first load or a further
 * load, the Model fetches a CourseListResp Observable, and the View receives each result.
 */
package com.lorridor.module.college.contract;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;
import com.lorridor.module.college.bean.CourseListResp;

import io.reactivex.Observable;

/**
 * Courses of one category, paged by cursor.
 */
public interface CourseListContract {

    interface Model {
        /**
         * The Model has one fetch that takes wp, while the Presenter splits first load from
         * load-more; groupId and cid must be passed again on every call.
         */
        Observable<CourseListResp> getItemList(String groupId, String cid, String wp);
    }

    interface View extends LoadDataView {
        void setListData(CourseListResp resp);

        void setMoreListData(CourseListResp resp);
    }

    interface Presenter extends ViewPresent {
        void loadList(String groupId, String cid);

        void loadMoreList(String groupId, String cid, String wp);
    }
}
