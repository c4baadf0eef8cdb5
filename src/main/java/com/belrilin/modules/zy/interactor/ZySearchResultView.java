/*
 * Search result callbacks: set and add both take an IndexItemBean, so the method called marks the
 * difference.
 */
package com.belrilin.modules.zy.interactor;

import com.velvovan.bean.IndexItemBean;
import com.lorridor.common.base.LoadDataView;

public interface ZySearchResultView extends LoadDataView {
    void setSearchData(IndexItemBean indexItemBean);
    void addSearchData(IndexItemBean indexItemBean);
}
