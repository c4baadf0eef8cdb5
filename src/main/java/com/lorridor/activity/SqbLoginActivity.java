/*
 * Collects a phone number and takes it through the first steps of sign-in. Once exactly 11
 * characters are entered and the agreement box is ticked, the jump button asks the server whether
 * an image captcha is needed, shows it in a dialog if so, and then requests an SMS code. When a
 * copy code arrives through the URI parameters, the number is first checked for an existing
 * binding, and a bound number gets a tip dialog instead. A shared requesting flag keeps the image
 * and SMS requests from overlapping, and a successful SMS request routes on with the launch extras
 * carried forward.
 */
package com.lorridor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.ui.dialog.ImageCaptchaDialog;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.ImageVerifyBean;
import com.lorridor.bean.LoginCheckBean;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.callback.NetworkCallbackWithCode;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.GetCaptchaResp;
import com.lorridor.ui.widget.TipDialog;
import com.lorridor.utils.UIHelper;

import java.net.URLEncoder;

public class SqbLoginActivity extends BaseActivity {
    @BindView(R.id.et_sqb_phone)
    EditText tvSqbPhone;
    @BindView(R.id.tv_jump_captcha)
    ImageView tvJump;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;
    @BindView(R.id.img_delete)
    ImageView mImgDelete;
    @BindView(R.id.login_check)
    CheckBox loginCheck;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    /**
     * openId comes from the launch extras and copyCode from the URI code parameter; both are only
     * forwarded in the bundle built after a successful SMS request, and a non-empty copyCode also
     * routes submitCaptcha through checkPhoneBound.
     */
    private String openId, copyCode;
    /**
     * Launch values copied unchanged into the next screen's bundle; they stay 0 when the extra is
     * absent.
     */
    private int isFirst = 0;
    private int isNew = 0;
    /**
     * isPhoneLogin picks the SMS endpoint and the title text; requesting is set before an image or
     * SMS request starts and cleared in its callback, so repeat taps are dropped while one is in
     * flight.
     */
    private boolean isPhoneLogin, requesting;
    private SqbLoginReceiver receiver;
    @Override
    protected void initReqAction() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sqb_login;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        // Registered here and unregistered in onDestroy, so the receiver only listens while the
        // activity exists.
        receiver = new SqbLoginReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_close_activity");
        registerReceiver(receiver, filter);
        if(getIntent()!=null && getIntent().getExtras()!=null){
            isFirst = getIntent().getIntExtra("bundle_is_first",0);
            isNew = getIntent().getIntExtra("bundle_is_new", 0);
            openId = getIntent().getStringExtra("bundle_open_id");
            isPhoneLogin = getIntent().getBooleanExtra("bundle_is_phone_login",false);
            String type = getIntent().getStringExtra("fromType");
            if(!TextUtils.isEmpty(type)){
                EventTracker.putSingleParam(getBaseContext(), "browse_app_login_enterphonenumberpage", "factor_enterphonenumberpage", type);
            }
        }
        // A non-empty code URI parameter overrides the extras: it forces phone login even when
        // bundle_is_phone_login was false.
        if (mUriParams != null && !TextUtils.isEmpty(mUriParams.get("code"))) {
            copyCode = mUriParams.get("code");
            isPhoneLogin = true;
        }
        if (isPhoneLogin) {
            tvLoginTitle.setText("输入手机号");
            tvLoginTip.setVisibility(View.VISIBLE);
        }
        //协议
        String privacyUrl;
        String userUrl;
        // Without a protocol config the fixed fallback addresses are used; either way both URLs
        // are URL-encoded and formatted with their link titles into the permission_pricacy_login
        // string.
        if (XsjApp.getInstance().getProtocolConfig() == null) {
            privacyUrl = "http://app.example/h5s/protocol/privacyPolicy?_protocol=20200514";
            userUrl = "http://app.example/h5s/protocol/userRegister?_protocol=20200514";

        } else {
            privacyUrl = XsjApp.getInstance().getProtocolConfig().getPrivacyProtocol();
            userUrl = XsjApp.getInstance().getProtocolConfig().getUserProtocol();

        }
        String s = String.format(getString(R.string.permission_pricacy_login),
                URLEncoder.encode(privacyUrl), "《好省极速版隐私政策》", URLEncoder.encode(userUrl), "《好省极速版用户协议》");
        tvPrivacy.setText(Html.fromHtml(s));
        // Html.fromHtml turns the formatted text into spans, and LinkMovementMethod makes the link
        // spans respond to taps.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(receiver!=null){
            unregisterReceiver(receiver);
        }
    }

    private void initViews() {
        // Starts disabled because the listener below only fires on text changes, not for the
        // initial empty field.
        tvJump.setEnabled(false);
        tvSqbPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a length of exactly 11 enables the button and shows the delete icon: 10 or
                // 12 characters both take the disabled branch. The characters themselves are not
                // checked here.
                if (TextUtils.isEmpty(s) || s.length() <= 0 || s.length() != 11) {
                    //未满11位时：不可点击
                    tvJump.setImageResource(R.drawable.ic_goto_next_tint);
                    tvJump.setEnabled(false);
                    mImgDelete.setVisibility(View.GONE);
                } else {
                    //满11位时：可点击
                    tvJump.setImageResource(R.drawable.goto_next_dark);
                    mImgDelete.setVisibility(View.VISIBLE);
                    tvJump.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text re-runs onTextChanged with length 0, which disables the button
                // and hides this icon again.
                tvSqbPhone.setText("");
            }
        });
        tvJump.setOnClickListener(v -> {
            // The agreement box is checked first, so an unticked box blocks the request even with
            // a valid number.
            if (!loginCheck.isChecked()){
                showToast(getString(R.string.agreement_to_login));
                return;
            }
            if (TextUtils.isEmpty(tvSqbPhone.getText())) {
                showToast("请输入手机号");
                return;
            }
            requestImageVerify(tvSqbPhone.getText().toString());
        });
    }
    /**
     * 获取图片验证码
     */
    private void requestImageVerify(String phone) {
        if (requesting) {
            return;
        }
        requesting = true;
        // The phone is sent as a parameter; the response decides whether the user must solve an
        // image captcha.
        NetworkManager.getInstance().get(ApiUrls.API_5_USER_GETIMAGECODE, ImageVerifyBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean status, Object object) {
                // Cleared before any follow-up so that submitCaptcha can start the SMS request,
                // whose own guard checks the same flag.
                requesting = false;
                if (status) {
                    ImageVerifyBean bean = (ImageVerifyBean) object;
                    // An empty image field means no captcha is required, so the flow goes straight
                    // to submitCaptcha with an empty code, which later becomes isCheckCode 0.
                    if (!TextUtils.isEmpty(bean.getImageCaptcha())) {
                        showCaptchaDialog(phone, bean.getImageCaptcha());
                    } else {
                        //不展示弹框，无需输入
                        submitCaptcha("");
                    }
                } else {
                    showToast(object.toString());
                }
            }
        }, new ParamPair("phone", phone));
    }
    /**
     * 显示图片验证码弹框
     */
    private void showCaptchaDialog(String phone, String img) {
        // The dialog is built once and reused. Its onReplay reads the phone field at reload time,
        // so reloads fetch a captcha for the number currently entered.
        if (captchaDialog == null) {
            captchaDialog = new ImageCaptchaDialog(this, new ImageCaptchaDialog.OnDialogCallBack() {
                @Override
                public void onConfirm(String code) {
                    // Empty input keeps the dialog open with a toast; nothing is sent.
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入验证码");
                    } else {
                        submitCaptcha(code);
                    }
                }

                @Override
                public void onReplay() {
                    requestImageVerify(tvSqbPhone.getText().toString());
                }
            });
        }
        // This runs again on reload while the dialog is already open, so it is shown only when
        // hidden, while the new image is loaded every time.
        if (!captchaDialog.isShowing()) {
            captchaDialog.show();
        }
        captchaDialog.loadCaptcha(img);
    }

    /**
     * 登录-提交图片验证码
     */
    private void submitCaptcha(String code) {
        // Without a copy code the SMS request goes out directly; with one the number must first be
        // found unbound.
        if (TextUtils.isEmpty(copyCode)) {
            requestSmsCode(code);
        } else {
            checkPhoneBound(tvSqbPhone.getText().toString().trim(), code);
        }
    }
    /**
     * 邀请返点 登录的时候 先判断当前手机号的用户是否已经注册
     */
    private void checkPhoneBound(final String phone, final String code) {
        NetworkManager.getInstance().get(ApiUrls.API_2_USER_CHECKPHONE, LoginCheckBean.class, (status, object) -> {
            if (status) {
                LoginCheckBean bean = (LoginCheckBean) object;
                // isBind 0 lets the SMS request proceed, posted to the UI thread; any other value
                // shows the registered dialog.
                if (bean.getIsBind() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            requestSmsCode(code);
                        }
                    });
                } else {
                    // 已经注册手机号码
                    showRegisteredDialog();
                }
            } else {
                showToast(object.toString());
            }
        }, new ParamPair("phone", phone));
    }
    /**
     * 该手机号已经注册
     */
    private void showRegisteredDialog() {
        // The dialog is three quarters of the screen width wide and three quarters of that tall,
        // with integer division: for a 1080-pixel width, 1080/4*3 gives 810 and 810/4*3 gives 606.
        new TipDialog.TipDialogBuilder(this, R.style.reportdialog,
                getWindowManager().getDefaultDisplay().getWidth() / 4 * 3,
                getWindowManager().getDefaultDisplay().getWidth() / 4 * 3 / 4 * 3)
                .setCancelable(true).setTipText("该手机号已经注册").setTipTextColor(getResources().getColor(R.color.text_color_1))
                .setLeftText("知道了").setLeftTextColor(getResources().getColor(R.color.text_color_3))
                .setOnClickLeft(dialog -> dialog.dismiss())
                .setRightText("去登录")
                .setRightTextColor(getResources().getColor(R.color.colorPrimary)).setOnClickRight(dialog -> {
                    // The right button hands off through UIHelper and finishes this screen so it
                    // is not returned to.
                    UIHelper.openWechatLogin(getBaseContext());
                    dialog.dismiss();
                    finish();
                }).show();
    }
    /**
     * 获取短信验证码
     */
    private void requestSmsCode(String code) {
        if (requesting) {
            return;
        }
        requesting = true;
        // isCheckCode is 1 only when a captcha answer was typed; an empty code sends 0 along with
        // an empty checkCode.
        ParamPair[] pairs = new ParamPair[]{
                new ParamPair("phone", tvSqbPhone.getText().toString()),
                new ParamPair("type", "bind"),
                new ParamPair("isCheckCode", TextUtils.isEmpty(code) ? "0" : "1"),//0，不需要检查图片验证码
                new ParamPair("checkCode", code)//短信图片验证码
        };
        // Phone login and binding use different SMS endpoints, both parsed as GetCaptchaResp.
        NetworkManager.getInstance().get(isPhoneLogin ? ApiUrls.API_1_USER_GETCAPTCHA :
                ApiUrls.API_2_USER_GETCAPTCHA, GetCaptchaResp.class, new NetworkCallbackWithCode() {
            @Override
            public void onResponseWithCode(boolean status, int errorCode, Object object) {
                // A callback arriving after destruction is ignored entirely, leaving requesting
                // set on the dead activity.
                if (mIsDestroy) {
                    return;
                }
                requesting = false;
                if (status) {
                    // All launch values are forwarded so the captcha page keeps the same context;
                    // copyCode is added only when present.
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_is_first", isFirst);
                    bundle.putInt("bundle_is_new", isNew);
                    bundle.putString("bundle_open_id", openId);
                    bundle.putBoolean("bundle_is_phone_login", isPhoneLogin);
                    if (!TextUtils.isEmpty(copyCode)) {
                        bundle.putString("bundle_copy_code", copyCode);
                    }
                    dismissCaptchaDialog();
                    // The phone number travels in the route's query string and the other values in
                    // the bundle.
                    UIHelper.routeWithBundle(getBaseContext(), "xsj://sqb_captcha?phone=" + tvSqbPhone.getText().toString(), bundle);
                } else {
                    showToast(object.toString());
                    // With a typed captcha, the dialog still open and error code 40046, the dialog
                    // stays up with cleared input and a fresh image; every other failure closes it
                    // after the toast.
                    if (!TextUtils.isEmpty(code) && captchaDialog != null && captchaDialog.isShowing() && errorCode == 40046) {
                        //清空输入框，重新加载图片
                        captchaDialog.clearInput();
                        requestImageVerify(tvSqbPhone.getText().toString());
                    } else {
                        dismissCaptchaDialog();
                    }
                }
            }
        }, pairs);
    }
    private void dismissCaptchaDialog() {
        if (captchaDialog != null && captchaDialog.isShowing()) {
            captchaDialog.dismiss();
        }
    }
    /**
     * Built lazily by showCaptchaDialog and kept for the activity's life, so every reload reuses
     * the same dialog.
     */
    private ImageCaptchaDialog captchaDialog;
    private class SqbLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                // Only a close broadcast whose activity extra is activity_input_phone finishes
                // this screen; other values are ignored.
                if (intent.getAction().equals("action_close_activity")) {
                    Bundle extras = intent.getExtras();
                    String activity = extras.getString("activity");
                    if (activity.equals("activity_input_phone")) {
                        finish();
                    }
                }

            }

        }
    }
}
