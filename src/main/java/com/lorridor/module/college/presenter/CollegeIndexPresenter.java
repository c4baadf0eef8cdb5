/*
 * Loads the college index for its view. loadIndex requests with an empty keyword, reports through
 * onIndexLoaded and toggles the network error cover, while loadMoreIndex passes the caller's
 * keyword instead. Both run the model's Observable through the inherited subscribe with a
 * BaseObserver and reset the inherited active flag in each callback.
 */
package com.lorridor.module.college.presenter;

import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.module.college.bean.CollegeIndexResp;
import com.lorridor.module.college.contract.CollegeIndexContract;

/**
 * loadIndex and loadMoreIndex share one active flag, so only one request runs at a time.
 */
public class CollegeIndexPresenter extends BasePresent<CollegeIndexContract.Model, CollegeIndexContract.View> implements CollegeIndexContract.Presenter {

    /**
     * Takes the view first and the model second, then hands them to BasePresent in model, view
     * order.
     */
    public CollegeIndexPresenter(CollegeIndexContract.View view, CollegeIndexContract.Model model) {
        super(model, view);
    }

    @Override
    public void loadIndex() {
        // active is cleared only in the onNext and onFailure callbacks, so any new callback path
        // must also reset it, or every later load is ignored.
        if (!active) {
            active = true;
        } else {
            return;
        }
        subscribe(model.getCollegeIndex(""), new BaseObserver<CollegeIndexResp>() {
            @Override
            public void onNext(CollegeIndexResp resp) {
                super.onNext(resp);
                // The flag is reset before the view is notified, so a view callback can start
                // loadMoreIndex straight away.
                CollegeIndexPresenter.this.active = false;
                view.onIndexLoaded(resp);
                view.hideNetErrorCover();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                CollegeIndexPresenter.this.active = false;
                view.showError(errorCode, msg);
                view.showNetErrorCover();
            }
        });
    }

    @Override
    public void loadMoreIndex(String keyword) {
        if (!active) {
            active = true;
        } else {
            return;
        }
        // Further pages go to onMoreLoaded and leave the error cover untouched.
        subscribe(model.getCollegeIndex(keyword), new BaseObserver<CollegeIndexResp>() {
            @Override
            public void onNext(CollegeIndexResp resp) {
                super.onNext(resp);
                CollegeIndexPresenter.this.active = false;
                view.onMoreLoaded(resp);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                CollegeIndexPresenter.this.active = false;
                view.showError(errorCode, msg);
            }
        });
    }
}
