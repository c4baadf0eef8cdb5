/*
 * Declares the sale-list roles: the Model offers four CouponItemResp fetches keyed by an adzone id
 * plus an optional sort, page or search text, and the Presenter's eight load methods map onto
 * them. Results reach the View as either a full list or a further batch, and setLoadError marks a
 * failed first load.
 */
package com.belrilin.modules.salelist.contract;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;
import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.Observable;

public interface SaleListContract {

    interface Model {

        Observable<CouponItemResp> fetchList(String adzoneId);

        Observable<CouponItemResp> fetchSortedList(String adzoneId, String sort);

        Observable<CouponItemResp> fetchPagedList(String adzoneId, String sort, String page);

        Observable<CouponItemResp> fetchMoreList(String adzoneId, String searchText);

    }

    interface Presenter extends ViewPresent {

        void loadDefaultList();

        void loadList(String adzoneId);

        void loadSortedList(String adzoneId, String sort);

        void loadMorePaged(String adzoneId, String sort, String page);

        void reloadList(String adzoneId);

        void loadMoreSorted(String adzoneId, String sort);

        void loadMoreList(String adzoneId);

        void loadMoreFiltered(String adzoneId, String searchText);

    }

    interface View extends LoadDataView {

        /**
         * The presenter sends first-load and reload results here, and load-more results to
         * setMoreListData.
         */
        void setListData(CouponItemResp data);

        void setMoreListData(CouponItemResp data);

        void setLoadError();
    }
}
