/*
 * Confirmation dialog with a title, a tip line, an optional second tip line, and left and right
 * buttons, all looked up from tip_dialog in the constructor. TipDialogBuilder creates the dialog
 * and writes its window width and height. It forwards each setter straight to the live dialog and
 * keeps copies of most texts and colors for its getters. Button callbacks receive the dialog so
 * they can dismiss it. build returns the same instance, and show prints any failure from
 * Dialog.show rather than throwing it.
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

public class TipDialog extends Dialog {
    private TextView tipView;
    private TextView leftView;
    private TextView rightView;
    private TextView subTipView;
    private TextView titleView;
    private TipDialogBuilder builder;

    public void setBuilder(TipDialogBuilder builder) {
        this.builder = builder;
    }

    public TipDialogBuilder getBuilder() {
        return builder;
    }

    public TipDialog(Context context) {
        super(context);
        initViews();
    }

    public TipDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initViews() {
        // Done in the constructor so every setter below can run before the dialog is shown.
        setContentView(R.layout.tip_dialog);
        tipView = (TextView) findViewById(R.id.tv_dialog_tip);
        subTipView = (TextView) findViewById(R.id.tv_dialog_tip1);
        titleView = (TextView) findViewById(R.id.tv_title);
        rightView = (TextView) findViewById(R.id.tv_right);
        leftView = (TextView) findViewById(R.id.tv_left);
    }

    public void setTitleText(String text) {
        // Null or empty text leaves the title view's visibility unchanged, so the title only
        // appears once non-empty text is given.
        if (!TextUtils.isEmpty(text)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
        }
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTipText(String text) {
        tipView.setText(text);
    }

    public void setSubTipText(String text) {
        // Unlike the title, the sub tip is made visible for any text, including an empty one.
        subTipView.setVisibility(View.VISIBLE);
        subTipView.setText(text);
    }

    public void setTipTextColor(int color) {
        tipView.setTextColor(color);
    }

    public void setLeftText(String text) {
        leftView.setText(text);
    }

    public void setLeftTextColor(int color) {
        leftView.setTextColor(color);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        rightView.setText(text);
    }

    public void setRightTextColor(int color) {
        rightView.setTextColor(color);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    public static class TipDialogBuilder {
        protected Context context;
        protected TipDialog dialog;
        protected int theme;
        protected boolean cancelable;
        protected String tipText;
        protected String subTipText;
        protected String leftText;
        protected int leftColor;
        protected String rightText;
        protected int rightColor;
        protected int tipColor;
        /**
         * Copy of the title text; the title color is applied to the dialog without being stored.
         */
        protected String titleText;

        public TipDialogBuilder(Context context, int theme, int width, int height) {
            this.context = context;
            this.theme = theme;
            dialog = new TipDialog(context, theme);
            // Writes the width and height into the window's attribute object.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Width and height are in pixels, or one of the layout constants MATCH_PARENT and
            // WRAP_CONTENT.
            params.width = width;
            params.height = height;
        }

        public final TipDialogBuilder setCancelable(boolean val) {
            cancelable = val;
            // Each setter applies its value to the live dialog at once, so a call made after show
            // updates what is on screen.
            dialog.setCancelable(val);
            dialog.setBuilder(this);
            return this;
        }

        public final TipDialogBuilder setTipText(String text) {
            tipText = text;
            dialog.setTipText(text);
            dialog.setBuilder(this);
            return this;
        }

        public final TipDialogBuilder setSubTipText(String text) {
            subTipText = text;
            dialog.setSubTipText(text);
            dialog.setBuilder(this);
            return this;
        }

        public final TipDialogBuilder setTitleText(String text) {
            titleText = text;
            dialog.setTitleText(text);
            dialog.setBuilder(this);
            return this;
        }

        public final TipDialogBuilder setTitleColor(int color) {
            dialog.setTitleColor(color);
            dialog.setBuilder(this);
            return this;
        }

        public final TipDialogBuilder setTipTextColor(int color) {
            tipColor = color;
            dialog.setTipTextColor(color);
            dialog.setBuilder(this);
            return this;
        }

        public final TipDialogBuilder setLeftText(String text) {
            leftText = text;

            dialog.setLeftText(text);
            dialog.setBuilder(this);
            return this;
        }

        public final TipDialogBuilder setRightText(String text) {
            rightText = text;
            dialog.setRightText(text);
            dialog.setBuilder(this);
            return this;
        }

        public final TipDialogBuilder setLeftTextColor(int color) {
            leftColor = color;

            dialog.setLeftTextColor(color);
            dialog.setBuilder(this);
            return this;
        }

        public final TipDialogBuilder setRightTextColor(int color) {
            rightColor = color;
            dialog.setRightTextColor(color);
            dialog.setBuilder(this);
            return this;
        }

        public final TipDialogBuilder setOnClickLeft(final OnClickLeftCallback callback) {
            dialog.setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the dialog rather than the clicked view, so the callback can dismiss
                    // it.
                    callback.onClick(dialog);
                }
            });
            return this;
        }

        public final TipDialogBuilder setOnClickRight(final OnClickRightCallback callback) {
            dialog.setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onClick(dialog);
                }
            });
            return this;
        }

        public final TipDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            // Dialog fires this on back press or an outside touch only while the dialog is
            // cancelable; a plain dismiss does not trigger it.
            dialog.setOnCancelListener(onCancelListener);
            return this;
        }

        /**
         * Each getter returns what was last passed to its matching setter, or false, null or 0 if
         * that setter was never called.
         */
        public boolean isCancelable() {
            return cancelable;
        }

        public String getLeftText() {
            return leftText;
        }

        public int getLeftColor() {
            return leftColor;
        }

        public String getRightText() {
            return rightText;
        }

        public int getRightColor() {
            return rightColor;
        }

        public String getTipText() {
            return tipText;
        }

        public int getTipColor() {
            return tipColor;
        }

        /**
         * dialog is assigned in the constructor, so this exception arises only if it was later set
         * to null.
         */
        public final TipDialog build() {
            if (dialog != null)
                return dialog;
            else
                throw new NullPointerException("The dialog has not been build !");
        }

        public final void show() {
            if (dialog != null) {
                try {
                    // Any exception from Dialog.show is printed and swallowed, so a caller cannot
                    // tell that the dialog failed to appear.
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Both callback interfaces have the same shape; separate types let each button take its own
     * handler.
     */
    public interface OnClickRightCallback {
        public void onClick(TipDialog dialog);
    }

    public interface OnClickLeftCallback {
        public void onClick(TipDialog dialog);
    }

}
