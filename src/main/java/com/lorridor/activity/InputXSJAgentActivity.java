/*
 * Submits an agent application with the entered id after a confirmation dialog, then polls the
 * result endpoint from a pool thread. Up to three checks run, each after a two-second sleep. The
 * first result message, sent by a check reporting status 1 or by the end of the polling loop, is
 * handled once by AgentHandler, which re-enables the button and opens the result page.
 * isPollingDone, isApplying, isInvited and isResumed are shared between the network callbacks, the
 * worker thread and the handler. Back is ignored while an application is in progress.
 */
package com.lorridor.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.threadpool.ThreadPoolManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.network.bean.JianxiResp;
import com.lorridor.ui.widget.TipDialog;
import com.lorridor.utils.UIHelper;

import java.lang.ref.WeakReference;

/**
 * 代理申请页
 */
public class InputXSJAgentActivity extends BaseActivity {

    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.tv_apply_agent)
    TextView tvApplyAgent;
    private String wechatId;
    private AgentHandler handler;
    private boolean isInvited;
    /**
     * isPollingDone is set only by AgentHandler and is read by the polling loop to skip further
     * checks. isResumed lets showApplyResult route only while the screen is in front.
     */
    private boolean isPollingDone=false, isResumed;
    private int applyRetryCount = 0;
    private boolean isApplying = false;
    /**
     * At its default of false, API 21+ gets a transparent status bar.
     */
    protected boolean darkStatusBar=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBar();
        tvApplyAgent.setOnClickListener(v->{

            wechatId=etWechat.getText().toString().trim();
            if (TextUtils.isEmpty(wechatId)){
                showToast("请输入微信号");
            }else {
                // The dialog is 3/4 of the display width wide and 3/4 of that high, using integer
                // division. For a 1080-pixel width: 1080/4*3 = 810, and 810/4*3 = 202*3 = 606.
                new TipDialog.TipDialogBuilder(this, R.style.reportdialog, getWindowManager().getDefaultDisplay().getWidth() / 4 * 3, getWindowManager().getDefaultDisplay().getWidth() / 4 * 3 / 4 * 3)
                        .setCancelable(true)
                        .setTipText(getString(R.string.sure_wechat_apply))
                        .setTipTextColor(getResources().getColor(R.color.text_color_1))
                        .setLeftText(getString(R.string.cancel))
                        .setLeftTextColor(getResources().getColor(R.color.text_color_3))
                        .setOnClickLeft(tipDialog -> tipDialog.dismiss())
                        .setRightText(getString(R.string.confirm))
                        .setRightTextColor(getResources().getColor(R.color.colorPrimary))
                        .setOnClickRight(tipDialog -> {
                            tipDialog.dismiss();
                            submitApply();
                        })
                        .show();
            }
        });
        // The toolbar back icon goes through onBackPressed, so the isApplying guard applies to it
        // too.
        setLeftImageOnclick(v -> {
            onBackPressed();
        });
        // The handler is created here, before any submit can start polling, because startPolling
        // and checkApplyStatus post to it.
        handler=new AgentHandler(this);
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void setStatusBar(){
        // API 21+ draws behind the status bar and sets its color; 19–20 adds the
        // translucent-status flag. On 23+ the later setSystemUiVisibility replaces the earlier
        // flags, so LAYOUT_STABLE is dropped in favor of the light-status-bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
            if(darkStatusBar){
                getWindow().setStatusBarColor(getResources().getColor(R.color.text_color_1));
            }else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags |= flagTranslucentStatus;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option =View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed, so a pending application also
        // blocks it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
            default:
                return super.onKeyDown(keyCode, event);

        }
    }

    /**
     * The button is disabled and isApplying is set before the request, so a second submit cannot
     * start. A failure restores both. A success leaves them set until AgentHandler handles the
     * result.
     */
    private void submitApply(){
        tvApplyAgent.setClickable(false);
        isApplying = true;
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_1_PROBATION_APPLY,BaseResp.class,new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object obj) {
                if (mIsDestroy) {
                    return;
                }
                if (isSuccess){
                    startPolling();
                }else {
                    showToast(obj.toString());
                    hideProgress();
                    isApplying = false;
                    tvApplyAgent.setClickable(true);
                }
            }
        },new ParamPair("wechat",wechatId));
    }

    private void startPolling(){
        ThreadPoolManager.getInstance().getPrimaryPool().execute(new Runnable() {
            @Override
            public void run() {
                // Each pass sleeps 2 s before an asynchronous check and is skipped once done.
                // Responses may arrive after the loop. Exceptions are swallowed, so a failed sleep
                // or check just uses up that pass.
                for (int i=0; i<3; i++) {
                    if (!isPollingDone) {
                        try {
                            Thread.sleep(2000);
                            checkApplyStatus();
                        } catch (Exception e) {

                        }
                    }
                }
                // If no check has finished the polling yet, this ends the wait after about 6 s.
                // The result page then opens with whatever isInvited holds.
                if (!isPollingDone) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    private void checkApplyStatus(){
        NetworkManager.getInstance().get(ApiUrls.API_1_PROBATION_APPRESULT,JianxiResp.class,new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object obj) {
                if (mIsDestroy) {
                    return;
                }
                if (isSuccess){
                    JianxiResp respInfo=(JianxiResp)obj;
                    // isInvited is only ever set to true, never reset, and is decided by
                    // isTreasure alone. Status 1 is what ends the polling early.
                    if (respInfo.getIsTreasure()==1){
                        isInvited=true;
                    }
                    if (respInfo.getStatus()==1) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        try {
            // While applying, back does nothing. An exception from finish falls back to the
            // default back handling and is logged.
            if (!isApplying) {
                finish();
            }
        } catch (Exception e) {
            super.onBackPressed();
            AppLog.logException(e);
        }
    }

    @Override
    protected boolean getScrollToFinish() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_xsj_agent_input;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued result messages so none is handled after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Holds the activity weakly so a queued message does not keep a finished activity in memory.
     * The first message, whatever its what value, shows the result.
     */
    private static class AgentHandler extends Handler {
        WeakReference<InputXSJAgentActivity> activityRef;

        public AgentHandler(InputXSJAgentActivity activity) {
            activityRef = new WeakReference<InputXSJAgentActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            InputXSJAgentActivity activity = activityRef.get();
            // The isPollingDone check makes this run once, even when a status-1 response and the
            // loop's final message both arrive.
            if (activity != null && !activity.isPollingDone) {
                activity.isPollingDone = true;
                activity.isApplying = false;
                activity.tvApplyAgent.setClickable(true);
                activity.showApplyResult();
            }
        }
    }

    private void showApplyResult() {
        // The progress indicator is always hidden. The result page opens only if the screen is
        // resumed, so a result that arrives while paused is dropped. Otherwise isInvited true
        // routes with isInvited=1, and false with isInvited=0.
        hideProgress();
        if (isResumed) {
            if (isInvited) {
                UIHelper.routeAny(getBaseContext(), "xsj://apply_result?isInvited=1");
            } else {
                UIHelper.routeAny(getBaseContext(), "xsj://apply_result?isInvited=0");
            }
        }
    }
}
