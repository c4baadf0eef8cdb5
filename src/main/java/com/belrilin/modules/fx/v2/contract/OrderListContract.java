/*
 * MVP roles for a paged order list. Each layer has separate calls for the first page and for
 * further pages. Requests carry a string parameter map, and the presenter methods also take an
 * isCache flag.
 */
package com.belrilin.modules.fx.v2.contract;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;
import com.lorridor.network.bean.FxOrderList;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderListContract {
    interface View extends LoadDataView {
        void setMoreOrderList(FxOrderList list);

        void setOrderList(FxOrderList list);
    }

    interface Presenter extends ViewPresent {

        /**
         * The first-page result goes to setOrderList and a further page goes to setMoreOrderList,
         * so the View can tell replace from append.
         */
        void loadOrderList(Map<String, String> map, boolean isCache);

        void loadMoreOrderList(Map<String, String> map, boolean isCache);
    }

    interface Model {
        Observable<FxOrderList> fetchOrderList(Map<String, String> map);

        Observable<FxOrderList> fetchMoreOrderList(Map<String, String> map);
    }
}
