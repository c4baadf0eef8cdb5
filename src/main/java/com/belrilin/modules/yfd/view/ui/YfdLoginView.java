/*
 * Shows one login panel with a name line, a single button and a notice line, and switches it
 * between a logged-out and a logged-in state. setLoginData picks the state from the info's status.
 * Each state rewrites the texts, colors, button style and notice visibility, and replaces the
 * button's click listener. The same button therefore reports onLoginClick or onExitClick,
 * depending on the state shown last.
 */
package com.belrilin.modules.yfd.view.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.yfd.bean.YfdLoginInfo;
import com.lorridor.R;
import com.lorridor.uicomoponent.button.HsButton;

public class YfdLoginView extends LinearLayout {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_login)
    HsButton tvLogin;
    @BindView(R.id.tv_login_notice)
    TextView tvLoginNotice;
    private YfdLoginViewCallBack callBack;

    public YfdLoginView(Context context) {
        this(context, null);
    }

    public YfdLoginView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YfdLoginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.yfd_view_login, this);
        // Binding must follow inflate, because the bound views are the children that inflate adds
        // to this layout.
        ButterKnife.bind(this);
    }

    public void setCallBack(YfdLoginViewCallBack callBack) {
        this.callBack = callBack;
    }

    public void logout() {
        tvName.setText(getContext().getString(R.string.please_login_wechat_first));
        tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_00D22B));
        tvLogin.setButtonStyle(1);
        tvLogin.setText(getContext().getString(R.string.login));
        tvLoginNotice.setVisibility(GONE);
        // Replaces any listener set by setLoginStatus. The callback is read when the button is
        // clicked, so setCallBack may be called before or after this.
        tvLogin.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onLoginClick();
            }
        });
    }

    public void setLoginStatus(String name, String msg) {
        tvName.setText(name);
        tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_141414));
        tvLogin.setButtonStyle(2);
        tvLogin.setText(getContext().getString(R.string.exit));
        tvLoginNotice.setVisibility(VISIBLE);
        // The message is shown only in the logged-in state; logout hides the notice line again.
        tvLoginNotice.setText(msg);
        tvLogin.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onExitClick();
            }
        });
    }

    public void setLoginData(YfdLoginInfo loginInfo) {
        // Status 1 shows the logged-in state and every other status shows the logged-out one. A
        // null loginInfo throws NullPointerException here.
        if (loginInfo.getStatus() == 1) {
            setLoginStatus(loginInfo.getName(), loginInfo.getLoginNotice());
        } else {
            logout();
        }
    }

    public interface YfdLoginViewCallBack {
        void onLoginClick();

        void onExitClick();
    }
}
