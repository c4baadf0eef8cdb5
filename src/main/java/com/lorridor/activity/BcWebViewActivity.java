/*
 * Plain-WebView activity that loads the coupon URL given in the url route parameter and finishes
 * at once if that parameter is empty. init binds the WebView and makes both the hardware back key
 * and the toolbar's left button step back through WebView history before leaving the screen. A
 * result with the coupon request and response codes shows the progress indicator.
 */
package com.lorridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.utils.AppLog;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

public class BcWebViewActivity extends BaseActivity {
    /**
     * Request and result codes matched in onActivityResult.
     */
    private static final int COUPON_REQ_CODE = 8213;
    private static final int COUPON_RESP_CODE = 8193;
    private WebView webView;
    String itemId;
    String activityId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = mUriParams.get("itemId");
        activityId = mUriParams.get("activityId");
        String url = mUriParams.get("url");
        setTextTitle("\u7c89\u4e1d\u798f\u5229\u8d2d");
        if (!TextUtils.isEmpty(url)) {
            loadCouponUrl(url);
        } else {
            AppLog.logInfo("Coupon url is null.");
            finish();
        }

    }

    @Override protected void initReqAction() {

    }

    /**
     * Loads into the WebView that init bound from the layout.
     */
    private void loadCouponUrl(String url) {
        webView.loadUrl(url);
    }

    @Override protected void init(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.web_view);
        // Consumes back key-down only when the WebView has history. Key-up, other keys, and back
        // with no history return false and get normal handling.
        webView.setOnKeyListener((v, keyCode, event) -> {
            boolean success = false;
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                    && webView.canGoBack()) {
                webView.goBack();
                success = true;
            }


            return success;
        });
        // The left toolbar button takes the same history-first path as onBackPressed.
        setLeftImageOnclick(v -> {
            onBackPressed();
        });
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COUPON_REQ_CODE) {
            if (resultCode == COUPON_RESP_CODE) {
                showProgress();
            }
        }
    }

    /**
     * Steps back through WebView history while possible; otherwise leaves the screen.
     */
    @Override public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_coupon_web;
    }
}
