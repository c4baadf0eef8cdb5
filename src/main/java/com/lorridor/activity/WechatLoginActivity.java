/*
 * Offers WeChat authorization or a switch to phone login, both behind an agreement checkbox. It
 * completes the login once the WeChat result comes back as a broadcast. A tap on the WeChat button
 * sends an auth request through the app's WeChat API. The code returns through LoginReceiver,
 * registered in onCreate and unregistered in onDestroy, which hands it to loginByWechatCode. A
 * successful server reply runs onLoginSuccess, which closes the phone-input screen, passes on the
 * login, refreshes init data and leaves this screen.
 */
package com.lorridor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.coupon.entity.WebviewConfigEntity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.init.AppInitializer;
import com.lorridor.network.bean.InitResp;
import com.lorridor.network.bean.LoginResp;
import com.lorridor.utils.UIHelper;

public class WechatLoginActivity extends BaseActivity {

    @BindView(R.id.ll_wechat_login)
    LinearLayout llWechatLogin;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @BindView(R.id.tv_ann)
    TextView tvAnn;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    /**
     * Created on the first tap and reused afterwards, with scope and state written again on each
     * tap.
     */
    private SendAuth.Req authRequest;
    private LoginReceiver loginReceiver;
    /**
     * True only from the start of a WeChat-code request until its response arrives. It does not
     * cover the time spent in the WeChat app, so each tap before a code returns sends another auth
     * request.
     */
    private boolean loginInProgress;
    @BindView(R.id.login_check)
    CheckBox loginCheck;

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        loginReceiver = new LoginReceiver();
        // From Android 13 an export flag must be given; RECEIVER_NOT_EXPORTED accepts the login
        // broadcast only from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loginReceiver, new IntentFilter("wei_xin_login_success_action"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(loginReceiver, new IntentFilter("wei_xin_login_success_action"));
        }
        bindClickListeners();

    }


    private void bindClickListeners() {
        tvAnn.setOnClickListener(v -> {
            // The config is read on each tap, so a config loaded after this screen opened still
            // applies; with no config or no link the tap does nothing.
            WebviewConfigEntity config = XsjApp.getInstance().getWebviewConfig();
            if (config != null && !TextUtils.isEmpty(config.getPrivacyProtocol())) {
                UIHelper.routeAny(getBaseContext(), config.getPrivacyProtocol());
            }
        });

        tvUserAgreement.setOnClickListener(v -> {
            WebviewConfigEntity config = XsjApp.getInstance().getWebviewConfig();
            if (config != null && !TextUtils.isEmpty(config.getUserProtocol())) {
                UIHelper.routeAny(getBaseContext(), config.getUserProtocol());
            }
        });
        llWechatLogin.setOnClickListener(v -> {
            // Nothing is sent until the agreement checkbox is ticked; the toast asks the user to
            // agree to the terms first.
            if (!loginCheck.isChecked()) {
                showToast("请先阅读并同意用户协议和隐私政策");
                return;
            }
            if (!loginInProgress) {
                if (authRequest == null) {
                    authRequest = new SendAuth.Req();
                }
                authRequest.scope = "snsapi_userinfo";
                authRequest.state = "wx_state_login";
                XsjApp.getInstance().getWxApi().sendReq(authRequest);
                EventTracker.putSingleParam(getBaseContext(), "login_channel_click", "key_channel", "wechat");
            }
        });
        tvPhoneLogin.setOnClickListener(v -> goPhoneLogin("phonenumber"));
    }

    private void loginByToken(String token) {
        showProgress();
        final ParamPair[] params = new ParamPair[]{new ParamPair("loginToken", token)};
        NetworkManager.getInstance().get(ApiUrls.API_5_USER_CHECKLOGINTOKEN, LoginResp.class, (isSucc, obj) -> {
            if (isSucc) {
                onLoginSuccess((LoginResp) obj);
            } else {
                showToast("一键登录失败，请使用手机号验证码登录");
                goPhoneLogin("oneclick_mynumber");
            }
            hideProgress();
        }, params);
    }

    /**
     * Opens the phone-login route with the given origin type and closes this screen. The tracked
     * channel is mobile whatever the type is.
     */
    private void goPhoneLogin(String type) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("bundle_is_phone_login", true);
        bundle.putString("fromType", type);
        UIHelper.routeWithBundle(getBaseContext(), "xsj://sqb_login", bundle);
        EventTracker.putSingleParam(getBaseContext(), "login_channel_click", "key_channel", "mobile");
        finish();
    }

    class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the login-success action is handled; a missing code extra is passed on as null.
            if (intent != null && TextUtils.equals("wei_xin_login_success_action", intent.getAction())) {
                String code = intent.getStringExtra("bundle_resp_code");
                loginByWechatCode(code);
            }
        }
    }

    private void loginByWechatCode(String code) {
        // A code that arrives while a request is pending is dropped, not queued.
        if (!loginInProgress) {
            loginInProgress = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_2_USER_WECHAT, LoginResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean isSuccess, Object obj) {
                    if (isSuccess) {
                        onLoginSuccess((LoginResp) obj);
                    } else {
                        // On failure obj carries the error, and its text is shown as is.
                        showToast(obj.toString());
                    }
                    hideProgress();
                    // Cleared after either outcome, so a later code can try again.
                    loginInProgress = false;
                }
            }, new ParamPair("code", code));
        }
    }


    /**
     * Fetches init data again after login and applies it. On success it broadcasts sqb_agent, and
     * when the goods-push preference (default true) is off it also asks the category and main
     * pages to refresh. Failures are only logged.
     */
    private void syncInitData() {
        NetworkManager.getInstance().get(ApiUrls.API_4_APP_INITNEW, InitResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object detailResp) {
                if (success) {
                    AppInitializer.apply((InitResp) detailResp, getBaseContext());
                    Intent intent = new Intent("sqb_agent");
                    sendBroadcast(intent);
                    boolean push = PrefsUtils.getBoolean("sp_goods_push", true);
                    if (!push) {
                        sendBroadcast(new Intent("refresh_category_and_main_page"));
                    }
                } else {
                    AppLog.logInfo(detailResp.toString());
                }
            }
        });
    }

    /**
     * First a close broadcast naming activity_input_phone goes out, then the response goes to
     * dealLoginSuccess. Init data is requested next, and this screen finishes without waiting for
     * that reply.
     */
    private void onLoginSuccess(LoginResp resp) {
        Intent intent = new Intent("action_close_activity");
        intent.putExtra("activity", "activity_input_phone");
        sendBroadcast(intent);
        dealLoginSuccess(resp);
        syncInitData();
        scrollToFinishActivity();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wechat_login;
    }


    @Override
    public boolean hasToolbar() {
        return true;
    }


    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered would throw, so the null check
        // matters only if onCreate stopped before creating it.
        if(loginReceiver != null){
            unregisterReceiver(loginReceiver);
        }
    }
}
