/*
 * A test screen that drives the Alibaba trade SDK: login, logout, a phone verification dialog, and
 * opening a trade code typed into two text fields. Each login or logout result appears as a long
 * toast, with the user id and nick on success or the error code and message on failure.
 */
package com.lorridor.baichuan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;

public class BaiChuanTestActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_baichuan);
        // The callback reports the result through showToast, so the outcome is visible without
        // logs.
        findViewById(R.id.login).setOnClickListener(view ->
                AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String userId, String nick) {
                showToast("登录成功-" + userId + "-" + nick);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast("登录失败-" + code + "-" + msg);
            }
        }));

        findViewById(R.id.logout).setOnClickListener(view ->
                AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(String userId, String nick) {
                        showToast("登出成功-" + userId + "-" + nick);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showToast("登出失败-" + code + "-" + msg);
                    }
                }));

        findViewById(R.id.oauth).setOnClickListener(view ->
                PhoneVerifyDialog.create(BaiChuanTestActivity.this).show());

        // Both fields are read when the button is clicked, not in onCreate, so whatever is typed
        // at that moment is used; et_code is the first argument and et_id the second.
        findViewById(R.id.live).setOnClickListener(view ->
                TradeUtils.openTradeCode(BaiChuanTestActivity.this,
                        ((EditText)findViewById(R.id.et_code)).getText().toString(),
                        ((EditText)findViewById(R.id.et_id)).getText().toString()));

    }

    /**
     * Uses LENGTH_LONG so the ids and error messages stay readable.
     */
    private void showToast(String msg){
        Toast.makeText(BaiChuanTestActivity.this, msg, Toast.LENGTH_LONG).show();
    }
}
