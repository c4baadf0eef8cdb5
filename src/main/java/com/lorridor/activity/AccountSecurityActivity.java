/*
 * Fills the account-security screen from a certificate bean and a user info taken from the
 * launching intent's extras, with the user info falling back to the app-wide one. showCertificate
 * and showAccount each run once in onCreate, after view binding. showCertificate shows or hides
 * the real-name row by certificate status, and showAccount masks the phone number and shows
 * whether WeChat is bound. Later changes to this data only show when the screen is reopened. Taps
 * open either a web page for closing the account or the WeChat login.
 */
package com.lorridor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrilin.modules.coupon.entity.WebviewConfigEntity;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.CertificateBean;
import com.lorridor.common.bean.UserInfo;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.utils.UIHelper;

/**
 * 账号与安全: real-name status, bound phone, WeChat binding and closing the account. Opened by
 * xsj://account_security from the settings screen with the extras bundle_certificate and
 * bundle_user_info.
 */
public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.ll_certification)
    LinearLayout mLlCertifition;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.img_renzhen)
    ImageView mImgRenZhen;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wechat_auth_status)
    TextView wechatStatus;
    @BindView(R.id.tv_close_account)
    TextView mTvColseAccount;

    /**
     * Either field may stay null: certificateBean when the extra is absent, and userInfo when
     * neither the extra nor the app holds one. Every use below checks for null first.
     */
    private UserInfo userInfo;
    private CertificateBean certificateBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before showCertificate and showAccount, because both write to the
        // bound views.
        ButterKnife.bind(this);
        setTextTitle("账号与安全");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            certificateBean = (CertificateBean) bundle.getSerializable("bundle_certificate");
            userInfo = (UserInfo) bundle.getSerializable("bundle_user_info");
        }
        // Only userInfo has a fallback, so a missing certificate extra keeps the real-name row
        // hidden.
        if (userInfo == null) {
            userInfo = XsjApp.getInstance().getUserInfo();
        }
        showCertificate();
        showAccount();
    }

    private void showCertificate() {
        if (certificateBean == null) {
            mLlCertifition.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
            return;
        }
        mLlCertifition.setVisibility(View.VISIBLE);
        mViewLine.setVisibility(View.VISIBLE);
        // Status 0 and status 3 each get their own text and icon. Any other value shows the notice
        // if it is non-empty, or else the default certified text, and always uses the review icon.
        switch (certificateBean.getStatus()) {
            case 0:
                mTvName.setText("未认证");
                mImgRenZhen.setImageResource(R.drawable.ic_real_name_authentication);
                break;
            case 3:
                mTvName.setText("认证未通过");
                mImgRenZhen.setImageResource(R.drawable.ic_real_name_authentication_failure);
                break;
            default:
                mTvName.setText(TextUtils.isEmpty(certificateBean.getNotice()) ? "已认证" : certificateBean.getNotice());
                mImgRenZhen.setImageResource(R.drawable.ic_real_name_authentication_review);
                break;
        }
    }

    private void showAccount() {
        String mobile = userInfo == null ? null : userInfo.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            llPhone.setVisibility(View.GONE);
        } else {
            llPhone.setVisibility(View.VISIBLE);
            // Only 11-character numbers are masked. For 13812345678, substring(0, 3) gives 138 and
            // substring(7) gives 5678, so it shows as 138****5678. A number of any other length is
            // shown unmasked.
            tvPhone.setText(mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
        }
        // The account counts as bound when openId is non-empty, and the same test decides whether
        // the WeChat row reacts to a tap.
        boolean wechatBound = userInfo != null && !TextUtils.isEmpty(userInfo.getOpenId());
        wechatStatus.setText(wechatBound ? "已绑定" : "未绑定");
    }

    @OnClick({R.id.tv_close_account, R.id.ll_wechat_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close_account:
                WebviewConfigEntity config = XsjApp.getInstance().getWebviewConfig();
                // With no webview config, or an empty logout URL, the tap does nothing.
                if (config != null && !TextUtils.isEmpty(config.getLogout())) {
                    UIHelper.openSimpleWeb(this, config.getLogout());
                }
                break;
            case R.id.ll_wechat_auth:
                // For a user who is already bound, tapping this row does nothing.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId())) {
                    UIHelper.openWechatLogin(this);
                }
                break;
        }
    }
}
