/*
 * Verifies the current phone number with an SMS code before routing to the new-phone binding page.
 * The number comes from an intent extra and is shown masked in a disabled field. The buttons are
 * wired only when that extra is present. The presenter sends the code and checks number and code,
 * answering through onCaptchaSent and onCaptchaVerified. A 60-second countdown on the get-code
 * button blocks resending until it ends, and onDestroy cancels it.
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
import com.belrilin.modules.app.interactor.BindPhoneByPhoneView;
import com.belrilin.modules.app.presenter.BindPhoneByPhonePresenter;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.utils.UIHelper;

import javax.inject.Inject;

public class UnbindByPhoneActivity extends MVPBaseActivity implements BindPhoneByPhoneView {

    @Inject
    BindPhoneByPhonePresenter bindPhonePresenter;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * At most one countdown runs at a time, because startCountDown cancels any previous timer
     * before replacing it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Unmasked number from the intent. It stays null when the extra is missing, and then no click
     * listeners are set and both buttons do nothing.
     */
    private String phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_check_phone;
    }

    @Override
    protected void initActView() {
        super.initActView();

        bindPhonePresenter.setView(this);
        setTextTitle("验证原手机号");
        // An empty extra is treated the same as a missing one.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("bundle_phone"))) {
            phone = getIntent().getStringExtra("bundle_phone");
            // The field is disabled so the number cannot be edited. Its masked text is for display
            // only, and the real number is kept in phone.
            etAccount.setEnabled(false);
            etAccount.setText(TradeUtils.maskPhoneNumber(phone));
            tvGetCode.setOnClickListener(view -> {
                bindPhonePresenter.sendCode();
            });
            tvNext.setOnClickListener(view -> {
                submitCode();
            });
        }
    }

    @Override
    protected void initReqAction() {
    }

    private void submitCode() {
        // A code made only of spaces trims to empty and gets the prompt toast.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else {
            // Sends the stored unmasked number, not the masked text from the field.
            bindPhonePresenter.verifyCaptcha(phone, code);
        }
    }

    @Override
    public void onCaptchaVerified() {
        // A verified code routes straight to the new-phone page.
        UIHelper.routeAny(this, "xsj://app/phone/bindNew");
    }

    @Override
    public void onCaptchaSent() {
        // A sent code shows the "code sent" toast and starts the resend countdown.
        showToast(getString(R.string.have_send_verify));
        startCountDown();
    }

    private void startCountDown() {
        // Cancelling the old timer keeps two timers from writing to the button when a code is sent
        // again before the last countdown ends.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 60000 ms with a tick every 1000 ms. The button shows whole seconds left because
        // the division truncates: 45500 ms left shows 45.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(String.format(getString(R.string.time_count_down_tip_02), millisUntilFinished / 1000));
                // Set on every tick so the button stays unclickable and grey for the whole
                // countdown.
                tvGetCode.setClickable(false);
                tvGetCode.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_969696));
            }

            @Override
            public void onFinish() {
                // Restores red text and clickability so the user can ask for a new code.
                tvGetCode.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FF0000));
                tvGetCode.setClickable(true);
                tvGetCode.setText("重新获取");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        ViewComponentImpl.getFxIncomeDetailRepository()
                .viewModule(getViewModule())
                .appComponent(getAppComponent())
                .apiModule(getApiModule())
                .build()
                .inject(this);
    }

}
