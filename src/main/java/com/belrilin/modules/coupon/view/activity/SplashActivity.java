/*
 * Runs the app's launch screen: it fetches startup configuration, gets privacy consent, optionally
 * shows a timed launch image, then opens the main screen and finishes. On a cold start, onCreate
 * inflates the views and asks InitPresenter for the init response, which comes back through
 * setInitResult. That callback stores the config in app-wide singletons and then either shows the
 * privacy dialog or goes on to the permission request. Every branch after that ends in enterApp,
 * which forwards deep-link and push data and closes this screen. When the app already holds an
 * init response, onCreate skips the UI and handles the incoming URI directly.
 */
package com.belrilin.modules.coupon.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.di.dagger.repository.ActivityModule;
import com.belrilin.di.dagger.repository.ApiModule;
import com.belrilin.modules.coupon.entity.LaunchEntity;
import com.belrilin.modules.coupon.entity.WebviewConfigEntity;
import com.belrilin.modules.coupon.interactor.InitView;
import com.belrilin.modules.coupon.interactor.SplashView;
import com.belrilin.modules.coupon.presenter.InitPresenter;
import com.belrilin.modules.coupon.presenter.SplashPresenter;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.CouponItem;
import com.lorridor.bean.PushInfo;
import com.lorridor.common.bean.ActiveResp;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.database.history.SqbInitDao;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.ApiCacheManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.PermissionManager;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.common.CommonModule;
import com.lorridor.init.AppInitializer;
import com.lorridor.network.bean.InitResp;
import com.lorridor.utils.CpsJumpHelper;
import com.lorridor.utils.UIHelper;

import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves as both the InitView and the SplashView, so both injected presenters deliver their
 * results to this one activity.
 */
public class SplashActivity extends BaseActivity implements InitView, SplashView {

    private static final String TAG =  "SplashActivity" ;

    /**
     * Checked one by one in initViews; any that are not yet granted go into deniedPermissions, and
     * requestPermissions asks for the whole array.
     */
    private static final String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Inject
    InitPresenter presenter;

    @Inject
    SplashPresenter launchHelper;

    private ImageView launchImageView;

    private RelativeLayout selfAdLayout, threeAdLayout;

    private TextView skipAdText;
    private RelativeLayout skipAdLayout;
    private CountDownTimer skipTimer;

    /**
     * Holds the latest init response; enterApp passes it to the main screen and stores it on the
     * app, which sends later launches down the warm path in onCreate.
     */
    private InitResp initResp;

    private List<String> deniedPermissions = new ArrayList<>();
    private Disposable permissionDisposable;

    private LinearLayout containerLayout;
    /**
     * Copied from the init response; nothing else in this activity reads it.
     */
    private int threeAdType = 0;
    LinkedHashMap<String, String> headerParams, queryParams, launchParams, trackingParams;

    private long startTime;

    private boolean resumed = false;

    /**
     * tryNavigateOnResume navigates only when this and resumed are both true.
     */
    private boolean pendingNavigate = false;

    private boolean privacyAgreed = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before the setView calls below, because presenter and launchHelper
        // are null until the component fills them.
        ViewComponentImpl.builder().appComponent(((XsjApp) getApplication()).getAppComponent())
                .apiModule(new ApiModule()).activityModule(new ActivityModule(this)).build().inject(this);
        presenter.setView(this);
        launchHelper.setView(this);
        launchParams = new LinkedHashMap<>();
        trackingParams = new LinkedHashMap<>();
        // Seeds default web URLs so the privacy dialog has protocol links before the server
        // answers; setInitResult replaces them when the response carries a privacy agreement
        // version.
        configureWebUrls("20200514");

