/*
 * Each method returns an RxJava Observable of a single response type. Callers receive the data or
 * an error by subscribing, not as a direct return value.
 */
package com.belrilin.modules.coupon.repository;

import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.coupon.entity.LimitCategoryEntity;
import com.belrilin.modules.coupon.entity.LimitDetailListEntity;
import com.belrilin.modules.coupon.entity.SuningListEntity;
import com.belrilin.modules.coupon.entity.WphListEntity;
import com.belrilin.modules.coupon.entity.baokuan.BaoKuanDetailEntity;
import com.belrilin.modules.coupon.entity.baokuan.PopListEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface CouponRepository {

    Observable<PopListEntity> loadPopList();

    /**
     * categoryId is an int here, while every other id in this interface is a String.
     */
    Observable<LimitDetailListEntity> loadLimitDetails(int categoryId, String wp);

    Observable<ZoneShareEntity> loadZoneShare(String itemId, String goodSource);

    /**
     * Emits plain Object, so callers can rely only on completion or error unless they cast the
     * value.
     */
    Observable<Object> praiseItem(String itemId, String id, String goodSource);

    /**
     * Wph and Suning take a String-to-String map, whereas limit details take category id and page
     * cursor as separate arguments.
     */
    Observable<WphListEntity> loadWphList(Map<String,String> params);

    Observable<LimitCategoryEntity> loadLimitCategories();

    /**
     * Takes the same three strings in the same order as praiseItem, so one item's identifiers can
     * be passed to both methods.
     */
    Observable<BaoKuanDetailEntity> loadBaoKuanDetail(String itemId, String id, String goodSource);

    Observable<SuningListEntity> loadSuningList(Map<String,String> params);
}
