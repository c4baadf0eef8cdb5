/*
 * Shows a coupon promotion dialog whose views are set up in the constructor, so bind and
 * setJumpListener work before the dialog is shown. PushDialogBuilder creates the dialog in its own
 * constructor and forwards each setter straight to it, so each setter call changes the live dialog
 * at once. The jump callback is wrapped in a click listener on the show-push view that reads the
 * builder's item at click time. build returns the same instance on every call, and show prints any
 * failure from Dialog.show instead of throwing it.
 */
package com.lorridor.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.bean.CouponItem;
import com.lorridor.common.utils.FrescoUtils;

public class PushDialog extends Dialog {
    private SimpleDraweeView coverImage;
    private FlowTextView titleView;
    private TextView priceView;
    private TextView couponPriceView;
    private TextView showPushView;
    private PushDialogBuilder builder;

    public void setBuilder(PushDialogBuilder builder) {
        this.builder = builder;
    }

    public PushDialogBuilder getBuilder() {
        return builder;
    }

    public PushDialog(Context context) {
        super(context);
        initViews();
    }

    public PushDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initViews() {
        // Setting content here rather than in onCreate lets the lookups below succeed at once, so
        // bind may run before show.
        setContentView(R.layout.push_dialog);
        coverImage = (SimpleDraweeView) findViewById(R.id.sdv_cover_image);
        titleView = (FlowTextView) findViewById(R.id.tv_title);
        priceView = (TextView) findViewById(R.id.tv_price);
        couponPriceView = (TextView) findViewById(R.id.tv_coupon_price);
        showPushView = (TextView) findViewById(R.id.tv_show_push);
    }

    public void bind(CouponItem couponItem) {
        // A null or empty tag list takes the else branch, which passes an empty string in place of
        // an icon.
        if (couponItem.getTags() != null && couponItem.getTags().size() > 0) {
            titleView.setIcon2AndText(couponItem.getTags(), couponItem.getTitle());
        } else {
            titleView.setIconAndText("", couponItem.getTitle());
        }
        priceView.setText(couponItem.getPrice());
        // The coupon amount is joined to a fixed suffix, so a value of 5 displays as "5元券".
        couponPriceView.setText(couponItem.getCouponPrice() + "元券");
        FrescoUtils.loadImageInto(couponItem.getCoverImage(), coverImage);
    }

    public void setJumpListener(View.OnClickListener listener) {
        showPushView.setOnClickListener(listener);
    }

    public interface OnJumpListener {
        void onJump(CouponItem item);
    }

    public static class PushDialogBuilder {
        protected Context context;
        protected PushDialog dialog;
        protected int theme;
        protected boolean cancelable;
        /**
         * Read by the jump click when it fires, so setItem may come before or after
         * setOnJumpListener.
         */
        protected CouponItem item;

        public PushDialogBuilder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
            dialog = new PushDialog(context, theme);
        }

        public final PushDialogBuilder setCancelable(boolean val) {
            cancelable = val;
            dialog.setCancelable(val);
            dialog.setBuilder(this);
            return this;
        }

        public final PushDialogBuilder setItem(CouponItem item) {
            this.item = item;
            dialog.bind(item);
            dialog.setBuilder(this);
            return this;
        }

        /**
         * The listener gets the builder's current item, which is null if setItem was never called.
         */
        public final PushDialogBuilder setOnJumpListener(final OnJumpListener listener) {
            dialog.setJumpListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onJump(item);
                }
            });
            return this;
        }

        public final PushDialog build() {
            if (dialog != null)
                return dialog;
            else
                throw new NullPointerException("The dialog has not been build !");
        }

        public final void show() {
            if (dialog != null) {
                try {
                    // Any exception from Dialog.show is printed and swallowed, so the caller
                    // cannot tell that nothing appeared.
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
