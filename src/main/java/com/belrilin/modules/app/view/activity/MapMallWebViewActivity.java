/*
 * A web view screen built on BaseTbsWebViewActivity with a dark back button and a right-hand text
 * button, captioned as rebate rules, that opens the rebate rule page.
 */
package com.belrilin.modules.app.view.activity;

import android.os.Bundle;

import com.lorridor.R;
import com.lorridor.activity.BaseTbsWebViewActivity;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.utils.UIHelper;

public class MapMallWebViewActivity extends BaseTbsWebViewActivity {


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hs_webview;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The page id and right-side button are set only after super.onCreate has run.
        super.onCreate(savedInstanceState);
        this.setPageId("1062");
        setRightText("返利规则",0);
        setRightTextSize(14);
        setRightTextViewOnclick(v -> {
            // The link is built by appending a fixed path to SQB_BASE_URL and opened through the
            // app router.
            UIHelper.routeAny(this, ApiUrls.SQB_BASE_URL + "/h5s/rebate/rule");

        });
    }

}
