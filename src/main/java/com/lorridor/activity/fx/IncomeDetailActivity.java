/*
 * Shows the breakdown of one income record, identified by the feeId URI parameter. onCreate binds
 * the views and starts loadDetail, whose callback hands the response to bindDetail. bindDetail
 * fills the year and month, the status text and colour, the total, and two optional section blocks
 * with signed amounts. Without a non-empty feeId no request is made, and the layout keeps its
 * default content. The unbinder kept from binding is released in onDestroy.
 */
package com.lorridor.activity.fx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvovan.activity.VelvovanBaseActivity;
import com.lorridor.R;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.IncomeDetailV3Resp;

public class IncomeDetailActivity extends VelvovanBaseActivity {
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_cash_num)
    TextView tvCashNum;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.ll_taobao)
    LinearLayout llTaobao;
    @BindView(R.id.tv_taobao_total)
    TextView tvTaobaoTotal;
    @BindView(R.id.tv_taobao_income)
    TextView tvTaobaoIncome;
    @BindView(R.id.tv_taobao_back)
    TextView tvTaobaoBack;
    @BindView(R.id.tv_taobao_reward)
    TextView tvTaobaoReward;

    @BindView(R.id.tv_self_total)
    TextView tvSelfTotal;
    @BindView(R.id.tv_self_income)
    TextView tvSelfIncome;
    @BindView(R.id.tv_self_back)
    TextView tvSelfBack;
    @BindView(R.id.tv_self_reward)
    TextView tvSelfReward;
    @BindView(R.id.ll_self)
    LinearLayout llSelf;
    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("收入详情");
        unbinder2 = ButterKnife.bind(this);
        // mUriParams may be null, and an empty feeId is treated the same as a missing one.
        if (mUriParams != null && !TextUtils.isEmpty(mUriParams.get("feeId"))) {
            loadDetail(mUriParams.get("feeId"));
            initReqAction();
        }
    }

    @Override
    protected void initReqAction() {
        // Reloads the same feeId, and does nothing when it is missing.
        if (mUriParams != null && !TextUtils.isEmpty(mUriParams.get("feeId"))) {
            loadDetail(mUriParams.get("feeId"));
        }
    }

    private void loadDetail(String feeId) {
        showProgress();
        // Success removes the network-error cover and fills the views. Failure shows the cover and
        // toasts the message carried in obj. The progress indicator is hidden in both cases.
        NetworkManager.getInstance().get(ApiUrls.API_3_FX_OVERVIEW_INCOMEDETAIL, IncomeDetailV3Resp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSucc, Object obj) {
                if (isSucc) {
                    hideNetErrorCover();
                    IncomeDetailV3Resp resp = (IncomeDetailV3Resp) obj;
                    if (resp != null)
                        bindDetail(resp);

                } else {
                    showNetErrorCover();
                    showToast(obj.toString());
                }
                hideProgress();
            }
        }, new ParamPair("feeId", feeId));
    }

    private void bindDetail(IncomeDetailV3Resp resp) {
        if (resp != null) {
            if (!TextUtils.isEmpty(resp.getTime())) {
                // The time text is split at 年. The part before it, with 年 added back, goes to
                // tvYear, and the part after it goes to tvMonth, so a non-empty part after 年 is
                // expected.
                String[] timeArray = resp.getTime().split("年");
                tvYear.setText(timeArray[0] + "年");
                tvMonth.setText(timeArray[1]);
            }

            // Status 1 colours the status text with color_00BE27, and any other value uses
            // color_FF0000.
            if (resp.getStatus() == 1) {
                tvStatus.setTextColor(getResources().getColor(R.color.color_00BE27));
            } else {
                tvStatus.setTextColor(getResources().getColor(R.color.color_FF0000));
            }
            // cashTip and totalIncome are applied only when non-empty; otherwise the layout's text
            // remains.
            if (!TextUtils.isEmpty(resp.getCashTip())) {
                tvStatus.setText(resp.getCashTip());
            }
            if (!TextUtils.isEmpty(resp.getTotalIncome())) {
                tvCashNum.setText(resp.getTotalIncome());
            }

            // Each section is made visible only when it is present. Nothing here hides a section,
            // so an absent one keeps its layout visibility. Income and amount are shown with a
            // leading "+", and the protection amount with "-".
            if (resp.getTaobao() != null) {
                llTaobao.setVisibility(View.VISIBLE);
                tvTaobaoIncome.setText("+" + resp.getTaobao().getIncome());
                tvTaobaoTotal.setText("+" + resp.getTaobao().getAmount());
                tvTaobaoBack.setText("-" + resp.getTaobao().getProtectionAmount());
            }
            if (resp.getZiying() != null) {
                llSelf.setVisibility(View.VISIBLE);
                tvSelfIncome.setText("+" + resp.getZiying().getIncome());
                tvSelfTotal.setText("+" + resp.getZiying().getAmount());
                tvSelfBack.setText("-" + resp.getZiying().getProtectionAmount());
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fx_income_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder2 is null only if onCreate did not reach the bind call.
        if (unbinder2 != null)
            unbinder2.unbind();
    }
}
