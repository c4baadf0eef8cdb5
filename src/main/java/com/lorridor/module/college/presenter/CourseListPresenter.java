/*
 * Fetches course lists for a group id and cid. loadList requests with an empty wp and calls
 * setListData, while loadMoreList passes the caller's wp and hands the result to setMoreListData.
 * Both share the inherited active flag, so a call made while either is pending is dropped, and
 * each callback clears the flag.
 */
package com.lorridor.module.college.presenter;

import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.module.college.bean.CourseListResp;
import com.lorridor.module.college.contract.CourseListContract;

public class CourseListPresenter extends BasePresent<CourseListContract.Model, CourseListContract.View> implements CourseListContract.Presenter {

    /**
     * Takes the model first, unlike CollegeIndexPresenter, which takes the view first.
     */
    public CourseListPresenter(CourseListContract.Model model, CourseListContract.View view) {
        super(model, view);
    }

    @Override
    public void loadList(String groupId, String cid) {
        if (!active) {
            active = true;
        } else {
            return;
        }
        subscribe(model.getItemList(groupId, cid, ""), new BaseObserver<CourseListResp>() {
            @Override
            public void onNext(CourseListResp resp) {
                super.onNext(resp);
                CourseListPresenter.this.active = false;
                view.hideNetErrorCover();
                view.setListData(resp);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                CourseListPresenter.this.active = false;
                // Only a failure in loadList shows the network error cover; a failure in
                // loadMoreList just reports the error and leaves the cover as it is.
                view.showNetErrorCover();
                view.showError(errorCode, msg);
            }
        });
    }

    @Override
    public void loadMoreList(String groupId, String cid, String wp) {
        if (!active) {
            active = true;
        } else {
            return;
        }
        subscribe(model.getItemList(groupId, cid, wp), new BaseObserver<CourseListResp>() {
            @Override
            public void onNext(CourseListResp resp) {
                super.onNext(resp);
                CourseListPresenter.this.active = false;
                view.setMoreListData(resp);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                CourseListPresenter.this.active = false;
                view.showError(errorCode, msg);
            }
        });
    }
}
