/*
 * Model, view and presenter for the live channel list. The model takes one string wp, and the view
 * either replaces the list through showChannels or extends it through appendChannels.
 */
package com.belrilin.modules.app.contract;

import com.belrilin.modules.app.entity.LiveChannelBean;
import com.lorridor.common.base.LoadDataView;

import io.reactivex.Observable;

/**
 * Live channel list: first page and next pages by cursor.
 */
public interface LiveChannelContract {

    interface Model {
        Observable<LiveChannelBean> getLiveChannel(String wp);
    }

    interface View extends LoadDataView {
        void showChannels(LiveChannelBean result);

        void appendChannels(LiveChannelBean result);
    }

    interface Presenter {
        void loadData(boolean showLoading);

        void loadMore(String cursor);
    }
}
