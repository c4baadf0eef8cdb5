/*
 * Loads the order configuration for a type and shows it on the view. Success hides the net error
 * cover and failure shows it. No active flag guards this method, so repeated calls each start
 * their own request.
 */
package com.belrilin.modules.fx.v2.presenter;

import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.belrilin.modules.fx.v2.contract.OrderContract;
import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;

public class OrderPresenter extends BasePresent<OrderContract.Model, OrderContract.View> implements OrderContract.Presenter {
    public OrderPresenter(OrderContract.Model model, OrderContract.View view) {
        super(model, view);
    }

    @Override
    public void loadConfig(String type) {
        // The anonymous observer routes the emitted value through handleConfig, which casts it to
        // ConfigEntity after the base observer has processed it.
        subscribe(model.fetchConfig(type), new BaseObserver() {
            @Override
            public void onNext(Object value) {
                handleConfig((ConfigEntity) value);
            }

            public void handleConfig(ConfigEntity configEntity) {
                super.onNext(configEntity);
                view.showConfig(configEntity);
                view.hideNetErrorCover();
            }

            @Override
            public void showError(int code, String msg) {
                super.showError(code, msg);
                view.showError(code, msg);
                // Showing the cover after the message leaves the screen covered until a later
                // loadConfig succeeds.
                view.showNetErrorCover();
            }
        });
    }
}
