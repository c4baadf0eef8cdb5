/*
 * Lets the user withdraw an amount to a linked Alipay account. Each onResume fetches the balance,
 * binding state and safety limit into fields that the views, the amount watcher and the click
 * handler then read. A withdraw click checks the amount and sends large sums through
 * CashVerifyDialog, and submitCash posts the request one at a time. Binding runs Alipay's authV2
 * on a worker thread and hands the result to authHandler on the main thread. verifyAuthCode then
 * exchanges the code with the server, and a broadcast from other screens updates the shown name
 * and account.
 */
package com.lorridor.activity.fx;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.app.view.ui.CashVerifyDialog;
import com.belrilin.modules.fx.view.activity.BindAliAccountActivity;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.AuthResult;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.callback.NetworkCallbackWithCode;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.AlipaySuccessBean;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.network.bean.BindAliResp;
import com.lorridor.uicomoponent.button.HsButton;
import com.lorridor.utils.UIHelper;

import java.util.Map;

public class CashNumActivity extends BaseActivity {

    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_wrong_tip)
    TextView tvWrongTip;
    @BindView(R.id.tv_can_cash_num)
    TextView tvCanNum;
    @BindView(R.id.tv_ali_account)
    TextView tvAliAccount;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_ali_name)
    TextView tvAliName;
    @BindView(R.id.tv_all_cash)
    TextView tvAllCash;
    @BindView(R.id.sdv_alipay_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.tv_auth)
    HsButton tvAuth;
    @BindView(R.id.img_more)
    TextView imgMore;

    public static final int ZERO_CODE = 0;
    /**
     * Message.what tag that startAlipayAuth's worker thread sets and authHandler switches on; the
     * two must stay equal.
     */
    private static final int AUTH_RESULT_WHAT = 1; //授权

    private String inputNum;
    /**
     * Set before a withdraw request and cleared in its callback on success or failure, so repeated
     * taps send only one request at a time.
     */
    private boolean submitting = false;
    /**
     * Kept as the server's text and parsed in onClick; while it is still null, before the first
     * load, the parse throws and the user gets the generic withdraw error toast.
     */
    private String canApplyAccount; //可提现金额
    private String aliAccount; //支付宝账号
    private String aliName; //姓名
    /**
     * Limit in cents, compared with the amount times 100; at or above it a verification code is
     * required. Example: limit 50000 and input 500.00 gives 50000, which opens the dialog.
     */
    private long withdrawSafeLimit = 0;

    private Intent bindAliIntent;
    private BindAliResp bindAliResp;
    private CashNumReceiver cashNumReceiver;
    /**
     * Set by every text change, including the programmatic prefill in onResume.
     */
    private boolean numEdited; //提现金额是否编辑过
    /**
     * Held so submitCash can dismiss it when the server answers.
     */
    private CashVerifyDialog verifyDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the annotated view fields and wires the click handler, so it must run
        // before initInputWatcher and anything else that touches those fields.
        ButterKnife.bind(this);
        cashNumReceiver = new CashNumReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("change_bind_ali_account_action");
        // Registered here and unregistered in onDestroy, so account changes broadcast by other
        // screens reach this page for its whole lifetime.
        registerReceiver(cashNumReceiver, intentFilter);

        initInputWatcher();
        ivClose.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initReqAction() {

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
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means that returning from the binding or change pages shows
        // the current binding state and balance.
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_1_FX_FEE_GETALIINFO, BindAliResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSucceed, final Object o) {
                // The response can arrive after the activity is destroyed; it is ignored then so
                // released views are not touched.
                if (!mIsDestroy) {
                    if (isSucceed) {
                        bindAliResp = (BindAliResp) o;
                        if (bindAliResp != null) {
                            canApplyAccount = bindAliResp.getCanApplyAccount();
                            aliAccount = bindAliResp.getAliAccount();
                            aliName = bindAliResp.getName();
                            withdrawSafeLimit = bindAliResp.getWithdrawSafeLimit();
                            // Fallback avatar, used when no account is bound or the server sends
                            // no head image.
                            Uri defaultUri = Uri.parse("res://com.shengqiansq.android/2130838000");
                            // A bound account shows its name, account, hints and the more
                            // indicator; otherwise placeholder texts and the auth button are shown
                            // instead.
                            if (bindAliResp.getIsBind() == 1) {  //已绑定
                                tvAliName.setText(aliName);
                                tvAliAccount.setText(aliAccount);
                                tvWrongTip.setText(bindAliResp.getHint());
                                tvCanNum.setText(bindAliResp.getTipMsg());
                                imgMore.setVisibility(View.VISIBLE);
                                tvAuth.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(bindAliResp.getImgHead()))
                                    FrescoUtils.loadImageInto(bindAliResp.getImgHead(), sdvHead);
                                else FrescoUtils.loadImageInto(defaultUri.toString(), sdvHead);
                            } else {
                                tvAliName.setText("您还未绑定支付宝账号");
                                tvAliAccount.setText("好省保证不泄露您的支付宝信息");
                                tvWrongTip.setText("");
                                tvCanNum.setText("");
                                imgMore.setVisibility(View.GONE);
                                tvAuth.setVisibility(View.VISIBLE);
                                FrescoUtils.loadImageInto(defaultUri.toString(), sdvHead);
                            }
                            // Prefills the whole withdrawable amount with the cursor at the end;
                            // this setText also runs the text watcher, so its formatting rules
                            // apply to the server value.
                            if (!TextUtils.isEmpty(canApplyAccount)) {
                                etNum.setText(canApplyAccount);
                                etNum.setSelection(canApplyAccount.length());
                            }
                        }
                    } else {
                        showToast(o.toString());
                    }
                    hideProgress();
                }
            }
        });
    }

    private void initInputWatcher() {
        bindAliIntent = new Intent();
        bindAliIntent.setClass(this, BindAliAccountActivity.class);

        setTextTitle(getString(R.string.withdraw_cash));
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                numEdited = true;
                tvWrongTip.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.color_969696));
                // Keeps at most two decimals. Example: for "12.345" the dot is at index 2, 6 - 1 -
                // 2 = 3 > 2, so the text becomes the first 5 characters, "12.34".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // setText runs the watcher again with the shortened text, which no longer
                        // matches this rule, so the rewrite does not loop.
                        etNum.setText(s);
                        etNum.setSelection(s.length());
                    }
                }
                // A lone dot becomes "0." with the cursor after it, so typing ".5" ends up as
                // "0.5".
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    etNum.setText(s);
                    etNum.setSelection(2);
                }
                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" and a single "0" stay.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etNum.setText(s.subSequence(0, 1));
                        etNum.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the clear button for an empty field and caches the trimmed text in
                // inputNum, which submitCash sends.
                if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    etNum.setTextColor(CashNumActivity.this.getResources().getColor(R.color.color_141414));
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                }
                inputNum = etNum.getText().toString().trim();
            }
        });
    }

    @OnClick({R.id.tv_cash, R.id.ll_auth, R.id.tv_auth, R.id.tv_all_cash, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cash:
                //提现
                if (numEdited) inputNum = etNum.getText().toString().trim();
                else if (!TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    inputNum = etNum.getText().toString().trim();
                } else inputNum = "";
                // Whichever branch ran above, inputNum holds the trimmed field text; an empty
                // field stops here with a prompt.
                if (TextUtils.isEmpty(inputNum)) {
                    showToast(getString(R.string.please_inpit_cash_num));
                    break;
                }
                try {
                    // A parse failure of either value, including a null canApplyAccount, falls to
                    // the catch below and shows a generic error toast.
                    double inputNumDouble = Double.parseDouble(inputNum);
                    double canCashNum = Double.parseDouble(canApplyAccount);
                    // Both values are compared as doubles. Example: input 80 against a balance of
                    // 50 stops here.
                    if (inputNumDouble > canCashNum) {
                        showToast("可提现金额不足");
                        break;
                    }
                    // Example: input 12.5 gives 1250 cents; with a limit of 1000 the dialog opens,
                    // and with a limit of 2000 the request goes straight out.
                    if (inputNumDouble * 100 >= withdrawSafeLimit) {  //额度以分为单位
                        showVerifyDialog(inputNum);
                    } else {
                        // Below the limit no code is needed, so an empty code is sent.
                        submitCash("");
                    }
                } catch (Exception exception) {
                    showToast("提现异常");
                }
                break;
            case R.id.ll_auth:
            case R.id.tv_auth:
                handleAuthOrChange();
                break;
            case R.id.tv_all_cash:
                // Fills in the full balance; the watcher then shows the clear button and updates
                // inputNum.
                etNum.setText(canApplyAccount);
                if (!TextUtils.isEmpty(canApplyAccount))
                    etNum.setSelection(canApplyAccount.length());
                break;
            case R.id.iv_close:
                // Clearing runs the watcher, which hides this clear button again.
                etNum.setText("");
                break;
        }
    }

    private void showVerifyDialog(final String amount) {
        // The dialog passes the entered code to submitCash, which dismisses it on success or code
        // 102601 and leaves it showing on other failures.
        verifyDialog = new CashVerifyDialog(this, amount, new CashVerifyDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String code) {
                submitCash(code);
            }
        });
        verifyDialog.show();
    }

    // 提交授权码，成功后进入换绑确认页
    private void verifyAuthCode(String authCode) {
        // Called from authHandler only after Alipay reported success with a non-empty code; on
        // success the returned bean travels as a Serializable bundle extra to the confirmation
        // route.
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_1_FX_AUTH_GETALIPAYINFO, AlipaySuccessBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSucceed, Object data) {
                if (!mIsDestroy) {
                    if (isSucceed) {
                        AlipaySuccessBean bean = (AlipaySuccessBean) data;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bundle_change_alipay_account", bean);
                        UIHelper.routeWithBundle(CashNumActivity.this, "xsj://fx/change_alipay/account_affirm", bundle);
                    } else {
                        showToast(data.toString());
                    }
                    hideProgress();
                }
            }
        }, new ParamPair("code", authCode));
    }

    private void handleAuthOrChange() {
        // Does nothing until onResume's request has filled bindAliResp.
        if (bindAliResp != null) {
            // With bindWay 1, a bound account goes to the change page and an unbound one starts
            // Alipay authorization, provided the server sent auth info.
            if (bindAliResp.getBindWay() == 1) {  //支付宝授权/换绑
                if (bindAliResp.getIsBind() == 1) { //已经绑定过
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bundle_new_alipay_account", bindAliResp);
                    UIHelper.routeWithBundle(this, "xsj://fx/change_alipay/account", bundle);
                } else {
                    //进入授权
                    if (!TextUtils.isEmpty(bindAliResp.getAuthInfo())) {
                        startAlipayAuth(bindAliResp.getAuthInfo()); //开始支付宝授权
                    }
                }
            } else {
                // Any other bindWay opens the cash binding page with an error message instead.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_error_msg", getString(R.string.cash_error_tip2));
                UIHelper.openCashBind(getBaseContext(), bundle);
            }
        }
    }

    private void submitCash(String code) {
        // A call made while a request is in flight is dropped.
        if (!submitting) {
            submitting = true;
            showLoading();
            NetworkManager.getInstance().get(ApiUrls.API_1_FX_FEE_APPLYACCOUNT, BaseResp.class, new NetworkCallbackWithCode() {
                @Override
                public void onResponseWithCode(boolean isSucceed, int code, Object o) {
                    Bundle bundle = new Bundle();
                    if (isSucceed) {
                        bundle.putBoolean("bundle_is_success", true);
                        bundle.putString("bundle_cash_num", inputNum);
                        UIHelper.routeWithBundle(getBaseContext(), "xsj://cash_result", bundle);
                        if (verifyDialog != null && verifyDialog.isShowing()) {
                            verifyDialog.dismiss();
                        }
                        // Finishing removes this page, so going back from the result page skips
                        // it.
                        finish();
                    } else {
                        // For 102601 the binding page receives the current name and account, which
                        // the broadcast receiver may have updated since the last load.
                        if (code == 102601) {
                            bundle.putString("bundle_ali_name", aliName);
                            bundle.putString("bundle_alipay_account", aliAccount);
                            bundle.putString("bundle_error_msg", getString(R.string.cash_error_tip1));
                            if (verifyDialog != null && verifyDialog.isShowing()) {
                                verifyDialog.dismiss();
                            }
                            UIHelper.openCashBind(getBaseContext(), bundle);
                        } else {
                            showToast(o.toString());
                            tvWrongTip.setText(o.toString());
                            tvWrongTip.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.color_FF0000));
                        }
                    }
                    // Reset on every response, so a failed attempt can be retried.
                    submitting = false;
                    hideLoading();
                }
            }, new ParamPair("num", inputNum), new ParamPair("code", code));
        }
    }

    /**
     * Updates both the labels and the aliName and aliAccount fields, which submitCash passes on
     * for code 102601; the next onResume fetch replaces them with the server's values.
     */
    class CashNumReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "change_bind_ali_account_action".equals(intent.getAction())) {
                String name = intent.getStringExtra("bundle_ali_name");
                String aliAccount = intent.getStringExtra("bundle_alipay_account");
                tvAliAccount.setText(aliAccount);
                tvAliName.setText(name);
                CashNumActivity.this.aliAccount = aliAccount;
                CashNumActivity.this.aliName = name;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cashNumReceiver != null) unregisterReceiver(cashNumReceiver);
    }

    /**
     * Created on the main thread with the default constructor, so messages from the auth worker
     * are handled on the main looper, where views may be updated and requests started.
     */
    @SuppressLint("HandlerLeak")
    private Handler authHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AUTH_RESULT_WHAT: {
                    //授权结果返回后，用授权码请求接口
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // AuthResult parses the raw map returned by authV2 into status, result code
                    // and auth code.
                    String resultStatus = authResult.getResultStatus();
                    Log.i("XZW", "AuthResult: " + resultStatus);
                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        String alipayOpenId = authResult.getAuthCode();
                        // Only a non-empty code is forwarded; an empty one ends the flow without a
                        // message.
                        if (!TextUtils.isEmpty(alipayOpenId)) {
                            verifyAuthCode(authResult.getAuthCode());
                        }
                    } else {
                        // 其他状态值则为授权失败
                        showToast("授权失败");
                    }
                    break;
                }
            }
        }
    };

    /**
     * authV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result map
     * goes back through authHandler because only the main thread may update the UI. Empty auth
     * info starts nothing.
     */
    public void startAlipayAuth(final String authInfo) {
        if (!TextUtils.isEmpty(authInfo)) {
            // 启动线程开始授权
            Runnable authRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(CashNumActivity.this);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(authInfo, true);
                    // The message carries the result map in obj, which authHandler casts back to a
                    // map of strings.
                    Message msg = new Message();
                    msg.what = AUTH_RESULT_WHAT;
                    msg.obj = result;
                    authHandler.sendMessage(msg);
                }
            };
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        }
    }
}
