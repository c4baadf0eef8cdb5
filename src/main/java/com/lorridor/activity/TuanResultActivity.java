/*
 * Shows the state of a role application and can submit it. With a status parameter of "0" or "1"
 * it shows the waiting or failed panel; without one it submits immediately. It then always queries
 * the apply-result endpoint. handleStatusResult routes to the index if the role is held, submits
 * if there is no application and none was sent, or switches panels by appStatus. mReapplySent
 * links submitReapply and handleStatusResult so that the status check skips its own submission
 * once one was sent.
 */
package com.lorridor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.network.bean.XsjApplyResp;
import com.lorridor.utils.UIHelper;

public class TuanResultActivity extends BaseActivity {
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.tv_apply_again)
    TextView tvApplyAgain;
    @BindView(R.id.ll_invite)
    LinearLayout llInvited;
    /**
     * Set to "1" for agent level 3 or "2" for level 5 by each request method, and compared with
     * the response role in handleStatusResult.
     */
    private String roleType;
    /**
     * Set just before the apply request is sent rather than on success, so a failed request still
     * counts as sent.
     */
    private boolean mReapplySent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTextTitle("申请已经提交");
        // Status values other than "0" and "1" change no panel here and leave the panels to the
        // status request.
        if (mUriParams != null && !TextUtils.isEmpty(mUriParams.get("status"))) {
            if ("0".equals(mUriParams.get("status"))) {
                llFail.setVisibility(View.GONE);
                llWait.setVisibility(View.VISIBLE);
            }
            if ("1".equals(mUriParams.get("status"))) {
                llFail.setVisibility(View.VISIBLE);
                llWait.setVisibility(View.GONE);
            }
        } else {
            submitReapply();
        }

        // Runs in both branches, after any submission has been started; the two responses may
        // arrive in either order.
        loadApplyStatus();

        tvApplyAgain.setOnClickListener(v -> {
            submitReapply();
        });

        llInvited.setOnClickListener(v -> {
            UIHelper.routeAny(getBaseContext(), "xsj://app/mine/shareImage");
        });
    }

    @Override
    protected void initReqAction() {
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
        return R.layout.activity_tuan_result;
    }

    private void loadApplyStatus() {
        if (XsjApp.getInstance().getAgentLevel() == 3) {//团长
            roleType = "1";
        } else if (XsjApp.getInstance().getAgentLevel() == 5) {//军长
            roleType = "2";
        }else {
            return;
        }

        ParamPair[] paramPairs = new ParamPair[]{new ParamPair("type", roleType)};
        NetworkManager.getInstance().get(ApiUrls.API_1_DISTRIBUTE_APPLYRESULT, XsjApplyResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object obj) {
                // Responses that arrive after the activity is destroyed are dropped so no views
                // are touched.
                if (TuanResultActivity.this.mIsDestroy)
                    return;
                if (isSuccess) {
                    XsjApplyResp resp = (XsjApplyResp) obj;
                    handleStatusResult(resp);
                } else {
                    showToast(obj.toString());
                }
            }
        }, paramPairs);
    }

    private void handleStatusResult(XsjApplyResp resp) {
        if (resp == null)
            return;
        if (roleType.equals("" + resp.getGroupRole())){//身份已升级
            if (roleType.equals("1")){
                showToast("你已经成为团长");
            }
            if (roleType.equals("2")){
                showToast("你已经成为军长");
            }
            UIHelper.routeAny(getBaseContext(), "xsj://index");
        }else {
            if (resp.getHasApply() == 0){//未申请过
                if (!mReapplySent) {
                    submitReapply();
                }
            }else {
                if (resp.getAppStatus() == 0) {//待审核
                    // The pending state shows llWait and leaves llFail's visibility as it was.
                    llWait.setVisibility(View.VISIBLE);
                }else if (resp.getAppStatus() == 2){//拒绝
                    llWait.setVisibility(View.GONE);
                    llFail.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The toast and hiding llFail happen before the level check. For agent levels other than 3 or
     * 5 both still happen, but no request is sent. On success the waiting panel is shown and
     * llFail stays hidden.
     */
    private void submitReapply() {
        showToast("已申请");
        llFail.setVisibility(View.GONE);
        if (XsjApp.getInstance().getAgentLevel() == 3) {//团长
            roleType = "1";
        } else if (XsjApp.getInstance().getAgentLevel() == 5) {//军长
            roleType = "2";
        }else {
            return;
        }
        ParamPair[] paramPairs = new ParamPair[]{new ParamPair("type", roleType)};
        mReapplySent = true;
        NetworkManager.getInstance().get(ApiUrls.API_1_DISTRIBUTE_APPLY, BaseResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object obj) {
                if (TuanResultActivity.this.mIsDestroy)
                    return;
                if (isSuccess) {
                    llWait.setVisibility(View.VISIBLE);
                } else {
                    showToast(obj.toString());
                }
            }
        }, paramPairs);
    }

}
