/*
 * Collects an ID card number, real name, payout account and verification code, and submits them to
 * bind a withdrawal account. The captcha button asks the presenter for a code, and the presenter's
 * onBindAliStart callback starts a 60-second countdown on that button. The bind button validates
 * the four fields and sends them through bindAliByParams. onBindAliSuccess then routes by the
 * response state. The "from" URI parameter records which page opened this screen and changes where
 * a successful bind leads.
 */
package com.belrilin.modules.fx.view.activity;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.coupon.entity.WebviewConfigEntity;
import com.belrilin.modules.fx.interactor.TopCashBindAliView;
import com.belrilin.modules.fx.presenter.TopCashBindAliPresenter;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TopBindAliAccountActivity extends MVPBaseActivity implements TopCashBindAliView {

    /**
     * This service account name is copied to the clipboard when the copy button is tapped.
     */
    private static final String WECHAT_ACCOUNT = "demo_service_account";

    @Inject
    TopCashBindAliPresenter presenter;

    @BindView(R.id.et_id_card_num)
    EditText etIdCardNum;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.tv_bind)
    TextView tvBind;

    @BindView(R.id.tv_get_captcha)
    TextView tvGetCaptcha;

    @BindView(R.id.tv_check_text)
    TextView tvCheckText;

    @BindView(R.id.tv_copy_wechat)
    TextView tvCopyWechat;

    /**
     * Filled from the "from" URI parameter. It is only compared with "page_gen_pri".
     */
    private String fromPage = "";

    /**
     * Kept so a new countdown can cancel the running one, and so onDestroy can stop it.
     */
    private CountDownTimer captchaTimer;

    /**
     * Reused across submits; each submit overwrites the same four keys.
     */
    private Map<String, String> bindParams = new HashMap<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fx_activity_top_bind_ali;
    }

    @Override
    protected void initActView() {
        super.initActView();
        presenter.setView(this);
        setTextTitle("提现收款账户信息");

        // The agreement text inserts a config value into a string resource and renders it as HTML,
        // with link movement so its links can be tapped. When the config or value is empty, the
        // text from the layout is kept.
        WebviewConfigEntity configEntity = XsjApp.getInstance().getWebviewConfig();
        if (configEntity != null && !TextUtils.isEmpty(configEntity.getCaiyu())) {
            String checkText = String.format(getString(R.string.bind_ali_xieyi), configEntity.getCaiyu());
            tvCheckText.setText(Html.fromHtml(checkText));
            tvCheckText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (mUriParams != null) {
            fromPage = mUriParams.get("from");
        }
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    public void onBindAliStart() {
        startCaptchaCountdown();
    }

    /**
     * State 2 finishes, opening the list first only when the screen came from "page_gen_pri".
     * State 1 needs an extra request before the list opens. Other states just finish. A null
     * response does nothing.
     */
    @Override
    public void onBindAliSuccess(BaseResp data) {
        if (data != null) {
            if (data.getState() == 2) {
                if (fromPage != null && fromPage.equals("page_gen_pri")) {
                    UIHelper.routeAny(this, "xsj://fx/topcash/list");
                }
                finish();
            } else if (data.getState() == 1) {
                openPageAfterRequest("xsj://fx/topcash/list");
            } else {
                finish();
            }
        }
    }

    /**
     * Shows progress and sends a GET with no parameters. The result is ignored once the activity
     * is destroyed. On success the path opens and the screen finishes; on failure the result is
     * shown as a toast.
     */
    private void openPageAfterRequest(String path) {
        showProgress();
        NetworkManager.getInstance()
                .get(ApiUrls.API_4_FX_PLATFORM_ACCREDITCAIYU, BaseResp.class, (success, resultData) -> {
                    if (mIsDestroy) return;
                    if (success) {
                        UIHelper.routeAny(getApplicationContext(), path);
                        finish();
                    } else {
                        showToast(resultData.toString());
                    }
                    hideLoading();
                }, new NameValuePair[0]);
    }


    @OnClick({R.id.tv_bind, R.id.tv_copy_wechat, R.id.tv_get_captcha})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                submitBind();
                break;

            case R.id.tv_copy_wechat:
                copyContents(WECHAT_ACCOUNT);

                break;
            case R.id.tv_get_captcha:
                // An empty string is passed when only a code is being requested; the countdown
                // starts later, through onBindAliStart.
                presenter.bindAli("");
                break;
            default:
                break;
        }
    }

    /**
     * 验证码间隔启动
     */
    private void startCaptchaCountdown() {
        // 重新计时
        if (captchaTimer != null) {
            captchaTimer.cancel();
        }
        // Runs 60 000 ms in total and ticks every 1000 ms. The label shows millisUntilFinished /
        // 1000 truncated, so 59 400 ms shows 59. The button stays unclickable until onFinish
        // restores it.
        captchaTimer = new CountDownTimer(60* 1000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCaptcha.setText(String.format(getString(R.string.time_count_down_tip_02), millisUntilFinished / 1000L));
                tvGetCaptcha.setClickable(false);
                tvGetCaptcha.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_969696));
            }

            @Override
            public void onFinish() {
                tvGetCaptcha.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FF0000));
                tvGetCaptcha.setClickable(true);
                tvGetCaptcha.setText("重新获取");
            }
        };
        captchaTimer.start();
    }


    @Override
    protected boolean topGray() {
        return true;
    }


    /**
     * Fields are trimmed and checked in order. The first empty one shows its toast and stops the
     * submit. The real-name field is sent under the key "alipayName".
     */
    private void submitBind() {
        String idCard = etIdCardNum.getText().toString().trim();
        String wxName = etRealName.getText().toString().trim();
        String alipayAccount = etAlipayAccount.getText().toString().trim();
        String captcha = etCode.getText().toString().trim();

        if (TextUtils.isEmpty(idCard)) {
            showToast("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(wxName)) {
            showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(alipayAccount)) {
            showToast("请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            showToast("请输入验证码");
            return;
        }

        bindParams.put("idCard", idCard);
        bindParams.put("alipayName", wxName);
        bindParams.put("alipayAccount", alipayAccount);
        bindParams.put("code", captcha);
        presenter.bindAliByParams(bindParams);
    }


    /**
     * Cancelling the timer stops onTick from touching views after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
        if (captchaTimer != null) {
            captchaTimer.cancel();
        }
    }


    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }
}
