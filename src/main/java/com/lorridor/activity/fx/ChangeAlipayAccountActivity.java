/*
 * Starts the rebinding of the Alipay account used for withdrawals. onCreate shows the name and
 * account from a BindAliResp extra, and the button passes that extra's authInfo to
 * startAlipayAuth. startAlipayAuth runs AuthTask.authV2 on a new thread and posts the result map
 * to authHandler on the main thread. When the status and code match the accepted pair,
 * submitAuthCode sends the auth code to the server. On success it routes to the confirm page with
 * the returned AlipaySuccessBean and closes this page.
 */
package com.lorridor.activity.fx;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.AuthTask;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.AuthResult;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.AlipaySuccessBean;
import com.lorridor.network.bean.BindAliResp;
import com.lorridor.uicomoponent.button.HsButton;
import com.lorridor.utils.UIHelper;

import java.util.Map;

/**
 * 更换支付宝账号
 */
public class ChangeAlipayAccountActivity extends BaseActivity {

    @BindView(R.id.tv_alipay_name)
    TextView mAlipayName;   // 支付宝昵称
    @BindView(R.id.tv_alipay_count)
    TextView mAlipayCount;  // 支付宝账号
    @BindView(R.id.tv_change_alipay)
    HsButton mChangeAlipay; // 跳转按钮

    /**
     * The what value used for auth results; handleMessage ignores any other value.
     */
    private static final int MSG_AUTH = 1;
    Unbinder unbinder;
    private BindAliResp bindInfo;

    @Override
    protected void initReqAction() {

    }

    @SuppressLint("HandlerLeak")
    private Handler authHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTH:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    Log.i("AlipayAuth", "AuthResult: " + authResult.getResultStatus());
                    // Only status "9000" together with code "200" moves on; any other combination
                    // shows the failure toast. An accepted result with an empty auth code does
                    // nothing.
                    if (TextUtils.equals(authResult.getResultStatus(), "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 将 auth_code 提交到服务端
                        if (!TextUtils.isEmpty(authResult.getAuthCode())) {
                            submitAuthCode(authResult.getAuthCode());
                        }
                    } else {
                        showToast("授权失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        setTextTitle("换绑支付宝账号");
        Intent intent = getIntent();
        if (null != intent) {
            // A missing or null extra leaves the labels as they are in the layout and makes the
            // button do nothing.
            bindInfo = (BindAliResp) intent.getSerializableExtra("bundle_new_alipay_account");
            if (null != bindInfo) {
                if (!TextUtils.isEmpty(bindInfo.getName())) {
                    mAlipayName.setText(bindInfo.getName());
                }
                if (!TextUtils.isEmpty(bindInfo.getAliAccount())) {
                    mAlipayCount.setText(bindInfo.getAliAccount());
                }
            }
        }
        mChangeAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when there is no authInfo to hand to the Alipay SDK.
                if (bindInfo != null && !TextUtils.isEmpty(bindInfo.getAuthInfo())) {
                    startAlipayAuth(bindInfo.getAuthInfo());
                }
            }
        });
    }

    private void submitAuthCode(String authCode) {
        showProgress();
        // A GET request with a single code parameter; the result is parsed into AlipaySuccessBean.
        NetworkManager.getInstance().get(ApiUrls.API_1_FX_AUTH_GETALIPAYINFO, AlipaySuccessBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object result) {
                // The callback can arrive after the page is destroyed; in that case it returns
                // before touching any views, which also skips hideProgress.
                if (mIsDestroy) {
                    return;
                }
                if (success) {
                    AlipaySuccessBean alipaySuccessBean = (AlipaySuccessBean) result;
                    Bundle bundle = new Bundle();
                    // This is the same key that ChangeAlipayAccountAffirmActivity reads its
                    // AlipaySuccessBean from.
                    bundle.putSerializable("bundle_change_alipay_account", alipaySuccessBean);
                    UIHelper.routeWithBundle(ChangeAlipayAccountActivity.this, "xsj://fx/change_alipay/account_affirm", bundle);
                    finish();
                } else {
                    // On failure the text of the result is shown as a toast, and this page stays
                    // open for another try.
                    showToast(result.toString());
                }
                hideProgress();
            }
        }, new ParamPair("code", authCode));
    }

    /**
     * 开始授权流程
     *
     * @param authInfo 服务端下发的授权信息
     */
    public void startAlipayAuth(final String authInfo) {
        // An empty authInfo starts no thread.
        if (!TextUtils.isEmpty(authInfo)) {
            Runnable authRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(ChangeAlipayAccountActivity.this);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(authInfo, true);
                    Message msg = new Message();
                    msg.what = MSG_AUTH;
                    msg.obj = result;
                    authHandler.sendMessage(msg);
                }
            };

            // authV2 returns its result synchronously, so it runs on its own thread; each tap on
            // the button starts another thread.
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Clears the views bound in onCreate.
            unbinder.unbind();
        }
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_alipay_account;
    }
}
