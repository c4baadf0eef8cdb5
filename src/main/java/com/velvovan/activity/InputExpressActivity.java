/*
 * Screen where the user enters the courier company and tracking number for an after-sales work
 * order and submits them. onCreate reads the work order number and an optional goods item from the
 * intent, then populateViews fills in the goods row and attaches both click listeners. Tapping the
 * company row opens ExpressListActivity for result 1001, and onActivityResult stores the chosen
 * name and code. Submit validates both inputs and sends a GET request; on success it broadcasts a
 * refresh action and closes the screen.
 */
package com.velvovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.OrderGoodsBean;
import com.lorridor.R;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.network.bean.BaseResp;

public class InputExpressActivity extends VelvovanBaseActivity {

    @BindView(R.id.sdv_cover_image)
    SimpleDraweeView sdvCoverImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.ll_item_base_info)
    RelativeLayout llItemBaseInfo;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    /**
     * Taken from the "bundle_work_order_no" extra and sent unchanged as workOrderNo.
     */
    String workOrderNo;
    OrderGoodsBean goods;

    /**
     * Both values come from the 1001 result: the code is sent to the server, while the name is
     * shown and used only for validation.
     */
    String companyCode;
    String companyName;

    String expressNo;

    /**
     * Blocks a second request while one is in flight; it is set before the request starts and
     * reset in the callback after either outcome.
     */
    private boolean submitting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("填写退货物流");
        if (getIntent() != null) {
            workOrderNo = getIntent().getStringExtra("bundle_work_order_no");
            // The "goods" extra may be missing; populateViews then leaves the goods row empty.
            goods = (OrderGoodsBean) getIntent().getSerializableExtra("goods");
            // The company and submit listeners are attached only inside populateViews, so both
            // controls respond only when this branch runs.
            populateViews();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.velvovan_activity_input_express;
    }

    @Override
    protected void initReqAction() {

    }

    private void populateViews() {
        if (goods != null) {
            FrescoUtils.loadImage(sdvCoverImage, goods.getImg());
            tvTitle.setText(goods.getTitle());
            tvSpec.setText(goods.getSku());
        }

        // Request code 1001 must match the check in onActivityResult.
        rlCompany.setOnClickListener(view -> {
            startActivityForResult(new Intent(InputExpressActivity.this, ExpressListActivity.class), 1001);
        });

        llSubmit.setOnClickListener(view -> {
            // Read again on every tap, so edits made after a failed attempt are picked up.
            expressNo = etNo.getText().toString();
            // A company counts as chosen only if a name was returned and the label no longer holds
            // the literal placeholder text; the company check comes before the number check, so
            // with both missing only the company message is shown.
            if (TextUtils.isEmpty(companyName) || tvCompany.getText().toString().equals("请选择")) {
                showToast("请选择物流公司");
            } else if (TextUtils.isEmpty(expressNo)) {
                showToast("请输入物流单号");
            } else {
                submitExpress();
            }
        });
    }

    /**
     * Sends the three fields as GET parameters; companyCode cannot be empty here only if the
     * company row was chosen, because the click handler checked companyName first.
     */
    private void submitExpress() {
        if (!submitting) {
            submitting = true;
            showProgress();
            ParamPair[] paramPairs = new ParamPair[]{
                    new ParamPair("workOrderNo", workOrderNo),
                    new ParamPair("expressCompany", companyCode),
                    new ParamPair("expressNo", expressNo)
            };
            NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_AFTERSALES_SUBMITEXPRESS, BaseResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean b, Object o) {
                    // b reports success; on failure o's string form is shown as the error message.
                    if (b) {
                        // Broadcast so that a listener for this action can reload the refund
                        // details before this screen finishes.
                        Intent intent = new Intent("refresh_refund_detail_action");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        showToast(o.toString());
                    }
                    // Reset on both paths; after a failure this lets the user submit again.
                    submitting = false;
                    hideProgress();
                }
            }, paramPairs);
        }
    }

    /**
     * resultCode is not checked: any non-null data returned for request 1001 is accepted, while a
     * return without data keeps the previous selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && data != null) {
            companyName = data.getStringExtra("company");
            companyCode = data.getStringExtra("companyCode");
            tvCompany.setText(companyName);
        }
    }
}
