/*
 * Ties the category screen together: the Model returns a CouponItemResp stream for a type string,
 * the Presenter requests it, and the View receives the resulting tag list, which may be null.
 */
package com.belrilin.modules.salelist.contract;

import com.lorridor.bean.TagBar;
import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;
import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.Observable;

import java.util.List;

public interface SaleCategoryContract {

    interface Model {

        Observable<CouponItemResp> fetchCategory(String type);

    }

    interface Presenter extends ViewPresent {

        void loadCategory(String type);

    }

    interface View extends LoadDataView {

        void setCategory(List<TagBar> list);

    }
}
