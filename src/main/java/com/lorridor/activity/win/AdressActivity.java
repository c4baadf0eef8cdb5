/*
 * Shows the shipping address on record for a prize win, read only. initData reads the prize title,
 * win code and activityId from the launching intent and fills the header. loadAddress then
 * requests the saved address for that activityId and fills the fields. ButterKnife binds the view
 * fields in onCreate, and it must run before initData touches them.
 */
package com.lorridor.activity.win;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.AddressResp;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

public class AdressActivity extends BaseActivity {
    /**
     * The fields below are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_win_code)
    TextView tvWinCode;
    @BindView(R.id.et_adress)
    TextView etAds;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.et_detail_adress)
    TextView etDetail;
    @BindView(R.id.tv_qq)
    TextView tvQQ;
    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;

    /**
     * Prize name from the "title" extra; it is null if the extra is missing, and the header then
     * reads with "null".
     */
    private String title;
    /**
     * Win code from the "code" extra, with a default of 0.
     */
    private int code;
    /**
     * Identifies the prize activity; it defaults to 0 and is sent as the activityId query
     * parameter.
     */
    private int activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, since initData writes to tvTitle and tvWinCode.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        setTextTitle("收货地址");
        title = getIntent().getStringExtra("title");
        code = getIntent().getIntExtra("code", 0);
        activityId = getIntent().getIntExtra("activityId", 0);
        tvTitle.setText("恭喜获得" + title);
        tvWinCode.setText("中奖码  " + code);
        loadAddress();
    }

    @Override
    protected boolean topGray() {
        return true;
    }

    /**
     * Shows progress, requests the saved address as an AddressResp, and hides progress in both the
     * success and the failure branch.
     */
    private void loadAddress() {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_GETADDRESS, AddressResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object o) {
                if (success) {
                    AddressResp addressResp = (AddressResp) o;
                    // If the response or its info is null, the fields stay empty but progress is
                    // still hidden.
                    if (addressResp != null && addressResp.getInfo() != null) {
                        // etArea is not filled from the response.
                        etAds.setText(addressResp.getInfo().getReceiver());
                        etPhone.setText(addressResp.getInfo().getPhone());
                        etDetail.setText(addressResp.getInfo().getAddress());
                        tvQQ.setText("如有问题，请加售后QQ群：" + addressResp.getQq());
                        // The remark row is shown only when the remark is non-empty, and hidden
                        // otherwise.
                        if (!TextUtils.isEmpty(addressResp.getInfo().getRemark())) {
                            llRemark.setVisibility(View.VISIBLE);
                            etRemark.setText(addressResp.getInfo().getRemark());
                        } else {
                            llRemark.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // On failure, the callback object's string form is shown as the toast text.
                    showToast(o.toString());
                }
                hideProgress();
            }
        }, new ParamPair("activityId", "" + activityId));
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
        return R.layout.activity_address;
    }

    @Override
    protected void initReqAction() {

    }
}
