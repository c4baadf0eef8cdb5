/*
 * Loads agent detail pages for FxTeamDetailView through AgentDetailUseCase, with one observer for
 * the first page and another for further pages. Both load methods share the inherited loading
 * flag, so a first-page load and a load-more cannot run at the same time; onNext or onError clears
 * the flag. The first-page path drives the loading indicator and the net error cover, while the
 * load-more path only appends data through setTeamMoreDataView and shows errors.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.entity.AgentDetialEntity;
import com.belrilin.modules.fx.interactor.FxTeamDetailView;
import com.belrilin.modules.fx.usecase.AgentDetailUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import java.util.Map;

import javax.inject.Inject;

public class TeamDetailPresenter extends Present {

    @Inject
    AgentDetailUseCase useCase;
    private FxTeamDetailView view;

    @Inject
    public TeamDetailPresenter() {

    }

    public void setView(FxTeamDetailView view) {
        this.view = view;
    }

    public void loadTeamDetail(Map<String, Object> map) {
        if (loading){
            return;
        }
        view.showLoading();
        loading = true;
        useCase.fetchAgentDetail(new TeamDetailObserver(), map);
    }

    public void loadMoreTeamDetail(Map<String, Object> map) {
        if (loading){
            return;
        }
        loading=true;
        // No loading indicator is shown for a load-more request, so TeamMoreObserver's success
        // path has none to hide.
        useCase.fetchAgentDetail(new TeamMoreObserver(), map);
    }

    public void release() {
        // useCase is called without a null check, so release must be called only after injection
        // has set the field.
        useCase.unsubscribe();
    }

    class TeamDetailObserver extends BaseObserver<AgentDetialEntity> {

        @Override
        public void onNext(AgentDetialEntity agentDetialEntity) {
            super.onNext(agentDetialEntity);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.setTeamDataView(agentDetialEntity);
                view.hideLoading();
            }
        }

        @Override
        public void onError(int code, String message) {
            super.onError(code, message);
            loading = false;
            if (view != null) {
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(code, message);
            }
        }
    }

    class TeamMoreObserver extends BaseObserver<AgentDetialEntity> {

        @Override
        public void onNext(AgentDetialEntity agentDetialEntity) {
            super.onNext(agentDetialEntity);
            loading = false;
            if (view != null) {
                view.setTeamMoreDataView(agentDetialEntity);
            }
        }

        @Override
        public void onError(int code, String message) {
            super.onError(code, message);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, message);
            }
        }
    }
}
