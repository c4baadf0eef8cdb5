/*
 * Drives the charge screen by running model calls and pushing their results to the view. Both
 * requests share the inherited active flag as a busy lock. Each sets it before subscribing and
 * clears it in onNext or onFailure, so a call made while another is running is dropped silently
 * rather than queued.
 */
package com.belrilin.modules.yfd.presenter;

import com.google.gson.Gson;
import com.belrilin.modules.yfd.bean.entity.YfdChargeEntity;
import com.belrilin.modules.yfd.bean.entity.YfdChargeResultEntity;
import com.belrilin.modules.yfd.contract.ChargeContract;
import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;

public class ChargePresenter extends BasePresent<ChargeContract.Model, ChargeContract.View> implements ChargeContract.Presenter {

    public ChargePresenter(ChargeContract.Model model, ChargeContract.View view) {
        super(model, view);
    }

    @Override
    public void requestChargeInfo() {
        if (!active) {
            active = true;
            // The raw BaseObserver hands over an Object, so onNext casts it to the entity the
            // model emits and delegates to a typed helper.
            subscribe(model.fetchChargeInfo(), new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    handleChargeInfo((YfdChargeEntity) o);
                }

                public void handleChargeInfo(YfdChargeEntity o) {
                    super.onNext(o);
                    // Cleared before the view is updated, so the view may start another request
                    // from inside these callbacks.
                    active = false;
                    view.showChargeInfo(o.getAmount(), o.getTip(), o.getTipLink());
                    view.hideNetErrorCover();
                }

                @Override
                public void onFailure(int code, String errorText) {
                    super.onFailure(code, errorText);
                    active = false;
                    view.showError(code, errorText);
                    // On failure the error cover stays up until a later successful load hides it.
                    view.showNetErrorCover();
                }
            });
        }
    }

    @Override
    public void createCharge(int month, String amount, String channel) {
        if (!active) {
            active = true;
            subscribe(model.requestCharge(month, amount, channel), new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    handleChargeResult((YfdChargeResultEntity) o);
                }

                public void handleChargeResult(YfdChargeResultEntity o) {
                    super.onNext(o);
                    active = false;
                    // chargeId is serialized with Gson rather than toString. A String id abc
                    // therefore reaches startPayment as "abc" with the quotes included, while a
                    // number 42 stays 42.
                    view.startPayment(new Gson().toJson(o.getChargeId()));
                }

                @Override
                public void onFailure(int code, String errorText) {
                    super.onFailure(code, errorText);
                    active = false;
                    view.showError(code, errorText);
                }
            });
        }
    }
}
