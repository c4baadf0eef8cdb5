/*
 * Dialog for entering an image captcha. The caller loads the image with loadCaptcha after the
 * dialog is created. Confirm passes the typed text to onConfirm without closing the dialog.
 * Tapping the image or the refresh text asks for a new captcha through onReplay, at most once per
 * second. Cancel dismisses, and every dismissal clears the input.
 */
package com.belrilin.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.uicomoponent.button.HsButton;

public class ImageCaptchaDialog extends Dialog {

    private OnDialogCallBack callBack;
    private EditText etCaptcha;
    private SimpleDraweeView sdvCaptcha;
    private TextView tvReplay;
    private HsButton btnCancel, btnConfirm;
    /**
     * Shared by both replay listeners, so the throttle covers image and text taps together;
     * starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0;

    public ImageCaptchaDialog(@NonNull Context context, OnDialogCallBack callBack) {
        super(context, R.style.ComponentNoramlDialog);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_captcha);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window width is set to the full screen width and the dialog is centered.
        params.width = ScreenUtils.getInstance(getContext()).getScreenWidth();
        window.setGravity(Gravity.CENTER);

        etCaptcha = (EditText) findViewById(R.id.et_captcha);
        sdvCaptcha = (SimpleDraweeView) findViewById(R.id.sdv_captcha);
        tvReplay = (TextView)findViewById(R.id.tv_replay);
        btnCancel = (HsButton)findViewById(R.id.tv_cancel);
        btnConfirm = (HsButton)findViewById(R.id.tv_confirm);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null){
                    // The text is passed as typed, possibly empty, and the dialog stays open; the
                    // caller decides whether to dismiss or call clearInput.
                    callBack.onConfirm(etCaptcha.getText().toString());
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvReplay.setOnClickListener(new ReplayClickListener());
        sdvCaptcha.setOnClickListener(new ReplayClickListener());
        // Clearing on dismiss means a dialog shown again starts with an empty field.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (etCaptcha != null){
                    etCaptcha.setText("");
                }
            }
        });
    }

    /**
     * Call only after onCreate has run, since sdvCaptcha is assigned there.
     */
    public void loadCaptcha(String imgUrl){
        FrescoUtils.loadImage(sdvCaptcha, imgUrl);
    }

    /**
     * Does nothing before onCreate because the field is still null.
     */
    public void clearInput() {
        if (etCaptcha != null){
            etCaptcha.setText("");
        }
    }

    class ReplayClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // lastClickTime changes only on accepted taps; for example, after an accepted tap at
            // 10000 ms, a tap at 10800 is ignored and one at 11001 fires. With no callback,
            // nothing ever fires.
            if (callBack != null && System.currentTimeMillis() - lastClickTime > 1000){
                callBack.onReplay();
                lastClickTime = System.currentTimeMillis();
            }
        }
    }

    public interface OnDialogCallBack{
        void onReplay();
        void onConfirm(String code);
    }
}
