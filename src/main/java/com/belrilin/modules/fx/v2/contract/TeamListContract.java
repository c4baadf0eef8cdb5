/*
 * MVP roles for a paged team list. The parameter map allows non-string values. The Model offers
 * one fetchTeamList, which serves both the first-page and the more-pages presenter calls.
 */
package com.belrilin.modules.fx.v2.contract;

import com.belrilin.modules.fx.v2.bean.entity.TeamListEntity;
import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;

import io.reactivex.Observable;

import java.util.Map;

public interface TeamListContract {
    interface View extends LoadDataView {

        /**
         * Separate callbacks let the View replace the list on a first load and append on a further
         * load.
         */
        void setList(TeamListEntity list);

        void setMoreList(TeamListEntity list);
    }

    interface Presenter extends ViewPresent {

        void loadTeamList(Map<String, Object> map);

        void loadMoreTeamList(Map<String, Object> map);
    }

    interface Model {
        Observable<TeamListEntity> fetchTeamList(Map<String, Object> map);
    }
}
