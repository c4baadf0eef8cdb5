/*
 * Shows a one-button message dialog whose button hands a string to a caller-supplied
 * BtnClickListener, and mode decides what that string is. The constructors only store the texts.
 * onCreate calls initViews, which inflates dialog_cloud, fills the title, message and button,
 * wires the button for the chosen mode and sizes the window. setListener must be called before the
 * button can be tapped, because every button handler calls the listener directly. The close icon
 * only dismisses the dialog and never reaches the listener.
 */
package com.lorridor.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorridor.R;

public class ClouldDialog extends Dialog {

    private Context context;
    private String title;
    private String content;
    private String buttonText;
    /**
     * Mode 1 shows betaContent read-only and passes it to the listener. Mode 2 shows an input
     * field and passes the trimmed input. Any other value, including 0, passes an empty string and
     * then dismisses the dialog.
     */
    private int mode;// 0 显示dialog 1 显示content 2显示edittext
    private String betaContent;
    private String placeholder;

    public ClouldDialog(Context context, String title, String content, String buttonText) {
        super(context, R.style.pop_style_01);
        this.context = context;
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
        // The four-argument form always uses the default mode with empty beta text, so the beta
        // view is never filled.
        mode = 0;
        betaContent = "";
    }

    public ClouldDialog(Context context, String title, String content, String buttonText, int mode, String betaContent) {
        super(context, R.style.pop_style_01);
        this.context = context;
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
        this.mode = mode;
        this.betaContent = betaContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // The layout is inflated without a parent and attached to the dialog later with
        // setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cloud, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView btn = (TextView) view.findViewById(R.id.tv_btn);
        TextView tv_content_beta = (TextView) view.findViewById(R.id.tv_content_beta);
        EditText et_content = (EditText) view.findViewById(R.id.et_content);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        tv_title.setText(title);
        tv_content.setText(content);
        btn.setText(buttonText);
        // In this mode the dialog stays open after the callback; only the default branch dismisses
        // itself.
        if (mode == 1) {
            et_content.setVisibility(View.GONE);
            tv_content_beta.setVisibility(View.VISIBLE);
            tv_content_beta.setText(betaContent);
            btn.setOnClickListener(v -> {
                listener.onConfirm(betaContent);
            });
        } else if (mode == 2) {
            et_content.setVisibility(View.VISIBLE);
            tv_content_beta.setVisibility(View.GONE);
            btn.setOnClickListener(v -> {
                // Input is trimmed before the check, so whitespace-only input counts as empty: a
                // short toast appears, the listener is not called and the dialog stays open.
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    Toast.makeText(context, "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                listener.onConfirm(et_content.getText().toString().trim());
            });
        } else {
            et_content.setVisibility(View.GONE);
            // The listener runs before dismiss, so it sees the dialog still showing.
            btn.setOnClickListener(v -> {//默认dialog模式
                listener.onConfirm("");
                dismiss();
            });
        }
        iv_close.setOnClickListener(v -> {
            dismiss();
        });
        setContentView(view);
        // The width is 80% of the display width, truncated to an int; for example, 1080 px gives
        // 864 px. Only the width changes, and the height keeps the window's existing value.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        layoutParams.width = (int) (metrics.widthPixels * 0.8);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Set through setListener. It is read only when the button is clicked, so it may be assigned
     * after show as long as that happens before the first tap.
     */
    private BtnClickListener listener;

    public static interface BtnClickListener {
        public void onConfirm(String txt);
    }

    public void setListener(BtnClickListener listener) {
        this.listener = listener;
    }
}
