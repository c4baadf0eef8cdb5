/*
 * A FrameLayout that shows an account's login state by inflating its own layout and toggling
 * between a not-logged-in panel and a logged-in panel. setLoginViewData picks the panel, texts,
 * colors and click targets from the entity's status, and clicks are forwarded to the
 * CloudLoginCallBack registered with setCallBack. The callback may be set before or after the
 * data, because the listeners read the field only when clicked.
 */
package com.belrilin.modules.cloud.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.lorridor.R;

public class CloudLoginView extends FrameLayout {

    private LinearLayout noLoginLayout;
    private RelativeLayout loginLayout;
    private TextView loginButton;
    private TextView logoutButton;
    private TextView statusText;
    private TextView wechatNameText;
    /**
     * Kept for the ContextCompat color and drawable lookups in setLoginViewData.
     */
    private Context context;
    private CloudLoginCallBack callBack;

    public CloudLoginView(@NonNull Context context) {
        this(context, null);
    }

    public CloudLoginView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so inflation and view binding run once; initViews
     * must follow inflate or every lookup would return null.
     */
    public CloudLoginView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.cloud_view_login_status, this);
        initViews();
    }

    private void initViews() {
        loginLayout = (RelativeLayout) findViewById(R.id.rl_login);
        noLoginLayout = (LinearLayout) findViewById(R.id.ll_no_login);
        loginButton = (TextView) findViewById(R.id.tv_login);
        logoutButton = (TextView) findViewById(R.id.tv_logout);
        statusText = (TextView) findViewById(R.id.tv_status);
        wechatNameText = (TextView) findViewById(R.id.tv_wechat_name);
    }

    public void setCallBack(CloudLoginCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLoginViewData(UserLoginInfoEntity data) {
        // A null entity leaves the view as it was.
        if (data == null) return;
        // Status 0 with a non-empty wxid is rewritten to 2 on the caller's own entity; for
        // example, status 0 with wxid abc shows the logged-in panel in red with a login button
        // instead of the not-logged-in panel.
        if (data.getStatus() == 0
                && data.getWechatInfo() != null
                && !TextUtils.isEmpty(data.getWechatInfo().getWxid())) {
            data.setStatus(2);
        }
        // Each case sets its own click listener, replacing the earlier one; any other status falls
        // to default and keeps whatever the last call displayed.
        switch (data.getStatus()) {
            case 0: //未登录
                noLoginLayout.setVisibility(View.VISIBLE);
                loginLayout.setVisibility(View.GONE);
                // logoutButton is not touched here and keeps any listener from an earlier call.
                loginButton.setOnClickListener(v -> {
                    if (callBack != null) callBack.onLoginClick();
                });
                break;
            case 1://已登录
                noLoginLayout.setVisibility(View.GONE);
                loginLayout.setVisibility(View.VISIBLE);
                statusText.setText("已登录");
                // Without wechat info the name text keeps its previous value rather than being
                // cleared.
                if (data.getWechatInfo() != null) {
                    wechatNameText.setText(data.getWechatInfo().getNickName());
                }
                statusText.setTextColor(ContextCompat.getColor(context, R.color.color_00D22B));
                statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.r12_00d22b), null, null, null);
                logoutButton.setText("退出");
                logoutButton.setOnClickListener(v -> {
                    if (callBack != null) callBack.onLogoutClick();
                });
                break;
            case 2://已退出
                noLoginLayout.setVisibility(View.GONE);
                loginLayout.setVisibility(View.VISIBLE);
                statusText.setText("已登出");
                statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.r12_ff0000), null, null, null);
                if (data.getWechatInfo() != null) {
                    wechatNameText.setText(data.getWechatInfo().getNickName());
                }
                statusText.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
                logoutButton.setText("登录");
                // The same button that logs out in status 1 starts a new login here.
                logoutButton.setOnClickListener(v -> {
                    if (callBack != null) callBack.onLoginClick();
                });
                break;
            default:
                break;
        }
    }

    public interface CloudLoginCallBack {
        void onLoginClick();

        void onLogoutClick();
    }
}
