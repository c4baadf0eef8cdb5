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

    Observable<LimitDetailListEntity> loadLimitDetails(int page, String keyword);

    Observable<ZoneShareEntity> loadZoneShare(String root, String relation);

    /**
     * Emits Object, so callers get no typed fields; only success or error is usable without a
     * cast.
     */
    Observable<Object> loadCouponAction(String root, String relation, String action);

    /**
     * Wph and Suning take a String-to-String map, whereas limit details take page and keyword as
     * separate arguments.
     */
    Observable<WphListEntity> loadWphList(Map<String,String> params);

    Observable<LimitCategoryEntity> loadLimitCategories();

    Observable<BaoKuanDetailEntity> loadBaoKuanDetail(String root, String relation, String action);

    Observable<SuningListEntity> loadSuningList(Map<String,String> params);
}
