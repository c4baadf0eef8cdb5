/*
 * Loads the team list either as a fresh list or as an additional page. Both paths call the same
 * model method with the caller's map. The active flag lets only one request run at a time, and
 * each observer resets it on success or error. The paths differ only in their view calls: a fresh
 * load toggles loading and the net error cover and replaces the list, while a load-more appends or
 * reports the error.
 */
package com.belrilin.modules.fx.v2.presenter;

import com.belrilin.modules.fx.v2.bean.entity.TeamListEntity;
import com.belrilin.modules.fx.v2.contract.TeamListContract;
import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;

import java.util.Map;

public class TeamListPresenter extends BasePresent<TeamListContract.Model, TeamListContract.View> implements TeamListContract.Presenter {
    public TeamListPresenter(TeamListContract.Model model, TeamListContract.View view) {
        super(model, view);
    }

    @Override
    public void loadTeamList(Map<String, Object> map) {
        // A call made while any list request is pending returns at once, without touching the
        // view.
        if (active) {
            return;
        }
        active = true;
        view.showLoading();
        subscribe(model.fetchTeamList(map), new BaseObserver() {
            @Override
            public void onNext(Object value) {
                handleTeamList((TeamListEntity) value);
            }

            public void handleTeamList(TeamListEntity teamListEntity) {
                super.onNext(teamListEntity);
                // Clearing active before the view calls means a new load triggered from inside
                // setList is not dropped.
                active = false;
                view.hideLoading();
                view.setList(teamListEntity);
                view.hideNetErrorCover();
            }

            @Override
            public void showError(int code, String msg) {
                super.showError(code, msg);
                active = false;
                view.hideLoading();
                view.showError(code, msg);
                view.showNetErrorCover();
            }
        });
    }

    @Override
    public void loadMoreTeamList(Map<String, Object> map) {
        // Shares the guard with loadTeamList, so a refresh and a load-more never run together.
        if(active){
            return;
        }
        active=true;
        // The map alone tells a load-more apart from a refresh for the server; this presenter
        // sends whatever map it receives, unchanged.
        subscribe(model.fetchTeamList(map), new BaseObserver() {
            @Override
            public void onNext(Object value) {
                handleMoreTeamList((TeamListEntity) value);
            }

            public void handleMoreTeamList(TeamListEntity teamListEntity) {
                super.onNext(teamListEntity);
                active = false;
                view.setMoreList(teamListEntity);
            }

            @Override
            public void showError(int code, String msg) {
                super.showError(code, msg);
                // A failed page keeps the list already shown and does not raise the net error
                // cover.
                active=false;
                view.showError(code, msg);
            }
        });
    }
}
