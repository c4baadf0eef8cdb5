/*
 * Static helpers for login gating, the clipboard, notification settings, text and URL formatting,
 * Baichuan trade launches, process detection, URL matching against resource lists, and small UI
 * and media-key actions. openTradeUrl, openTradeCode and openCouponItem each check
 * AlibcTradeSDK.getInitState(). They either call their counterpart directly or ask XsjApp to
 * initialize the SDK and call it from the success callback, so the launch happens only once the
 * SDK is ready. SDK failure callbacks serialize a ThreeLogInfoBean to JSON and append it to a
 * timestamped file in an hs_alilog folder on external storage.
 */
package com.belrilin.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.param.AlibcDegradeType;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.alibaba.baichuan.trade.common.utils.AlibcCommonUtils;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.alibaba.fastjson.JSON;
import com.baichuan.nb_trade.AlibcTrade;
import com.baichuan.nb_trade.callback.AlibcTradeCallback;
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;
import com.baichuan.nb_trade.core.AlibcTradeSDK;
import com.belrilin.modules.app.entity.GetBaichuanItemEntity;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.bean.aliyunlog.ThreeLogInfoBean;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.common.utils.FileUtils;
import com.lorridor.network.bean.MiddleBannerResp;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.ZoneJumpUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 交易相关工具类
 */
public class TradeUtils {

    /**
     * 确保用户已登录，未登录则跳转登录页
     */
    public static boolean ensureLoggedIn(Context context) {
        // Returns true only when CommonModule already has an app id; otherwise it opens a login
        // screen and returns false, so callers should stop.
        boolean loggedIn = true;
        if (!CommonModule.getInstance().hasAppId()) {
            // A user with no stored info goes to WeChat login; a user who has info but no app id
            // goes to the code input screen.
            if (!XsjApp.getInstance().hasUserInfo()) {
                UIHelper.openWechatLogin(context);
            } else {
                UIHelper.openSqbInputCode(context);
            }
            loggedIn = false;
        }
        return loggedIn;
    }

