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

/**
 * Thin facade over CloudRepository. Each method passes one repository stream and the caller's
 * observer to execute, inherited from MultiUseCase, and does no mapping of its own.
 */
public class CloudUseCase extends MultiUseCase {
    /**
     * Field injection means this is set only after construction, by CloudUseCaseMembersInjector,
     * so it is still null inside the constructor.
     */
    @Inject
    CloudRepository repository;

    @Inject
    public CloudUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void loadInit(DisposableObserver<CloudInitEntity> observer) {
        execute(observer, repository.getCloudConfig());
    }

    public void loadInitFresh(DisposableObserver<CloudInitEntity> observer) {
        execute(observer, repository.getSendInfo());
    }

    public void loadGroups(DisposableObserver<GroupEntity> observer) {
        execute(observer, repository.getGroupList());
    }

    public void loadBill(DisposableObserver<BillResp> observer, String timeLine) {
        execute(observer, repository.getBills(timeLine));
    }

    /**
     * Runs repository.switchWechat with the params map passed through unchanged.
     */
    public void applyFilter(DisposableObserver<Object> observer, Map<String, String> params) {
        execute(observer, repository.switchWechat(params));
    }

    public void loadUserLogin(DisposableObserver<UserLoginInfoEntity> observer) {
        execute(observer, repository.getUserInfo());
    }

    /**
     * Runs repository.logoutWechat(idx); the result reaches the observer untyped, as Object.
     */
    public void bindAccount(final DisposableObserver<Object> observer, String idx) {
        execute(observer, repository.logoutWechat(idx));
    }

    public void loadQrInfo(DisposableObserver<QrInfoEntity> observer) {
        execute(observer, repository.getLoginQr());
    }

    public void loadAmount(DisposableObserver<GetAmountResp> observer) {
        execute(observer, repository.getChargeList());
    }

    public void createCharge(DisposableObserver<ChargeOrderBean> observer,Map<String, String> params) {
        execute(observer, repository.payOrder(params));
    }

    /**
     * Runs repository.deleteGroup with idx and phone, in that order.
     */
    public void submitCredentials(final DisposableObserver<Object> observer, String idx, String phone) {
        execute(observer, repository.deleteGroup(idx, phone));
    }

    public void loadRebate(DisposableObserver<RebateEntity> observer) {
        execute(observer, repository.getRebateInfo());
    }

    /**
     * Runs repository.switchRebate with loginId, oversea and source passed through unchanged.
     */
    public void loadRecords(final DisposableObserver<Object> observer, int loginId, int oversea, String source) {
        execute(observer, repository.switchRebate(loginId, oversea, source));
    }

    public void loadPublicRebate(DisposableObserver<PublicRebateEntity> observer) {
        execute(observer, repository.getPublicRebateInfo());
    }

    public void submitOrder(DisposableObserver<Object> observer, Map<String, String> params) {
        execute(observer, repository.savePublicConfig(params));
    }

    /**
     * Runs repository.switchPublic(loginId, oversea).
     */
    public void loadRecordsPage(final DisposableObserver<Object> observer, int loginId, int oversea) {
        execute(observer, repository.switchPublic(loginId, oversea));
    }
}
