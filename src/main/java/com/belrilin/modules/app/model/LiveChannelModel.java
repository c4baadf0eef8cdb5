/*
 * Implements LiveChannelContract.Model. getLiveChannel passes the channel string to
 * LiveChannelService.fetchLiveChannels on a service built from the RetrofitManager singleton. It
 * maps the response through ResponseTransformers.extractData into a LiveChannelBean and returns
 * the Observable without subscribing.
 */
package com.belrilin.modules.app.model;

import com.belrilin.modules.app.contract.LiveChannelContract;
import com.belrilin.modules.app.entity.LiveChannelBean;
import com.belrilin.modules.app.services.LiveChannelService;
import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

public class LiveChannelModel implements LiveChannelContract.Model {

    @Override
    public Observable<LiveChannelBean> getLiveChannel(String channel) {

        return RetrofitManager.getInstance().createService(LiveChannelService.class)
                .fetchLiveChannels(channel).map(ResponseTransformers.<LiveChannelBean>extractData());


    }
}