    /**
     * 复制内容到剪贴板
     */
    public static void copyToClipboard(Context context, String content) {
        // The clipboard service is taken from the application context, so any Context works, not
        // only an activity.
        ClipboardManager clipboardManager = (ClipboardManager) context.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("copy", content);
        if (clipData != null && clipboardManager != null) {
            // Records in XsjApp the text the app itself is copying, before that text reaches the
            // clipboard.
            XsjApp.getInstance().setSelfCopyContent(content);
            clipboardManager.setPrimaryClip(clipData);
            // A confirmation toast appears only when the context is a BaseActivity; other contexts
            // copy silently.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showToast(context.getString(R.string.copied));
            }
        }
    }

    /**
     * 清空剪贴板
     */
    public static void clearClipboard(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                // Sets the current clip back and then sets null text; any exception on the way is
                // printed and ignored.
                ClipData clipData = clipboardManager.getPrimaryClip();
                clipboardManager.setPrimaryClip(clipData);
                clipboardManager.setText(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 复制内容到剪贴板并显示自定义提示
     */
    public static void copyToClipboardWithMessage(Context context, String content, String message) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("copy", content);
        if (clipData != null && clipboardManager != null) {
            // Same flow as copyToClipboard, but the toast shows the caller's message instead of
            // the fixed copied string.
            XsjApp.getInstance().setSelfCopyContent(content);
            clipboardManager.setPrimaryClip(clipData);
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showToast(message);
            }
        }
    }

    /**
     * 获取剪贴板文本内容
     */
    public static CharSequence getClipboardText(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Only plain-text clips count; with no clip or another MIME type the result is an empty
        // string.
        if (clipboardManager != null && clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip() != null
                && clipboardManager.getPrimaryClipDescription() != null && clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            // Only the first item is read, and its getText() may still return null, e.g. for a
            // URI-only item.
            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
            return item.getText();
        }
        return "";
    }

    /**
     * 检查通知是否已开启
     */
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开通知设置页
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // Each SDK level falls into exactly one branch: below 21 opens the app details page, 21 to
        // 25 passes app_package and app_uid extras, and 26 and above passes the package through
        // the android.provider.extra.APP_PACKAGE extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        }
        // The intent is started without FLAG_ACTIVITY_NEW_TASK, so the context passed in is
        // expected to be an activity.
        context.startActivity(intent);
    }

    /**
     * 设置TextView内容，为空时隐藏
     */
    public static void setTextOrHide(TextView textView, String textContent) {
        // Null and empty text both hide the view with GONE, which also removes its layout space.
        if (TextUtils.isEmpty(textContent)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(textContent);
        }
    }

    /**
     * 在URL后追加云发送标记参数
     */
    public static String appendCloudSendParam(String url) {
        return url + "?_app=cloudsend";
    }

    /**
     * 掩码手机号（显示前3位和后4位，中间星号）
     */
    public static String maskPhoneNumber(String phoneNum) {
        // Numbers shorter than 7 characters give an empty string; "13812345678" gives
        // "138****5678", keeping the first 3 and last 4 characters.
        if (phoneNum.length() < 7) {
            return "";
        }
        String prefix = phoneNum.substring(0, 3);
        String suffix = phoneNum.substring(phoneNum.length() - 4);
        return prefix + "****" + suffix;
    }

    /**
     * 从缓存获取轮播图数据
     */
    public static List<MiddleDetialResp> getCachedBannerItems(Context context) {
        // Reads the banner response cached under "save_banner_data"; the cast assumes that key
        // holds a MiddleBannerResp.
        MiddleBannerResp bannerResp = (MiddleBannerResp) CacheManager.getInstance(context).get("save_banner_data");
        List<MiddleDetialResp> bannerItems = null;
        if (bannerResp != null) {
            bannerItems = bannerResp.getSearchResult();
        } else {
            // On a cache miss this starts a banner load and returns null, so the first caller gets
            // null and must handle it.
            ZoneJumpUtils.loadBannerData(context);
        }
        return bannerItems;
    }

    /**
     * 使用百川SDK打开淘宝URL
     */
    public static void openTradeUrl(final Activity activity, final String tradeUrl) {
        // If the SDK is not ready, the open waits for initialization; an initialization failure
        // leaves the URL unopened with no feedback.
        if (AlibcTradeSDK.getInitState()) {
            openTradeUrlNow(activity, tradeUrl);
        } else {
            XsjApp.getInstance().initBaichuanSdk(new AlibcTradeInitCallback() {
                @Override
                public void onFailure(int code, String msg) {
                }

                @Override
                public void onSuccess() {
                    openTradeUrlNow(activity, tradeUrl);
                }
            });
        }
    }

    /**
     * 实际执行打开淘宝URL的操作
     */
    public static void openTradeUrlNow(final Activity activity, final String tradeUrl) {
        // Without the Taobao app the URL opens in the app's web page instead of the SDK.
        boolean hasTaobao = AlibcCommonUtils.isAppInstalled(activity.getApplicationContext(), "com.taobao.taobao");
        // Without the Taobao app, the URL is shown in the app's own web page and the SDK is not
        // used.
        if (!hasTaobao) {
            UIHelper.openSimpleWeb(activity, tradeUrl);
        } else {
            AlibcShowParams alibcShowParams = new AlibcShowParams();
            alibcShowParams.setOpenType(OpenType.Native); // 设置页面打开方式
            alibcShowParams.setBackUrl("sqb://start");
            alibcShowParams.setDegradeType(AlibcDegradeType.H5); // 降级时以H5方式打开
            // If the native open degrades, the SDK shows the same trade URL as an H5 page.
            alibcShowParams.setDegradeUrl(tradeUrl); // 降级时打开的页面
            // 通过openByUrl方法打开页面
            if (activity != null) {
                AlibcTrade.openByUrl(activity, tradeUrl, alibcShowParams,
                        null, null, new AlibcTradeCallback() {
                            @Override
                            public void onFailure(int code, String msg) {
                                // Each failure writes one JSON record to a new file named
                                // three_error_<millis>.text in the hs_alilog folder on external
                                // storage.
                                ThreeLogInfoBean bean = new ThreeLogInfoBean();
                                bean.setThree_name("AlibcOpenByUrl");
                                bean.setNetwork_resp_code(code);
                                bean.setNetwork_load_failed_response(msg);
                                String json = JSON.toJSONString(bean);
                                if (!TextUtils.isEmpty(json)) {
                                    FileUtils.appendToFile(json, Environment.getExternalStorageDirectory().getPath()+File
                                            .separator + "hs_alilog", "three_error_"+System.currentTimeMillis()+".text");
                                }
                            }

                            @Override
                            public void onSuccess(int code) {

                            }
                        });
            }
        }
    }

    /**
     * 使用百川SDK打开淘宝口令
     */
    public static void openTradeCode(Activity activity, String tradePassword, String itemId) {
        // Same readiness pattern as openTradeUrl: open now, or after a successful SDK
        // initialization, and nothing on failure.
        boolean openCodeInitState = AlibcTradeSDK.getInitState();
        if (openCodeInitState) {
            openTradeCodeNow(activity, tradePassword, itemId);
        } else {
            XsjApp.getInstance().initBaichuanSdk(new AlibcTradeInitCallback() {
                @Override
                public void onFailure(int code, String msg) {
                }

                @Override
                public void onSuccess() {
                    openTradeCodeNow(activity, tradePassword, itemId);
                }
            });
        }
    }

    /**
     * 实际执行打开淘宝口令操作
     */
    public static void openTradeCodeNow(Activity activity, String openCode, String openId) {
        // 打开页面参数
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native); // 设置页面打开方式
        alibcShowParams.setBackUrl("sqb://start");

        // 淘客参数
        AlibcTaokeParams taoKeParams = new AlibcTaokeParams(XsjApp.getInstance().getSpecialPid());
        taoKeParams.relationId = XsjApp.getInstance().getAuthRid();
        AlibcBizParams bizParams = new AlibcBizParams();
        Map<String, String> ext = new HashMap<>();
        // The item id travels to the SDK as the "id" extension parameter next to the password
        // code.
        ext.put("id",openId);
        bizParams.setExtParams(ext);
        // An empty track-parameter map with initial capacity 16 is passed; a success callback does
        // nothing.
        AlibcTrade.openByCode(activity, openCode, bizParams, alibcShowParams, taoKeParams, new HashMap<String, String>(16), new AlibcTradeCallback() {
            @Override
            public void onSuccess(int code) {

            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures are logged the same way as in openTradeUrlNow, tagged AlibcOpenByCode.
                ThreeLogInfoBean bean = new ThreeLogInfoBean();
                bean.setThree_name("AlibcOpenByCode");
                bean.setNetwork_resp_code(code);
                bean.setNetwork_load_failed_response(msg);
                String json = JSON.toJSONString(bean);
                if (!TextUtils.isEmpty(json)) {
                    FileUtils.appendToFile(json, Environment.getExternalStorageDirectory().getPath()+File
                            .separator + "hs_alilog", "three_error_"+System.currentTimeMillis()+".text");
                }
            }
        });
    }

    /**
     * 打开优惠券商品
     */
    public static void openCouponItem(final Context context, final String couponUrl, final String activityId) {
        // Defers the coupon open until the SDK is initialized, as the other trade entry points do.
        boolean isInitState = AlibcTradeSDK.getInitState();
        if (isInitState) {
            openCouponTemplate(context, couponUrl, activityId);
        } else {
            XsjApp.getInstance().initBaichuanSdk(new AlibcTradeInitCallback() {
                @Override
                public void onFailure(int code, String msg) {
                }

                @Override
                public void onSuccess() {
                    openCouponTemplate(context, couponUrl, activityId);
                }
            });
        }
    }

    /**
     * 打开优惠券详情模板
     */
    public static void openCouponTemplate(final Context context, final String couponUrl, final String activityId) {
        // Order matters: login is checked first, then a pending Taobao authorization shows the
        // phone verification dialog instead of opening anything.
        if (ensureLoggedIn(context)) {
            if (XsjApp.getInstance().isTaobaoAuthPending()) {
                PhoneVerifyDialog.create(context).show();
            } else if (!TextUtils.isEmpty(couponUrl)) {
                NetworkManager.getInstance().get(ApiUrls.API_5_ITEM_GETBAICHUANITEMDETAIL, GetBaichuanItemEntity.class, new NetworkCallback() {
                    @Override
                    public void onResponse(boolean result, Object object) {
                        // A failed request, or a null entity, ends the flow without opening any
                        // page.
                        if (result) {
                            GetBaichuanItemEntity itemEntity = (GetBaichuanItemEntity) object;
                            if (itemEntity != null) {
                                AlibcShowParams showParams = new AlibcShowParams();
                                showParams.setBackUrl("sqb://start");
                                showParams.setOpenType(OpenType.Native);
                                showParams.setDegradeType(AlibcDegradeType.H5); // 降级时以H5方式打开
                                // The degrade page is the Taobao H5 coupon detail built from
                                // couponUrl as itemId and the given activityId.
                                showParams.setDegradeUrl("https://uland.taobao.com/coupon/edetail?itemId=" + couponUrl + "&activityId=" + activityId);//H5链接
                                // The template name is passed to openByCode in place of a password
                                // code, which opens the SDK's detail template.
                                final String templateName = "suite://bc.suite.basic/bc.template.detail";//对应模板名称
                                // Attribution for this open comes from the server response (pid,
                                // relation id, material source URL), not from the values XsjApp
                                // holds.
                                AlibcTaokeParams taoKeParams = new AlibcTaokeParams(itemEntity.getPid());
                                taoKeParams.relationId = itemEntity.getRelationId();
                                taoKeParams.materialSourceUrl = itemEntity.getMaterialSourceUrl();
                                Map<String, String> trackParams = new HashMap<>(16);
                                AlibcBizParams bizParams = new AlibcBizParams();
                                bizParams.setId(itemEntity.getItemId());
                                Map<String, String> extParams = new HashMap<>();
                                extParams.put("couponActivityId", itemEntity.getActivityId());
                                extParams.put("vegasCode", itemEntity.getVegasCode());
                                // The extension map carries the server's coupon activity id, vegas
                                // code and rate fields, a fixed "agent" page type and the current
                                // user id.
                                extParams.put("pageType", "agent");
                                extParams.put("dlRate", itemEntity.getDlRate());
                                extParams.put("maxDlRate", itemEntity.getMaxDlRate());
                                extParams.put("isvUserId", XsjApp.getInstance().getUserInfo().getUserId());
                                bizParams.setExtParams(extParams);
                                AlibcTrade.openByCode(
                                        context,
                                        templateName,
                                        bizParams,
                                        showParams,
                                        taoKeParams,
                                        trackParams,
                                        new AlibcTradeCallback() {
                                            @Override
                                            public void onSuccess(int code) {
                                                AlibcLogger.i("xzw", "open success: code = " + code);
                                            }

                                            @Override
                                            public void onFailure(int code, String msg) {
                                                // Failures are logged through AlibcLogger and also
                                                // written to the hs_alilog file like the other trade
                                                // opens.
                                                AlibcLogger.e("xzw", "open fail: code = " + code + ", msg = " + msg);
                                                ThreeLogInfoBean bean = new ThreeLogInfoBean();
                                                bean.setThree_name("AlibcOpenByCode");
                                                bean.setNetwork_resp_code(code);
                                                bean.setNetwork_load_failed_response(msg);
                                                String json = JSON.toJSONString(bean);
                                                if (!TextUtils.isEmpty(json)) {
                                                    FileUtils.appendToFile(json, Environment.getExternalStorageDirectory().getPath()+File
                                                            .separator + "hs_alilog", "three_error_"+System.currentTimeMillis()+".text");
                                                }
                                            }
                                        }
                                );
                            }
                        }
                    }
                }, new ParamPair("itemId", couponUrl), new ParamPair("activityId", activityId));
            }
        }
    }

    /**
     * 条件满足时启动百川初始化
     */
    public static void initSessionIfNeeded() {
        // Initialization starts only when the SDK is not already set up and the user has agreed to
        // the privacy terms.
        if (!XsjApp.getInstance().isTradeInited() && XsjApp.getInstance().isPrivacyAgreed()) {
            XsjApp.getInstance().startBaichuanInit();
        }
    }

    /**
     * 判断是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        // Compares the application's declared process name with the running process's name; a null
        // process name compares unequal, so this returns false.
        String processName = context.getApplicationInfo().processName;
        return TextUtils.equals(processName, getCurrentProcessName());
    }

    /**
     * 获取当前进程名
     */
    private static String getCurrentProcessName() {
        String name = null;
        BufferedReader bufferedReader = null;
        try {
            // /proc/<pid>/cmdline holds NUL-separated arguments; trim() strips the trailing NUL
            // characters because it removes every character at or below U+0020.
            File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            bufferedReader = new BufferedReader(new FileReader(file));
            name = bufferedReader.readLine().trim();
        } catch (IOException e) {
            // 读取失败时返回已得到的结果
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return name;
    }

    /**
     * 判断URL是否需要缓存处理
     */
    public static boolean containsCacheApi(String url) {
        // A URL matches when it contains any entry of the cache_api string array as a substring; a
        // null or empty URL never matches.
        if (!TextUtils.isEmpty(url)) {
            String[] tagArray = XsjApp.getAppContext().getResources().getStringArray(R.array.cache_api);
            Iterator<String> xIterator = Arrays.asList(tagArray).iterator();
            while (xIterator.hasNext()) {
                String tag = xIterator.next();
                if (url.contains(tag)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断URL是否需要拦截处理
     */
    public static boolean containsInterceptorApi(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Same substring test as containsCacheApi, against the interceptor_api string array.
            String[] tagArray = XsjApp.getAppContext().getResources().getStringArray(R.array.interceptor_api);
            Iterator<String> xIterator = Arrays.asList(tagArray).iterator();
            while (xIterator.hasNext()) {
                String tag = xIterator.next();
                if (url.contains(tag)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据RecyclerView滚动位置更新返回顶部按钮可见性
     */
    public static void updateBackToTopVisibility(ImageView toTopImageView, RecyclerView recyclerView) {
        // The button shows once the vertical scroll offset exceeds the value from
        // XsjApp.getSpanWidth() and hides at or below it.
        int height = recyclerView.computeVerticalScrollOffset();
        toTopImageView.setVisibility(height > XsjApp.getInstance().getSpanWidth() ? View.VISIBLE : View.GONE);
    }

    /**
     * 发送媒体按键事件
     */
    public static void sendMediaKeyEvent(Context context, int keyCode) {
        // Only an ACTION_UP event for keyCode is built and sent; no matching ACTION_DOWN event is
        // sent.
        KeyEvent eventDown = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, eventDown);
        // Sent as an ordered ACTION_MEDIA_BUTTON broadcast with no required permission, so
        // receivers get it one at a time and any of them can stop it.
        context.sendOrderedBroadcast(intent, null);
    }
}
