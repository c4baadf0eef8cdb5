/*
 * Prompts for authorization in the dialog_auth layout and then routes to the in-app oauth page.
 * Unlike OauthDialog, it takes the URL from XsjApp at click time, and phoneVerify chooses between
 * two URLs. create makes a plain instance. createWithDetails also sets optional title and content
 * texts and the phoneVerify flag. onCreate applies those texts only when they are non-empty. The
 * button either routes immediately when AlibcLogin reports a login, or shows the login first and
 * routes on either outcome.
 */
package com.lorridor.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.StateListUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.utils.UIHelper;

public class PhoneVerifyDialog extends Dialog implements View.OnClickListener {
    Context context;

    private TextView loginButton;
    /**
     * When false, the link is XsjApp's primary auth URL; when true, it is the other auth URL. The
     * flag is also forwarded as isPhoneVerify.
     */
    private boolean phoneVerify = false;
    private String title;
    private String content;

    public PhoneVerifyDialog(Context context) {
        super(context, R.style.GroupSelectDialog);
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    /**
     * This holds the most recently created instance and is replaced by each factory call.
     */
    public static PhoneVerifyDialog current;

    public static PhoneVerifyDialog create(Context context) {
        current = new PhoneVerifyDialog(context);
        return current;
    }

    /**
     * The fields are written after construction but before show, which is when onCreate reads
     * them. Setting them after the dialog has been shown has no effect on the displayed text.
     */
    public static PhoneVerifyDialog createWithDetails(Context context, String title, String content, boolean phoneVerify) {
        current = new PhoneVerifyDialog(context);
        current.title = title;
        current.content = content;
        current.phoneVerify = phoneVerify;
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auth);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is taken from ScreenUtils as the full screen width, and the window is
        // centred.
        lp.width = ScreenUtils.getInstance(context).getScreenWidth();
        window.setGravity(Gravity.CENTER);

        initButton();

        // A null or empty title or content leaves the layout's own text, so create() shows the
        // layout defaults.
        if (!TextUtils.isEmpty(title)) {
            TextView tv_title = (TextView) findViewById(R.id.tv_title);
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView tv_content = (TextView) findViewById(R.id.tv_content);
            tv_content.setText(content);
        }
    }

    private void initButton() {
        loginButton = (TextView) findViewById(R.id.tv_btn);
        Drawable bgNormal = ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, R.color.color_FF0000), 20);
        Drawable bgPressed = ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, R.color.color_E60000), 20);
        StateListDrawable background = StateListUtils.createPressedSelector(bgNormal, bgPressed);
        loginButton.setBackground(background);

        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn:
                if (AlibcLogin.getInstance().isLogin()) {
                    jumpToOauth();
                } else {
                    // Success and failure both lead to jumpToOauth, so the route opens even when
                    // the login is abandoned.
                    AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                        @Override
                        public void onSuccess(String openId, String nickName) {
                            jumpToOauth();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            jumpToOauth();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * The URL is read when the button is tapped, not when the dialog is created, so it reflects
     * XsjApp's value at that moment; for example, with phoneVerify true the bundle carries
     * isPhoneVerify=true and the other auth URL.
     */
    private void jumpToOauth() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPhoneVerify", phoneVerify);
        bundle.putString("bundle_link", phoneVerify ? XsjApp.getInstance().getOtherTaobaoAuthUrl() : XsjApp.getInstance().getTaobaoAuthUrl());
        UIHelper.routeWithBundle(context, "xsj://app/oauth/index", bundle);
        dismiss();
    }
}
