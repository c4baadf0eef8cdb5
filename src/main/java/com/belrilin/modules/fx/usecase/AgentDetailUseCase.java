/*
 * Exposes one call that loads agent detail data. The params map goes unchanged to the team-detail
 * repository's fetchTeamList, and the resulting stream is passed with the caller's observer to the
 * base class's execute. The repository is field-injected, so it is null until injection finishes
 * after construction.
 */
package com.belrilin.modules.fx.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.fx.entity.AgentDetialEntity;
import com.belrilin.modules.fx.remote.FxTeamDetailRepositoryImpl;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;

public class AgentDetailUseCase extends MultiUseCase {

    @Inject
    FxTeamDetailRepositoryImpl repository;

    @Inject
    public AgentDetailUseCase(ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void fetchAgentDetail(DisposableObserver<AgentDetialEntity> observer, Map<String, Object> params) {
        execute(observer, repository.fetchTeamList(params));
    }
}
