/*
 * Bottom-anchored, full-width dialog that shows an amount and asks for a verification code.
 * Confirm passes a non-empty code to the listener without dismissing the dialog. Tapping the
 * captcha label asks the server to send a code. On success, a 60-second countdown starts and keeps
 * the label disabled until it ends. The requesting flag blocks overlapping requests, and dismiss
 * cancels the timer.
 */
package com.belrilin.modules.app.view.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.ui.widget.RmbLayout;

public class CashVerifyDialog extends Dialog {

    private BaseActivity activity;
    private OnConfirmListener confirmListener;
    private String amount;
    private TextView captchaView;
    private CountDownTimer countDownTimer;
    private EditText codeInput;
    /**
     * True from the start of a captcha request until its callback runs.
     */
    private boolean requesting;

    public CashVerifyDialog(@NonNull BaseActivity activity, String amount, OnConfirmListener confirmListener) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.amount = amount;
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_verify);
        Window window = getWindow();
        // All view lookups and listeners are set up only when a window exists.
        if (window != null) {
            window.getAttributes().width = ScreenUtils.getInstance(activity).getScreenWidth();
            window.setGravity(Gravity.BOTTOM);
            captchaView = (TextView) findViewById(R.id.tv_captcha);
            TextView confirmView = (TextView) findViewById(R.id.confirm);
            RmbLayout rmbLayout = (RmbLayout) findViewById(R.id.tv_rmb_layout);
            codeInput = (EditText) findViewById(R.id.et_code);
            rmbLayout.setNumText(amount);

            // Does nothing when no listener is set; an empty code shows a toast instead of calling
            // it.
            confirmView.setOnClickListener(v -> {
                if (confirmListener != null) {
                    String code = codeInput.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        activity.showToast("请输入验证码");
                    } else {
                        confirmListener.onConfirm(code);
                    }
                }
            });
            findViewById(R.id.iv_close).setOnClickListener(v -> {
                dismiss();
            });

            captchaView.setOnClickListener(v -> {
                requestCaptcha();
            });
        }
    }

    private void requestCaptcha() {
        if (requesting) return;
        requesting = true;
        activity.showLoading();
        // The callback clears requesting and hides the loading view on both success and failure; a
        // failure shows result.toString() as a toast.
        NetworkManager.getInstance().get(ApiUrls.API_1_FX_FEE_GETCAPTCHA, BaseResp.class, (success, result) -> {
            if (success) {
                activity.showToast("验证码已发送");
                startCountDown();
            } else {
                activity.showToast(result.toString());
            }
            requesting = false;
            activity.hideLoading();
        }, new NameValuePair[0]);
    }

    private void startCountDown() {
        // The total is 60,000 ms with a tick every 1000 ms. onTick receives the remaining
        // milliseconds, so 59,000 is shown as 59.
        long TOTAL_TIME = 60 * 1000;
        // Cancels any earlier countdown so two timers never write to the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(TOTAL_TIME, 1000) {
            @Override
            public void onTick(long seconds) {
                captchaView.setText(String.format(activity.getString(R.string.time_count_down_tip_02), seconds / 1000));
                // The label stays unclickable during the countdown so no new request can start;
                // onFinish makes it clickable again.
                captchaView.setClickable(false);
                captchaView.setTextColor(activity.getResources().getColor(R.color.color_969696));
            }

            @Override
            public void onFinish() {
                captchaView.setTextColor(activity.getResources().getColor(R.color.color_FF0000));
                captchaView.setClickable(true);
                captchaView.setText("重新获取");
            }
        }.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelled after dismissal so later ticks don't keep updating the dialog's views.
        if(countDownTimer !=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String code);
    }
}
