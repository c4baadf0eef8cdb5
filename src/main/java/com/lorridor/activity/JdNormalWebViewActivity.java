/*
 * Shows a web page in a bridge-enabled WebView and sends links to recognised items to the app's
 * item-detail screen instead. onCreate reads the url and positionId from mUriParams, configures
 * the WebView and loads the url. When a followed http link yields an item id, the load is held
 * back and a search goes out through the injected presenter. setSuperSearchResult then either
 * routes to item detail or loads the held url itself. The url field and the bottomMenuHidden flag
 * are shared between the WebView client callbacks and the search callback, and the flag decides
 * whether onPageFinished shows the bottom menu.
 */
package com.lorridor.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.lzyzsds.jsbridge.BridgeWebView;
import com.github.lzyzsds.jsbridge.BridgeWebViewClient;
import com.github.lzyzsds.jsbridge.DefaultHandler;
import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.modules.coupon.presenter.SearchCouponPresenter;
import com.belrilin.modules.coupon.interactor.SearchCouponView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.CouponItem;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.CouponItemResp;
import com.lorridor.ui.JsBridgeActions;
import com.lorridor.utils.UIHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class JdNormalWebViewActivity extends BaseActivity implements HasComponent, SearchCouponView {

    @BindView(R.id.web_view)
    BridgeWebView webView;

    @BindView(R.id.rl_bottom_menu)
    RelativeLayout rlBottomMenu;

    @Inject
    SearchCouponPresenter searchPresenter;

    /**
     * Overwritten by every intercepted http link and read back by setSuperSearchResult, so a
     * search result is matched against the most recent link.
     */
    protected String url;
    private ViewComponent viewComponent;

    private Unbinder unbinder;
    /**
     * Set false only when a searched link turns out to be a plain page, so the bottom menu appears
     * just on such pages once they finish loading.
     */
    private boolean bottomMenuHidden = true;
    /**
     * A URL must contain one of these substrings before extractCouponId looks for an item id in
     * it.
     */
    private List<String> searchKeywords;
    private String positionId;


    @Override
    public Object getComponent() {
        return getViewComponent();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setPageId("1094");
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        // searchPresenter must already be injected here, since it is dereferenced without a null
        // check.
        searchPresenter.setSearchCouponView(this);
        searchKeywords = XsjApp.getInstance().getJdUrlKeywords();

        setRightBackground(R.drawable.ic_web_refresh);
        setRightImageOnclick(view -> webView.reload());
        leftTextView.setVisibility(View.GONE);
        leftCloseImage.setImageResource(R.drawable.ic_web_close);
        leftCloseImage.setVisibility(View.VISIBLE);
        leftCloseImage.setOnClickListener(view -> this.finish());

        // Without params url stays null and that null is what loadUrl receives below.
        if (mUriParams != null) {
            url = mUriParams.get("url");
            positionId = mUriParams.get("positionId");
        }

        configureWebView();

        webView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        String ua = webSettings.getUserAgentString();
        // Appends " lorridor" to the platform's user agent, keeping the default part intact.
        ua = ua + " lorridor";
        webSettings.setUserAgentString(ua);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setBackgroundColor(getResources().getColor(R.color.bkg_a));
        webView.requestFocus(View.FOCUS_DOWN);
        // Drops the three named JavaScript interfaces so page scripts cannot reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.setScrollbarFadingEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        setupWebViewClient();
        webView.setDefaultHandler(new DefaultHandler());
        JsBridgeActions.registerSqbHandler(this, webView);
    }

    private void setupWebViewClient() {
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    JdNormalWebViewActivity.this.url = url;
                    // Item links are searched first; the result decides between item detail and the page itself
                    if (!TextUtils.isEmpty(extractCouponId(url)) && searchPresenter != null) {
                        Map<String, String> queryMap = new HashMap<>();
                        queryMap.put("searchCategory", "3");
                        queryMap.put("search", JdNormalWebViewActivity.this.url);
                        searchPresenter.searchCoupons(queryMap);
                        return true;
                    } else {
                        // Links with no item id load normally and keep the bottom menu hidden.
                        bottomMenuHidden = true;
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                } else {
                    // Non-http schemes are swallowed and nothing is loaded.
                    return true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any page whose certificate check fails.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showProgress();
                if (rlBottomMenu != null) {
                    // Hidden at every page start; onPageFinished alone decides whether it shows
                    // again.
                    rlBottomMenu.setVisibility(View.GONE);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {

                    hideLoading();
                    if (rlBottomMenu != null) {
                        if (bottomMenuHidden) {
                            rlBottomMenu.setVisibility(View.GONE);
                        } else {
                            rlBottomMenu.setVisibility(View.VISIBLE);
                        }
                    }
                    super.onPageFinished(view, url);
                    // A missing title or one starting with "http" is a raw URL, so the title bar
                    // is blanked instead.
                    if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http")) {
                        setTextTitle(view.getTitle());
                    } else {
                        setTextTitle("");
                    }
                } catch (Exception e) {
                    // Any exception in the callback is logged rather than thrown back into the
                    // WebView.
                    AppLog.logException(e);
                }
            }


        });
    }

    @Override
    public void setHsSearchResult(CouponItemResp couponItemResp) {

    }

    @Override
    public void setHsSearchMoreResult(CouponItemResp couponItemResp) {

    }

    @Override
    public void setSuperSearchResult(CouponItemResp couponItemResp) {
        if (couponItemResp != null) {
            List<CouponItem> couponItems = couponItemResp.getCouponItems();
            if (couponItems != null && couponItems.size() > 0) {
                for (CouponItem couponItem : couponItems) {
                    String itemId = extractCouponId(url);
                    if (!TextUtils.isEmpty(itemId) && itemId.equals(couponItem.getItemId())) {
                        String link = "xsj://item_detail?itemId=" + itemId + "&goodSource=3";
                        if (!TextUtils.isEmpty(positionId)) {
                            link += "&positionId=" + positionId;
                        }
                        UIHelper.routeAny(getBaseContext(), link);
                        rlBottomMenu.setVisibility(View.GONE);
                        bottomMenuHidden = true;
                        return;
                    }
                }
            }
        }
        // Reached on a null response, an empty list or no matching id: the held url is loaded as
        // an ordinary page with the bottom menu shown.
        bottomMenuHidden = false;
        webView.loadUrl(url);
    }

    @Override
    public void setSuperSearchMoreResult(CouponItemResp couponItemResp) {
    }

    // Item id from the wareId parameter or the numeric last path segment of a matching URL
    private String extractCouponId(String url) {
        // Stays empty when no keyword matches or an exception occurs. Only the first keyword found
        // in the url is used, and a non-empty wareId query parameter wins over the path.
        String wareID = "";
        try {
            if (searchKeywords != null && searchKeywords.size() > 0) {
                for (String key : searchKeywords) {
                    if (url.contains(key)) {
                        String wareIdParam = UrlUtils.parseQueryParams(url).get("wareId");
                        if (!TextUtils.isEmpty(wareIdParam)) {
                            return wareIdParam;
                        }
                        Uri uri = Uri.parse(url);
                        String string = uri.getPath();
                        String str = "";
                        if (!TextUtils.isEmpty(string)) {
                            // Takes the text after the last slash, up to the last dot only if that
                            // dot lies after the slash. "/product/100012.html" gives "100012",
                            // while "/v1.2/item" gives "item", which the numeric check then
                            // empties.
                            str = string.substring(string.lastIndexOf("/") + 1, string.lastIndexOf(".") > string.lastIndexOf("/") ? string.lastIndexOf(".") : string.length());
                            if (!isNumeric(str)){
                                str = "";
                            }
                        }
                        return str;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wareID;
    }

    public boolean isNumeric(String str)  {
        // The pattern also matches the empty string, so isNumeric("") returns true.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }


    @Override
    protected void initReqAction() {

    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the view component from the base modules and injects this activity, which fills
        // searchPresenter; getComponent hands out the same component.
        this.viewComponent = ViewComponentImpl.builder().appComponent(getAppComponent()).viewModule(getViewModule()).apiModule(getApiModule()).build();
        this.viewComponent.inject(this);
    }

    @Override
    public void onBackPressed() {

        // Back walks the WebView history first, hiding the menu for the earlier page, and leaves
        // the activity only when there is no history.
        if (webView.canGoBack()) {
            bottomMenuHidden = true;
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released and the views unbound after the base class has finished its
        // own teardown.
        if (searchPresenter != null) {
            searchPresenter.release();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_jd_normal_webview;
    }

    public ViewComponent getViewComponent() {
        return viewComponent;
    }
}
