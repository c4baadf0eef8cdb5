/*
 * Edits the user's WeChat id and saves it to the server. loadWeChatId prefills the field and
 * installs the save listener. saveWeChatId posts the text and, on success, returns it to the
 * caller in the wechat extra with RESULT_OK. Empty input only shows a prompt toast.
 */
package com.belrilin.modules.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.network.bean.InitResp;

public class SetWeChatActivity extends BaseActivity {

    @BindView(R.id.et_wechat)
    EditText mEtWechat;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must precede loadWeChatId, which writes to the bound views.
        ButterKnife.bind(this);
        this.setPageId("1115");
        loadWeChatId();
        setTextTitle("设置微信号");
    }

    @Override
    protected void initReqAction() {

    }

    private void loadWeChatId() {
        String wechat = "";
        // The uin URI parameter wins over the cached init response. Because containsKey is used, a
        // uin key with an empty value also skips the fallback and leaves the field empty.
        if (mUriParams != null && mUriParams.containsKey("uin")) {
            wechat = mUriParams.get("uin");
        } else {
            InitResp initResp = XsjApp.getInstance().getInitResp();
            if (initResp != null) {
                wechat = initResp.getMyWechat();
            }
        }
        if (!TextUtils.isEmpty(wechat)) {
            mEtWechat.setText(wechat);
            // Puts the cursor after the prefilled text. For example, "abc" places it at 3.
            mEtWechat.setSelection(wechat.length());
        }
        // The save listener is installed whether or not a value was prefilled.
        mTvSave.setOnClickListener(v -> {
            String wechatText = mEtWechat.getText().toString();
            if (!TextUtils.isEmpty(wechatText)) {
                saveWeChatId(wechatText);
            } else {
                showToast("请输入微信号");
            }
        });
    }

    private void saveWeChatId(String wechat) {
        RequestParams params = new RequestParams();
        params.put("wechat", wechat);
        NetworkManager.getInstance().requestAsync(ApiUrls.API_4_APP_WECHATSET, HttpType.POST, BaseResp.class, (status, result) -> {
            // A late response after destruction sets no result and shows no toast.
            if (!mIsDestroy) {
                if (status) {
                    Intent intent = new Intent();
                    // Returns the exact string that was sent, captured as the method parameter,
                    // not a fresh read of the field.
                    intent.putExtra("wechat", wechat);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(result.toString());
                }
            }
        }, params.toList(), new NameValuePair[0]);
    }

    @Override
    protected boolean topGray() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_we_chat;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

}
