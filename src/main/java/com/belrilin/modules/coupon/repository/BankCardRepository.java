package com.belrilin.modules.coupon.repository;

import com.belrilin.modules.coupon.entity.BankCardOverviewEntity;
import com.belrilin.modules.coupon.entity.BankFeeRecListEntity;
import com.belrilin.modules.coupon.entity.BankPayRecListEntity;

import io.reactivex.Observable;

public interface BankCardRepository {

    Observable<BankCardOverviewEntity> loadOverview();

    /**
     * Fee and pay records each take the page cursor wp; its format is not fixed by this interface.
     */
    Observable<BankFeeRecListEntity> loadFeeRecords(String wp);

    Observable<BankPayRecListEntity> loadPayRecords(String wp);
}
