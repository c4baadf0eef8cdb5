/*
 * Screen that moves the account to a new phone number in steps driven through
 * BindNewPhonePresenter. Tapping get code saves the typed number and asks for an image captcha.
 * Depending on the reply, the SMS code is requested at once or after the user solves the captcha
 * in a dialog. A sent code closes the dialog and starts a 60-second resend lock on the get-code
 * label, and next then binds the saved number with the typed SMS code. The number is read only on
 * the get-code tap and kept in a field for all later calls.
 */
package com.belrilin.modules.app.view.activity;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.presenter.BindNewPhonePresenter;
import com.belrilin.modules.app.interactor.BindNewPhoneView;
import com.belrilin.ui.dialog.ImageCaptchaDialog;
import com.lorridor.R;
import com.lorridor.utils.UIHelper;

import javax.inject.Inject;

/**
 * 绑定新手机号
 */

public class BindNewPhoneActivity extends MVPBaseActivity implements BindNewPhoneView {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @Inject
    BindNewPhonePresenter presenter;

    /**
     * Only one timer runs at a time: it is replaced on each sent code and cancelled on destroy.
     */
    private CountDownTimer countDownTimer;
    private boolean codeSent;
    /**
     * Created on first use and reused, so its callbacks stay the same across repeated captcha
     * loads.
     */
    private ImageCaptchaDialog captchaDialog;
    /**
     * Null until the first get-code tap with a non-empty number.
     */
    private String phoneNumber;

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_bind_new_phone;
    }

    @Override
    protected void initActView() {
        super.initActView();
        setTextTitle("绑定新手机号");
        presenter.setView(this);
        tvGetCode.setOnClickListener(v -> {
            phoneNumber = etAccount.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber)) {
                showToast("请输入手机号");
                return;
            }
            presenter.requestImageCaptcha(phoneNumber);
        });
        tvNext.setOnClickListener(v -> verifyCode());
    }

    @Override
    public void showImageCaptcha(String verify) {
        // An empty verify value means no captcha is needed, so the SMS code is requested straight
        // away with flag "0"; otherwise the dialog shows the captcha.
        if (!TextUtils.isEmpty(verify)) {
            showCaptchaDialog(phoneNumber, verify);
        } else {
            requestSmsCode("");
        }
    }

    private void showCaptchaDialog(final String phone, String verify) {
        if (captchaDialog == null) {
            captchaDialog = new ImageCaptchaDialog(this, new ImageCaptchaDialog.OnDialogCallBack() {
                @Override
                public void onConfirm(String verifyCode) {
                    if (TextUtils.isEmpty(verifyCode)) {
                        showToast("请输入验证码");
                        return;
                    }
                    requestSmsCode(verifyCode);
                }

                @Override
                public void onReplay() {
                    presenter.requestImageCaptcha(phoneNumber);
                }
            });
        }
        // Shown only when hidden, so a refresh after a failed attempt reloads the image in the
        // open dialog instead of opening it again.
        if (!captchaDialog.isShowing()) {
            captchaDialog.show();
        }

        captchaDialog.loadCaptcha(verify);
    }

    private void requestSmsCode(String verifyCode) {
        // The second argument marks whether a captcha answer is attached: empty input sends "0",
        // while a solved answer such as "ab12" sends "1" along with it.
        presenter.sendCaptcha(phoneNumber, TextUtils.isEmpty(verifyCode) ? "0" : "1", verifyCode);
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    public void onBindSuccess() {
        showToast("换绑成功");
        UIHelper.routeAny(this, "xsj://setting_index");
    }

    @Override
    public void onCaptchaSent() {
        dismissCaptchaDialog();
        showToast(getString(R.string.have_send_verify));
        startCountDown();
    }

    @Override
    public void onCaptchaFailed(boolean closeImageCaptcha) {
        // On failure with the dialog kept open, the old answer is cleared and a fresh captcha is
        // fetched; when the caller asks to close, or no dialog was ever made, it is just
        // dismissed.
        if (captchaDialog != null && !closeImageCaptcha) {
            captchaDialog.clearInput();
            presenter.requestImageCaptcha(phoneNumber);
        } else {
            dismissCaptchaDialog();
        }
    }

    private void dismissCaptchaDialog() {
        if (captchaDialog != null && captchaDialog.isShowing()) {
            captchaDialog.dismiss();
        }
    }

    private void verifyCode() {
        String authCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(authCode)) {
            showToast("请输入验证码");
            return;
        }

        // Binds the number saved at the last get-code tap, not the input's current text, so
        // editing the field afterwards has no effect.
        presenter.bindNewPhone(phoneNumber, authCode);
    }

    private void startCountDown() {
        // Cancelling the previous timer stops two timers from writing to the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts 60000 ms in 1000 ms ticks; for example, 59500 ms left shows 59 seconds because
        // the division truncates.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(String.format(getString(R.string.time_count_down_tip_02),
                        millisUntilFinished / 1000));
                // Clicks stay off while counting, so no new code can be requested during the lock.
                tvGetCode.setClickable(false);
                tvGetCode.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_969696));
            }

            @Override
            public void onFinish() {
                tvGetCode.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FF0000));
                // Re-enabled only when the countdown ends, turning the label back into a resend
                // action.
                tvGetCode.setClickable(true);
                tvGetCode.setText("重新获取");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
        if (countDownTimer != null) {
            // Cancelled so ticks do not update the label after the screen is gone.
            countDownTimer.cancel();
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        ViewComponentImpl.builder().viewModule(getViewModule())
                .appComponent(getAppComponent())
                .apiModule(getApiModule()).build()
                .inject(this);
    }
}
