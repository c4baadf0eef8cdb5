/*
 * Shows the current bound phone passed in the "bundle_phone" extra, masked, and on a button tap
 * asks the server whether the number may be changed. Code 1 opens a dialog of unbind methods and
 * code 0 routes to binding a new number. A loading flag keeps a second request from starting while
 * one is in flight.
 */
package com.belrilin.modules.app.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.entity.LoginOutEntity;
import com.belrilin.modules.app.view.ui.LoginOutDialog;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.StatusCode;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class ChooseBindPhoneActivity extends MVPBaseActivity {
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    /**
     * True while a change-check request is in flight; it blocks repeated taps.
     */
    private boolean loading;

    @Override
    protected void initActView() {
        super.initActView();
        setTextTitle("绑定手机");
        // Without a non-empty phone extra the number stays blank and the button gets no listener.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("bundle_phone"))) {
            String phone = getIntent().getStringExtra("bundle_phone");
            // The masked number is placed into the format string resource.
            tvPhoneNum.setText(String.format(getString(R.string.format_chinese_phone), TradeUtils.maskPhoneNumber(phone)));
            tvBindPhone.setOnClickListener(v -> {
                verifyPhoneBinding(phone);
                EventTracker.logEvent(XsjApp.getAppContext(), "click_set_security_phone_change", new NameValuePair[0]);
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_bind_phone;
    }

    @Override
    protected void initReqAction() {

    }

    private void verifyPhoneBinding(String phone) {
        if (!loading) {
            loading = true;
            showLoading();
            NetworkManager.getInstance().get(ApiUrls.API_5_USER_MOBILECHANGECHECK, StatusCode.class, (success, responseObject) -> {
                // The callback does nothing once the activity is destroyed, so loading and the
                // spinner are not reset then.
                if (mIsDestroy) return;

                if (success) {
                    StatusCode bindStatus = (StatusCode) responseObject;

                    if (bindStatus != null) {
                        // Codes other than 1 and 0, or a null body, end the request with no
                        // navigation.
                        if (bindStatus.getCode() == 1) {
                            showUnbindOptions(phone);
                        } else if (bindStatus.getCode() == 0) {
                            UIHelper.routeAny(this, "xsj://app/phone/bindNew");
                        }
                    }
                } else {
                    // On failure, responseObject's string form is used as the toast message.
                    showToast(responseObject.toString());
                }
                // Reached on every non-destroyed path, so a new request can start afterwards.
                hideLoading();
                loading = false;
            }, new NameValuePair[0]);
        }
    }

    /**
     * Dialog rows are indexed 0 to 2. The last row has no case and only falls through to dismiss.
     */
    private void showUnbindOptions(String phone) {
        List<LoginOutEntity> list = new ArrayList<>();
        list.add(new LoginOutEntity("原手机号验证"));
        list.add(new LoginOutEntity("淘宝账号授权验证"));
        list.add(new LoginOutEntity("取消"));
        LoginOutDialog dialog = new LoginOutDialog(ChooseBindPhoneActivity.this, list);
        dialog.setDialogTitle("下列方式均不可用？请联系导师申请更换");
        Bundle args = new Bundle();
        // The phone is forwarded to the unbind-by-phone screen under the same key this activity
        // reads.
        args.putString("bundle_phone", phone);
        dialog.setOnLoginOutItemClickListener(new LoginOutDialog.OnLoginOutItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        UIHelper.routeWithBundle(ChooseBindPhoneActivity.this, "xsj://app/phone/unbind/byPhone", args);
                        break;
                    case 1:
                        PhoneVerifyDialog.createWithDetails(ChooseBindPhoneActivity.this,
                                getString(R.string.phone_verify_auth_title),
                                getString(R.string.phone_verify_auth_content), true).show();
                        break;
                }
                // Every item click closes the dialog, including after routing or opening the
                // verify dialog.
                dialog.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        dialog.show();
    }
}
