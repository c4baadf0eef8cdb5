package com.belrilin.modules.zy.interactor;

import com.belrilin.modules.zy.entity.CartListEntity;
import com.belrilin.modules.zy.entity.CountBean;
import com.belrilin.modules.zy.entity.MultiCheckSku;
import com.velvovan.bean.RecommendBean;
import com.lorridor.common.base.LoadDataView;

/**
 * setCartList and addCartList take the same type, so the method called, not the payload, marks a
 * refresh.
 */
public interface ZyCartListView extends LoadDataView {
    void setCartList(CartListEntity cartListEntity);

    void onGoodsDeleted(CountBean countBean);

    void addCartList(CartListEntity cartListEntity);

    void onInvalidGoodsFlushed(CountBean countBean);

    /**
     * Locates the changed line by its shop and item index and sets its new count.
     */
    void updateCartItemNum(int parentIndex, int childIndex,int count);

    void setCheckSku(MultiCheckSku multiCheckSkuBean);

    void setRecommendList(RecommendBean bean);
}
