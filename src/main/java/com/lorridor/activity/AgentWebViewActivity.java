/*
 * Shows a web page in an X5WebView, using the address given in the "url" route parameter after
 * NetworkManager.buildUrl has rewritten it. onCreate binds the views, reads the parameter,
 * installs the web and chrome clients and only then loads the address. Both clients keep the
 * toolbar text in step with the page title through the shared title field. Back presses move
 * through the page history and are counted, and from the third press on a close button appears
 * that leaves the screen.
 */
package com.lorridor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.utils.X5WebView;

public class AgentWebViewActivity extends BaseActivity {

  /**
   * Comes from the "url" route parameter and is replaced by the resolved address before loading;
   * it stays null when there are no route parameters.
   */
  private String    url;
  /**
   * Both clients write this field, so it holds the value from whichever callback ran last.
   */
  private String    title;
  @BindView(R.id.iv_back)
  ImageView         ivBack;
  @BindView(R.id.tv_close)
  TextView          tvClose;
  @BindView(R.id.toolbar_title)
  TextView          tvTitle;
  @BindView(R.id.web_view)
  X5WebView         webView;

  /**
   * Counts calls to onBackPressed; it is checked before it is incremented, so the close button
   * appears on the third press.
   */
  private int backPressCount=0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding has to happen before setupWebView, because that method dereferences webView, tvTitle
    // and ivBack.
    ButterKnife.bind(this);
    if (mUriParams != null) {
      url = mUriParams.get("url");
    }
    // The clients are installed before loadUrl so that the first page already gets the title,
    // progress and SSL handling.
    setupWebView();
    url = resolveUrl(url);
    AppLog.logFatal("outUrl",url);
    webView.loadUrl(url);
  }

  @Override
  protected void initReqAction() {}

  private void setupWebView() {
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every navigation is loaded in this same view, and returning true marks it as handled
        // here.
        view.loadUrl(url);
        return true;
      }

      @Override
      public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
          SslError sslError) {
        // Any SSL error cancels the load instead of continuing with it.
        sslErrorHandler.cancel();
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        try {
          super.onPageFinished(view, url);

          // All cookies are removed after every finished page, so nothing a page sets is kept for
          // the next page.
          CookieSyncManager.createInstance(getBaseContext());
          CookieManager.getInstance().removeAllCookie();

          // A title that is empty, starts with "http" or contains ".com" is treated as no real
          // title; for example "shop.com/item" leaves the header blank and sets title to the app
          // name.
          if (TextUtils.isEmpty(view.getTitle()) || view.getTitle().startsWith("http") || view
              .getTitle().contains(".com")) {
            title = getString(R.string.app_name);
            tvTitle.setText("");
          } else {
            title = view.getTitle();
            tvTitle.setText(view.getTitle());
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        try {
          // This is called repeatedly during a load; for example a progress of 30 shows the
          // overlay and 70 hides it.
          if (newProgress < 50) {
            showProgressWithoutShadow();
          } else {
            hideProgress();
          }
          if (TextUtils.isEmpty(webView.getTitle()) || webView.getTitle().startsWith("http")
              || webView.getTitle().contains(".com")) {
            // Unlike onPageFinished, this branch stores an empty string rather than the app name.
            title = "";
          } else {
            title = webView.getTitle();
          }
          tvTitle.setText(title);

        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    tvTitle.setOnClickListener(v -> {
      // The argument true also clears the disk cache, so the reload fetches the page afresh.
      webView.clearCache(true);
      webView.reload();
    });

    // The back icon goes through onBackPressed, so it is counted like a hardware back press.
    ivBack.setOnClickListener(v -> onBackPressed());
  }

  private String resolveUrl(String url) {
    // An empty or null address is returned unchanged and is then passed to loadUrl as it is.
    if (!TextUtils.isEmpty(url)) {
      url = NetworkManager.getInstance().buildUrl(url, null, null);
    }
    return url;
  }

  @Override
  public void onBackPressed() {
    // Trace: on the first and second press the count is 0 and 1, so the close button is hidden; on
    // the third press the count is 2, and the button is shown and calls scrollToFinishActivity.
    if(backPressCount >= 2){
      tvClose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          scrollToFinishActivity();
        }
      });
      tvClose.setVisibility(View.VISIBLE);
    }else{
      tvClose.setVisibility(View.GONE);
    }

    // With no page history left, the default back handling closes the activity.
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
    backPressCount++;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.agent_webview;
  }

  @Override
  public boolean hasToolbar() {
    return false;
  }

  @Override
  protected BaseModuleActivity.BackButtonStyle getBackButton() {
    return null;
  }
}
