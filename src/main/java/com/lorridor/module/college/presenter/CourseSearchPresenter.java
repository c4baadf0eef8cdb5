/*
 * Runs course searches for its view. search sends the keyword with an empty wp, and loadMore
 * resends it with the caller's wp and hands the result to onMoreResult. Both show a loading
 * indicator once the call is accepted and hide it in either callback, guarded by the inherited
 * active flag that each callback clears.
 */
package com.lorridor.module.college.presenter;

import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.module.college.bean.CourseListResp;
import com.lorridor.module.college.contract.CourseSearchContract;

public class CourseSearchPresenter extends BasePresent<CourseSearchContract.Model, CourseSearchContract.View> implements CourseSearchContract.Presenter {

    public CourseSearchPresenter(CourseSearchContract.Model model, CourseSearchContract.View view) {
        super(model, view);
    }

    @Override
    public void search(String keyword) {
        if (!active) {
            active = true;
            // showLoading runs only after active is set, so only an accepted call shows the
            // indicator.
            view.showLoading();
        } else {
            return;
        }
        // A search with an empty wp goes to onSearchResult, and a failure shows the error cover.
        subscribe(model.searchCourses(keyword, ""), new BaseObserver<CourseListResp>() {
            @Override
            public void onNext(CourseListResp resp) {
                super.onNext(resp);
                // active is reset before hideLoading and the view callback, so onSearchResult can
                // call loadMore at once.
                CourseSearchPresenter.this.active = false;
                view.hideLoading();
                view.onSearchResult(resp);
                view.hideNetErrorCover();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                CourseSearchPresenter.this.active = false;
                view.hideLoading();
                view.showError(errorCode, msg);
                view.showNetErrorCover();
            }
        });
    }

    @Override
    public void loadMore(String keyword, String wp) {
        if (!active) {
            active = true;
            // Unlike the other paging presenters, loadMore also shows the loading indicator.
            view.showLoading();
        } else {
            return;
        }
        subscribe(model.searchCourses(keyword, wp), new BaseObserver<CourseListResp>() {
            @Override
            public void onNext(CourseListResp resp) {
                super.onNext(resp);
                CourseSearchPresenter.this.active = false;
                view.hideLoading();
                // Both the success and failure paths of loadMore leave the network error cover
                // untouched, so the cover state set by the last search is kept.
                view.onMoreResult(resp);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                CourseSearchPresenter.this.active = false;
                view.hideLoading();
                view.showError(errorCode, msg);
            }
        });
    }
}
