/*
 * Fetches the default address through AddressUseCase for two uses. loadAddresses feeds the screen
 * through AddressObserver, which also shows or hides the net error cover. loadDefaultAddress lets
 * DefAddressObserver update the address through updateDefaultAddress and keeps errors off the
 * view. Neither method uses the loading flag, so overlapping calls all run.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor.ZyAddressView;
import com.belrilin.modules.zy.interactor2.AddressUseCase;
import com.velvovan.bean.DefAddressBean;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class ZyAddressPresenter extends Present {

    @Inject
    AddressUseCase interactor;
    private ZyAddressView view;

    @Inject
    public ZyAddressPresenter() {

    }

    public void setView(ZyAddressView view) {

        this.view = view;
    }

    /**
     * Calls fetchDefaultAddress, the same request as loadDefaultAddress; only the observer
     * differs.
     */
    public void loadAddresses(String url) {

        interactor.fetchDefaultAddress(new AddressObserver(), url);
    }

    public void loadDefaultAddress(String url) {

        interactor.fetchDefaultAddress(new DefAddressObserver(), url);
    }

    class AddressObserver extends BaseObserver<DefAddressBean> {
        @Override
        public void onNext(DefAddressBean defAddressBean) {
            super.onNext(defAddressBean);

            if (view != null) {

                view.hideNetErrorCover();
                view.setDefaultAddress(defAddressBean);
            }
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);

            if (view != null) {
                view.showNetErrorCover();
                view.showError(rcode, msg);
            }
        }
    }

    class DefAddressObserver extends BaseObserver<DefAddressBean> {

        @Override
        public void onNext(DefAddressBean addresses) {
            super.onNext(addresses);

            if (view != null) {
                view.updateDefaultAddress(addresses);
            }
        }

        /**
         * Failures go only to BaseObserver, and the view is not told.
         */
        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);
        }
    }
}
