/*
 * Fetches a team list as AgentDetialEntity from a map of parameters whose values may be any
 * object.
 */
package com.belrilin.modules.fx.repository;

import com.belrilin.modules.fx.entity.AgentDetialEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface FxTeamDetailRepository {
    Observable<AgentDetialEntity> fetchTeamList(Map<String, Object> params);
}
