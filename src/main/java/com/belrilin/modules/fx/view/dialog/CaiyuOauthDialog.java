package com.belrilin.modules.fx.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks the agent to authorise the settlement account before a privilege opens; confirming hands
 * on to the listener, cancelling only closes the dialog.
 */
public class CaiyuOauthDialog extends AlertDialog {

    public CaiyuOauthDialog(Context context, final OnOauthClickListener listener) {
        super(context);
        setTitle("授权提示");
        setMessage("开通该权益需先授权结算账户，是否立即授权？");
        setButton(BUTTON_POSITIVE, "立即授权", (dialog, which) -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dialog.dismiss());
    }

    public interface OnOauthClickListener {
        void onConfirm();
    }
}
