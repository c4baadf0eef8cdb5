/*
 * Short-lived screen that opens an external trade link, waits for the user to return, then
 * refreshes state and closes. onCreate hands the link from the intent to TradeUtils.openTradeUrl,
 * or finishes at once if it is empty. The first onResume comes straight after creation and is
 * skipped through firstResume. The next one, on return, runs bindPhone or requestInit depending on
 * the isPhoneVerify extra. Both requests hide the loader and finish the activity in their
 * callback, whatever the result.
 */
package com.lorridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belrilin.utils.TradeUtils;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.init.AppInitializer;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.network.bean.InitResp;
import com.lorridor.utils.UIHelper;

/**
 * 第三方授权临时弹，会关闭
 *
 */

public class OauthTranslateActivity extends BaseActivity {

    /**
     * Stays true until the first onResume after onCreate has passed.
     */
    private boolean firstResume = true;
    private boolean phoneVerify = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            phoneVerify = getIntent().getBooleanExtra("isPhoneVerify", false);
            String link = getIntent().getStringExtra("bundle_link");
            if (!TextUtils.isEmpty(link)) {
                TradeUtils.openTradeUrl(this, link);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example sequence: create, resume (skipped), leave for the link, resume again. Only this
        // second resume sends a request.
        if (firstResume) {
            firstResume = false;
        } else {
            if (phoneVerify) {
                bindPhone();
            } else {
                requestInit();
            }
        }

    }

    private void bindPhone() {
        showLoading();
        // On success the user is routed to the phone binding page, and on failure nothing is
        // shown. The screen closes either way.
        NetworkManager.getInstance().get(ApiUrls.API_6_USER_GETREBINDOAUTHINFO, BaseResp.class, (isSuccess, data) -> {
            if (isSuccess) {
                UIHelper.routeAny(this, "xsj://app/phone/bindNew");
            }
            hideLoading();
            finish();
        }, new NameValuePair[0]);
    }

    private void requestInit() {
        showLoading();
        NetworkManager.getInstance().get(ApiUrls.API_4_APP_INITNEW, InitResp.class, (isSuccess, data) -> {
            if (isSuccess) {
                InitResp resp = (InitResp) data;
                AppInitializer.apply(resp, getApplicationContext());
                // The "notification_init_finsh" broadcast is sent only when a response object came
                // back; a failure only toasts the error text.
                if (resp != null) {
                    CommonModule.getInstance().setTimeoutTime(resp.getTimeout());
                    sendBroadcast(new Intent("notification_init_finsh"));
                }
            } else {
                showToast(data.toString());
            }

            hideLoading();
            finish();
        }, new NameValuePair[0]);
    }


    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean setRealBar() {
        return true;
    }

    @Override
    protected void initReqAction() {

    }


    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }
}
