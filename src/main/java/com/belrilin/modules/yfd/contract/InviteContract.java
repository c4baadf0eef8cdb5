/*
 * Declares the roles for the invite screen: invite info is loaded as a YfdInviteEntity for
 * showInviteInfo, and the exchange request returns an untyped Object, with refreshInviteView on
 * the view side.
 */
package com.belrilin.modules.yfd.contract;

import com.belrilin.modules.yfd.bean.entity.YfdInviteEntity;
import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;

import io.reactivex.Observable;

public interface InviteContract {

    interface Presenter extends ViewPresent {

        void loadInviteInfo();

        void submitInvite();
    }

    interface Model {

        Observable<YfdInviteEntity> fetchInviteInfo();

        Observable<Object> exchangeInvite();

    }

    interface View extends LoadDataView {

        void showInviteInfo(YfdInviteEntity inviteInfo);

        void refreshInviteView();
    }

}
