/*
 * Sets up the common module, the Dagger component and the WeChat API at startup, then stores
 * app-wide user, auth and config state for the rest of the code. onCreate runs its steps in a
 * fixed order: crash handler, CommonModule, the Dagger component, then WeChat. The user,
 * activation and several auth getters delegate to CommonModule, so they depend on that second
 * step. Outside-SDK setup waits for the privacy flag in preferences, and ensureSdksInitialized
 * runs it later once the flag is set. State is split between plain fields, which last only as long
 * as the process, and PrefsUtils keys, which survive a restart; many getters are aliases of one
 * another.
 */
package com.lorridor;

import android.content.Context;

import com.alibaba.alibctriver.AlibcNavigateCenter;
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;
import com.baichuan.nb_trade.core.AlibcTradeSDK;
import com.belrilin.di.dagger.component.AppComponent;
import com.belrilin.di.dagger.component.AppComponentImpl;
import com.belrilin.di.dagger.repository.AppModule;
import com.belrilin.entity.TabInfo;
import com.belrilin.modules.coupon.entity.CardInitEntity;
import com.belrilin.modules.coupon.entity.SearchTabEntity;
import com.belrilin.modules.coupon.entity.WebviewConfigEntity;
import com.lorridor.baichuan.UrlNavigator;
import com.lorridor.bean.Notice;
import com.lorridor.bean.OwePresellBean;
import com.lorridor.bean.PreStyleBean;
import com.lorridor.bean.WxSwitchConf;
import com.lorridor.common.BaseApplication;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.ActiveResp;
import com.lorridor.common.bean.UserInfo;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.crash.CrashHandler;
import com.lorridor.listener.OnWechatListener;
import com.lorridor.network.bean.InitResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up the common module (database, stored user, Fresco), the Dagger
 * AppComponent and the WeChat API, and holds the app-wide user, auth and config state. Flags that
 * must survive a restart live in the preferences that CommonModule reads as well.
 */
public class XsjApp extends BaseApplication {

    /**
     * Used both to create the WeChat API and to register the app with it in onCreate.
     */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private static XsjApp instance;

    private AppComponent appComponent;
    private IWXAPI wxApi;
    private OnWechatListener wechatListener;

    /**
     * In-memory copies of server config: null until their setters run, and lost when the process
     * dies.
     */
    private InitResp initResp;
    private WebviewConfigEntity webviewConfig;
    private PreStyleBean preStyleBean;
    private TabInfo tabInfo;
    private Notice notice;
    private String journal;
    private SearchTabEntity searchTab;
    private OwePresellBean owePresellBean;
    private WxSwitchConf wxSwitchConf;
    private CardInitEntity cardInitConfig;
    /**
     * Start as empty lists instead of null, so their getters return non-null until a setter is
     * given null.
     */
    private List<String> cookieList = new ArrayList<>();
    private List<String> jdUrlKeywords = new ArrayList<>();

    private String referrerUrl;
    private String shareLink;
    private String selfCopyContent;
    private String freeCouponLink;
    private String deepLinkUrl;
    private String sourceUrl;
    private String targetUrl;
    private boolean newUser;
    private boolean initCompleted;
    private boolean showAlterList;
    /**
     * volatile so that writes from the SDK init callback are visible to readers on any thread.
     */
    private volatile boolean tradeInited;
    private volatile boolean tradeIniting;
    /**
     * Not volatile. It is set at the start of initSdks, so ensureSdksInitialized does not start
     * the SDKs a second time.
     */
    private boolean sdksInitialized;

    public static XsjApp getInstance() {
        return instance;
    }

