package com.lorridor.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.belrilin.modules.app.entity.GetCpsInfoEntity;
import com.belrilin.modules.coupon.entity.WebviewConfigEntity;
import com.belrilin.utils.TradeUtils;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.velvovan.CRM.NeteaseImManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.activity.MainActivity;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.Image;
import com.lorridor.bean.ImageItemBean;
import com.lorridor.bean.ShareInfo;
import com.lorridor.bean.ZoneDetailBean;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.ActiveResp;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.database.history.SqbInitDao;
import com.lorridor.common.database.history.UserInfoDao;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.common.utils.PermissionManager;
import com.lorridor.ui.widget.dialog.OauthDialog;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.rxjava.CommonRxTask;
import com.lorridor.utils.rxjava.RxTaskScheduler;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 跳转逻辑协助类<br/>
 * 包括webview、login、申请pid等<br/>
 */
public class UIHelper {

    /**
     * Each of these constants is computed once, when UIHelper is first loaded. It captures the
     * base URL XsjApp returns at that moment and does not follow later changes, so XsjApp is read
     * during this class's own static initialization.
     */
    public static final String BASE_URL = XsjApp.getInstance().getBaseUrl();
    /**
     * 获取裂变数据
     */
    public static final String FISSION_URL = XsjApp.getInstance().getBaseUrl() + "api/1/distribute/fission";
    /**
     * 获取推广数据
     */
    public static final String SPREAD_URL = XsjApp.getInstance().getBaseUrl() + "api/1/distribute/spread";
    public static final String SHARE_URL = XsjApp.getInstance().getBaseUrl() + "h5/activity/share";
    public static final String TUAN_URL = XsjApp.getInstance().getBaseUrl() + "h5/activity/tuan";
    /**
     * 试用领取规则页面
     */
    public static final String PROBATION_URL = XsjApp.getInstance().getBaseUrl() + "h5/activity/probation";
    /**
     * 训练营规则
     */
    public static final String REGIMENTAL_URL = XsjApp.getInstance().getBaseUrl() + "h5/activity/regimental";
    /**
     * 主页
     */
    public static final String ACTION_MAIN = "action_main";
    /**
     * 社区
     */
    public static final String ACTION_ZONE = "action_zone";
    /**
     * 优选列表
     */
    public static final String ACTION_ZIYING = "action_ziying";
    /**
     * 搜索
     */
    public static final String ACTION_SEARCH = "action_search";
    /**
     * 我的
     */
    public static final String ACTION_MINE = "action_mine";
    private static final String LOG_TAG = "UIHelper";
    /**
     * 主题回复
     */
    public static final int REQUEST_CODE_THEME = 8193;
    /**
     * 延迟 阻止用户快速点击跳转
     */
    private static long lastJumpTime = 0;
    /**
     * 上次跳转的url
     */
    private static String lastJumpUrl = "";
    public static final String MESSAGE_TYPE = "message";

    public static final String CATE_TYPE = "cate";
    public static final String EMPTY_TEXT = "";
    public static final String EMPTY_PLACEHOLDER = "";
    public static final String EMPTY_TARGET = "";
    public static final String INCOME_TYPE = "income";
    public static final String INDEX_TYPE = "index";
    public static final String PUSH_TYPE = "push";

    public static final String COPY_URI = "xsj://function/copy";

    public static final String UPDATE_ROLE_URI = "xsj://hs_scheme/hs_fx/update_role";


    /**跳转 均益转运*/
    public static void openEquityIndex(Context context,String url) {
        String equityIndexUrl = "xsj://app/equity/index?url="+ URLEncoder.encode(url);
        routeAny(context,equityIndexUrl);
    }

    /**
     * 优选
     */
    public static void openZiying(Context context) {
        routeAny(context,"xsj://" + ACTION_ZIYING);
    }

    public static void openZyCart(Context context, String selected, Bundle bundle) {
        String zyCartUrl = "xsj://zy/cart/index";
        routeWithBundle(context,zyCartUrl,bundle);
    }

    /**
     * 打开页面
     */
    public static void openDefaultPage(Context context, Bundle bundle) {
        routeWithBundle(context,EMPTY_TEXT,bundle);
    }

    public static void openEncodedWithBundle(Context context, String url, Bundle bundle) {
        if (bundle == null) {
            routeAny(context,"" + URLEncoder.encode(url));
        } else {
            routeWithBundle(context,"" + URLEncoder.encode(url),bundle);
        }
    }

    /**
     * Follows the same SchemeRouter-first order as routeWithBundle, but http links go through
     * openEncodedWithBundle, while other URIs start directly with the bundle attached.
     */
    public static void routeEncodedWithBundle(Context context, String url, Bundle bundle) {
        boolean flag = SchemeRouter.handleScheme(context, url);
        if (!flag) {
            if (url.startsWith("http")) {
                openEncodedWithBundle(context, url, bundle);
            } else {
                startUrlContext(context, url, bundle);
            }
        }
    }

    /**
     * The id travels only as the activity_id extra, not in the route itself.
     */
    public static void openActivityById(Context context,String activityId) {
        Bundle bundle = new Bundle();
        bundle.putString("activity_id",activityId);
        openDefaultPage(context, bundle);
    }

    /**
     * 商品详情
     */
    /**
     * The cloud-sender v2 top-up page, opened by an explicit intent.
     */
    public static void openRechargePage(Context context, Bundle bundle) {
        openWithBundle(context, com.belrilin.modules.yfd.view.activity.YfdChargeActivity.class, bundle);
    }

    /**
     * The cloud-sender v2 page that trades invitations for sending time, opened by an explicit intent.
     */
    public static void openExchangeDurationPage(Context context, Bundle bundle) {
        openWithBundle(context, com.belrilin.modules.yfd.view.activity.YfdInviteActivity.class, bundle);
    }

