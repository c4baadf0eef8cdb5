/*
 * An alert dialog whose view tree is built in code by a nested Builder. The setters only store
 * text, images and listeners; build() turns them into a vertical LinearLayout and adds it as the
 * dialog's content. A non-empty top image switches to an image mode that shows a full-width image
 * and a close icon and skips every other field. Otherwise, optional image, title, message,
 * subtitle, content and an edit box are stacked above one, two or three HsButtons. The left and
 * right buttons route through shared helpers that first hand the edit box text to the edit
 * listener and then call the button's listener, or dismiss the dialog when that listener is null.
 */
package com.lorridor.uicomoponent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.uicomoponent.R;
import com.lorridor.uicomoponent.button.HsButton;

public class HsAlertDialog extends Dialog {

    public HsAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The dialog is created in the constructor, so getDialog returns the same instance before and
     * after build().
     */
    public static class Builder {
        Context context;
        final HsAlertDialog dialog;
        String title;
        CharSequence message;
        CharSequence content;
        String imageUrl;
        String topImageUrl;
        String subtitle;
        String leftBottomText;
        String rightTopText;
        String thirdButtonText;
        String editHint;

        private OnLeftBottomButtonClickListener leftBottomListener;
        private OnRightTopButtonClickListener rightTopListener;

        private OnThreeButtonClickListener thirdButtonListener;
        private OnEditConfirmListener editConfirmListener;
        private OnImageDialogClickListener imageClickListener;

        /**
         * Despite its name, buttonWidth is used as the button height, and imageHeight as the image
         * height, both in dp.
         */
        final int buttonWidth = 40;
        final int imageHeight = 44;
        /**
         * A fixed id is given to the EditText so readEditText can find it again with findViewById
         * on the root layout.
         */
        final int editTextId = -1001847;

        int imageResId = 0;
        /**
         * Only the value 1 selects the vertical button stack; any other value gives the horizontal
         * row.
         */
        int buttonLayout = 0;
        /**
         * Applies only to the subtitle and content text; the title and message are always
         * centered.
         */
        int textGravity = Gravity.LEFT;

        public Builder(Context context, int themeResId) {
            this.context = context;
            dialog = new HsAlertDialog(context, themeResId);
        }

        public Builder(Context context) {
            this(context, R.style.HsAlertDialogTheme);
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setImageResource(int imageRes) {
            this.imageResId = imageRes;
            return this;
        }

        public Builder setTextGravity(int gravity) {
            this.textGravity = gravity;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setLeftBottomButton(String text, OnLeftBottomButtonClickListener listener) {
            this.leftBottomText = text;
            this.leftBottomListener = listener;
            return this;
        }

        public Builder setRightTopButton(String text, OnRightTopButtonClickListener listener) {
            this.rightTopText = text;
            this.rightTopListener = listener;
            return this;
        }

        public Builder setThreeButton(String text, OnThreeButtonClickListener listener) {
            this.thirdButtonText = text;
            this.thirdButtonListener = listener;
            return this;
        }

        public Builder setEditInput(String hint, OnEditConfirmListener listener) {
            this.editHint = hint;
            this.editConfirmListener = listener;
            return this;
        }

        /**
         * A value of 1 stacks the buttons vertically and is the only layout that shows the third
         * button.
         */
        public Builder setButtonLayout(int layoutStyle) {
            this.buttonLayout = layoutStyle;
            return this;
        }

        /**
         * A non-empty url switches build() into top-image mode, which hides every other field and
         * uses the full screen width.
         */
        public Builder setImageButton(String imageUrl, OnImageDialogClickListener listener) {
            this.topImageUrl = imageUrl;
            this.imageClickListener = listener;
            return this;
        }

        public HsAlertDialog getDialog() {
            return dialog;
        }

        /**
         * Each call adds another root view to the same dialog instance, so call it once per
         * Builder.
         */
        public HsAlertDialog build() {
            int screenWidth = ScreenUtils.getInstance(context).getScreenWidth();
            // In normal mode, a 1080px-wide screen gives 1080 minus the pixel value of 50dp; in
            // top-image mode the dialog width is the full 1080.
            int width = TextUtils.isEmpty(topImageUrl) ? screenWidth - scaleDp(50) : screenWidth;

            LinearLayout root = createContentLayout();
            dialog.addContentView(root,
                    new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        private LinearLayout createContentLayout() {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);

            // 顶部图片模式
            if (!TextUtils.isEmpty(topImageUrl)) {
                SimpleDraweeView image = new SimpleDraweeView(context);
                FrescoUtils.loadImage(image, topImageUrl);
                // Forwards the tap to the listener without dismissing, so the listener decides
                // whether the dialog closes.
                image.setOnClickListener(v -> {
                    if (imageClickListener != null) imageClickListener.onImageClick(dialog);
                });
                layout.addView(image, createLayoutParams(ScreenUtils.getInstance(context).getScreenWidth(),
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                ImageView close = new ImageView(context);
                close.setImageResource(R.drawable.ic_hs_alert_dialog_close);
                // Dismisses first and then calls onCloseClick, but only when a listener is set;
                // without one, the close icon does nothing.
                close.setOnClickListener(v -> {
                    if (imageClickListener != null) {
                        dialog.dismiss();
                        imageClickListener.onCloseClick(dialog);
                    }
                });
                layout.addView(close, createMarginParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        0, ScreenUtils.getInstance(context).dpToPx(50), 0, 0));

                // Returning early means the title, text, edit box and buttons are never built in
                // this mode.
                return layout;
            }

            // 普通模式
            int pad = scaleDp(24);
            layout.setPadding(pad, pad, pad, pad);
            layout.setBackground(ShapeDrawableFactory.getInstance(context)
                    .createSolidRoundDrawable(
                            ContextCompat.getColor(context, R.color.color_FFFFFF),
                            16));

            // 网络图片
            if (!TextUtils.isEmpty(imageUrl)) {
                SimpleDraweeView img = new SimpleDraweeView(context);
                FrescoUtils.loadImage(img, imageUrl);
                layout.addView(img, createMarginParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        scaleDp(imageHeight),
                        0, 0, 0, ScreenUtils.getInstance(context).dpToPx(13)));
            }

            // 本地资源图片
            if (imageResId != 0) {
                ImageView img = new ImageView(context);
                img.setImageResource(imageResId);
                layout.addView(img, createMarginParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        scaleDp(imageHeight),
                        0, 0, 0, ScreenUtils.getInstance(context).dpToPx(13)));
            }

            // 标题
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = new TextView(context);
                tvTitle.setText(title);
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
                tvTitle.setTextSize(16.0F);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTitle.setGravity(Gravity.CENTER);
                // The title and each text block that follows get a 16dp bottom margin, which
                // spaces the stack evenly.
                layout.addView(tvTitle, createMarginParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        0, 0, 0, ScreenUtils.getInstance(context).dpToPx(16)));
            }

            // 消息
            if (!TextUtils.isEmpty(message)) {
                // The message keeps the default text color and size, unlike the subtitle and
                // content, which are dark and 14sp.
                TextView tv = new TextView(context);
                tv.setText(message);
                tv.setGravity(Gravity.CENTER);
                layout.addView(tv, createMarginParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        0, 0, 0, ScreenUtils.getInstance(context).dpToPx(16)));
            }