    /**
     * Throws NullPointerException if called before onCreate has assigned instance.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate so that code run by the setup below can already call
        // getInstance.
        instance = this;
        CrashHandler.getInstance(this);
        // Must come before any read of the user, activation or auth getters that delegate to
        // CommonModule.
        CommonModule.getInstance().init();
        appComponent = AppComponentImpl.builder().appModule(new AppModule(this)).build();
        // The third argument turns on the WeChat SDK's signature check.
        wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        wxApi.registerApp(WECHAT_APP_ID);
        // Outside SDKs start only after the user has agreed to the privacy policy.
        if (isPrivacyAgreed()) {
            initSdks();
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public OnWechatListener getWechatListener() {
        return wechatListener;
    }

    public void setWechatListener(OnWechatListener wechatListener) {
        this.wechatListener = wechatListener;
    }

    // ---- outside SDKs ----

    public boolean isPrivacyAgreed() {
        // Only the stored value 1 counts as agreed; the default 0 covers a fresh install.
        return 1 == PrefsUtils.getInt("sp_app_is_privacy_agreement", 0);
    }

    public void initSdks() {
        // Set before the SDK calls below, so the ensureSdksInitialized check already sees it as
        // done.
        sdksInitialized = true;
        AlibcNavigateCenter.registerNavigateUrl(new UrlNavigator());
        startBaichuanInit();
    }

    public void ensureSdksInitialized() {
        // Runs initSdks at most once per process by this path, and only after agreement; call it
        // once the user accepts the policy.
        if (!sdksInitialized && isPrivacyAgreed()) {
            initSdks();
        }
    }

    public boolean isTradeInited() {
        return tradeInited;
    }

    public void startBaichuanInit() {
        initBaichuanSdk(null);
    }

    public void initBaichuanSdk(final AlibcTradeInitCallback callback) {
        // A call made while an init is running is not queued. Its callback fails at once with code
        // -1, and only the first caller gets the real result.
        if (tradeIniting) {
            if (callback != null) {
                callback.onFailure(-1, "initializing");
            }
            return;
        }
        // Cleared in both outcomes below, so a later call can retry after a failure.
        tradeIniting = true;
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                tradeIniting = false;
                tradeInited = true;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                tradeIniting = false;
                // Set to false on failure even after an earlier success, so isTradeInited reflects
                // only the latest attempt.
                tradeInited = false;
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        });
    }

    // ---- user ----

    public UserInfo getUserInfo() {
        return CommonModule.getInstance().getUserInfo();
    }

    /**
     * A null user means not logged in; isLogin, isLoggedIn, getLoginState and hasLoginRecord all
     * come down to this one check.
     */
    public boolean hasUserInfo() {
        return getUserInfo() != null;
    }

    public boolean isLogin() {
        return hasUserInfo();
    }

    public boolean isLoggedIn() {
        return hasUserInfo();
    }

    public boolean getLoginState() {
        return hasUserInfo();
    }

    public boolean hasLoginRecord() {
        return hasUserInfo();
    }

    public ActiveResp getActiveResp() {
        return CommonModule.getInstance().getActiveResp();
    }

    public void setActiveResp(ActiveResp activeResp) {
        CommonModule.getInstance().setActiveResp(activeResp);
    }

    /**
     * The account is activated (an invite code bound it to a shop) when the stored appId is set.
     */
    public boolean isActiveValid() {
        ActiveResp activeResp = getActiveResp();
        // No stored ActiveResp and an appId of 0 both count as not activated.
        return activeResp != null && activeResp.getAppId() != 0;
    }

    /**
     * isSqbMember equals activation; isSqbUpgraded and isIncomeMember below both equal the agent
     * flag.
     */
    public boolean isSqbMember() {
        return isActiveValid();
    }

    public boolean isSqbUpgraded() {
        return isAgent();
    }

    public boolean isIncomeMember() {
        return isAgent();
    }

    public boolean isAgent() {
        // Stored under is_agent, so it lasts across restarts until setAgent changes it; the
        // default is false.
        return PrefsUtils.getBoolean("is_agent", false);
    }

    public void setAgent(boolean agent) {
        PrefsUtils.putBoolean("is_agent", agent);
    }

    /**
     * Is 0 when no level was saved; the level checks below compare against this value.
     */
    public int getAgentLevel() {
        return PrefsUtils.getInt("agent_level", 0);
    }

    public void setAgentLevel(int level) {
        PrefsUtils.putInt("agent_level", level);
    }

    public boolean isLevelFourAgent() {
        return getAgentLevel() == 4;
    }

    public boolean isLevelSixAgent() {
        return getAgentLevel() == 6;
    }

    /**
     * Levels 1 to 3 are the ordinary ones; an agent above them is special.
     */
    public boolean isSpecialAgent() {
        // For example, level 4 or 6 counts as special, while 3 and the default 0 do not.
        return getAgentLevel() > 3;
    }

    public boolean isGeneralAgent() {
        return PrefsUtils.getBoolean("is_general_agent", false);
    }

    public void setGeneralAgent(boolean generalAgent) {
        PrefsUtils.putBoolean("is_general_agent", generalAgent);
    }

    public boolean isLorridorUser() {
        // Defaults to true, unlike the agent flags, so a user with nothing saved counts as one.
        return PrefsUtils.getBoolean("is_lorridor_user", true);
    }

