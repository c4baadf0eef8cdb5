/*
 * Settings screen for the signed-in user. It shows the avatar, nickname, WeChat id and a timeline
 * entry, and offers avatar upload, logout and links to related settings pages. onCreate binds
 * views, reads an optional certificate from the extras, takes the user from the app singleton,
 * registers a receiver for nickname and description changes, and calls initData. initData fills
 * views and requests the timeline. It uses avatarImage and nicknameText, which init assigns, so
 * init must run first. Child screens report back through onActivityResult by request code. Logout
 * clears the local session even when the server call fails.
 */
package com.lorridor.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.app.entity.LoginOutEntity;
import com.belrilin.modules.app.entity.MineInitInfoEntity;
import com.belrilin.modules.app.view.activity.SetWeChatActivity;
import com.belrilin.modules.app.view.ui.LoginOutDialog;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.CertificateBean;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.LoginInfo;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.bean.UserInfo;
import com.lorridor.common.database.history.SqbInitDao;
import com.lorridor.common.database.history.UserInfoDao;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.BitmapHelper;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.velvovan.CRM.NeteaseImManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.network.bean.InitResp;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class UserInfoSettingActivity extends BaseActivity {

    @BindView(R.id.ll_wechat)
    LinearLayout mLlWeChat;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time_desc)
    TextView tvTimeDesc;
    @BindView(R.id.tv_time_format)
    TextView tvTimeFormat;
    private RelativeLayout layoutUserAvatar;
    private SimpleDraweeView avatarImage;
    private TextView nicknameText;
    /**
     * Holds the path returned by the picker; uploadAvatar replaces it with the compressed file's
     * path before sending.
     */
    private String photoPath = null;
    /**
     * Decided in init from the major system version; the avatar row is only clickable when this is
     * true.
     */
    private boolean isVersionAtLeast5;
    private ProgressDialog progressDialog;
    private UserInfo userInfo;
    private SettingReceiver settingReceiver;
    /**
     * Taken from the launching extras and may stay null; it is forwarded unchanged to the account
     * security page.
     */
    private CertificateBean certificateBean;
    /**
     * Filled by the timeline response and passed to the privacy page; it stays 0 until that
     * response arrives.
     */
    private int isOpenContact;

    @Override
    protected String getTag() {
        return "SettingActivity";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_info_settings;
    }


    @Override
    protected void initReqAction() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler. This must happen before
        // initData touches mLlWeChat, mTvWechat or the timeline views.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            final Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                certificateBean = (CertificateBean) bundle.getSerializable("bundle_certificate");
            }
        }
        userInfo = XsjApp.getInstance().getUserInfo();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("change_nick_name_action");
        intentFilter.addAction("change_user_desc_action");
        settingReceiver = new SettingReceiver();
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(settingReceiver, intentFilter);
        setTitle(R.string.setting);
        initData();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to an existing instance reloads the init data from the server and then
        // refreshes every view through initData.
        NetworkManager.getInstance().get(ApiUrls.API_4_APP_INITNEW, InitResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object result) {
                // The response can arrive after the screen has closed; views are only touched
                // while the activity is still alive.
                if (!UserInfoSettingActivity.this.isDestroyed()) {
                    if (success) {
                        InitResp initResp = (InitResp) result;
                        XsjApp.getInstance().setInitResp(initResp);
                        // Re-reads the user from the singleton after storing the new init
                        // response, so initData shows the current data.
                        userInfo = XsjApp.getInstance().getUserInfo();
                        initData();
                    } else {
                        AppLog.logInfo(result.toString());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (settingReceiver != null) {
            unregisterReceiver(settingReceiver);
        }
    }

    @Override
    public void initData() {
        // The WeChat row is shown only when an init response exists and marks the user with
        // isTutor == 1. A missing response hides the row.
        if (XsjApp.getInstance().getInitResp() != null && XsjApp.getInstance().getInitResp().getIsTutor() == 1) {
            mLlWeChat.setVisibility(View.VISIBLE);
        } else {
            mLlWeChat.setVisibility(View.GONE);
        }

        InitResp initResp = XsjApp.getInstance().getInitResp();
        // An empty WeChat id leaves the text view as it was instead of blanking it.
        if (initResp != null && !TextUtils.isEmpty(initResp.getMyWechat())) {
            mTvWechat.setText(initResp.getMyWechat());
        }

        if (userInfo != null) {
            nicknameText.setText(userInfo.getName());
            // With no avatar URL, the drawee's placeholder image is set instead of loading
            // anything.
            if(!TextUtils.isEmpty(userInfo.getAvatar())){
                FrescoUtils.loadImage(avatarImage, userInfo.getAvatar());
            }else{
                avatarImage.getHierarchy().setPlaceholderImage(R.drawable.mom_icon_sqb);
            }
        }
        // Each initData call also issues a new timeline request, including the one made from
        // onNewIntent.
        loadMineInfo();
    }

    /**
     * 加载我的时间轴信息
     */
    private void loadMineInfo() {
        NetworkManager.getInstance().get(ApiUrls.API_4_USER_GETUSERINFO, MineInitInfoEntity.class, (success, result) -> {
            // Destroyed screens and failed requests are ignored silently; nothing is logged or
            // shown.
            if (mIsDestroy || !success) {
                return;
            }
            MineInitInfoEntity entity = (MineInitInfoEntity) result;
            if (entity == null) {
                return;
            }
            isOpenContact = entity.getIsOpenContact();
            //设置时间轴
            if (entity.getTimeInfo() != null) {
                llTime.setVisibility(View.VISIBLE);
                tvTimeDesc.setText(entity.getTimeInfo().getDesc());
                tvTimeFormat.setText(entity.getTimeInfo().getTime());
            }
        });
    }

    @Override
    protected boolean topGray() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        layoutUserAvatar = findViewById(R.id.rl_user_avatar);
        // Derives the major version. For "7.1.2", the split on a regex-escaped dot gives "7", so 7
        // >= 5 and the flag is true; "4" parses to 4, so it is false.
        String version = CommonModule.getInstance().getSystemVersion();
        try {
            int topVersion;
            if (version.contains(".")) {
                String[] versions = version.split("\\.");
                topVersion = Integer.parseInt(versions[0]);
            } else {
                topVersion = Integer.parseInt(version);
            }
            if (topVersion >= 5) {
                isVersionAtLeast5 = true;
            } else {
                isVersionAtLeast5 = false;
            }
        } catch (Exception e) {
            isVersionAtLeast5 = true;
        }

        // The avatar row only opens the picker when the version check passed and user info exists;
        // otherwise tapping it does nothing.
        if (isVersionAtLeast5 && XsjApp.getInstance().hasUserInfo()) {
            layoutUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(UserInfoSettingActivity.this, SelectPicActivity.class);
                    // This request code is matched in onActivityResult to start the avatar upload.
                    startActivityForResult(intent, 0x3001);
                }
            });
        }
        avatarImage = findViewById(R.id.iv_user_avatar);
        nicknameText = findViewById(R.id.tv_nickname);
        TextView logoutView = findViewById(R.id.tv_logout);
        LinearLayout nickNameLayout = findViewById(R.id.ll_nickname);
        logoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLogoutDialog();
            }
        });

        // Nickname editing is offered only when user info exists. The new name comes back through
        // SettingReceiver, not as an activity result.
        if (XsjApp.getInstance().hasUserInfo()) {
            nickNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    UIHelper.openChangeNick(UserInfoSettingActivity.this);
                }
            });
        }

        // Created once here and reused by uploadAvatar, which relies on init having run.
        progressDialog = new ProgressDialog(this);
    }

    /**
     * 退出登录 dialog
     */
    private void showLogoutDialog() {

        // Item order sets the positions used below: 0 is the red exit item and 1 is cancel.
        List<LoginOutEntity> dialogList = new ArrayList<>();
        dialogList.add(new LoginOutEntity("退出", R.color.color_FF0000));
        dialogList.add(new LoginOutEntity("取消"));
        final LoginOutDialog dialog = new LoginOutDialog(this, dialogList);
        dialog.setDialogTitle("确定要退出当前帐号吗？");
        dialog.setOnLoginOutItemClickListener(new LoginOutDialog.OnLoginOutItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only position 0 logs out, and the dialog is dismissed for either item.
                if (position == 0) {
                    logout();
                }
                dialog.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. Cancelled picks and cancelled WeChat edits fall
        // through to super with nothing changed.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x3001) {
                // The picker's path is stored first, because uploadAvatar reads it from the field
                // rather than taking a parameter.
                photoPath = data.getStringExtra("photo_path");
                AppLog.logNotice(getTag(), "最终选择的图片=" + photoPath);
                uploadAvatar();
            } else if (requestCode == 103) {
                // Result of SetWeChatActivity, started with request code 103 from onClick; an
                // empty value keeps the old text.
                String wechat = data.getStringExtra("wechat");
                if (!TextUtils.isEmpty(wechat)) {
                    mTvWechat.setText(wechat);
                }
            }

        }
        // super is called for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 登出
     */
    private void logout() {
        showProgress();
        // The callback does the whole local cleanup whatever the server answers; a failure only
        // adds a toast with the response text.
        NetworkManager.getInstance().get(ApiUrls.API_1_USER_LOGOUT, BaseResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object response) {
                //登出
                NeteaseImManager.getInstance().release();
                // Stored user data, the shared user, active data, settings and the request sign
                // are all reset, so later requests carry no session.
                UserInfoDao.getInstance().clear();
                CommonModule.getInstance().setUserInfo(null);
                XsjApp.getInstance().setActiveResp(null);
                CommonModule.getInstance().resetSettings();
                NetworkManager.getInstance().setSign("");
                // Broadcasts let other screens react to the logged-out state.
                sendBroadcast(new Intent("user_login_action"));
                sendBroadcast(new Intent("reset_free_new_action"));
                showToast(getResources().getString(R.string.logout_success));
                XsjApp.getInstance().getWxApi().unregisterApp();
                // This also nulls the active data and clears the separate local store used by the
                // "sqb_init" broadcast.
                sendSqbResetBroadcast();
                if (!success) {
                    showToast(response.toString());
                }
                hideProgress();
                //跳转至首页
                Bundle bundle = new Bundle();
                // The index route receives login=true in its bundle.
                bundle.putBoolean("login", true);
                UIHelper.routeWithBundle(getBaseContext(), "xsj://index", bundle);
                //android端本地cookies
                CookieSyncManager.createInstance(getApplicationContext());

                //调起微信登陆界面
                UIHelper.openWechatLogin(getBaseContext());

                // The settings screen closes after routing, so Back does not return to a
                // logged-out settings page.
                finish();
            }
        }, getUriParams(new ParamPair("clientId", "")));
    }


    /**
     * 发送sqb初始化、清空‘我的’按钮中的qq、wechat、code数据
     */
    private void sendSqbResetBroadcast() {
        // Clears the stored data and broadcasts "sqb_init" with empty qq, wechat and code values,
        // wrapped in a bundle under "bundle_sqb_cookie", so listeners blank those entries.
        SqbInitDao.getInstance().clear();
        XsjApp.getInstance().setActiveResp(null);
        Intent intent = new Intent("sqb_init");
        Bundle extras = new Bundle();
        extras.putString("sqb_qq", "");
        extras.putString("sqb_wechat", "");
        extras.putString("sqb_code", "");
        intent.putExtra("bundle_sqb_cookie", extras);
        sendBroadcast(intent);
    }

    /**
     * 上传头像
     */
    private void uploadAvatar() {
        // The dialog cannot be cancelled, so the user waits until the upload callback or the
        // missing-login branch dismisses it.
        progressDialog.setMessage(getString(R.string.uploading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        final LoginInfo loginInfo = UserInfoDao.getInstance().loadLoginInfo();
        // Uploads the file that compressImage returns, not the picked original.
        photoPath = BitmapHelper.compressImage(UserInfoSettingActivity.this, photoPath, 400, 400, false);
        // Without login info nothing is uploaded and the progress dialog is dismissed.
        if (loginInfo != null) {
            // The endpoint is built from the base API URL rather than taken from ApiUrls
            // constants.
            String url = ApiUrls.BASE_API_URL + "1/user/changeAvatar";
            NetworkManager.getInstance().uploadImage("avatar", photoPath, UserInfo.class, url, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, final Object response) {
                    if (success) {
                        // View, model and stored avatar updates are posted to the UI thread
                        // together, then a broadcast tells other screens that the avatar changed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UserInfo uploadResp = (UserInfo) response;
                                FrescoUtils.loadImage(avatarImage, uploadResp.getAvatar());
                                userInfo.setAvatar(uploadResp.getAvatar());
                                UserInfoDao.getInstance().updateAvatar(uploadResp.getAvatar());
                                //发送广播通知头像已更改
                                sendBroadcast(new Intent("user_avatar_change_action"));
                                showToast(getString(R.string.upload_success));
                            }
                        });
                    } else {
                        showToast(response.toString());
                    }
                    // Dismissed after both success and failure; on success this can run before the
                    // posted UI update.
                    progressDialog.dismiss();
                }
            }, null);
        } else {
            progressDialog.dismiss();
        }
    }

    @OnClick({R.id.tv_history, R.id.tv_push, R.id.tv_secret, R.id.ll_wechat, R.id.tv_address, R.id.ll_account_security})
    public void onClick(View view) {
        // Shared by the branches that need extras; each one creates its own new Bundle.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.ll_wechat:
                Intent intent = new Intent(this, SetWeChatActivity.class);
                // Request code 103 is matched in onActivityResult to show the returned WeChat id.
                startActivityForResult(intent, 103);
                break;
            case R.id.tv_address:
                UIHelper.openFallbackPage(getBaseContext(), (Bundle) null);
                break;
            case R.id.ll_account_security:
                bundle = new Bundle();
                // The certificate and the user are passed as they are, and either may be null.
                bundle.putSerializable("bundle_certificate", certificateBean);
                bundle.putSerializable("bundle_user_info", userInfo);
                UIHelper.routeWithBundle(UserInfoSettingActivity.this, "xsj://account_security", bundle);
                EventTracker.logEvent(XsjApp.getAppContext(), "click_set_security");
                break;
            case R.id.tv_secret:
                bundle = new Bundle();
                // Sends 0 if the timeline response has not arrived yet.
                bundle.putInt("bundle_is_open_contact", isOpenContact);
                UIHelper.routeWithBundle(getBaseContext(), "xsj://secret_set", bundle);
                break;
            case R.id.tv_push:
                // tv_logout is not in the annotation list; its click is wired in init instead.
                UIHelper.routeAny(getBaseContext(), "xsj://push_set");
                break;
            case R.id.tv_history:
                UIHelper.openHistory(UserInfoSettingActivity.this);
                break;
        }
    }

    /**
     * Handles the two actions registered in onCreate. A nickname change only updates the visible
     * text. A description change updates the shared user and ignores empty values or a missing
     * user.
     */
    class SettingReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if ("change_nick_name_action".equals(action)) {
                    String nickName = intent.getStringExtra("bundle_nick_name");
                    // Guards against a broadcast arriving before init has assigned the view.
                    if (nicknameText != null) {
                        nicknameText.setText(nickName);
                    }
                } else if ("change_user_desc_action".equals(action)) {
                    String describe = intent.getStringExtra("bundle_user_desc");
                    if (!TextUtils.isEmpty(describe) && XsjApp.getInstance().getUserInfo() != null) {
                        XsjApp.getInstance().getUserInfo().setDescribe(describe);
                    }
                }
            }
        }
    }

}
