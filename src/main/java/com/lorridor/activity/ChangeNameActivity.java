/*
 * Screen for editing the user's nickname. It is prefilled with the current name, checked by byte
 * length on save, and then posted to the change-name API. On success it shows a toast, broadcasts
 * change_nick_name_action with the new name and finishes; on failure it shows the response text.
 */
package com.lorridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.BaseResp;

public class ChangeNameActivity extends BaseActivity {

    private EditText nicknameInput;

    /**
     * Text captured when Save is pressed; the async callback reads it to build the broadcast.
     */
    private String nickname;

    @Override protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        nicknameInput = (EditText) findViewById(R.id.et_nickname);
        // When there is no user info or the name is empty, the field starts empty.
        if (XsjApp.getInstance().getUserInfo() != null) {
            String nn = XsjApp.getInstance().getUserInfo().getName();
            if (!TextUtils.isEmpty(nn)) {
                nicknameInput.setText(nn);
                // Places the cursor at the end of the prefilled name.
                nicknameInput.setSelection(nn.length());
            }
        }
        // All three watcher methods are empty, so typing triggers no extra behaviour.
        nicknameInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                saveNickname();
            }
        });
        setTitle(R.string.register_set_nickname);
    }

    @Override protected void initReqAction() {

    }

    private void saveNickname() {
        nickname = nicknameInput.getText().toString();
        // The length rule is in bytes as counted by UrlUtils.getByteLength, with an allowed range
        // of 2 to 12 inclusive. A count of 1 or 13 shows the error toast and sends no request.
        int byteLen = UrlUtils.getByteLength(nickname);
        if (byteLen < 2 || byteLen > 12) {
            showToast(getString(R.string.error_nickname_tip));
        } else {
            RequestParams requestParams = new RequestParams();
            requestParams.put("name", nickname);
            NetworkManager.getInstance().requestAsync(ApiUrls.API_1_USER_CHANGENAME, HttpType.POST, BaseResp.class, new NetworkCallback() {
                @Override public void onResponse(boolean isSuccess, Object response) {
                    if (isSuccess) {
                        showToast(getString(R.string.save_success));
                        Intent intent = new Intent("change_nick_name_action");
                        intent.putExtra("bundle_nick_name", nickname);
                        // Receivers of this action get the new name under the bundle_nick_name
                        // extra.
                        sendBroadcast(intent);
                        finish();
                    } else {
                        // On failure, the response object's text is shown as the toast.
                        showToast(response.toString());
                    }
                }
            }, requestParams.toList());


        }

    }

    @Override public boolean hasToolbar() {
        return true;
    }

    @Override protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_set_nickname;
    }

    @Override protected boolean topGray() {
        return true;
    }

    @Override protected String getTag() {
        return "ChangeNameActivity";
    }
}
