/*
 * Prompts the user to authorize, then routes to the in-app oauth page with a link supplied at
 * creation. create stores the URL in the static link and the new instance in the static current.
 * onCreate sets up the dialog_auth layout, centres the window and styles the button. A tap goes
 * straight to the oauth route when AlibcLogin reports a login; otherwise it shows the AlibcLogin
 * login first. Because link is static, the most recent create call decides the URL for every
 * instance, and calling the constructor directly reuses whatever link was stored last.
 */
package com.lorridor.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.lorridor.R;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.StateListUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.utils.UIHelper;

public class OauthDialog extends Dialog implements View.OnClickListener {
    Context context;
    /**
     * This is shared across instances and read only in jumpToOauth, at click time.
     */
    private static String link;
    private TextView loginButton;


    public OauthDialog(Context context) {
        super(context, R.style.GroupSelectDialog);
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    /**
     * This holds the instance from the latest create call and is overwritten on each call; the
     * constructor alone does not touch it.
     */
    public static OauthDialog current;

    public static OauthDialog create(Context context, String url) {
        OauthDialog.link = url;
        current = new OauthDialog(context);
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auth);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width taken from ScreenUtils is the full screen width, written into the window's
        // attribute object.
        lp.width = ScreenUtils.getInstance(context).getScreenWidth();
        window.setGravity(Gravity.CENTER);

        initButton();
    }

    private void initButton() {
        loginButton = (TextView) findViewById(R.id.tv_btn);
        // A pressed-state red background with a radius of 20, built the same way as the other
        // dialogs' buttons.
        Drawable bgNormal = ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, R.color.color_FF0000), 20);
        Drawable bgPressed = ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, R.color.color_E60000), 20);
        StateListDrawable background = StateListUtils.createPressedSelector(bgNormal, bgPressed);
        loginButton.setBackground(background);

        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the button id is handled; any other view id does nothing.
        switch (v.getId()) {
            case R.id.tv_btn:
                if (AlibcLogin.getInstance().isLogin()) {
                    jumpToOauth();
                } else {
                    // Both callbacks continue to jumpToOauth, so the oauth page opens whether the
                    // login succeeds or fails.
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
     * Packs link under "bundle_link", routes to the oauth index, then dismisses, so the dialog
     * closes after every tap that reaches here.
     */
    private void jumpToOauth() {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_link", link);
        UIHelper.routeWithBundle(context, "xsj://app/oauth/index", bundle);
        dismiss();
    }
}