    public void setLorridorUser(boolean lorridorUser) {
        PrefsUtils.putBoolean("is_lorridor_user", lorridorUser);
    }

    public boolean isMainAppUser() {
        return isLorridorUser();
    }

    public boolean isShowNative() {
        // Also defaults to true when nothing is saved.
        return PrefsUtils.getBoolean("is_show_native", true);
    }

    public void setShowNative(boolean showNative) {
        PrefsUtils.putBoolean("is_show_native", showNative);
    }

    public void setBindWechat(boolean bindWechat) {
        PrefsUtils.putBoolean("is_bind_wechat", bindWechat);
    }

    public void setNewUser(boolean newUser) {
        // Held in memory only, so it is false again in every new process.
        this.newUser = newUser;
    }

    public boolean isNoticeShown() {
        return newUser;
    }

    public boolean isInitCompleted() {
        // In memory only, so it reads false after every start until setInitCompleted(true).
        return initCompleted;
    }

    public void setInitCompleted(boolean initCompleted) {
        this.initCompleted = initCompleted;
    }

    // ---- Taobao / Ele.me auth ----

    public boolean isTaobaoAuth() {
        // Read through CommonModule, while setTaobaoAuth below writes the is_taobao_auth
        // preference directly.
        return CommonModule.getInstance().isTaobaoAuth();
    }

    public void setTaobaoAuth(boolean auth) {
        PrefsUtils.putBoolean("is_taobao_auth", auth);
    }

    public boolean isOpenAuth() {
        return PrefsUtils.getBoolean("is_open_auth", false);
    }

    public void setOpenAuth(boolean openAuth) {
        PrefsUtils.putBoolean("is_open_auth", openAuth);
    }

    public void setOpenChannel(boolean openChannel) {
        PrefsUtils.putBoolean("is_open_channel", openChannel);
    }

    /**
     * The server has Taobao authorisation turned on and this user has not authorised yet.
     */
    public boolean isTaobaoAuthPending() {
        // For example, open auth on and not yet authorised gives true; open auth off, or already
        // authorised, gives false. The four methods below return this same value.
        return isOpenAuth() && !isTaobaoAuth();
    }

    public boolean needOauth() {
        return isTaobaoAuthPending();
    }

    public boolean needsOauth() {
        return isTaobaoAuthPending();
    }

    public boolean needPhoneVerify() {
        return isTaobaoAuthPending();
    }

    public boolean isNeedVerifyPhone() {
        return isTaobaoAuthPending();
    }

    public String getTaobaoAuthUrl() {
        // Returns an empty string, not null, when no URL was saved; the other URL getters here do
        // the same.
        return PrefsUtils.getString("taobao_auth_url", "");
    }

    public void setTaobaoAuthUrl(String url) {
        PrefsUtils.putString("taobao_auth_url", url);
    }

    public String getOtherTaobaoAuthUrl() {
        return PrefsUtils.getString("other_taobao_auth_url", "");
    }

    public void setOtherTaobaoAuthUrl(String url) {
        PrefsUtils.putString("other_taobao_auth_url", url);
    }

    public String getSpecialPid() {
        return CommonModule.getInstance().getSpecialPid();
    }

    public void setSpecialPid(String pid) {
        PrefsUtils.putString("special_pid", pid);
    }

    public String getAuthRid() {
        return CommonModule.getInstance().getAuthRid();
    }

    public void setAuthRid(String rid) {
        PrefsUtils.putString("auth_rid", rid);
    }

    public void setAuthSid(String sid) {
        PrefsUtils.putString("auth_sid", sid);
    }

    public int getElmAuthState() {
        // Returns 0 when nothing was saved; getElmAuthStatus returns this same value.
        return PrefsUtils.getInt("elm_auth_state", 0);
    }

    public int getElmAuthStatus() {
        return getElmAuthState();
    }

    public void setElmAuthState(int state) {
        PrefsUtils.putInt("elm_auth_state", state);
    }

    public String getElmAuthUrl() {
        return PrefsUtils.getString("elm_auth_url", "");
    }

    public void setElmAuthUrl(String url) {
        PrefsUtils.putString("elm_auth_url", url);
    }

    // ---- server config ----

    public InitResp getInitResp() {
        // Null until setInitResp runs; getInitInfo returns the same field.
        return initResp;
    }

    public InitResp getInitInfo() {
        return initResp;
    }

    public void setInitResp(InitResp initResp) {
        this.initResp = initResp;
    }