    /**
     * Starts the screen with an explicit Intent and copies extras only when a bundle is given. No
     * FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity, because Android refuses
     * such a start from a non-Activity context without that flag.
     */
    private static void openWithBundle(Context context, Class<?> screen, Bundle bundle) {
        Intent intent = new Intent(context, screen);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void openSqbItemDetail(Context context, Bundle bundle) {
        routeWithBundle(context,"xsj://sqb_item_detail",bundle);
    }

    /**
     * blank
     */
    public static void openBlankPage(Context context, Bundle bundle) {
        routeWithBundle(context,EMPTY_TEXT,bundle);
    }

    public static void openSqbOrderDetail(Context context, Bundle bundle) {
        routeWithBundle(context,"xsj://sqb_order_detail",bundle);
    }

    public static void openSqbPayResult(Context context, Bundle bundle) {
        routeWithBundle(context,"xsj://sqb_pay_result",bundle);
    }

    public static void openSqbAddManager(Context context, Bundle bundle) {
        routeWithBundle(context,"xsj://sqb_add_manger",bundle);
    }


    public static void openFallbackPage(Context context, Bundle bundle) {
        routeWithBundle(context,EMPTY_TEXT,bundle);
    }

    public static void openSqbOrderList(Context context, Bundle bundle) {
        routeWithBundle(context,"xsj://sqb_order_list",bundle);
    }

    public static void openSqbOrderListAt(Context context,int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos",position);
        openSqbOrderList(context,bundle);
    }

    public static void openSqbTransInfo(Context context,Bundle bundle) {
        routeWithBundle(context,"xsj://sqb_trans_info",bundle);
    }

    public static void openSqbRefundList(Context context,Bundle bundle) {
        routeWithBundle(context,"xsj://sqb_refund_list",bundle);
    }

    public static void openSqbRefundChoose(Context context,Bundle bundle) {
        routeWithBundle(context,"xsj://sqb_refund_choose",bundle);
    }

    public static void openSqbInputExpress(Context context,Bundle bundle) {
        routeWithBundle(context,"xsj://sqb_input_express",bundle);
    }

    public static void openSqbRefundDetail(Context context,Bundle bundle) {
        routeWithBundle(context,"xsj://sqb_refund_detail",bundle);
    }

    public static void openSqbRefundHistory(Context context,Bundle bundle) {
        routeWithBundle(context,"xsj://sqb_refund_history",bundle);
    }

    public static void openSqbApplyRefund(Context context,Bundle bundle) {
        routeWithBundle(context,"xsj://sqb_apply_refund",bundle);
    }

    public static void openSqbShareList(Context context,Bundle bundle) {
        routeWithBundle(context,"xsj://sqb_share_list",bundle);
    }

    public static void openBlankPage2(Context context, Bundle bundle) {
        routeWithBundle(context,EMPTY_TEXT,bundle);
    }

    public static void openWinShare(Context context,Bundle bundle) {
        routeWithBundle(context,"xsj://win_share",bundle);
    }

    /**
     * shopId is appended unencoded and only when non-empty, so a null or empty id opens the plain
     * shop search route.
     */
    public static void openZySearchShop(Context context, String shopId) {
        String zySearchShop = "xsj://zy/search/shop";
        if (!TextUtils.isEmpty(shopId)) {
            zySearchShop += "?q=" + shopId;
        }
        routeAny(context, zySearchShop);
    }

    public static void openBlankPage3(Context context, Bundle bundle) {
        routeWithBundle(context,EMPTY_TEXT,bundle);
    }

    public static void openNrwAccount(Context context,Bundle bundle) {
        routeWithBundle(context,"xsj://app/nrw/account",bundle);
    }

    public static void openBlankPage4(Context context, Bundle bundle) {
        routeWithBundle(context,EMPTY_TEXT,bundle);
    }

    public static void openCouponLimit(Context context,Bundle bundle) {
        routeWithBundle(context,"xsj://coupon/limit/index",bundle);
    }

    public static void openWinDetail(Context context,Bundle bundle) {
        routeWithBundle(context,"xsj://app/win/detail",bundle);
    }

    public static void openBlankHome(Context context) {
        routeAny(context, EMPTY_TEXT);
    }

    public static void openBlankPage5(Context context, Bundle bundle) {
        routeWithBundle(context, EMPTY_TEXT, bundle);
    }


    /**
     * The URL rides in the bundle_url extra rather than in the route, so it is never URL-encoded
     * here.
     */
    public static void openBundleUrl(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_url", url);
        openBlankPage5(context, bundle);
    }

    public static void openHsSearch(Context context, int searchType) {
        String url = "xsj://hs_search?searchType=" + searchType;
        routeAny(context, url);
    }

    public static void openCashBind(Context context, Bundle bundle) {
        routeWithBundle(context,"xsj://cash_bind",bundle);

    }


    public static void openBlankPage6(Context context, Bundle bundle) {
        routeWithBundle(context,EMPTY_TEXT,bundle);
    }

    /**
     * startActivityForResult with REQUEST_CODE_THEME lets the calling Activity match this screen's
     * result in onActivityResult, and setPackage keeps resolution inside this app. This bypasses
     * SchemeRouter and the repeat-tap guard, and an unmatched URI throws ActivityNotFoundException
     * to the caller.
     */
    public static void openThemeReply(Activity activity, String themeId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xsj://theme_reply?themeId="+themeId));
        intent.setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, REQUEST_CODE_THEME);
    }

    /**
     * Goes through navigateThrottled, so it shares that method's 500 ms guard with every other
     * throttled jump.
     */
    public static void openBlankActivity(Activity activity) {
        navigateThrottled(activity,EMPTY_TEXT);
    }

    public static void openSimpleWebBlank(Context context) {
        String blankWebViewUrl = "xsj://simple_web?url=" + URLEncoder.encode(EMPTY_TEXT);
        routeAny(context, blankWebViewUrl);
    }

    /**
     * link is encoded into the url parameter; a null link makes URLEncoder.encode throw
     * NullPointerException before any routing happens.
     */
    public static void openSimpleWeb(Context context, String link) {
        String simpleWeb = "xsj://simple_web?url=" + URLEncoder.encode(link);
        routeAny(context, simpleWeb);
    }

    public static void openWechatLogin(Context context) {
        String wxLoginUri = "xsj://wechat_login";
        routeAny(context, wxLoginUri);
    }

    public static void openSqbInputCode(Context context) {
        String sqbInputCode = "xsj://sqb_input_code";
        routeAny(context, sqbInputCode);
    }

    /**
     * Both overview screens get the same two extras, fromType and bundle_date; only the route
     * differs.
     */
    public static void openFxOverviewDetail(Context context,String fromType,String date) {
        Bundle bundle = new Bundle();
        bundle.putString("fromType",fromType);
        bundle.putString("bundle_date",date);
        routeWithBundle(context,"xsj://fx/overview/detail",bundle);
    }

    public static void openFxOverviewHistory(Context context,String fromType,String date) {
        Bundle bundle = new Bundle();
        bundle.putString("fromType",fromType);
        bundle.putString("bundle_date",date);
        routeWithBundle(context,"xsj://fx/overview/history",bundle);
    }

    /**
     * code is appended without encoding, so it must already be query-safe.
     */
    public static void openSqbInputCodeWithCode(Context context, String code) {
        String sqbInputCode = "xsj://sqb_input_code";
        sqbInputCode += "?code=" + code;
        routeAny(context, sqbInputCode);
    }

    public static void openSqbLogin(Context context, String code) {
        String sqbMainUrl = "xsj://sqb_login?code=" + code;
        routeAny(context, sqbMainUrl);
    }

    /**
     * Uses routeUrl, which also catches any Throwable raised while routing.
     */
    public static void openSimpleWebBlankActivity(Activity activity) {
        String blankWebViewUrl = "xsj://simple_web?url=" + URLEncoder.encode(EMPTY_TEXT);
        routeUrl(activity,blankWebViewUrl);
    }

    public static void openWinIndex(Context context) {
        String winIndexUri = "xsj://app/win/index";
        routeAny(context, winIndexUri);
    }

