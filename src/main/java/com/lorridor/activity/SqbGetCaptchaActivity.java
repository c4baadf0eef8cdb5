/*
 * A screen where the user types a four-digit SMS code for a phone number, either to log in by
 * phone or to bind a phone, with the mode taken from intent extras. Digits from the custom number
 * keyboard go into a shared buffer, and each change redraws four digit boxes. At four digits the
 * code is posted to the login, bind or register endpoint. A 60-second countdown gates resending;
 * after it, an image-code request runs first, and if the server returns an image, a dialog
 * collects that code before the SMS request. On successful login it broadcasts to close the
 * phone-input screen, reloads init data and finishes.
 */
package com.lorridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.ui.dialog.ImageCaptchaDialog;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.ImageVerifyBean;
import com.lorridor.common.bean.ActiveResp;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.database.history.SqbInitDao;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.callback.NetworkCallbackWithCode;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.init.AppInitializer;
import com.lorridor.network.bean.GetCaptchaResp;
import com.lorridor.network.bean.InitResp;
import com.lorridor.network.bean.LoginResp;
import com.lorridor.ui.widget.XNumberKeyboardView;
import com.lorridor.utils.UIHelper;

public class SqbGetCaptchaActivity extends BaseActivity implements XNumberKeyboardView.IOnKeyboardListener {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_num_01)
    TextView tvNum01;
    @BindView(R.id.tv_num_02)
    TextView tvNum02;
    @BindView(R.id.tv_num_03)
    TextView tvNum03;
    @BindView(R.id.tv_num_04)
    TextView tvNum04;

    @BindView(R.id.view_bg_01)
    View view01;
    @BindView(R.id.view_bg_02)
    View view02;
    @BindView(R.id.view_bg_03)
    View view03;
    @BindView(R.id.view_bg_04)
    View view04;

    @BindView(R.id.tv_get_captcha)
    TextView tvGetCaptcha;
    @BindView(R.id.key_board)
    XNumberKeyboardView keyboardView;

    public static final int REQUEST_CODE = 0x1001;

    private int isNew = 0;
    private int isFirst = 0;
    private String openId;
    private String phone;
    /**
     * Holds at most four typed digits: onNumberKey refuses a fifth, onDeleteKey removes the last
     * one, and refreshCodeViews both renders the buffer and submits it once it is full.
     */
    private StringBuffer inputBuffer = new StringBuffer("");
    private boolean isPhoneLogin;
    private ImageCaptchaDialog captchaDialog;
    private String copyCode;
    private CountDownTimer countDownTimer;
    /**
     * One guard shared by the image-code and SMS requests, so a tap made while either request is
     * pending is ignored. Each callback clears it before chaining to the other request.
     */
    private boolean requesting;
    /**
     * Both request ids are fixed in initView from isPhoneLogin, so the request methods never
     * branch on the mode themselves.
     */
    private int captchaRequestCode;
    private int loginRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        bindListeners();
        startCountDown();
    }

    @Override
    protected void initReqAction() {

    }

    private void bindListeners() {
        // Taps do nothing when no phone arrived in the URI params. The listener also depends on
        // the countdown: the button is unclickable while it runs.
        tvGetCaptcha.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(phone)) {
                requestImageCaptcha(phone);
            }
        });
        keyboardView.setIOnKeyboardListener(this);
    }

    private void initView() {
        setStatusBar();
        // The phone number comes only from the inherited URI params. If it is absent, phone stays
        // null and resending stays disabled.
        if (mUriParams != null && !TextUtils.isEmpty(mUriParams.get("phone"))) {
            phone = mUriParams.get("phone");
            tvPhone.setText("短信已发送至 + 86 " + phone);
        }
        // Missing extras fall back to 0, 0, null, false and null. With isPhoneLogin false, the
        // bind-phone ids are the ones chosen.
        if (getIntent() != null && getIntent().getExtras() != null) {
            isFirst = getIntent().getIntExtra("bundle_is_first", 0);
            isNew = getIntent().getIntExtra("bundle_is_new", 0);
            openId = getIntent().getStringExtra("bundle_open_id");
            isPhoneLogin = getIntent().getBooleanExtra("bundle_is_phone_login", false);
            copyCode = getIntent().getStringExtra("bundle_copy_code");
        }
        // Phone login and account binding use different request ids
        if (isPhoneLogin) {
            captchaRequestCode = ApiUrls.API_1_USER_GETCAPTCHA;
            loginRequestCode = ApiUrls.API_1_USER_LOGINBYCAPTCHA;
        } else {
            captchaRequestCode = ApiUrls.API_2_USER_GETCAPTCHA;
            loginRequestCode = ApiUrls.API_2_USER_BINDPHONE;
        }
    }

    private void startCountDown() {
        // Cancelling the old timer keeps two timers from writing to the same button after a
        // resend.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining seconds are truncated; for example, 42300 ms left shows 42. Each
                // tick also makes the button unclickable and grey again.
                tvGetCaptcha.setText(String.format(getString(R.string.time_count_down_tip), millisUntilFinished / 1000));
                tvGetCaptcha.setClickable(false);
                tvGetCaptcha.setTextColor(getResources().getColor(R.color.color_969696));
            }

            @Override
            public void onFinish() {
                tvGetCaptcha.setTextColor(getResources().getColor(R.color.color_FF0000));
                tvGetCaptcha.setClickable(true);
                tvGetCaptcha.setText("重新获取验证码");
            }
        }.start();
    }

    private void requestImageCaptcha(final String phone) {
        if (requesting) {
            return;
        }
        requesting = true;
        // A non-empty image URL opens the captcha dialog. An empty one skips straight to the SMS
        // request with no check code. requesting is cleared first so that chained call is not
        // blocked.
        NetworkManager.getInstance().get(ApiUrls.API_5_USER_GETIMAGECODE, ImageVerifyBean.class, new NetworkCallback() {
            @Override
            public void onResponse(final boolean success, Object result) {
                requesting = false;
                if (success) {
                    ImageVerifyBean bean = (ImageVerifyBean) result;
                    if (!TextUtils.isEmpty(bean.getImageCaptcha())) {
                        showImageCaptchaDialog(phone, bean.getImageCaptcha());
                    } else {
                        requestSmsCaptcha("");
                    }
                } else {
                    showToast(result.toString());
                }
            }
        }, new ParamPair("phone", phone));
    }

    private void showImageCaptchaDialog(final String phone, String url) {
        // The dialog is created once and reused, so its callbacks keep the phone from the first
        // call. Every call still loads the new image URL, whether or not the dialog was already
        // showing.
        if (captchaDialog == null) {
            captchaDialog = new ImageCaptchaDialog(this, new ImageCaptchaDialog.OnDialogCallBack() {
                @Override
                public void onConfirm(String captcha) {
                    if (TextUtils.isEmpty(captcha)) {
                        showToast("请输入验证码");
                    } else {
                        requestSmsCaptcha(captcha);
                    }
                }

                @Override
                public void onReplay() {
                    requestImageCaptcha(phone);
                }
            });
        }
        if (!captchaDialog.isShowing()) {
            captchaDialog.show();
        }
        captchaDialog.loadCaptcha(url);
    }

    private void requestSmsCaptcha(final String captcha) {
        if (requesting) {
            return;
        }
        requesting = true;
        showProgress();
        // isCheckCode is "1" only when an image code was typed. For example, captcha "" sends
        // isCheckCode "0" and an empty checkCode.
        ParamPair[] params = {new ParamPair("phone", phone),
                new ParamPair("type", "bind"), new ParamPair("isCheckCode", TextUtils.isEmpty(captcha) ? "0" : "1"),
                new ParamPair("checkCode", captcha)};
        NetworkManager.getInstance().get(captchaRequestCode,
                GetCaptchaResp.class, new NetworkCallbackWithCode() {
                    @Override
                    public void onResponseWithCode(boolean success, int code, Object result) {
                        requesting = false;
                        if (success) {
                            closeCaptchaDialog();
                            // A successful send closes the dialog and restarts the 60-second wait
                            // before another resend.
                            startCountDown();
                        } else {
                            showToast(result.toString());
                            // A new image is fetched only when a typed image code was sent, the
                            // dialog is still open and the server returned code 40046. Then the
                            // dialog stays open with its input cleared; any other failure closes
                            // it.
                            if (!TextUtils.isEmpty(captcha) && captchaDialog != null && captchaDialog.isShowing() && code == 40046) {
                                captchaDialog.clearInput();
                                requestImageCaptcha(phone);
                            }else {
                                closeCaptchaDialog();
                            }
                        }
                        hideProgress();
                    }
                }, params);

    }

    private void closeCaptchaDialog() {
        if (captchaDialog != null && captchaDialog.isShowing()) {
            captchaDialog.dismiss();
        }
    }

    /**
     * Renders from the field buffer. Every box is first blanked and every underline greyed, then
     * the branch for the current length fills the digits and marks the next slot red. For example,
     * "12" shows 1 and 2 and reddens the third underline.
     */
    private void refreshCodeViews(StringBuffer inputBuffer) {
        tvNum01.setText("");
        tvNum02.setText("");
        tvNum03.setText("");
        tvNum04.setText("");
        view01.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
        view02.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
        view03.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
        view04.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));
        if (this.inputBuffer.length() == 0) {
            view01.setBackgroundColor(getResources().getColor(R.color.color_FF0000));
        }
        if (this.inputBuffer.length() == 1) {
            tvNum01.setText(Character.toString(this.inputBuffer.charAt(0)));
            view02.setBackgroundColor(getResources().getColor(R.color.color_FF0000));
        }
        if (this.inputBuffer.length() == 2) {
            tvNum01.setText(Character.toString(this.inputBuffer.charAt(0)));
            tvNum02.setText(Character.toString(this.inputBuffer.charAt(1)));
            view03.setBackgroundColor(getResources().getColor(R.color.color_FF0000));
        }
        if (this.inputBuffer.length() == 3) {
            tvNum01.setText(Character.toString(this.inputBuffer.charAt(0)));
            tvNum02.setText(Character.toString(this.inputBuffer.charAt(1)));
            tvNum03.setText(Character.toString(this.inputBuffer.charAt(2)));
            view04.setBackgroundColor(getResources().getColor(R.color.color_FF0000));
        }
        if (this.inputBuffer.length() == 4) {
            tvNum01.setText(Character.toString(this.inputBuffer.charAt(0)));
            tvNum02.setText(Character.toString(this.inputBuffer.charAt(1)));
            tvNum03.setText(Character.toString(this.inputBuffer.charAt(2)));
            tvNum04.setText(Character.toString(this.inputBuffer.charAt(3)));
            // A full buffer submits at once. A non-empty copyCode sends the digits through the
            // register request instead of login or bind.
            if (!TextUtils.isEmpty(copyCode)) {
                loginWithCaptcha(copyCode);
            } else {
                loginWithCaptcha("");
            }
        }
    }

    private void loginWithCaptcha(String authCode) {
        showProgress();
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("captcha", inputBuffer.toString());
        int request;
        // Without an auth code, the mode-specific request carries isFirst, isNew and openId. With
        // one, the register request carries it as "code" instead.
        if (TextUtils.isEmpty(authCode)) {
            params.put("isFirst", "" + isFirst);
            params.put("isNew", "" + isNew);
            params.put("openId", openId);
            request = loginRequestCode;
        } else {
            params.put("code", authCode);
            request = ApiUrls.API_2_USER_REGISTER;
        }
        NetworkManager.getInstance().requestAsync(request, HttpType.POST,
                LoginResp.class, new NetworkCallback() {
                    @Override
                    public void onResponse(boolean success, Object result) {
                        if (success) {
                            LoginResp response = (LoginResp) result;
                            SqbGetCaptchaActivity.this.onLoginSuccess(response);
                        } else {
                            // On failure the digits are discarded and the boxes redrawn with the
                            // first underline red, so the user retypes all four digits.
                            inputBuffer = new StringBuffer("");
                            refreshCodeViews(inputBuffer);
                            showToast(result.toString());
                        }
                        hideProgress();
                    }
                }, params.toList());
    }

    private void onLoginSuccess(LoginResp response) {
        // Asks the screen registered for "action_close_activity" to close the
        // "activity_input_phone" screen before this one finishes.
        Intent intent = new Intent("action_close_activity");
        intent.putExtra("activity", "activity_input_phone");
        sendBroadcast(intent);
        dealLoginSuccess(response);
        loadInitAfterLogin();
        scrollToFinishActivity();
    }

    /**
     * Runs after the screen has begun finishing, so the callback only uses the base context and
     * broadcasts. A failure is only logged.
     */
    private void loadInitAfterLogin() {
        NetworkManager.getInstance().get(ApiUrls.API_4_APP_INITNEW, InitResp.class,
                new NetworkCallback() {
                    @Override
                    public void onResponse(boolean success, Object result) {
                        if (success) {
                            InitResp response = (InitResp) result;
                            AppInitializer.apply(response, getBaseContext());
                            Intent intent = new Intent("sqb_agent");
                            sendBroadcast(intent);
                            // The preference defaults to true, so the category and main-page
                            // refresh broadcast is sent only when the value was saved as false.
                            if (!PrefsUtils.getBoolean(
                                    "sp_goods_push", true)) {
                                sendBroadcast(new Intent(
                                        "refresh_category_and_main_page"));
                            }
                        } else {
                            AppLog.logInfo(result.toString());
                        }
                    }
                });
    }

    private void onActiveSuccess(ActiveResp response) {
        // Stores the activation response in the DAO and the application object, then broadcasts
        // its fields in a bundle under "bundle_sqb_cookie" before opening the main screen.
        SqbInitDao.getInstance().save(response);
        XsjApp.getInstance().setActiveResp(response);
        loadInitForActive();
        Intent intent = new Intent("sqb_init");
        Bundle bundle = new Bundle();
        bundle.putInt("sqb_appid", response.getAppId());
        bundle.putString("sqb_logo", response.getLogo());
        bundle.putString("sqb_name", response.getName());
        bundle.putString("sqb_pid", response.getPid());
        bundle.putString("sqb_qq", response.getQq());
        bundle.putString("sqb_wechat", response.getWechat());
        bundle.putString("sqb_code", response.getCode());
        intent.putExtra("bundle_sqb_cookie", bundle);
        sendBroadcast(intent);
        UIHelper.openMainActivity(this);
        finish();
    }

    private void loadInitForActive() {
        NetworkManager.getInstance().get(ApiUrls.API_4_APP_INITNEW,
                InitResp.class, new NetworkCallback() {
                    @Override
                    public void onResponse(boolean success, Object result) {
                        if (success) {
                            InitResp response = (InitResp) result;
                            AppInitializer.apply(response, getBaseContext());
                            Intent intent = new Intent("sqb_agent");
                            sendBroadcast(intent);
                        } else {
                            AppLog.logInfo(result.toString());
                        }

                    }
                });
    }

    @Override
    public void onDeleteKey() {
        // Deleting on an empty buffer does nothing. There is no redraw, so no request is
        // triggered.
        if (inputBuffer.length() > 0) {
            inputBuffer.deleteCharAt(inputBuffer.length() - 1);
            refreshCodeViews(inputBuffer);
        }
    }

    @Override
    public void onNumberKey(String number) {
        // After a failed attempt the buffer is empty again. After a success it stays full, so
        // further digit keys are ignored.
        if (inputBuffer.length() < 4) {
            inputBuffer.append(number);
            refreshCodeViews(inputBuffer);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sqb_get_captcha;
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
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
