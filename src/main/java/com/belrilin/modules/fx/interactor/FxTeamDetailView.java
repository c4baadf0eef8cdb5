package com.belrilin.modules.fx.interactor;

import com.belrilin.modules.fx.entity.AgentDetialEntity;
import com.lorridor.common.base.LoadDataView;

/**
 * Team list callbacks with two separate entry points, setTeamDataView and setTeamMoreDataView,
 * each given an AgentDetialEntity.
 */
public interface FxTeamDetailView extends LoadDataView {
    public void setTeamDataView(AgentDetialEntity fxTeamEntity);
    public void setTeamMoreDataView(AgentDetialEntity fxTeamEntity);

}
