/*
 * Loads the team configuration once per call and hands it to the view, hiding the net error cover
 * on success and showing it on failure. Nothing limits concurrent calls, so each call subscribes
 * its own request.
 */
package com.belrilin.modules.fx.v2.presenter;

import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.belrilin.modules.fx.v2.contract.TeamContract;
import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;

public class TeamPresenter extends BasePresent<TeamContract.Model, TeamContract.View> implements TeamContract.Presenter {

    public TeamPresenter(TeamContract.Model model, TeamContract.View view) {
        super(model, view);
    }

    @Override
    public void loadTeamConfig() {
        // The observer casts the emitted value to ConfigEntity in handleConfig, after passing it
        // to the base observer's onNext.
        subscribe(model.fetchTeamConfig(), new BaseObserver() {
            @Override
            public void onNext(Object value) {
                handleConfig((ConfigEntity) value);
            }

            public void handleConfig(ConfigEntity configEntity) {
                super.onNext(configEntity);
                view.showTeamConfig(configEntity);
                view.hideNetErrorCover();
            }

            @Override
            public void showError(int code, String msg) {
                super.showError(code, msg);
                view.showError(code, msg);
                // The cover stays up after an error until a later loadTeamConfig succeeds and
                // hides it.
                view.showNetErrorCover();
            }
        });
    }
}
