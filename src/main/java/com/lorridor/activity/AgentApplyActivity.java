/*
 * Shows an agent application screen that switches between four panels (input form, waiting,
 * approved, rejected) according to a status the server returns. onCreate and initReqAction both
 * start loadApplyStatus, and its response drives showStatus. A rejected application refills the
 * form from the returned ApplyInfo so it can be edited and sent again. Submitting validates the
 * inputs, posts them, and on success reloads the status so the panel matches the new application.
 * An approved status fetches the app's init data again and applies it before sending a broadcast.
 */
package com.lorridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorridor.R;
import com.lorridor.init.AppInitializer;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.ApplyInfo;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.ApplyAgentResp;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.network.bean.InitResp;
import com.lorridor.utils.UIHelper;

public class AgentApplyActivity extends BaseActivity {

    @BindView(R.id.ll_input_info)
    LinearLayout llInputInfo;
    @BindView(R.id.ll_apply_fail)
    LinearLayout llApplyFail;
    @BindView(R.id.ll_apply_success)
    LinearLayout llApplySuccess;
    @BindView(R.id.ll_apply_wait)
    LinearLayout llApplyWait;
    @BindView(R.id.et_agent_account)
    EditText etAccount;
    @BindView(R.id.et_agent_password)
    EditText etPassword;
    @BindView(R.id.et_agent_wechat)
    EditText etWechat;
    @BindView(R.id.et_agent_qq)
    EditText etQQ;
    @BindView(R.id.et_agent_reason)
    EditText etReason;
    /**
     * Hold the last values either typed by the user or received from the server; postApply reads
     * them, so validateAndSubmit must fill them first.
     */
    private String accountName, password, wechat, qq, remark, statusMessage, remarkText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTextTitle("代理申请");
        loadApplyStatus();
    }

    @Override
    protected void initReqAction() {
        loadApplyStatus();
    }

    /**
     * Hides all panels, then shows the one for the status: 0 form, 1 waiting, 2 approved, 3
     * rejected with the form prefilled; any other value leaves every panel hidden.
     */
    private void showStatus(ApplyAgentResp resp) {
        hideStatusViews();
        switch (resp.getStatus()) {
            case 0:
                llInputInfo.setVisibility(View.VISIBLE);
                break;
            case 1:
                llApplyWait.setVisibility(View.VISIBLE);
                break;
            case 2:
                llApplySuccess.setVisibility(View.VISIBLE);
                //申请已通过，重新拉取初始化数据
                reloadInitData();
                break;
            case 3:
                llApplyFail.setVisibility(View.VISIBLE);
                fillForm(resp.getApplyInfo());
                break;
        }
    }

    /**
     * On success, hands the init response and the base context to AppInitializer and then sends a
     * broadcast with action "sqb_agent"; on failure it only logs the error object's text.
     */
    private void reloadInitData() {
        NetworkManager.getInstance().get(ApiUrls.API_4_APP_INITNEW, InitResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object o) {
                if (success) {
                    AppInitializer.apply((InitResp) o, getBaseContext());
                    Intent intent = new Intent("sqb_agent");
                    sendBroadcast(intent);
                } else {
                    AppLog.logInfo(o.toString());
                }
            }
        });
    }

    /**
     * Copies the earlier application into both the cached fields and the inputs, so tapping
     * resubmit shows the rejected values ready to edit.
     */
    private void fillForm(ApplyInfo applyInfo) {
        accountName = applyInfo.getName();
        password = applyInfo.getPassword();
        qq = applyInfo.getQq();
        wechat = applyInfo.getWechat();
        remark = applyInfo.getRemark();
        etAccount.setText(accountName);
        etPassword.setText(password);
        etQQ.setText(qq);
        etWechat.setText(wechat);
        etReason.setText(remark);
    }

    private void hideStatusViews() {
        llApplyFail.setVisibility(View.GONE);
        llApplySuccess.setVisibility(View.GONE);
        llApplyWait.setVisibility(View.GONE);
        llInputInfo.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_submit, R.id.tv_submit_again, R.id.tv_jump_fx})
    public void onClick(View view) {
        // tv_submit_again sends nothing; it only swaps the rejected panel for the input form that
        // fillForm already filled.
        switch (view.getId()) {
            case R.id.tv_submit:
                validateAndSubmit();
                break;
            case R.id.tv_submit_again:
                llApplyFail.setVisibility(View.GONE);
                llInputInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_jump_fx:
                UIHelper.openAgentJumpH5(getBaseContext());
                break;
            default:
                break;
        }
    }

    private void validateAndSubmit() {

        // Account, password, QQ and WeChat are trimmed, but the reason text keeps its whitespace.
        accountName = etAccount.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        qq = etQQ.getText().toString().trim();
        wechat = etWechat.getText().toString().trim();
        remark = etReason.getText().toString();
        // Checks run in order and stop at the first failure: account, then password, then at least
        // one of QQ or WeChat; for example, an empty QQ with WeChat filled passes.
        if (TextUtils.isEmpty(accountName)) {
            showToast("请输入账号");
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else if (TextUtils.isEmpty(qq) && TextUtils.isEmpty(wechat)) {
            showToast("请输入QQ号或者微信号");
        } else {
            postApply();
        }
    }

    private void loadApplyStatus() {
        // Both callback branches hide the progress indicator that is shown here.
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_1_USER_GETAPPLYRESULT, ApplyAgentResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object o) {
                if (success) {
                    hideNetErrorCover();
                    ApplyAgentResp resp = (ApplyAgentResp) o;
                    showStatus(resp);
                    hideProgress();
                } else {
                    // On failure the error cover is shown and the error object's text is toasted.
                    showNetErrorCover();
                    showToast(o.toString());
                    hideProgress();
                }
            }
        });
    }

    private void postApply() {
        showProgress();
        RequestParams paras = new RequestParams();
        paras.put("name", accountName);
        paras.put("password", password);
        paras.put("qq", qq);
        paras.put("wechat", wechat);
        paras.put("remark", remark);
        // The params list is sent as the POST body; the reply is parsed as BaseResp, and only
        // success or failure is used.
        NetworkManager.getInstance().requestAsync(ApiUrls.API_1_USER_APPLYAGENT, HttpType.POST, BaseResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object o) {
                if (success) {
                    showToast("提交成功");
                    // Progress stays visible on success because loadApplyStatus shows it again and
                    // hides it once the status arrives.
                    loadApplyStatus();
                } else {
                    showToast(o.toString());
                    hideProgress();
                }
            }
        }, paras.toList());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_agent_apply;
    }

}
