/*
 * Dialog with a title, one or two tip lines and two buttons, built through the nested Builder. The
 * Builder creates the dialog in its constructor; each recording setter stores the value in the
 * Builder, applies it to the dialog at once, and links the Builder back to the dialog. create and
 * show return or display that same dialog, so setters called after show still change the visible
 * dialog. Button callbacks receive the dialog, so the caller decides whether to dismiss it.
 */
package com.lorridor.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorridor.R;

/**
 * Tip dialog with a title, one or two tip lines, and left and right buttons, built from
 * velvovan_tip_dialog.
 */
public class OrderTipDialog extends Dialog {
    private TextView leftButton, rightButton, tipText, titleText, secondTipText;
    /**
     * The Builder that last configured this dialog; it holds the values set through it, not
     * changes made through the dialog's own setters.
     */
    private Builder builder;
    private View divider;


    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public Builder getBuilder() {
        return builder;
    }

    /**
     * Both constructors load the layout right away, so every setter can be used before the dialog
     * is shown.
     */
    public OrderTipDialog(Context context) {
        super(context);
        initView();
    }

    public OrderTipDialog(Context context, int styleId) {
        super(context, styleId);
        initView();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        super.setContentView(R.layout.velvovan_tip_dialog);
        this.tipText = ((TextView) findViewById(R.id.tv_dialog_tip));
        this.secondTipText = (TextView) findViewById(R.id.tv_dialog_tip1);
        this.titleText = ((TextView) findViewById(R.id.tv_title));
        this.rightButton = ((TextView) findViewById(R.id.tv_right));
        this.leftButton = ((TextView) findViewById(R.id.tv_left));
        this.divider = findViewById(R.id.btn_line);
    }

    public void setTitle(String title) {
        // A null or empty title leaves the title view as the layout defines it; this method never
        // hides it.
        if (!TextUtils.isEmpty(title)) {
            this.titleText.setVisibility(View.VISIBLE);
            this.titleText.setText(title);
        }
    }

    public void hideLeftButton() {
        // The divider is hidden along with the left button so no stray line remains.
        this.leftButton.setVisibility(View.GONE);
        this.divider.setVisibility(View.GONE);
    }

    public void setTipText(String tip) {
        this.tipText.setText(tip);
    }

    public void setSecondTip(String tip) {
        // Always made visible, even for an empty string.
        this.secondTipText.setVisibility(View.VISIBLE);
        secondTipText.setText(tip);
    }

    public void setTipTextColor(int color) {
        this.tipText.setTextColor(color);
    }

    public void setLeftText(String text) {
        this.leftButton.setText(text);
    }

    public void setLeftTextColor(int color) {
        this.leftButton.setTextColor(color);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        this.leftButton.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        this.rightButton.setText(text);
    }

    public void setRightTextColor(int color) {
        this.rightButton.setTextColor(color);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        this.rightButton.setOnClickListener(listener);
    }


    /**
     * Fluent builder: every setter returns this for chaining.
     */
    public static class Builder {
        protected boolean cancelable;
        protected Context context;
        protected OrderTipDialog dialog;
        protected String leftText;
        protected int leftTextColor;
        protected String rightText;
        protected int rightTextColor;
        protected String tipText;
        protected String secondTipText;
        protected String titleText;
        protected int tipTextColor;
        protected int theme;

        public Builder(Context context, int theme, int widthPixel, int heightPixel) {
            this.context = context;
            this.theme = theme;
            this.dialog = new OrderTipDialog(context, theme);
            // Width and height in pixels are written into the window's attribute object before the
            // dialog is shown.
            WindowManager.LayoutParams params = this.dialog.getWindow().getAttributes();
            params.width = widthPixel;
            params.height = heightPixel;
        }


        /**
         * setBuilder is repeated in each recording setter, so the dialog points to this Builder
         * whichever of them runs first.
         */
        public final Builder setCancelable(boolean cancel) {
            this.cancelable = cancel;
            this.dialog.setCancelable(cancel);
            this.dialog.setBuilder(this);
            return this;
        }

        public final Builder setTipText(String text) {
            this.tipText = text;
            this.dialog.setTipText(text);
            this.dialog.setBuilder(this);
            return this;
        }

        public final Builder setSecondTip(String text) {
            this.secondTipText = text;
            this.dialog.setSecondTip(text);
            this.dialog.setBuilder(this);
            return this;
        }

        public final Builder setTitle(String text) {
            this.titleText = text;
            this.dialog.setTitle(text);
            this.dialog.setBuilder(this);
            return this;
        }

        public final Builder setTipTextColor(int color) {
            this.tipTextColor = color;
            this.dialog.setTipTextColor(color);
            this.dialog.setBuilder(this);
            return this;
        }

        /**
         * Records nothing in the Builder and does not call setBuilder, so no getter reflects a
         * hidden left button.
         */
        public final Builder hideLeftButton() {
            this.dialog.hideLeftButton();
            return this;
        }

        public final Builder setLeftText(String text) {
            this.leftText = text;
            this.dialog.setLeftText(text);
            this.dialog.setBuilder(this);
            return this;
        }

        public final Builder setRightText(String text) {
            this.rightText = text;
            this.dialog.setRightText(text);
            this.dialog.setBuilder(this);
            return this;
        }

        public final Builder setLeftTextColor(int color) {
            this.leftTextColor = color;
            this.dialog.setLeftTextColor(color);
            this.dialog.setBuilder(this);
            return this;
        }

        public final Builder setRightTextColor(int color) {
            this.rightTextColor = color;
            this.dialog.setRightTextColor(color);
            this.dialog.setBuilder(this);
            return this;
        }

        /**
         * The click does not dismiss the dialog; the callback receives the dialog and must dismiss
         * it itself if needed.
         */
        public final Builder setOnLeftClickListener(final OnClickLeftCallback callback) {
            this.dialog.setLeftOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    callback.onClick(OrderTipDialog.Builder.this.dialog);
                }
            });
            return this;
        }

        public final Builder setOnRightClickListener(final OnClickRightCallback callback) {
            this.dialog.setRightOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    callback.onClick(OrderTipDialog.Builder.this.dialog);
                }
            });
            return this;
        }

        /**
         * Passed straight to Dialog. It runs when the dialog is cancelled, which
         * setCancelable(false) prevents for the back key and for touches outside.
         */
        public final Builder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.dialog.setOnCancelListener(cancelListener);
            return this;
        }

        /**
         * The getters return the last values given to the Builder; the defaults are false, null
         * and 0.
         */
        public boolean isCancelable() {
            return this.cancelable;
        }

        public String getLeftText() {
            return this.leftText;
        }

        public int getLeftTextColor() {
            return this.leftTextColor;
        }

        public String getRightText() {
            return this.rightText;
        }

        public int getRightTextColor() {
            return this.rightTextColor;
        }

        public String getTipText() {
            return this.tipText;
        }

        public int getTipTextColor() {
            return this.tipTextColor;
        }


        public final OrderTipDialog create() {
            // Returns the instance made in the constructor, the same one on every call.
            if (this.dialog == null)
                throw new NullPointerException("The dialog has not been build !");
            return this.dialog;
        }

        public final void show() {
            if (this.dialog == null) return;
            // Any exception from show is printed and swallowed, so the caller gets no sign that
            // the dialog failed to appear.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Receives the dialog whose left button was clicked; the right-button callback below works the
     * same way.
     */
    public interface OnClickLeftCallback {
        void onClick(OrderTipDialog dialog);
    }

    public interface OnClickRightCallback {
        void onClick(OrderTipDialog dialog);
    }
}