    public String getBaseUrl() {
        // With nothing saved, returns the built-in API base with a trailing slash added; a saved
        // value is returned exactly as stored.
        return PrefsUtils.getString("base_url", ApiUrls.SQB_BASE_URL + "/");
    }

    public void setBaseUrl(String baseUrl) {
        PrefsUtils.putString("base_url", baseUrl);
    }

    public String getPrivilegeUrl() {
        return PrefsUtils.getString("privilege_url", "");
    }

    public void setPrivilegeUrl(String url) {
        PrefsUtils.putString("privilege_url", url);
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public WebviewConfigEntity getWebviewConfig() {
        return webviewConfig;
    }

    public WebviewConfigEntity getProtocolConfig() {
        return webviewConfig;
    }

    public void setWebviewConfig(WebviewConfigEntity webviewConfig) {
        this.webviewConfig = webviewConfig;
    }

    public PreStyleBean getPreStyleBean() {
        return preStyleBean;
    }

    public boolean hasPreStyle() {
        return preStyleBean != null;
    }

    public void setPreStyleBean(PreStyleBean preStyleBean) {
        this.preStyleBean = preStyleBean;
    }

    public TabInfo getTabInfo() {
        return tabInfo;
    }

    public void setTabInfo(TabInfo tabInfo) {
        this.tabInfo = tabInfo;
    }

    public Notice getNotice() {
        return notice;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    public void setJournal(String journal) {
        this.journal = journal;
    }

    public SearchTabEntity getSearchTab() {
        return searchTab;
    }

    public void setSearchTab(SearchTabEntity searchTab) {
        this.searchTab = searchTab;
    }

    public OwePresellBean getOwePresellBean() {
        return owePresellBean;
    }

    public void setOwePresellBean(OwePresellBean owePresellBean) {
        this.owePresellBean = owePresellBean;
    }

    public WxSwitchConf getWxSwitchConf() {
        // Built on the first call from the saved wx_share and wx_zone_share ints, which default to
        // 0, then cached for the process.
        if (wxSwitchConf == null) {
            wxSwitchConf = new WxSwitchConf();
            wxSwitchConf.setWxShare(PrefsUtils.getInt("wx_share", 0));
            wxSwitchConf.setWxZoneShare(PrefsUtils.getInt("wx_zone_share", 0));
        }
        return wxSwitchConf;
    }

    public WxSwitchConf getShareConfig() {
        return getWxSwitchConf();
    }

    public void saveWxSwitchConf(WxSwitchConf conf) {
        this.wxSwitchConf = conf;
        // conf must not be null, since its getters are called here; the cache and the saved ints
        // change together.
        PrefsUtils.putInt("wx_share", conf.getWxShare());
        PrefsUtils.putInt("wx_zone_share", conf.getWxZoneShare());
    }

    public void saveCardInitConfig(CardInitEntity config) {
        this.cardInitConfig = config;
    }

    public List<String> getCookieList() {
        // Returns the stored list itself, not a copy, so a caller's changes are seen by every
        // later caller.
        return cookieList;
    }

    public void setCookieList(List<String> cookieList) {
        this.cookieList = cookieList;
    }

    public List<String> getJdUrlKeywords() {
        return jdUrlKeywords;
    }

    public void setUrlList(List<String> urlList) {
        this.jdUrlKeywords = urlList;
    }

    public boolean shouldShowAlterList() {
        return showAlterList;
    }

    // ---- page state ----

    /**
     * The source code of the page the user buys from ("2_5", "2_8"...), sent on as the PDD
     * referrer.
     */
    public String getReferrerUrl() {
        return referrerUrl;
    }

    /**
     * setPageCode writes this same field, and getPddSourceId reads it.
     */
    public void setReferrerUrl(String referrerUrl) {
        this.referrerUrl = referrerUrl;
    }

    public void setPageCode(String pageCode) {
        setReferrerUrl(pageCode);
    }

    public String getPddSourceId() {
        return getReferrerUrl();
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setSelfCopyContent(String selfCopyContent) {
        this.selfCopyContent = selfCopyContent;
        // Kept in memory and in preferences under sp_self_copy_content, so the value outlasts a
        // restart.
        PrefsUtils.putString("sp_self_copy_content", selfCopyContent);
    }

    public void setFreeCouponLink(String freeCouponLink) {
        this.freeCouponLink = freeCouponLink;
    }

    public String getDeepLinkUrl() {
        return freeCouponLink;
    }

    public int getSpanWidth() {
        // Read from the app resources on each call rather than cached.
        return getResources().getDisplayMetrics().widthPixels;
    }
}
