package com.lorridor.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.alibaba.fastjson.JSON;
import com.baichuan.nb_trade.AlibcTrade;
import com.baichuan.nb_trade.callback.AlibcTradeCallback;
import com.github.lzyzsds.jsbridge.BridgeWebViewClient;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.init.AppInitializer;
import com.lorridor.common.bean.aliyunlog.ThreeLogInfoBean;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.FileUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.InitResp;
import com.lorridor.utils.UIHelper;

import java.io.File;

/**
 * 淘宝授权页
 */
public class AuthActivity extends BaseWebViewActivity {
  public static final String KEY_IS_PHONE_VERIFY = "isPhoneVerify";
  private WebViewClient jsBridgeClient;
  /**
   * Decides what the authGoback callback does: if true the screen just finishes, otherwise init
   * data is refreshed first.
   */
  private boolean isPhoneVerify = false;
  /**
   * Set before the request and cleared in its callback; a second back or close tap while it is set
   * does nothing, so two quick taps send only one request.
   */
  private boolean isRequesting;

  @Override
  protected void initReqAction() {

  }

  @Override
  protected BaseModuleActivity.BackButtonStyle getBackButton() {
    return BaseModuleActivity.BackButtonStyle.DARK;
  }

  @Override
  protected boolean isAliAuth(){
    return true;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_auth_webview;
  }

  @Override
  public boolean hasToolbar() {
    return true;
  }

  @Override
  protected boolean getScrollToFinish() {
    return false;
  }

  @Override
  protected void initWebViewClient() {
    // URLs other than the two xsj callbacks return false without calling the super method, so the
    // WebView loads them itself.
    jsBridgeClient = new BridgeWebViewClient(webView) {

      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, String outUrl) {
        if (outUrl.startsWith("xsj://authGoback")) {
          if(isPhoneVerify){
            AuthActivity.this.finish();
          }else {
            requestInitAndFinish();
          }
          return true;
        }else if(outUrl.startsWith("xsj://authBackToPhone")){
          UIHelper.routeAny(AuthActivity.this,"xsj://app/phone/bindNew");
          AuthActivity.this.finish();
          return true;
        }
        return false;
      }

      @Override
      public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
          SslError sslError) {
        // Any SSL error cancels the load.
        sslErrorHandler.cancel();
      }

      @Override
      public void onPageStarted(WebView view, String outUrl, Bitmap favicon) {
        AppLog.logTrace(getTag(), "onPageStarted outUrl:" + outUrl);
        // The progress overlay appears only when the starting URL equals currentUrl; redirects and
        // other pages do not show it.
        if (!TextUtils.isEmpty(currentUrl) && currentUrl.equals(outUrl)) {
          showProgress();
        }
        super.onPageStarted(view, outUrl, favicon);
      }

      @Override
      public void onPageFinished(WebView webView, String url) {
        try {
          super.onPageFinished(webView, url);
          // Empty titles, titles starting with "http" and titles containing ".com" are shown as an
          // empty header.
          if (TextUtils.isEmpty(webView.getTitle()) || webView.getTitle().startsWith("http")
              || webView.getTitle().contains(".com")) {
            setTextTitle("");
          } else {
            setTextTitle(webView.getTitle());
          }
        } catch (Exception e) {
          AppLog.logException(e);
        }

      }
    };
    webView.setWebViewClient(jsBridgeClient);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if(mUriParams != null){
      isPhoneVerify = !TextUtils.isEmpty(mUriParams.get(KEY_IS_PHONE_VERIFY)) && mUriParams.get(KEY_IS_PHONE_VERIFY).equals("1");
    }
    openAlibcAuth();
  }

  private void openAlibcAuth(){
    AlibcShowParams alibcShowParams = new AlibcShowParams();
    alibcShowParams.setOpenType(OpenType.Native);
    alibcShowParams.setBackUrl("sqb://start");
    AlibcTrade.openByUrl(AuthActivity.this, currentUrl, alibcShowParams, null,null, new AlibcTradeCallback() {
      @Override
      public void onSuccess(int code) {

      }
      @Override
      public void onFailure(int code, String msg) {
        ThreeLogInfoBean bean = new ThreeLogInfoBean();
        bean.setThree_name("AlibcOpenByUrl");
        bean.setNetwork_resp_code(code);
        bean.setNetwork_load_failed_response(msg);
        String logStr = JSON.toJSONString(bean);
        if(!TextUtils.isEmpty(logStr)){
          // Each failure writes a new file named with the current milliseconds, for example
          // three_error_1234.text in the hs_alilog folder on external storage.
          FileUtils.appendToFile(logStr,Environment.getExternalStorageDirectory().getPath()+File.separator+ "hs_alilog","three_error_"+System.currentTimeMillis()+".text");
        }
      }
    });
  }

  @Override
  protected void onCloseClick() {
    // Closing the page also refreshes the init data before finishing.
    requestInitAndFinish();
  }

  @Override
  public void onBackPressed() {
    // Goes back in history only when there is history, back is not disabled and closeFlag is 0; in
    // every other case the screen refreshes init data and then finishes.
    if (this.webView.canGoBack() && !backDisabled && closeFlag == 0) {
      webView.goBack();
      return;
    }else{
      requestInitAndFinish();
    }
  }

  public void requestInitAndFinish(){
      if(!isRequesting){
        isRequesting = true;
        addIdToRequestList(ApiUrls.API_4_APP_INITNEW);
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_4_APP_INITNEW, InitResp.class, new NetworkCallback() {
          @Override
          public void onResponse(boolean success, Object resultMsg) {
            // On success the response is applied and also stored in XsjApp; on failure a message
            // is shown. In both cases the screen still finishes.
            if(success){
              InitResp resp = (InitResp)resultMsg;
              AppInitializer.apply(resp, getBaseContext());
              XsjApp.getInstance().setInitResp(resp);
            }else{
              showToast(resultMsg.toString());
            }
            // isRequesting is cleared before finishing, and hideProgress runs even when the
            // activity is already destroyed.
            isRequesting = false;
            if(!mIsDestroy){
              scrollToFinishActivity();
            }
            hideProgress();
          }
        });
      }
  }
}
