/*
 * Lets the user enter a channel promotion position id and saves it to the server. onCreate binds
 * the back image, save text and edit field, then setupListeners wires their clicks. Save posts a
 * non-empty input as newSpecialPid. Success returns RESULT_OK and closes; failure shows the server
 * message; empty input only shows a prompt toast.
 */
package com.belrilin.modules.app.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.BaseResp;

public class SetChannelPositionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mImgBack;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_channel)
    EditText mEtChannel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_channel_position;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setupListeners, which dereferences the bound views.
        ButterKnife.bind(this);
        setupListeners();
    }

    private void setupListeners() {
        mImgBack.setOnClickListener(v -> {
            finish();
        });

        mTvSave.setOnClickListener(v -> {
            String channel = mEtChannel.getText().toString();
            // The input is not trimmed, so text made only of spaces still counts as non-empty and
            // is sent.
            if(!TextUtils.isEmpty(channel)) {
                saveChannelPosition(channel);
            } else {
                showToast("请输入淘宝联盟后台设置的渠道专属推广位");
            }
        });
    }

    private void saveChannelPosition(String channel) {
        RequestParams params = new RequestParams();
        params.put("newSpecialPid", channel);
        NetworkManager.getInstance().requestAsync(ApiUrls.API_4_APP_SAVESPECIALPID, HttpType.POST, BaseResp.class, (status, result) -> {
            // A response that arrives after the activity is destroyed is dropped, so no result,
            // finish or toast runs then.
            if(!mIsDestroy) {
                if (status) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(result.toString());
                }
            }
        }, params.toList(), new NameValuePair[0]);
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean setClipEnable() {
        return false;
    }
}
