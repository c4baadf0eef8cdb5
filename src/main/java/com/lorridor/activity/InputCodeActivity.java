/*
 * Collects an invite code by typing, pasting from the clipboard or scanning a QR code, then binds
 * it to the account. A typed or pasted code is first checked against the server, and the inviter
 * is shown in a dialog whose accept entry either opens login or binds the code. A scanned code
 * skips that dialog and is bound at once. The bind endpoint is chosen once in onCreate from intent
 * extras. A successful bind clears the clipboard, sends close and refresh broadcasts, applies the
 * login, fetches init data and closes the screen.
 */
package com.lorridor.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.activity.CaptureActivity;
import com.belrilin.modules.app.entity.NormalEntity;
import com.belrilin.modules.app.view.ui.NormalDialog;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.PermissionManager;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.init.AppInitializer;
import com.lorridor.network.bean.InitResp;
import com.lorridor.network.bean.LoginResp;
import com.lorridor.network.bean.ParentInfoResp;
import com.lorridor.uicomoponent.dialog.HsAlertDialog;
import com.lorridor.utils.ClipboardHelper;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请码
 */
public class InputCodeActivity extends BaseActivity {

    @BindView(R.id.et_sqb_code)
    EditText etCode;
    @BindView(R.id.scan_image)
    ImageView scan;
    @BindView(R.id.tv_jump_captcha)
    ImageView tvJump;
    /**
     * Request code for the scanner. onActivityResult acts only when this and scanResultCode both
     * match, so any other result code from the scanner is ignored.
     */
    private int scanRequestCode = 1;
    private int scanResultCode = 161;
    @BindView(R.id.tv_paste)
    TextView tv_paster;
    protected boolean scrollToFinish = false;
    protected boolean scrollToFinishEnabled = true;
    /**
     * Set only from the "code" URI parameter in onCreate and stays null otherwise. A non-empty
     * value steers the dialog's accept entry toward login instead of binding.
     */
    private String inviteCode;
    private String openId;
    /**
     * Chosen once in onCreate and used by every bindInviteCode call.
     */
    private int bindApiId;
    private int isFirst = 0;
    private int isNew = 0;
    /**
     * Guards queryInviterInfo, so a tap while a check is pending does nothing. It is cleared in
     * every response, whether it succeeds or fails.
     */
    private boolean isQueryingInviter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Missing extras leave isFirst and isNew at 0 and openId null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            isFirst = getIntent().getIntExtra("bundle_is_first", 0);
            isNew = getIntent().getIntExtra("bundle_is_new", 0);
            openId = getIntent().getStringExtra("bundle_open_id");
        }

        // mUriParams comes from the base class. Here it only pre-fills the field and remembers the
        // code; the "code" key is read once.
        if (mUriParams != null) {
            inviteCode = mUriParams.get("code");
            if (!TextUtils.isEmpty(inviteCode)) {
                etCode.setText(inviteCode);
                // The cursor goes at the trimmed length, which is never more than the text length.
                // For " ab12 " (6 chars) it lands at index 4.
                etCode.setSelection(inviteCode.trim().length());
            }
        }

        // The new-user endpoint is used only when all three hold. For example, no openId, isFirst
        // 0 and isNew 1 gives API_1_APP_BINDNEW, while a present openId or isFirst 1 gives
        // API_2_USER_BINDCODE.
        if (TextUtils.isEmpty(openId) && isFirst == 0 && isNew == 1) {
            bindApiId = ApiUrls.API_1_APP_BINDNEW;
        } else {
            bindApiId = ApiUrls.API_2_USER_BINDCODE;
        }

        scan.setOnClickListener(v -> {

            checkCameraPermission();
        });

        // The trimmed text is what gets checked. A blank or whitespace-only field shows a toast
        // and sends no request.
        tvJump.setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast("口令不能为空");
            } else {
                queryInviterInfo(code);
            }
        });

        // The clipboard service is fetched once here and then read each time the paste view is
        // clicked.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        tv_paster.setOnClickListener(v -> {
            // The text is pasted untrimmed, but the cursor is placed at its trimmed length, as in
            // the URI pre-fill above.
            if (!TextUtils.isEmpty(clipboard.getText())) {
                etCode.setText(clipboard.getText().toString());
                etCode.setSelection(clipboard.getText().toString().trim().length());
            }
        });
    }

    @Override
    protected void initReqAction() {

    }

    /**
     * Sends the code as the "code" parameter to the check endpoint. On success a non-null
     * ParentInfoResp opens the inviter dialog; on failure obj's string is shown as the message.
     */
    private void queryInviterInfo(String code) {
        if (!isQueryingInviter) {
            isQueryingInviter = true;
            NetworkManager.getInstance().get(ApiUrls.API_2_USER_CHECKCODE, ParentInfoResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean isSuccess, Object obj) {
                    if (isSuccess) {
                        ParentInfoResp respInfo = (ParentInfoResp)obj;
                        if (null != respInfo) {
                            showInviteDialog(respInfo);
                        }
                    } else {
                        showToast(obj.toString());
                    }
                    isQueryingInviter = false;
                    hideProgress();
                }
            }, new ParamPair("code", code));
        }
    }

    /**
     * Skipped once the activity is destroyed, because the response can arrive after the screen is
     * gone. Entry 0 accepts. Entry 1 declines and only reaches the shared dismiss.
     */
    private void showInviteDialog(ParentInfoResp info) {
        if (!mIsDestroy) {
            List<NormalEntity> mData=new ArrayList<>();
            mData.add(new NormalEntity("接受邀请，加入优选", R.color.color_FFFFFF, R.color.color_FF0000, R.color.color_E60000));
            mData.add(new NormalEntity("暂不加入"));

            NormalDialog dialog = new NormalDialog(InputCodeActivity.this, mData,1, info.getAvatar(), "确认邀请人", "#" + info.getName() + "#邀请你加入优选，请确认是否接受邀请", "");
            dialog.setImageSize(44, 44);
            dialog.setImageRadius(22);
            dialog.setOnNormalItemClickListener(new NormalDialog.OnNormalItemClickListener() {
                @Override
                public void onItemClick(View view, int position, String message) {
                    switch (position) {
                        case 0:
                            // Login is opened with the URI code, not the field text, and only when
                            // no user info is present. The screen then finishes instead of
                            // binding.
                            if (!TextUtils.isEmpty(inviteCode) && !XsjApp.getInstance().hasUserInfo()) {
                                UIHelper.openSqbLogin(getBaseContext(), inviteCode);
                                finish();
                            } else {
                                // Binds whatever the field holds now, trimmed.
                                bindInviteCode(etCode.getText().toString().trim());
                            }
                            break;
                    }
                    // Runs for both entries, so the dialog closes whichever one was tapped.
                    dialog.dismiss();
                }

                @Override
                public void onItemLongClick(View view, int position, String message) {

                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void openScanner() {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, scanRequestCode);
    }

    /**
     * An empty code shows the not-null tip and sends nothing. Otherwise code, isFirst, isNew (as
     * strings) and openId (possibly null) go to the endpoint chosen in onCreate.
     */
    private void bindInviteCode(String code) {
        if (!"".equals(code) && code != null) {
            NetworkManager.getInstance().get(bindApiId, LoginResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean isSuccess, Object obj) {
                    // The callback can outlive the activity. Returning here avoids toasts and
                    // login handling on a destroyed screen.
                    if (mIsDestroy) {
                        return;
                    }
                    if (isSuccess) {
                        LoginResp resp = (LoginResp) obj;
                        onLoginSuccess(resp);
                        showToast("邀请口令绑定成功");
                    } else {
                        showToast(obj.toString());
                    }
                }
            }, new ParamPair("code", code), new ParamPair("isFirst", "" + isFirst), new ParamPair("isNew", "" + isNew)
                    , new ParamPair("openId", openId));
        } else {
            showToast(getString(R.string.order_account_not_null_tip));
        }
    }

    /**
     * Captures the application context because this runs just before the screen finishes. The
     * response is applied through AppInitializer and then the "sqb_agent" broadcast is sent; a
     * failure is only logged.
     */
    private void fetchInitData() {
        Context appContext = getApplicationContext();
        NetworkManager.getInstance().get(ApiUrls.API_4_APP_INITNEW, InitResp.class, new NetworkCallback() {

            @Override
            public void onResponse(boolean isSuccess, Object obj) {
                if (isSuccess) {
                    InitResp resp = (InitResp) obj;
                    AppInitializer.apply(resp, appContext);
                    Intent intent = new Intent("sqb_agent");
                    appContext.sendBroadcast(intent);
                } else {
                    AppLog.logInfo(obj.toString());
                }
            }
        });
    }

    /**
     * Clears the clipboard so the same code is not pasted again. It then broadcasts a close
     * request naming "activity_input_phone", applies the login through the base class, refreshes
     * init data and guide info, and finishes last.
     */
    private void onLoginSuccess(LoginResp resp) {
        ClipboardHelper.getInstance(InputCodeActivity.this).clearClipboard();
        showToast(getString(R.string.login_success));
        Intent intent = new Intent("action_close_activity");
        intent.putExtra("activity", "activity_input_phone");
        sendBroadcast(intent);
        dealLoginSuccess(resp);
        fetchInitData();
        sendBroadcast(new Intent("refresh_guide_info_action"));
        scrollToFinishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the scanner's result code 161 must match; anything else falls
        // through to the base handling only.
        if (requestCode == scanRequestCode && resultCode == scanResultCode) {

            String result = data.getExtras().getString("qr_scan_result");
            if (result != null && !"".equals(result)) {
                // Only results containing "sqbkl" are treated as codes. The result is parsed as
                // URL parameters and the "sqbkl" value becomes the code, replacing the parameters
                // read in onCreate.
                if (result.contains("sqbkl")) {
                    String code = "";
                    try {
                        mUriParams = UrlUtils.parseParams(result);
                        if (null != mUriParams) {
                            code = mUriParams.get("sqbkl");
                        } else {
                            showToast(getString(R.string.invalid_scan));
                            return;
                        }
                    } catch (Exception e) {
                        // On a parse exception the code stays "", so after this toast
                        // bindInviteCode also shows the empty-code tip.
                        showToast(getString(R.string.scan_fail));
                    }
                    bindInviteCode(code);
                }  else {
                    showToast(getString(R.string.invalid_scan));
                }
            } else {
                showToast(getString(R.string.scan_fail));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; only the dialog's left button closes the screen.
        confirmExit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_input_code;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    /**
     * The left button dismisses and finishes. The right button only dismisses, leaving the user on
     * the code screen.
     */
    private void confirmExit() {
        new HsAlertDialog.Builder(InputCodeActivity.this)
                .setTitle(getString(R.string.back_tip_input_code))
                .setLeftBottomButton(getString(R.string.dialog_just_visited), (HsAlertDialog.OnLeftBottomButtonClickListener) dialog -> {
                    dialog.dismiss();
                    scrollToFinishActivity();
                })
                .setRightTopButton(getString(R.string.dialog_input_code), (HsAlertDialog.OnRightTopButtonClickListener) dialog -> dialog.dismiss())
                .build().show();
    }
    /**
     * 检查权限
     */
    private void checkCameraPermission(){

        // With the permission already granted the scanner opens at once. Otherwise it opens only
        // from onGranted; a denial or never-ask-again does nothing.
        boolean granted = ContextCompat.checkSelfPermission(InputCodeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (granted){
            openScanner();
        } else {
            PermissionManager.requestPermissionsStrict(InputCodeActivity.this, new PermissionManager.PermissionListener() {
                @Override
                public void onGranted(String permission) {
                    openScanner();
                }

                @Override
                public void onDenied(String permission) {

                }

                @Override
                public void onNeverAskAgain(String permission) {

                }
            }, Manifest.permission.CAMERA);
        }
    }
}