    public static void openMessageIndex(Context context) {
        String messageUri = "xsj://message_index";
        routeAny(context, messageUri);
    }

    /**
     * Uses startUrlActivity, so the result comes back to activity with request code 4098, and the
     * start is filtered by the same repeat-URL guard as startUrlContext.
     */
    public static void openApplyPid(Activity activity) {
        startUrlActivity(activity, 4098, "xsj://apply_pid", null);
    }

    public static void openBlankPage7(Context context, Bundle bundle) {
        routeWithBundle(context,EMPTY_TEXT,bundle);
    }

    public static void openBlankPage8(Context context, Bundle bundle) {
        routeWithBundle(context,EMPTY_TEXT,bundle);
    }

    /**
     * 阻止用户快速点击跳转<br/>
     */
    public static void navigateThrottled(Activity activity,String uri) {
        try {
            AppLog.logTrace(LOG_TAG, "uri:" + uri);
            // Only the elapsed time is checked here, not the URL, so any call within 500 ms of the
            // last recorded jump is dropped whatever its target; e.g. a jump at t=1000 ms blocks
            // every call until t=1500 ms. lastJumpTime is stamped after openUriInMain returns, and
            // the inner startUrlContext stamps it too.
            if (System.currentTimeMillis() - lastJumpTime > 500) {
                openUriInMain(activity,uri);
                lastJumpTime = System.currentTimeMillis();
                // Queues a reset so ResetHandler zeroes the guard after 500 ms; unlike
                // startUrlContext, earlier queued resets are not removed first.
                resetHandler.sendEmptyMessageDelayed(0, 500);
            } else {
                AppLog.logFatal(LOG_TAG, "click too quick.");
            }
        } catch (Throwable e) {
            // Any Throwable, Errors included, is logged and swallowed, so callers never see a
            // failed jump.
            AppLog.logException(e);
        }
    }

    /**
     * Bound to the application's main Looper, so reset messages run on the UI thread whichever
     * thread queued them; it is created once, when the class loads.
     */
    private static Handler resetHandler = new ResetHandler(XsjApp.getAppContext().getMainLooper());

    /**
     * Handles what == 0 by clearing both guard fields, which lets any URL start again at once;
     * other message codes are ignored.
     */
    public static class ResetHandler extends Handler {