        // A null app-level init response means a cold start, so the full splash flow runs.
        // Otherwise only the URI is handled; routeByUri(true) still falls back to initViews when
        // there is no URI.
        if (XsjApp.getInstance().getInitResp() == null) {
            initViews();
        } else {
            if (getUri() != null) {
                handlePushIntent();
            }
            routeByUri(true);
            openItemDetail();
            showUriAlert();
        }
    }

    /**
     * Reads the serialized push payload under "messageinfo" and hands all its fields to
     * CpsJumpHelper; without that extra it does nothing.
     */
    private void handlePushIntent() {
        if (getIntent() != null) {
            PushInfo.MessageInfoBean infoBean = (PushInfo.MessageInfoBean) getIntent().getSerializableExtra("messageinfo");
            if (infoBean != null) {
                CpsJumpHelper.handleCpsJump(infoBean.getIsOauth(), infoBean.getIsLogin(),
                        infoBean.getCpsId(), infoBean.getLinkParams(), infoBean.getShareImage(),
                        infoBean.getShareText(), infoBean.getShareRequest(), infoBean.getLink(),
                        infoBean.getIsAddParamrter(), getApplicationContext());
            }
        }
    }

    /**
     * The protocol value goes into the query of both the user and privacy protocol URLs, so a new
     * agreement version gives new link targets.
     */
    private void configureWebUrls(String protocolDate) {
        WebviewConfigEntity entity = new WebviewConfigEntity();
        entity.setLogout(ApiUrls.SQB_BASE_URL + "/h5s/logout");
        entity.setCaiyu("http://h5.app.example/h5s/20200310");
        entity.setUserProtocol("http://h5.app.example/h5s/protocol/userRegister?_protocol=" + protocolDate);
        entity.setPrivacyProtocol("http://h5.app.example/h5s/protocol/privacyPolicy?_protocol=" + protocolDate);
        entity.setGasChannelHelpUrl("http://h5.app.example/h5s/activeTemplate?id=569&_alpha=1");
        entity.setUpVersionUrl("http://h5.app.example/h5s/activeTemplate?id=920&_alpha=1");
        XsjApp.getInstance().setWebviewConfig(entity);
    }

    private void showPrivacyDialog() {
        showPrivacyDialog(true, false);
    }

    /**
     * needAgree is the value stored under the dialog pref when the user agrees, and isAgreement
     * decides whether agreeing also starts the SDKs. Without both protocol URLs no dialog is
     * shown, so proceedAfterPrivacy is not reached through this call.
     */
    private void showPrivacyDialog(boolean needAgree, boolean isAgreement) {
        WebviewConfigEntity webviewConfigEntity = XsjApp.getInstance().getWebviewConfig();
        if (webviewConfigEntity == null || TextUtils.isEmpty(webviewConfigEntity.getPrivacyProtocol())
                || TextUtils.isEmpty(webviewConfigEntity.getUserProtocol())) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.ComponentNoramlDialog);

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pricacy_right, null);

        TextView save = (TextView) contentView.findViewById(R.id.tv_save);
        TextView cancel = (TextView) contentView.findViewById(R.id.tv_disagree);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Storing 1 here is what the later checks of sp_app_is_privacy_agreement read, so
                // the dialog is not offered again through those checks.
                privacyAgreed = true;
                PrefsUtils.putBoolean("sp_app_privacy_agreement_dialog", needAgree);
                PrefsUtils.putInt("sp_app_is_privacy_agreement", 1);
                if (isAgreement) {
                    XsjApp.getInstance().initSdks();
                }
                proceedAfterPrivacy();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Refusing consent ends the whole process instead of just closing the activity.
                System.exit(0);
            }
        });
        // The format string takes four arguments: the percent-encoded privacy URL, its display
        // text, the percent-encoded user-protocol URL and its display text. Html.fromHtml plus
        // LinkMovementMethod make the resulting links clickable.
        String content = String.format(getString(R.string.permission_pricacy_dialog),
                URLEncoder.encode(webviewConfigEntity.getPrivacyProtocol()),
                "\u300A" + "\u793A\u4F8B\u5E94\u7528" + "\u9690\u79C1\u653F\u7B56" + "\u300B",
                URLEncoder.encode(webviewConfigEntity.getUserProtocol()),
                "\u300A" + "\u793A\u4F8B\u5E94\u7528" + "\u7528\u6237\u534F\u8BAE" + "\u300B");

        tv_content.setText(Html.fromHtml(content));
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.setContentView(contentView);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        // The dialog cannot be cancelled by touching outside it or pressing back, so the user has
        // to pick agree or disagree.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.show();

    }


    /**
     * No request runs here; init starts from initViews instead.
     */
    @Override
    protected void initReqAction() {

    }

    @Override
    protected boolean haveNetView() {
        return false;
    }

    /**
     * The null guards cover calls made before injection has run.
     */
    private void requestInit() {
        if (presenter != null) {
            presenter.init();
        }
    }

    private void requestWebviewConfig() {
        if (presenter != null) {
            presenter.loadWebviewConfig();
        }
    }

    /**
     * Callback from InitPresenter. A non-null response updates the app and common-module state,
     * the API cache settings and the stored active info, and then triggers the webview config
     * request before the privacy decision is made.
     */
    @Override
    public void setInitResult(InitResp initResp) {
        this.initResp = initResp;
        if (this.initResp != null) {
            XsjApp.getInstance().setTabInfo(this.initResp.getTabInfo());
            XsjApp.getInstance().setNotice(this.initResp.getNotice());
            XsjApp.getInstance().setJournal(this.initResp.getJournal());
            CommonModule.getInstance().setState(this.initResp.getCacheTime());
            CommonModule.getInstance().setReady(this.initResp.getNeedCache() == 1);
            CommonModule.getInstance().setSign(this.initResp.getZyBaseUrl());
            ApiCacheManager.getInstance().update(this.initResp.getCacheManager());
        }
        saveInitConfig(initResp);
        requestWebviewConfig();

        // Privacy decision: for a logged-in user only the server flag counts, and 0 shows the
        // dialog. For a guest, flag 0 shows the dialog only if consent was never saved locally,
        // and that path also starts the SDKs on agree. Any other case goes straight to
        // permissions.
        if (initResp != null) {
            if (!TextUtils.isEmpty(initResp.getPrivacyAgreementVersion())) {
                configureWebUrls(initResp.getPrivacyAgreementVersion());
            }
            XsjApp.getInstance().setPreStyleBean(initResp.getPreStyleBean());
            threeAdType = initResp.getThreeAdType();

            if (XsjApp.getInstance().hasUserInfo()) {
                if (initResp.getIsPrivacyAgreement() == 0) {
                    showPrivacyDialog();
                } else {
                    proceedAfterPrivacy();
                }
            } else {
                if (initResp.getIsPrivacyAgreement() == 0) {
                    if (PrefsUtils.getInt("sp_app_is_privacy_agreement", 0) == 0) {
                        showPrivacyDialog(true, true);
                    } else {
                        proceedAfterPrivacy();
                    }
                } else {
                    proceedAfterPrivacy();
                }
            }

        } else {
            // A null response, for example after a failed init, still passes through the local
            // consent check in setVersionTip.
            setVersionTip("");
        }
    }

    /**
     * The single point where the flow moves from consent to permissions.
     */
    private void proceedAfterPrivacy() {
        requestPermissions();
    }

    @Override
    public void setVersionTip(String tip) {
        // Unlike the dialogs opened from setInitResult, agreeing here stores false under the
        // dialog pref, but it still marks consent and starts the SDKs.
        if (PrefsUtils.getInt("sp_app_is_privacy_agreement", 0) == 0) {
            showPrivacyDialog(false, true);
        } else {
            proceedAfterPrivacy();
        }
    }

    @Override
    public void setWebviewConfig(WebviewConfigEntity data) {
        if (data != null) {
            XsjApp.getInstance().setWebviewConfig(data);
        }
    }

    @Override
    public void setLaunchData(final LaunchEntity entity) {
        // The own launch image is shown only with a non-null entity, a non-empty image URL and a
        // positive retain time. Any exception, including one from views that were never inflated
        // on the warm path, falls back to skipLaunch.
        try {
            if (entity != null && !TextUtils.isEmpty(entity.getLaunchImage()) && entity.getRetainTime() > 0) {
                selfAdLayout.setVisibility(View.VISIBLE);
                showLaunchImage(entity);
            } else {
                skipLaunch();
            }
        } catch (Exception e) {
            e.printStackTrace();
            skipLaunch();
        }
    }

    @Override
    public void setLaunchImage(String adUrl) {
        // The ad URL is ignored and the app is entered straight away.
        skipLaunch();
    }

    private void showLaunchImage(final LaunchEntity entity) {
        // Both listener methods return false, so Glide keeps its default handling of the image.
        // The countdown starts only once the image is ready, and a failed load goes straight into
        // the app.
        Glide.with(this).load(entity.getLaunchImage()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                skipLaunch();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                                           Target<Drawable> target, DataSource dataSource,
                                           boolean isFirstResource) {
                startSkipCountdown(entity);
                return false;
            }
        }).into(launchImageView);
    }

    private void startSkipCountdown(final LaunchEntity entity) {
        skipAdLayout.setVisibility(View.VISIBLE);
        // retainTime is given in seconds and ticks come once per second. For example, retainTime 3
        // gives a 3000 ms timer that shows 3, 2, 1 and then calls skipLaunch from onFinish.
        skipTimer = new CountDownTimer(entity.getRetainTime() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks that arrive after the activity has started finishing do not touch the
                // label.
                if (isFinishing()) {
                    return;
                }
                // Integer division truncates, so 2999 ms left shows 2.
                int seconds = (int) (millisUntilFinished / 1000);
                skipAdText.setText(String.format(getString(R.string.hs_str_skip_ad), seconds));
            }

            @Override
            public void onFinish() {
                skipLaunch();
            }
        }.start();

        // Cancelling the timer stops onFinish from calling skipLaunch a second time after the skip
        // tap has already entered the app.
        skipAdLayout.setOnClickListener(view -> {
            skipLaunch();
            cancelSkipTimer();
            EventTracker.putSingleParam(this, "skip_coopen_click", "link", entity.getLaunchUrl());
        });
        // A tap on the image enters the app with the entity, so its launch URL is opened. Skipping
        // passes null, and no URL is opened.
        launchImageView.setOnClickListener(view -> {
            enterApp(entity);
            cancelSkipTimer();
            EventTracker.putSingleParam(this, "coopen_page_click", "link", entity.getLaunchUrl());
        });

    }

    /**
     * Entering the app without an entity means no launch URL is routed; only the deep link, push
     * and login steps run.
     */
    private void skipLaunch() {
        enterApp((LaunchEntity) null);
    }

    /**
     * SDKs are made ready before any navigation starts. The main screen opens first, then
     * deep-link routing, item detail and alert handling, and then the launch URL. routeByUri is
     * called with false here so it cannot re-enter initViews.
     */
    private void enterApp(final LaunchEntity entity) {
        XsjApp.getInstance().ensureSdksInitialized();
        Bundle bundle = new Bundle();
        if (initResp != null) {
            bundle.putSerializable("is_init_data", initResp);
            XsjApp.getInstance().setInitResp(initResp);
        }
        UIHelper.openMainWithExtras(this, bundle);

        routeByUri(false);

        openItemDetail();

        showUriAlert();

        if (entity != null && !TextUtils.isEmpty(entity.getLaunchUrl())) {
            Bundle mBundle = new Bundle();
            mBundle.putString("shareImage", entity.getShareImage());
            // With isLogin 1 a guest gets only the login screen and the URL is dropped. Otherwise
            // the URL is routed whether or not login is shown.
            if (entity.getIsLogin() == 1) {
                if (XsjApp.getInstance().hasUserInfo()) {
                    UIHelper.routeWithBundle(this, entity.getLaunchUrl(), mBundle);
                } else {
                    UIHelper.openWechatLogin(getBaseContext());
                }
            } else {
                if (!XsjApp.getInstance().hasUserInfo()) {
                    UIHelper.openWechatLogin(getBaseContext());
                }
                UIHelper.routeWithBundle(this, entity.getLaunchUrl(), mBundle);
            }
        } else {
            if (!XsjApp.getInstance().hasUserInfo()) {
                UIHelper.openWechatLogin(getBaseContext());
            }
        }
        // Push data is forwarded last, just before the splash finishes.
        handlePushIntent();
        finish();
    }

    private void initViews() {
        // Clearing the app-level response makes sure a later onCreate takes the cold path until
        // enterApp stores a new one.
        XsjApp.getInstance().setInitResp((InitResp) null);
        setContentView(R.layout.activity_splash);

        launchImageView = (ImageView) findViewById(R.id.sdv_view);
        skipAdText = (TextView) findViewById(R.id.tv_skip_ad);
        skipAdLayout = (RelativeLayout) findViewById(R.id.rl_skip_ad);


        containerLayout = (LinearLayout) findViewById(R.id.flContainer);
        selfAdLayout = (RelativeLayout) findViewById(R.id.rl_self);
        threeAdLayout = (RelativeLayout) findViewById(R.id.rl_three_ad);


        // deniedPermissions is filled only here, so on the warm path requestPermissions sees an
        // empty list and does not prompt.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        requestInit();
    }

    /**
     * onlyInit is true only from onCreate's warm path, where a missing URI falls back to the full
     * splash. Whenever a URI exists the activity finishes in the finally block, whether routing
     * succeeds, breaks early or throws.
     */
    private void routeByUri(boolean onlyInit) {
        try {
            Uri uri = getUri();
            if (uri != null) {
                try {
                    // The do-while(false) acts as a breakable block, so each failed check simply
                    // leaves it, and only the "push" host is handled.
                    do {
                        AppLog.logDebug("SplashActivity:oncreate startByUri,url="+uri.getHost());
                        String host = uri.getHost();
                        if (TextUtils.isEmpty(host)) break;
                        if (host.equals("push")) {
                            Map<String, String> params = UrlUtils.getUriParams(uri);
                            String link = params.get("link");
                            // A link whose URI already carries a pid is left alone; otherwise the
                            // pid from the stored active info is appended, and without one routing
                            // stops.
                            if (!TextUtils.isEmpty(params.get("pid"))) {
                                break;
                            }
                            if (XsjApp.getInstance().getActiveResp() == null || TextUtils.isEmpty(link)) {
                                break;
                            }
                            if (TextUtils.isEmpty(XsjApp.getInstance().getActiveResp().getPid())) {
                                break;
                            }
                            // The separator depends on whether the link already has a query. For
                            // example, "page" becomes "page?pid=P" and "page?a=1" becomes
                            // "page&pid=P".
                            if (UrlUtils.getUrlParams(link).isEmpty()) {
                                link = link + "?pid=" + XsjApp.getInstance().getActiveResp().getPid();
                            } else {
                                link = link + "&pid=" + XsjApp.getInstance().getActiveResp().getPid();
                            }
                            Map<String, String> linkParams = UrlUtils.getUrlParams(link);
                            // type "1" marks a coupon push, which is fetched and shown; every
                            // other link is routed directly.
                            if (TextUtils.isEmpty(linkParams.get("type")) || !linkParams.get("type").equals("1")) {
                                UIHelper.routeAny(SplashActivity.this, link);
                            } else {
                                showPushCoupon(link);
                            }
                            break;
                        }
                    } while (false);
                } catch (Exception ex) {
                    // Routing errors are ignored; the splash is closed below either way
                } finally {
                    if (!isFinishing()) {
                        finish();
                    }
                }

            } else {
                if (onlyInit) initViews();
            }
        } catch (Exception ex) {
            AppLog.logException(ex);
            if (!isFinishing()) {
                finish();
            }
        }
    }

    private void showPushCoupon(String link) {
        if (!TextUtils.isEmpty(link)) {
            // The link is sent percent-encoded as the "link" parameter. Only a successful,
            // non-null CouponItem opens the push_show screen, and failures are silently dropped.
            NetworkManager.getInstance().get(ApiUrls.API_1_INDEX_GETALERTINFO, CouponItem.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean isSuccess, Object data) {
                    if (isSuccess) {
                        CouponItem item = (CouponItem) data;
                        if (item != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("coverImage", item.getCoverImage());
                            bundle.putStringArrayList("tags", (ArrayList<String>) item.getTags());
                            bundle.putString("title", item.getTitle());
                            bundle.putString("price", item.getPrice());
                            bundle.putString("amount", item.getAmount());
                            bundle.putString("itemId", item.getItemId());
                            bundle.putString("activityId", item.getActivityId());
                            UIHelper.routeWithBundle(getBaseContext(), "xsj://push_show", bundle);
                        }
                    }
                }
            }, new ParamPair("link", URLEncoder.encode(link)));
        }
    }

    /**
     * Shows any "alert" query value from the deep link as a long toast.
     */
    private void showUriAlert() {
        Uri uri = getUri();
        if (uri != null && !TextUtils.isEmpty(uri.getHost())) {
            Map<String, String> params = UrlUtils.getUriParams(uri);
            String alert = params.get("alert");
            if (!TextUtils.isEmpty(alert)) {
                Toast.makeText(getBaseContext(), alert, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void openItemDetail() {
        Uri uri = getUri();
        if (uri != null && !TextUtils.isEmpty(uri.getHost())) {
            Map<String, String> params = UrlUtils.getUriParams(uri);
            do {
                if (params == null || TextUtils.isEmpty(params.get("itemId"))) break;
                if (TextUtils.isEmpty(params.get("type"))) break;
                if (!params.get("type").equals("1")) break;
                String activityId = "";
                if (!TextUtils.isEmpty(params.get("activityId"))) {
                    activityId = params.get("activityId");
                }
                String url = "xsj://item_detail?itemId=" + params.get("itemId") + "&activityId=" + activityId;
                if (!TextUtils.isEmpty(params.get("from")) && params.get("from").equals("1")) {
                    url = url + "&isSuper=1";
                }
                if (!TextUtils.isEmpty(params.get("positionId"))) {
                    url = url + "&positionId=" + params.get("positionId");
                }
                UIHelper.routeAny(getBaseContext(), url);
            } while (false);
        }
    }

    /**
     * The system prompt appears only if some permission was missing at startup and the
     * sp_is_req_permission marker is absent. The marker is stored with a lifetime argument of
     * 86400 (24*60*60). Every listener outcome and every other branch ends in skipLaunch.
     */
    private void requestPermissions() {
        CacheManager cache = CacheManager.get(getApplicationContext());
        if (!deniedPermissions.isEmpty() && TextUtils.isEmpty(cache.getAsString("sp_is_req_permission"))) {
            permissionDisposable = PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                @Override
                public void onGranted(String permission) {
                    skipLaunch();
                }

                @Override
                public void onDenied(String permission) {
                    skipLaunch();
                }

                @Override
                public void onNeverAskAgain(String permission) {
                    skipLaunch();
                }
            }, permissions);
            cache.put("sp_is_req_permission", "1", 24 * 60 * 60);
        } else if (PermissionManager.hasPermissions(this, permissions)) {
            skipLaunch();
        } else {
            skipLaunch();
        }
    }

    /**
     * AppInitializer gets the raw response first. appId 0 clears both the stored and the in-memory
     * active info, which routeByUri then treats as having no pid. Any other appId saves appId,
     * pid, wechat and code.
     */
    private void saveInitConfig(InitResp data) {
        if (data != null) {
            AppInitializer.apply(data, getBaseContext());
            if (data.getAppId() == 0) {
                // If appId is 0, clear the stored active info
                SqbInitDao.getInstance().clear();
                XsjApp.getInstance().setActiveResp((ActiveResp) null);
            } else {
                ActiveResp activeResp = new ActiveResp();
                activeResp.setAppId(data.getAppId());
                activeResp.setPid(data.getPid());
                activeResp.setWechat(data.getWechat());
                activeResp.setCode(data.getCode());
                SqbInitDao.getInstance().save(activeResp);
                XsjApp.getInstance().setActiveResp(activeResp);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        tryNavigateOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Disposes the pending permission request and stops the countdown so neither can call back
     * into a destroyed activity. It also releases both presenters.
     */
    @Override
    protected void onDestroy() {
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }

        cancelSkipTimer();

        if (presenter != null) {
            presenter.release();
        }

        if (launchHelper != null) {
            launchHelper.release();
        }

        if (initResp != null) {
            initResp = null;
        }
        super.onDestroy();
    }

    private void tryNavigateOnResume() {
        if (resumed && pendingNavigate) {
            onCountdownFinished();
        }
    }

    /**
     * Clears resumed before entering the app, so a second resume cannot trigger another
     * navigation.
     */
    public void onCountdownFinished() {
        resumed = false;
        skipLaunch();
    }

    @Override
    protected boolean isSplash() {
        return true;
    }

    @Override
    protected boolean getScrollToFinish() {
        return false;
    }

    private void cancelSkipTimer() {
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the user cannot leave the splash that way; it ends only through
        // enterApp, routeByUri or a refused privacy dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