            // 副标题
            if (!TextUtils.isEmpty(subtitle)) {
                TextView tv = new TextView(context);
                tv.setText(subtitle);
                tv.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
                tv.setTextSize(14.0F);
                tv.setGravity(textGravity);
                layout.addView(tv, createMarginParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        0, 0, 0, ScreenUtils.getInstance(context).dpToPx(16)));
            }

            // 内容
            if (!TextUtils.isEmpty(content)) {
                TextView tv = new TextView(context);
                tv.setText(content);
                tv.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
                tv.setTextSize(14.0F);
                tv.setGravity(textGravity);
                layout.addView(tv, createMarginParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        0, 0, 0, ScreenUtils.getInstance(context).dpToPx(16)));
            }

            // 输入框
            if (!TextUtils.isEmpty(editHint)) {
                EditText et = new EditText(context);
                et.setId(editTextId);
                et.setHint(editHint);
                et.setTextSize(16.0F);
                et.setHintTextColor(ContextCompat.getColor(context, R.color.color_BEBEBE));
                
                int editPad = ScreenUtils.getInstance(context).dpToPx(11);
                et.setPadding(editPad, editPad, editPad, editPad);

                et.setBackground(ShapeDrawableFactory.getInstance(context)
                        .createSolidRoundDrawable(
                                ContextCompat.getColor(context, R.color.color_F8F8F8), 4));
                layout.addView(et, createMarginParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        0, 0, 0, ScreenUtils.getInstance(context).dpToPx(16)));
            }

            // 底部按钮
            boolean emptyLeft = TextUtils.isEmpty(leftBottomText);
            boolean emptyRight = TextUtils.isEmpty(rightTopText);
            // With neither button text set, the dialog has no buttons at all.
            if (emptyLeft && emptyRight) return layout;

            // Exactly one text is set: a right-only button gets the red style and a left-only
            // button the pink style, shown full width and 40dp tall with an 8dp top margin.
            if (emptyLeft || emptyRight) {
                HsButton single = new HsButton(context);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ScreenUtils.getInstance(context).dpToPx(buttonWidth), 1);
                p.setMargins(0, scaleDp(8), 0, 0);
                if (emptyLeft) {
                    single.setButtonStyle(HsButton.STYLE_RED);
                    single.setText(rightTopText);
                    bindRightTopListener(layout, single, rightTopListener);
                } else {
                    single.setButtonStyle(HsButton.STYLE_PINK);
                    single.setText(leftBottomText);
                    bindLeftBottomListener(layout, single, leftBottomListener);
                }
                layout.addView(single, p);
                return layout;
            }

            // With both texts set, the left button is pink and the right one red; the third button
            // is added only in the vertical layout below.
            HsButton left = new HsButton(context);
            HsButton right = new HsButton(context);
            left.setText(leftBottomText);
            left.setButtonStyle(HsButton.STYLE_PINK);
            right.setText(rightTopText);
            right.setButtonStyle(HsButton.STYLE_RED);

            bindLeftBottomListener(layout, left, leftBottomListener);
            bindRightTopListener(layout, right, rightTopListener);

            int h = scaleDp(buttonWidth);

            // 垂直布局
            if (buttonLayout == 1) {
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, h, 1);
                lp1.setMargins(0, scaleDp(8), 0, 0);
                layout.addView(right, lp1);

                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, h, 1);
                lp2.setMargins(0, scaleDp(12), 0, 0);
                layout.addView(left, lp2);

                if (!TextUtils.isEmpty(thirdButtonText)) {
                    HsButton third = new HsButton(context);
                    third.setText(thirdButtonText);
                    third.setButtonStyle(HsButton.STYLE_PINK);
                    LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, h, 1);
                    lp3.setMargins(0, scaleDp(8), 0, 0);
                    // This listener skips the bind helpers: it reads no edit text and does not
                    // dismiss the dialog when its listener is null.
                    third.setOnClickListener(v -> {
                        if (thirdButtonListener != null) thirdButtonListener.onClick(dialog);
                    });
                    layout.addView(third, lp3);
                }
            } else {
                // 水平布局
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                // A zero width with weight 1 splits the row evenly, and the two 4dp margins leave
                // an 8dp gap between the buttons.
                LinearLayout.LayoutParams lpA = new LinearLayout.LayoutParams(0, h, 1);
                lpA.setMargins(0, 0, scaleDp(4), 0);
                row.addView(left, lpA);
                layout.addView(row, createLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                LinearLayout.LayoutParams lpB = new LinearLayout.LayoutParams(0, h, 1);
                lpB.setMargins(scaleDp(4), 0, 0, 0);
                row.addView(right, lpB);
            }

            return layout;
        }

        private LinearLayout.LayoutParams createLayoutParams(int width, int height) {
            return createMarginParams(width, height, 0, 0, 0, 0);
        }

        private LinearLayout.LayoutParams createMarginParams(int w, int h,
                                                             int left, int top, int right, int bottom) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
            lp.setMargins(left, top, right, bottom);
            return lp;
        }

        /**
         * Delegates to ScreenUtils.dpToPx; it exists only to shorten the many dp conversions in
         * this builder.
         */
        private int scaleDp(int dp) {
            return ScreenUtils.getInstance(context).dpToPx(dp);
        }

        /**
         * With a listener, the edit text is delivered first and the dialog stays open, so the
         * listener must dismiss it; with no listener, the dialog is dismissed and the edit
         * listener is not called.
         */
        private void bindLeftBottomListener(LinearLayout layout, HsButton btn,
                                            OnLeftBottomButtonClickListener listener) {
            btn.setOnClickListener(v -> {
                if (listener != null) {
                    readEditText(layout);
                    listener.onClick(dialog);
                } else {
                    dialog.dismiss();
                }
            });
        }

        /**
         * Works like bindLeftBottomListener: the edit text is read first when a listener is set,
         * and the dialog is dismissed otherwise.
         */
        private void bindRightTopListener(LinearLayout layout, HsButton btn,
                                          OnRightTopButtonClickListener listener) {
            btn.setOnClickListener(v -> {
                if (listener != null) {
                    readEditText(layout);
                    listener.onClick(dialog);
                } else {
                    dialog.dismiss();
                }
            });
        }

        /**
         * Runs for a click on either bound button, so onConfirm cannot tell which button fired; it
         * gets an empty string when no edit box exists.
         */
        private void readEditText(LinearLayout layout) {
            EditText et = layout.findViewById(editTextId);
            String t = et != null ? et.getText().toString() : "";
            if (editConfirmListener != null) editConfirmListener.onConfirm(dialog, t);
        }
    }

    /**
     * Called with the edit box text just before the left or right button's own listener runs.
     */
    public interface OnEditConfirmListener {
        void onConfirm(HsAlertDialog dialog, String inputText);
    }

    public interface OnThreeButtonClickListener {
        void onClick(HsAlertDialog dialog);
    }

    public interface OnRightTopButtonClickListener {
        void onClick(HsAlertDialog dialog);
    }

    public interface OnLeftBottomButtonClickListener {
        void onClick(HsAlertDialog dialog);
    }

    /**
     * onImageClick fires on a tap on the top image and leaves the dialog open; onCloseClick fires
     * after the close icon has dismissed the dialog.
     */
    public interface OnImageDialogClickListener {
        void onImageClick(HsAlertDialog dialog);

        void onCloseClick(HsAlertDialog dialog);
    }
}