        public ResetHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    lastJumpTime = 0;
                    lastJumpUrl = "";
                    break;
                default:
                    break;
            }
        }
    }

    public static void openNewUserActivity(Context context) {
        routeAny(context,"xsj://agent_web?url=" + URLEncoder.encode(XsjApp.getInstance().getBaseUrl()+"api/1/user/newUserActivity"));
    }

    public static void openAgentJumpH5(Context context) {
        // isShowNative chooses between a native route and a server-rendered agent page under the
        // base URL; openOverview, openCashNum and openDetailApply use the same switch.
        if (XsjApp.getInstance().isShowNative()) {
            routeAny(context,"");
        } else {
            routeAny(context,"xsj://agent_web?url=" + URLEncoder.encode(XsjApp.getInstance().getBaseUrl()+"api/1/user/jumpAgentH5"));
        }
    }

    public static void openOverview(Context context,int type) {
        if (XsjApp.getInstance().isShowNative()) {
            routeAny(context,"xsj://overview?index=" + type);
        } else {
            routeAny(context,"xsj://agent_web?url=" + URLEncoder.encode(XsjApp.getInstance().getBaseUrl()+"api/1/user/overview"));
        }
    }

    /**
     * The bundle is forwarded only on the native path; the agent web path drops it.
     */
    public static void openCashNum(Context context, Bundle bundle) {
        if (XsjApp.getInstance().isShowNative()) {
            routeWithBundle(context,"xsj://cash_num",bundle);
        } else {
            routeAny(context,"xsj://agent_web?url=" + URLEncoder.encode(XsjApp.getInstance().getBaseUrl()+"api/1/user/apply"));
        }
    }

    public static void openDetailApply(Context context) {
        if (XsjApp.getInstance().isShowNative()) {
            routeAny(context,"");
        } else {
            routeAny(context,"xsj://agent_web?url=" + URLEncoder.encode(XsjApp.getInstance().getBaseUrl()+"api/1/user/detailApply"));
        }
    }

    public static void routeAgentUrl(Context context, String url) {
        if (url.contains("jumpAgentH5")) {
            openAgentJumpH5(context);
        } else if (url.contains("overview")) {
            openOverview(context,1);
        } else if (url.contains("detailApply")) {
            openDetailApply(context);
        } else if (url.contains("apply") && !url.contains("detailApply")) {
            openCashNum(context,null);
        }
    }

    /**
     * Any Exception escaping routeUrl is logged rather than thrown.
     */
    private static void openUriInMain(Activity activity,String url) {
        try {
            if (activity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) activity;
                Uri uri = Uri.parse(url);
                routeUrl(activity,url);
            } else {
                routeUrl(activity,url);
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    public static void openMainActivity(Activity activity) {
        try {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    public static void openMainWithExtras(Activity activity, Bundle bundle) {
        try {
            Intent intent = new Intent(activity, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing MainActivity in
            // the task before the intent is delivered, and the extras are copied only when a
            // bundle is given.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.setPackage(activity.getPackageName());
            activity.startActivity(intent);
            // Replaces the default transition with the platform fade animations; it has to follow
            // startActivity directly to apply to this launch.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Launches another app's component as a launcher entry in a new task; if the package or class
     * does not exist, the startActivity exception is caught and only logged.
     */
    public static void launchComponent(Context context, String packageName, String componentName) {
            try{
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName comp = new ComponentName(packageName, componentName);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(comp);
                context.startActivity(intent);
            }catch(Exception e){
                AppLog.logFatal("error","no activity");
            }
    }

    /**
     * 打开登录页<br/>
     */
    public static void openLogin(Activity activity) {
        routeUrl(activity,"xsj://login");
    }

    /**
     * Bypasses SchemeRouter and the repeat-tap guard; request code 8213 is what activity receives
     * in onActivityResult when the login screen returns.
     */
    public static void openLoginForResult (Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xsj://login"));
            intent.setPackage(activity.getPackageName());
            activity.startActivityForResult(intent, 8213);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }
    /**
     * 打开注册页<br/>
     */
    public static void openRegister(Activity activity) {
        routeUrl(activity,"xsj://register");
    }

    private static void routeUrl(Activity activity, String url) {
        try {
            if (url.startsWith("http")) { // http协议
                if (url.contains("/api/1")) {
                    routeAgentUrl(activity, url);
                } else {
                    openWebWithSource(activity, url, EMPTY_PLACEHOLDER);
                }
            } else {
                if (url.contains("feed") && url.contains("tag")) {
                    openSafely(activity,url);
                } else {
                    routeWithBundle(activity,url,null);
                }
            }
        } catch (Throwable e) {
            AppLog.logException(e);
        }
    }

    /**
     * 跳转并捕获异常
     */
    public static void openSafely(Context context,String url) {
        // Only Exception is caught, so Errors still propagate; the routing itself is routeAny's.
        try {
            routeAny(context,url);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }


    /**
     * The page URL is encoded into the url query parameter, while the title, shop id and message
     * travel as extras, the message under bundle_resp_message.
     */
    public static void openMeituanDetail(Context context, String uri, String message, String titile, String shopId) {
        Bundle bundle = new Bundle();
        bundle.putString("", titile);
        bundle.putString("shop_id", shopId);
        bundle.putString("bundle_resp_message", message);
        String meituanUri = "xsj://coupon/meituan/detail?url=" + URLEncoder.encode(uri);
        routeWithBundle(context,meituanUri,bundle);
    }

    /***
     * 打开链接<br/>
     */
    public static void openUrlWithType(Context context, String url, int type) {
        // http links open the simple web view with isShareHidden 1 and type as isCustomBanner;
        // other URIs start directly, without SchemeRouter.
        if (url.startsWith("http")) { // http协议
            openSimpleWebBanner(context, url, EMPTY_PLACEHOLDER, 1, type);
        } else {
            startUrlContext(context, url, null);
        }
    }


    public static void openGoodsDetailRequest(Context context, String itemId, String activityId, String position) {
        // While XsjApp reports a pending authorization, the verify dialog is shown instead of
        // navigating. The two methods below repeat this gate for every source, while
        // openGoodsDetailFull applies it only when source is "1".
        if (XsjApp.getInstance().isTaobaoAuthPending()) {
            PhoneVerifyDialog.create(context).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("itemId", itemId);
            bundle.putString("activityId", activityId);
            bundle.putString("isPromoteItem", position);
            bundle.putInt("api", ApiUrls.API_1_INDEX_GETSHAREINFONEW);
            routeWithBundle(context,"",bundle);
        }
    }

    public static void openGoodsDetailWithSource(Context context, String itemId, String activityId, String source, String position) {
        if (XsjApp.getInstance().isTaobaoAuthPending()) {
            PhoneVerifyDialog.create(context).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("itemId", itemId);
            bundle.putString("activityId", activityId);
            bundle.putString("isPromoteItem", position);
            bundle.putInt("api", ApiUrls.API_1_INDEX_GETSHAREINFONEW);
            bundle.putString("source", source);
            routeWithBundle(context,"",bundle);
        }
    }

    public static void openGoodsDetailApi(Context context, String itemId, String activityId, int api) {
        if (XsjApp.getInstance().isTaobaoAuthPending()) {
            PhoneVerifyDialog.create(context).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("itemId", itemId);
            bundle.putString("activityId", activityId);
            bundle.putInt("api", api);
            routeWithBundle(context,"",bundle);
        }
    }

    public static void openGoodsDetailDefault(Context context, String itemId, String activityId, String source, int api) {
        // Forwards to openGoodsDetailFull with EMPTY_PLACEHOLDER for position, original, pid and
        // shop id.
        openGoodsDetailFull(context, itemId, activityId, source, api, EMPTY_PLACEHOLDER, EMPTY_PLACEHOLDER, EMPTY_PLACEHOLDER, EMPTY_PLACEHOLDER);
    }

    public static void openGoodsDetailPosition(Context context, String itemId, String activityId, String source, int api, String shopId) {
        openGoodsDetailFull(context, itemId, activityId, source, api, EMPTY_PLACEHOLDER, EMPTY_PLACEHOLDER, EMPTY_PLACEHOLDER, shopId);
    }

    public static void openGoodsDetailWithSearch(Context context, String itemId, String activityId, String source, int api, String pid, String original) {
        openGoodsDetailFull(context, itemId, activityId, source, api, "", pid, original, "");
    }

    /***
     * 打开平台商品详情 统一入口
     */
    public static void openGoodsDetailFull(Context context, String itemId, String activityId, String source, int api, String position, String original, String pid, String bundleShopId) {
        // Only a source of "1" is stopped by the pending-authorization check, so other sources
        // open even while it is pending. Every argument is written as an extra, nulls included,
        // and the route target itself carries no item data.
        if (XsjApp.getInstance().isTaobaoAuthPending() && "1".equals(source)) {
            PhoneVerifyDialog.create(context).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("itemId", itemId);
            bundle.putString("activityId", activityId);
            bundle.putString("", pid);
            bundle.putString("shopId", bundleShopId);
            bundle.putString("source", source);
            bundle.putInt("api", api);
            bundle.putString("bundle_pdd_search_id", original);
            bundle.putString("positionId", position);
            routeWithBundle(context,"",bundle);
        }
    }

    /**
     * http links open the bc_coupon share web view with isShareHidden "1"; other URIs start
     * directly, without SchemeRouter.
     */
    public static void openShareUrl(Context context, String url, ShareInfo shareInfo) {
        if (url.startsWith("http")) { // http协议
            openShareWithSource(context,url,EMPTY_PLACEHOLDER,shareInfo);
        } else {
            startUrlContext(context, url, null);
        }
    }


    public static void routeAny(Context context, String url) {
        boolean flag = SchemeRouter.handleScheme(context, url);
        if (!flag) {
            if (url.startsWith("http")) {
                openWebWithSource(context,url,EMPTY_PLACEHOLDER);
            } else {
                startUrlContext(context, url, null);
            }
        }
    }


    /**
     * Same order as routeAny, but the bundle stays attached on every path: openWebBundle for http
     * links, startUrlContext otherwise.
     */
    public static void routeWithBundle(Context context, String url, Bundle bundle) {
        boolean flag = SchemeRouter.handleScheme(context, url);
        if (!flag) {
            if (url.startsWith("http")) { // http协议
                openWebBundle(context, url, EMPTY_PLACEHOLDER, bundle);
            } else {
                startUrlContext(context, url, bundle);
            }
        }
    }


    /**
     * The intent fires unless the same URL was started less than 500 ms ago; a different URL
     * always passes. On success it records the URL and time, drops any pending reset and queues a
     * new one, so the guard lifts 500 ms after this jump.
     */
    private static void startUrlActivity(Activity activity, int requestCode, String url, Bundle bundle) {
        try {
            if (TextUtils.isEmpty(lastJumpUrl) || !lastJumpUrl.equals(url) || System.currentTimeMillis() - lastJumpTime >= 500) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setPackage(activity.getPackageName());
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                activity.startActivityForResult(intent, requestCode);
                lastJumpUrl = url;
                lastJumpTime = System.currentTimeMillis();
                resetHandler.removeMessages(0);
                resetHandler.sendEmptyMessageDelayed(0, 500);
            }
        } catch (Exception e) {
            // Reached when the start throws, e.g. ActivityNotFoundException when no activity in
            // this package matches the URI; if the webview config has an upVersionUrl, that page
            // opens in the web view before the exception is logged.
            WebviewConfigEntity config = XsjApp.getInstance().getWebviewConfig();
            if (config != null && !TextUtils.isEmpty(config.getUpVersionUrl())) {
                openWebWithSource(activity, config.getUpVersionUrl(), EMPTY_PLACEHOLDER);
            }
            AppLog.logException(e);
        }
    }

    /**
     * 直接调用 startActivity 跳转
     */
    public static void startUrlContext(Context context, String url, Bundle bundle) {
        try {
            // E.g. URL A at t=0 starts and A again at t=300 is skipped, while B at t=300 starts
            // because it differs; B again at t=900 starts because 600 ms have passed.
            if (TextUtils.isEmpty(lastJumpUrl) || !lastJumpUrl.equals(url) || (System.currentTimeMillis() - lastJumpTime) >= 500) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setPackage(context.getPackageName());
                // FLAG_ACTIVITY_NEW_TASK lets this start from the application context or any other
                // non-Activity context, and setPackage keeps the URI from resolving to other apps.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                context.startActivity(intent);
                lastJumpUrl = url;
                AppLog.logFatal("endUrl", url);
                lastJumpTime = System.currentTimeMillis();
                // Removing queued resets before adding a new one keeps a single pending reset, so
                // the clear always happens 500 ms after the latest jump.
                resetHandler.removeMessages(0);
                resetHandler.sendEmptyMessageDelayed(0, 500);
            }
        } catch (Exception e) {
            // Same fallback as startUrlActivity: an upVersionUrl from the webview config, when
            // present, opens in the web view and the exception is logged.
            WebviewConfigEntity config = XsjApp.getInstance().getWebviewConfig();
            if (config != null && !TextUtils.isEmpty(config.getUpVersionUrl())) {
                openWebWithSource(context, config.getUpVersionUrl(), EMPTY_PLACEHOLDER);
            }
            AppLog.logException(e);
        }
    }

    /**
     * 打开带参数的链接
     */
    public static void openUrlWithBundle(Context context, String url, Bundle bundle) {
        // Unlike routeWithBundle, SchemeRouter is skipped: http links go to the web view with the
        // bundle and other URIs start directly.
        if (url.startsWith("http")) { // http协议
            openWebBundle(context, url, "", bundle);
        } else {
            startUrlContext(context, url, bundle);
        }
    }

    /**
     * 搜索结果
     */
    public static void openSearchResult(Context context, String word, int hintWord) {
        // Only word is encoded; hintWord is an int appended as searchType.
        String result = "xsj://search?q=" + URLEncoder.encode(word) + "&searchType=" + hintWord;
        routeAny(context,result);
    }

    /**
     * 自营搜索
     */
    public static void openZySearchResult(Activity activity, String midPlatform, String bundleActivity) {
        // bundle_activity_id is appended unencoded and only when bundleActivity is non-empty; the
        // result goes through routeUrl, which catches any Throwable.
        String zySearchResult = "xsj://zy_search_result?q=" + URLEncoder.encode(midPlatform);
        if (!TextUtils.isEmpty(bundleActivity)) {
            zySearchResult += "&bundle_activity_id=" + bundleActivity;
        }
        routeUrl(activity,zySearchResult);
    }


    public static void openSearchPage(Activity activity, String originId, String searchUrl, String title, int className, int bundleExtra) {
        String result = "xsj://search?q=" + URLEncoder.encode(originId) + "&topCategory=" + searchUrl
                + "&from=" + title + "&searchType=" + className + "&isDialog=" + bundleExtra;
        AppLog.logNotice("searchResultUri", result);
        routeUrl(activity,result);
    }

    /**
     * 通过词条文本搜索结果
     */
    public static void openSearchWithType(Context context, String key, String type) {
        routeAny(context,"xsj://search?q=" + URLEncoder.encode(key) + "&" +
                "searchType=" + type);
    }

    /**
     * 社区搜索
     */
    public static void openZoneSearchResult(Context context, String key, String type) {
        // key is encoded into q, while type is appended raw as searchType.
        routeAny(context,"xsj://app/zone/searchResult?q=" + URLEncoder.encode(key) +""
                +"&searchType="+type);
    }

    /**
     * Link to college_search
     */

    public static void openCollegeSearch(Context context) {
        routeAny(context,"xsj://app/college/search?");
    }


    /**
     * Link to college result
     */

    public static void openCollegeSearchResult(Context context,String key) {
        routeAny(context,"xsj://app/college/searchResult?q="+URLEncoder.encode(key));
    }

    /**
     * 打开商品详情, 判断登录
     */
    public static void openGoodsIfLoggedIn(Context context, String itemId, String activityId) {
        // Nothing opens when TradeUtils.ensureLoggedIn returns false; otherwise the detail opens
        // with goodSource "1", isSuper 1 and no experiment flag.
        if (TradeUtils.ensureLoggedIn(context)) {
            openItemDetailWithParams(context, itemId, activityId, "1", "", 1, false, "");
        }
    }

    /**
     * 打开详情页面
     */
    public static void openItemDetailShare(Context context, String itemId, String position, String activityId, String positionId) {
        // The argument order shifts: position fills the activityId query parameter and activityId
        // fills goodSource, as the URI built in openItemDetailFull shows.
        openItemDetailWithParams(context, itemId, position, activityId, "", 1, false, positionId);
    }

    public static void openItemDetailWithParams(Context context, String itemId, String position, String act_id, String opsRequest, int superFlag, boolean abFlag, String positionId) {
        openItemDetailFull(context, itemId, position, act_id, opsRequest, superFlag, abFlag, positionId, "");
    }

    /**
     * 打开商品详情
     */
    public static void openItemDetailFull(Context context, String itemId, String position, String act_id, String opsRequest, int superFlag, boolean abFlag, String positionId, String bundleOpsRequestType) {
        String detailUrl;
        detailUrl = "xsj://item_detail?itemId=" + itemId + "&activityId=" + position + "&goodSource=" + act_id + "&isSuper=" + superFlag
                + "&prepage=" + positionId + "&positionId=" + bundleOpsRequestType;
        if (!TextUtils.isEmpty(opsRequest)) {
            detailUrl += "&ops_request_misc=" + opsRequest;
        }
        if (abFlag) {
            detailUrl += "&isAbSingle=1";// 判断是否是实验
        }
        String url = XsjApp.getInstance().getReferrerUrl();
        // For goodSource "2", the app's referrer URL, when set, is appended verbatim to the detail
        // URI.
        if ("2".equals(act_id) && !TextUtils.isEmpty(url)) {
            detailUrl += "" + url;
            Log.i("goods", "jumpToGoodDetail: " + url);
        }
        routeAny(context,detailUrl);
    }

    public static void openVipDetail(Context context, String itemId, String position, String bundleOpsRequestType) {
        // goodSource takes the position argument, and positionId is appended only when non-empty.
        String detailUrl = "xsj://coupon/vip/detail?itemId=" + itemId +
                "&goodSource=" + position;
        if (!TextUtils.isEmpty(bundleOpsRequestType)) {
            detailUrl += "&positionId=" + bundleOpsRequestType;
        }
        routeAny(context, detailUrl);
    }

    /**
     * 进店
     */
    public static void openItemDetailShop(Context context, String itemId, String position, String shopId) {
        // shopId is added only when non-empty, so openItemDetailNoShop yields a URI with just
        // itemId and goodSource.
        String detailUrl = "xsj://item_detail?itemId=" + itemId +
                "&goodSource=" + position;
        if (!TextUtils.isEmpty(shopId)) {
            detailUrl += "&shopId=" + shopId;
        }
        routeAny(context, detailUrl);
    }

    /**
     * 进店
     */
    public static void openItemDetailNoShop(Context context, String itemId, String position) {
        openItemDetailShop(context, itemId, position, "");
    }

    /**
     * 购买商品: a Taobao item (goodSource 1) opens in the trade SDK, any other on its detail page.
     */
    public static void buyGoods(Context context, String itemId, String activityId, String goodSource, String from) {
        if ("1".equals(goodSource)) {
            TradeUtils.openCouponItem(context, itemId, activityId);
        } else {
            // from lands in the prepage query parameter through openItemDetailFull.
            openItemDetailFull(context, itemId, activityId, goodSource, "", 1, false, from, "");
        }
    }

    /**
     * 分享商品: opens the item's detail page, where it is shared.
     */
    public static void shareGoods(Context context, String itemId, String activityId, String goodSource, String superFlag) {
        // superFlag must parse as an int; a null or non-numeric value throws NumberFormatException
        // before any navigation.
        openItemDetailFull(context, itemId, activityId, goodSource, "", Integer.parseInt(superFlag), false, "", "");
    }

    /**
     * 打开吐槽墙<br/>
     */
    public static void openChatroom(Context context, String uri, String message, String title, String opsRequest) {
        String chat = "xsj://coupon/baokuan/chatroom?itemId=" + uri + ""
                + message + "&goodSource=" + title;
        // ops_request_misc is appended only when opsRequest is non-empty; the other parts are
        // concatenated raw.
        if (!TextUtils.isEmpty(opsRequest)) {
            chat += "&ops_request_misc=" + opsRequest;
        }
        routeAny(context, chat);
    }

    /***
     * 打开最简单的webview<br/>
     */
    public static void openWebWithSource(Context context, String url, String source) {
        // Passes -1 as the isShareHidden value of the simple web view URI.
        openSimpleWebShare(context, url, source, -1);
    }

    /***
     * 打开带参数的最简单的webview<br/>
     */
    public static void openWebBundle(Context context, String url, String source, Bundle bundle) {
        openSimpleWebShareBundle(context, url, source, -1, bundle);
    }

    public static void jumpToZone(String url, Activity activity) {
        ZoneJumpUtils.openUrl(activity, url);
    }

    public static void jumpToZoneLink(String url, Activity activity) {
        ZoneJumpUtils.openUrl(activity, url);
    }


    public static void openSimpleWebShare(Context context, String uri, String source, int shared) {
        String url = TextUtils.isEmpty(source) ? EMPTY_PLACEHOLDER : "&source=" + source;
        String simpleWebUrl;
        if (uri.contains("")) {
            simpleWebUrl = "xsj://simple_web?url=" + URLEncoder.encode(uri) + url +
                    "&" + "isShareHidden" + "=" + shared + "";
            AppLog.logTrace("simple", "web");
        } else {
            simpleWebUrl = "" + URLEncoder.encode(uri) + url +
                    "&" + "isShareHidden" + "=" + shared + "";
            AppLog.logTrace("", "web");
        }
        // The result does not start with http, so routeAny hands it to SchemeRouter and then
        // startUrlContext rather than back to this method.
        routeAny(context,simpleWebUrl);
    }

    /**
     * Builds the same URI as openSimpleWebShare but routes it with bundle, so the extras reach the
     * web view screen.
     */
    public static void openSimpleWebShareBundle(Context context, String uri, String source, int shared,Bundle bundle) {
        String url = TextUtils.isEmpty(source) ? EMPTY_PLACEHOLDER : "&source=" + source;
        String simpleWebUrl;
        if (uri.contains("")) {
            simpleWebUrl = "xsj://simple_web?url=" + URLEncoder.encode(uri) + url +
                    "&" + "isShareHidden" + "=" + shared + "";
            AppLog.logTrace("simple", "web");
        } else {
            simpleWebUrl = "" + URLEncoder.encode(uri) + url +
                    "&" + "isShareHidden" + "=" + shared + "";
            AppLog.logTrace("", "web");
        }
        routeWithBundle(context,simpleWebUrl,bundle);
    }

    /**
     * 打开编码url
     */
    public static void openEncodedUrl(Context context, String shareUrl) {
        String simpleWebUrl;
        if (shareUrl.contains("")) {
            simpleWebUrl = "" + URLEncoder.encode(shareUrl);
        } else {
            simpleWebUrl = "" + URLEncoder.encode(shareUrl);
        }
        routeAny(context,simpleWebUrl);
    }

    /**
     * 打开最简单的webview<br/>
     */
    public static void openSimpleWebBanner(Context context, String url, String source, int isShare, int bannerType) {
        String sourceStr = !TextUtils.isEmpty(source) ? "&source=" + source : "";
        String simpleWebUrl;
        if (url.contains("")) {
            simpleWebUrl = "xsj://simple_web?url=" + URLEncoder.encode(url) + sourceStr
                    + "&isShareHidden=" + isShare + "&isCustomBanner=" + bannerType;
            AppLog.logTrace("simple", "web");
        } else {
            simpleWebUrl = "" + URLEncoder.encode(url) + sourceStr
                    + "&isShareHidden=" + isShare + "&isCustomBanner=" + bannerType;
            AppLog.logTrace("", "web");
        }
        routeAny(context, simpleWebUrl);
    }

    /***
     * 打开分享的webview<br/>
     */
    public static void openShareWithSource(Context context, String url, String source, ShareInfo shareInfo) {
        openBcCouponShare(context, url, source, "1", shareInfo);
    }

    /***
     * 分享的webview<br/>
     */
    public static void openBcCouponShare(Context context, String url, String source, String showShare, ShareInfo shareInfo) {
        // showShare is written as isShareHidden, and openShareWithSource passes "1"; source is
        // appended only when non-empty.
        String sourceStr = !TextUtils.isEmpty(source) ? "&source=" + source : "";
        String shareUrl = "xsj://bc_coupon?url=" + URLEncoder.encode(url) + sourceStr + "&isShareHidden=" + showShare;
        AppLog.logFatal("shareUrl", shareUrl);
        routeAny(context, shareUrl);
    }

    /**
     * 打开修改昵称页<br/>
     */
    public static void openChangeNick(Activity activity) {
        routeUrl(activity,"xsj://change_nick_name");
    }

    /**
     * blank
     */
    public static void openBlankActivity2(Activity activity) {
        routeUrl(activity,EMPTY_TEXT);
    }

    /***
     * 跳转历史记录<br/>
     */
    public static void openHistory(Activity activity) {
        routeUrl(activity,"xsj://history");
    }

    /**
     * 查看商品大图<br/>
     */
    public static void openGallerySingle(Context context, String imgUrl) {
        // Builds a single non-GIF image at position 0. The Image list is put into the bundle with
        // putSerializable, so Image must stay Serializable.
        Bundle bundle = new Bundle();
        int index = 0;
        bundle.putInt("bundle_gallery_poi", index);
        Image image = new Image();
        image.setoSrc(imgUrl);
        image.setIsGif(false);
        ArrayList<Image> list = new ArrayList<Image>();
        list.add(image);
        bundle.putSerializable("bundle_gallery_images", list);
        routeWithBundle(context,"xsj://gallery",bundle);
    }

    /**
     * 查看商品大图<br/>
     */
    public static void openGalleryZone(Context context, List<String> imgUrl, int index, ZoneDetailBean bean) {
        // A null list opens nothing. bundle_gallery_poi is first written as 0 and then overwritten
        // with index, so index is the start position that takes effect; the zone detail is
        // attached only when bean is non-null.
        if (null != imgUrl) {
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_gallery_poi", 0);
            if (bean != null) {
                bundle.putSerializable("bundle_gallery_zone_detail", bean);
            }
            ArrayList<Image> list = new ArrayList<>();
            for (String url : imgUrl) {
                Image image = new Image();
                image.setoSrc(url);
                image.setIsGif(false);
                list.add(image);
            }
            bundle.putInt("bundle_gallery_poi", index);
            bundle.putSerializable("bundle_gallery_images", list);
            routeWithBundle(context, "xsj://gallery", bundle);
        }
    }

    /**
     * 图集
     */
    public static void openGalleryItems(Context context, List<ImageItemBean> imgUrl, int index, ZoneDetailBean bean) {
        if (null != imgUrl) {
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_gallery_poi", 0);
            if (bean != null) {
                bundle.putSerializable("bundle_gallery_zone_detail", bean);
            }
            ArrayList<Image> list = new ArrayList<>();
            for (ImageItemBean item : imgUrl) {
                Image image = new Image();
                // Each item's bigImage becomes the displayed source, and its link is kept on the
                // same Image.
                image.setoSrc(item.getBigImage());
                image.setLink(item.getLink());
                image.setIsGif(false);
                list.add(image);
            }
            bundle.putInt("bundle_gallery_poi", index);
            bundle.putSerializable("bundle_gallery_images", list);
            routeWithBundle(context, "xsj://gallery", bundle);
        }
    }

    public static void openGalleryList(Context context, List<String> imgUrl, int index) {
        openGalleryZone(context, imgUrl, index, null);
    }

    /**
     * 查看商品大图<br/>
     */
    public static void openGalleryGroup(Context context, int index, List<String> imgUrl, ViewGroup imageGroup) {
        openGalleryList(context, imgUrl, index);
    }

    /**
     * 查看图集<br/>
     */
    public static void openGalleryImages(Context context, List<Image> imgUrl, int index) {
        // Null entries are dropped while index is passed as given; a null list throws
        // NullPointerException in this loop.
        ArrayList<Image> list = new ArrayList<>();
        for (Image url : imgUrl) {
            if (null != url) {
                list.add(url);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_gallery_poi", index);
        bundle.putSerializable("bundle_gallery_images", list);
        routeWithBundle(context, "xsj://gallery", bundle);
    }

    /**
     * canHandleUri tests uri, but the intent opens fearchedUrl when some app handles uri and url
     * otherwise. No NEW_TASK flag is set, so context should be an Activity, and an unresolvable
     * target throws ActivityNotFoundException to the caller.
     */
    public static void openExternalView(Context context, String uri, String url, String fearchedUrl) {
        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        if (UIHelper.canHandleUri(context, uri)) {
            myIntent.setData(Uri.parse(fearchedUrl));
        } else {
            myIntent.setData(Uri.parse(url));
        }
        context.startActivity(myIntent);
    }

    /**
     * 打开外部view
     */
    public static void openExternalViewChecked(Context context, String uri, String url, String fearchedUrl, String open) {
        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        if (UIHelper.canHandleUri(context, uri)) {
            myIntent.setData(Uri.parse(fearchedUrl));
        } else {
            // When nothing handles uri and open is "1", url is routed inside the app and the
            // method returns before the external intent starts.
            if (TextUtils.isEmpty(open) || !"1".equals(open)) {
                myIntent.setData(Uri.parse(url));
            } else {
                routeAny(context, url);
                return;
            }
        }
        context.startActivity(myIntent);
    }

    public static boolean canHandleUri(Context context, String uri) {
        PackageManager packageManager = context.getPackageManager();
        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        myIntent.setData(Uri.parse(uri));
        // Returns true when at least one activity resolves an ACTION_VIEW intent for uri, and
        // false for a null or empty result list.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(myIntent, PackageManager.GET_RESOLVED_FILTER);
        if (resolveInfos == null || resolveInfos.size() <= 0) {
            return false;
        }
        return true;
    }

    public static boolean isPackageInstalled(Context context, String uri) {
        PackageManager packageManager = context.getPackageManager();
        // Scans every installed package in turn for an exact packageName match.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (uri.equals(pinfo.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 打开浏览器 或者 通过其他主app打开
     */
    public static void openUrlOrFallback(Context context, String uri, String h5Url) {
        // http(s) addresses stay in the app via routeAny. Anything else goes to whichever app
        // handles the URI, and if that start throws, a non-empty h5Url is routed in the app
        // instead; an empty uri does nothing.
        if (uri.startsWith("http") || uri.startsWith("https")) {
            if (!TextUtils.isEmpty(uri)) {
                routeAny(context, uri);
            }
        } else {
            try {
                if (!TextUtils.isEmpty(uri)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(uri));
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                if (!TextUtils.isEmpty(h5Url)) {
                    routeAny(context, h5Url);
                }
            }

        }
    }

    /**
     * 打开微信小程序
     */
    public static void openMiniProgram(Context context, String uri, String path) {
        // userName takes uri and path takes the page path; sendReq hands the launch request to
        // WeChat through the open SDK.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = uri;
        req.path = path;
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * 京东打开sdk
     */
    public static void openKeplerWebView(Context context, String url, String isOpen) {
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
        // Only info code 3 triggers a fallback here: url is routed in the app when isOpen is "1"
        // and otherwise opened with an external ACTION_VIEW intent; other codes are ignored.
        OpenAppAction openAppAction = (infocode, message) -> {
            if (infocode == 3) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (!TextUtils.isEmpty(isOpen) && "1".equals(isOpen)) {
                    routeAny(context, url);
                } else {
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                }
            }
        };
        // The KeplerAttachParameter is passed with no fields set in this code.
        KeplerApiManager.getWebViewService().openAppWebViewPage(context, url, keplerAttachParameter, openAppAction);
    }

    /**
     * 判断是否安装微信<br/>
     *
     * @return boolean
     */
    public static boolean isWeChatInstalled(Context context) {
        // Same scan as isPackageInstalled, with the WeChat package name fixed.
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 打开微信
     */
    public static void launchWeChat(Context context) {
        // Starts WeChat's launcher activity as a new task. Nothing is caught, so callers should
        // check isWeChatInstalled first or an ActivityNotFoundException reaches them.
        Intent launchIntent = new Intent(Intent.ACTION_VIEW);
        ComponentName cn = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI");
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.setComponent(cn);
        context.startActivity(launchIntent);
    }

    public static void saveImageWithPermission(Activity activity, String url) {
        // Requests both storage permissions through requestPermissionsStrict. Only onGranted does
        // work; the other two callbacks show a toast when activity is a BaseActivity.
        PermissionManager.requestPermissionsStrict(activity, new PermissionManager.PermissionListener() {
            @Override
            public void onGranted(String permission) {
                if (!TextUtils.isEmpty(url)) {
                    BaseActivity baseActivity = null;
                    if (activity instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity;
                        baseActivity.showProgress();
                    }
                    // The download runs in doInBackground and stores the bitmap with setValue;
                    // onPostExecute reads it back with getValue, hides the progress shown above
                    // and saves the file.
                    RxTaskScheduler.runCommon(new CommonRxTask<Object>() {
                        @Override
                        public void doInBackground() {
                            setValue(BitmapUtils.downloadBitmap(url));
                        }

                        @Override
                        public void onPostExecute() {
                            if (activity instanceof BaseActivity) {
                                ((BaseActivity) activity).hideProgress();
                            }
                            if (null != getValue()) {
                                // deleteExternalFile is called on the same directory name right
                                // before the new bitmap is saved into it.
                                BitmapUtils.deleteExternalFile("com.belrilin.dowland");
                                File file = BitmapUtils.saveBitmapToDirectory((Bitmap) getValue(), "com.belrilin.dowland");
                                Uri uri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    try {
                                        uri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), System.currentTimeMillis() + ".jpg", null));
                                    } catch (Exception e) {
                                        return;
                                    }
                                } else {
                                    uri = Uri.fromFile(file);
                                }
                                // The resulting URI goes to ZoneJumpUtils.scanMediaFile before the
                                // success toast.
                                ZoneJumpUtils.scanMediaFile(activity, uri);
                                if (activity instanceof BaseActivity) {
                                    ((BaseActivity) activity).showToast("图片保存成功");
                                }
                            } else {
                                if (activity instanceof BaseActivity) {
                                    ((BaseActivity) activity).showToast("");
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onDenied(String permission) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showToast(activity.getString(R.string.store_permissions));
                }
            }

            @Override
            public void onNeverAskAgain(String permission) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showToast(activity.getString(R.string.store_permissions_text));
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    public static void logout(Activity activity) {
        // 网易im
        NeteaseImManager.getInstance().release();

        UserInfoDao.getInstance().clear();

        CommonModule.getInstance().setUserInfo(null);
        XsjApp.getInstance().setActiveResp(null);
        CommonModule.getInstance().resetSettings();
        NetworkManager.getInstance().logout(EMPTY_TEXT);

        // Sent only after the user data is cleared, so receivers of user_login_action observe the
        // logged-out state.
        activity.sendBroadcast(new Intent("user_login_action"));
        activity.sendBroadcast(new Intent("reset_free_new_action"));
        XsjApp.getInstance().getWxApi().unregisterApp();

        SqbInitDao.getInstance().clear();
        Intent intent = new Intent(EMPTY_TEXT);
        Bundle bundle = new Bundle();
        bundle.putString(EMPTY_TEXT, EMPTY_TEXT);
        bundle.putString("sqb_wechat", "");
        bundle.putString(EMPTY_TEXT, EMPTY_TEXT);
        intent.putExtra("bundle_sqb_cookie", bundle);
        activity.sendBroadcast(intent);
        Bundle up = new Bundle();
        up.putBoolean("login", true);
        UIHelper.routeWithBundle(activity,"xsj://index",up);
        activity.finish();
    }

    /**
     * Fetches a GetCpsInfoEntity and decides in order. A login requirement that ensureLoggedIn
     * rejects stops everything, and a pending authorization with isOauth 1 shows the verify
     * dialog. A getIsNeedElmAuth of 1 with auth state 0 and a known auth URL shows OauthDialog;
     * otherwise a non-empty link navigates. A failed request or a null entity does nothing.
     */
    public static void fetchCpsInfo(final Context context, final String disableActivityId) {
        NetworkManager.getInstance().get(ApiUrls.API_5_CPS_INFO, GetCpsInfoEntity.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object result) {
                if (success) {
                    GetCpsInfoEntity entity = (GetCpsInfoEntity) result;
                    if (entity != null) {
                        if (1 == entity.getIsLogin() && !TradeUtils.ensureLoggedIn(context)) {
                            return;
                        }
                        if (1 == entity.getIsOauth() && XsjApp.getInstance().isTaobaoAuthPending()) { // 跳转到授权页面
                            PhoneVerifyDialog.create(context).show();

                        } else if (1 == entity.getIsNeedElmAuth() && XsjApp.getInstance().getElmAuthState() == 0 && !TextUtils.isEmpty(XsjApp.getInstance().getElmAuthUrl())) { // 跳转饿了么授权页面
                            OauthDialog.create(context, XsjApp.getInstance().getElmAuthUrl()).show();
                        } else {
                            if (!TextUtils.isEmpty(entity.getLink())) { // 有跳转链接
                                // isJump 0 routes the link itself with the entity in
                                // bundle_cps_info, so an http link opens in the web view with it
                                // attached; any other value routes the same extras to the in-app
                                // target instead.
                                if (entity.getIsJump() == 0) {//直接跳转h5
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bundle_cps_info", entity);
                                    routeWithBundle(context,entity.getLink(),bundle);
                                } else {//页面跳转
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bundle_cps_info", entity);
                                    routeWithBundle(context,"",bundle);
                                }
                            }
                        }
                    }
                }
            }
        }, new ParamPair("", disableActivityId));
    }

    /**
     * Acts only when the request succeeds, a non-empty getQq value arrives and context is a
     * BaseActivity; in any other case nothing happens.
     */
    public static void fetchQqInfo(final Context context) {
        NetworkManager.getInstance().get(ApiUrls.API_IM_QQ, ActiveResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object result) {

                if (success) {
                    ActiveResp activeResp = (ActiveResp) result;
                    if (activeResp != null && !TextUtils.isEmpty(activeResp.getQq()) && context instanceof BaseActivity) {
                        boolean canHandle = canHandleUri(context, "");
                        if (canHandle) {
                            // The number is formatted into the launch_qq_command string with
                            // String.format; when canHandleUri reports no handler, tip_setup_qq is
                            // shown as a toast instead.
                            String qqUrl = String.format(context.getString(R.string.launch_qq_command), activeResp.getQq());
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                            context.startActivity(intent);
                        } else {
                            ((BaseActivity) context).showToast(context.getString(R.string.tip_setup_qq));
                        }
                    }
                }
            }
        });
    }


}
