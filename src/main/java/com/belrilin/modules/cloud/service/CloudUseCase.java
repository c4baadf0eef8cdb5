/*
 * Sits between presenters and CloudRepository: each method asks the repository for a stream and
 * hands it, with the caller's observer, to the inherited execute. The constructor passes the
 * executor and post-execution thread up to MultiUseCase. repository is set after construction, so
 * no method may run before injection. Observers are typed by result, and Object is used where
 * callers ignore the payload. Presenters end work through the inherited unsubscribe.
 */
package com.belrilin.modules.cloud.service;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.cloud.entity.CloudInitEntity;
import com.belrilin.modules.cloud.entity.GroupEntity;
import com.belrilin.modules.cloud.entity.PublicRebateEntity;
import com.belrilin.modules.cloud.entity.QrInfoEntity;
import com.belrilin.modules.cloud.entity.RebateEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.belrilin.modules.cloud.repository.CloudRepository;
import com.velvovan.bean.ChargeOrderBean;
import com.lorridor.network.bean.cloud.BillResp;
import com.lorridor.network.bean.cloud.GetAmountResp;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;

public class CloudUseCase extends MultiUseCase {
    /**
     * Set by CloudUseCaseMembersInjector or CloudUseCaseFactory after the constructor runs. Until
     * then it is null, and every method below dereferences it.
     */
    @Inject
    CloudRepository repository;

    @Inject
    public CloudUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * CloudIndexPresenter.loadInit reaches this with an InitObserver.
     */
    public void loadInit(DisposableObserver<CloudInitEntity> observer) {
        execute(observer, repository.getCloudConfig());
    }

    /**
     * This delivers the same CloudInitEntity type as loadInit, but from repository.getSendInfo.
     */
    public void loadSendInfo(DisposableObserver<CloudInitEntity> observer) {
        execute(observer, repository.getSendInfo());
    }

    public void loadGroups(DisposableObserver<GroupEntity> observer) {
        execute(observer, repository.getGroupList());
    }

    /**
     * wp passes unchanged to getBills. CloudRecordPresenter supplies a msgIdx here for pages after
     * the first.
     */
    public void loadBill(DisposableObserver<BillResp> observer, String wp) {
        execute(observer, repository.getBills(wp));
    }

    public void switchWechat(DisposableObserver<Object> observer, Map<String, String> params) {
        execute(observer, repository.switchWechat(params));
    }

    /**
     * Both CloudIndexPresenter and CloudLoginPresenter call this, each with a different observer.
     */
    public void loadUserLogin(DisposableObserver<UserLoginInfoEntity> observer) {
        execute(observer, repository.getUserInfo());
    }

    /**
     * Runs repository.logoutWechat(wxId); the result reaches the observer untyped, as Object.
     */
    public void logoutWechat(final DisposableObserver<Object> observer, String wxId) {
        execute(observer, repository.logoutWechat(wxId));
    }

    public void loadQrInfo(DisposableObserver<QrInfoEntity> observer) {
        execute(observer, repository.getLoginQr());
    }

    /**
     * The amount data comes from repository.getChargeList.
     */
    public void loadAmount(DisposableObserver<GetAmountResp> observer) {
        execute(observer, repository.getChargeList());
    }

    /**
     * params go to repository.payOrder unchanged, and the resulting ChargeOrderBean reaches the
     * observer.
     */
    public void createCharge(DisposableObserver<ChargeOrderBean> observer,Map<String, String> params) {
        execute(observer, repository.payOrder(params));
    }

    /**
     * Runs repository.deleteGroup with wxId and groupId, in that order.
     */
    public void deleteGroup(final DisposableObserver<Object> observer, String wxId, String groupId) {
        execute(observer, repository.deleteGroup(wxId, groupId));
    }

    public void loadRebate(DisposableObserver<RebateEntity> observer) {
        execute(observer, repository.getRebateInfo());
    }

    /**
     * Runs repository.switchRebate with autoCallBack, switchState and wxId passed through unchanged.
     */
    public void switchRebate(final DisposableObserver<Object> observer, int autoCallBack, int switchState, String wxId) {
        execute(observer, repository.switchRebate(autoCallBack, switchState, wxId));
    }

    /**
     * The public rebate data comes from getPublicRebateInfo, which is separate from loadRebate's
     * getRebateInfo.
     */
    public void loadPublicRebate(DisposableObserver<PublicRebateEntity> observer) {
        execute(observer, repository.getPublicRebateInfo());
    }

    /**
     * params pass through to repository.savePublicConfig. The observer is typed to Object, so
     * callers get no typed result.
     */
    public void savePublicConfig(DisposableObserver<Object> observer, Map<String, String> params) {
        execute(observer, repository.savePublicConfig(params));
    }

    /**
     * Runs repository.switchPublic(switchState, isChecked).
     */
    public void switchPublic(final DisposableObserver<Object> observer, int switchState, int isChecked) {
        execute(observer, repository.switchPublic(switchState, isChecked));
    }
}
