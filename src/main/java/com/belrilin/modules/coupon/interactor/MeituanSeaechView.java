/*
 * Declares sort codes, a ready-made sort menu and type codes, together with callbacks for
 * categories, cities, page detail and search results, which also have a more variant.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.meituan.CategoryItemEntity;
import com.belrilin.modules.coupon.entity.meituan.CategoryResp;
import com.belrilin.modules.coupon.entity.meituan.CityListResp;
import com.belrilin.modules.coupon.entity.meituan.MeituanListResp;
import com.belrilin.modules.coupon.entity.meituan.PageDetailResp;
import com.lorridor.common.base.LoadDataView;

public interface MeituanSeaechView extends LoadDataView {

    int SORT_BY_DISTANCE = 1;
    /**
     * Shares the value 1 with SORT_BY_DISTANCE, so a comparison against either constant matches
     * the same sort.
     */
    int SORT_BY_DISTANCE_ALT = 1;
    int SORT_BY_SALES = 7;
    int SORT_BY_LOW_PRICE = 8;
    int SORT_BY_HIGH_PRICE = 9;
    int SORT_BY_DISCOUNT = 10;

    /**
     * Each entry pairs a sort code with its display label, in menu order. Because interface fields
     * are static, every implementer reads this same array instance.
     */
    CategoryItemEntity[] sortItems = new CategoryItemEntity[]{
            new CategoryItemEntity(SORT_BY_DISTANCE_ALT, "距离优先"),
            new CategoryItemEntity(SORT_BY_SALES, "销量优先"),
            new CategoryItemEntity(SORT_BY_LOW_PRICE, "低价优先"),
            new CategoryItemEntity(SORT_BY_HIGH_PRICE, "高价优先"),
            new CategoryItemEntity(SORT_BY_DISCOUNT, "优惠比例"),
    };

    int TYPE_NONE = 0;
    int TYPE_SECOND = 2;
    int TYPE_THIRD = 3;


    void setCategory(CategoryResp data);

    void setCityList(CityListResp data);

    void setSearchResult(MeituanListResp data);

    void setMoreSearchResult(MeituanListResp data);

    void setPageDetail(PageDetailResp page);
}
