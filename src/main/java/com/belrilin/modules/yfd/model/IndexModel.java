/*
 * Adapts YfdService calls for the index screen into Observables of plain results. Calls that
 * return data map through extractData to their entity. Switch updates and logoutWx map through
 * validateStatus and emit an Object that callers use only as a success signal. Each method takes a
 * fresh service proxy from the provider singleton.
 */
package com.belrilin.modules.yfd.model;

import com.belrilin.modules.yfd.YfdServiceProvider;
import com.belrilin.modules.yfd.bean.entity.YfdInitEntity;
import com.belrilin.modules.yfd.bean.entity.YfdQrcodeEntity;
import com.belrilin.modules.yfd.contract.IndexContract;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.Observable;

import java.util.Map;

public class IndexModel implements IndexContract.Model {
    @Override
    public Observable<YfdInitEntity> fetchInitData() {
        return YfdServiceProvider.getInstance()
                .getService()
                .getUserConfig()
                .map(ResponseTransformers.extractData());
    }

    /**
     * Same entity type as fetchInitData but from the collectConfig endpoint, so both results feed
     * one observer in IndexPresenter.
     */
    @Override
    public Observable<YfdInitEntity> fetchIndexInfo() {
        return YfdServiceProvider.getInstance()
                .getService()
                .getCollectConfig()
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<Object> updateSwitch(Map<String, String> params) {
        return YfdServiceProvider.getInstance()
                .getService()
                .updateSwitch(params)
                .map(ResponseTransformers.validateStatus());
    }

    @Override
    public Observable<YfdQrcodeEntity> fetchQrcode(int type) {
        return YfdServiceProvider.getInstance()
                .getService()
                .getLoginQrcode(type)
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<Object> logoutWx(int type, String wxId) {
        return YfdServiceProvider.getInstance()
                .getService()
                .logoutWx(type, wxId)
                .map(ResponseTransformers.validateStatus());
    }

    /**
     * Emits the unwrapped BaseResp, whose login status the presenter inspects. This is the one
     * call the presenter runs without its busy flag.
     */
    @Override
    public Observable<BaseResp> checkLoginResult(int type) {
        return YfdServiceProvider.getInstance()
                .getService()
                .checkLogin(type)
                .map(ResponseTransformers.extractData());
    }
}
