/*
 * Wraps the link partner and smart link SDKs behind a lazily created singleton. init configures
 * logging and the TTID, starts the partner SDK and reports the outcome in an AlibcApplinkResult.
 * openUrl turns a URL plus a loosely typed option map into an ALSLUri and forwards the SDK's
 * answer to the caller's callback. The initialized flag is shared between calls to init and is set
 * only on success, so a failed init can be retried and a successful one is not repeated.
 */
package com.alibaba.alibcapplink;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.alibclinkpartner.linkpartner.ALPTBLinkPartnerSDK;
import com.alibaba.alibclinkpartner.smartlink.ALSLSmartLinkSDK;
import com.alibaba.alibclinkpartner.smartlink.callback.ALPSmartLinkCallback;
import com.alibaba.alibclinkpartner.smartlink.config.ALSLUri;
import com.alibaba.alibcprotocol.base.AlibcTradeContext;
import com.alibaba.alibcprotocol.callback.AppLinkOpenCallback;
import com.alibaba.alibcprotocol.manager.AlibcSdkManager;
import com.alibaba.alibcprotocol.utils.AlibcProtocolUtils;
import com.alibaba.baichuan.trade.common.AlibcTradeCommon;
import com.alibaba.baichuan.trade.common.security.AlibcSecurityGuard;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;

import java.util.Map;

public class AlibcAppLink {

    private static final String TAG = AlibcAppLink.class.getSimpleName();
    private boolean initialized;

    private AlibcAppLink() {
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is built lazily,
     * and JVM class initialization runs that creation once.
     */
    private static final class InstanceHolder {
        private static AlibcAppLink INSTANCE = new AlibcAppLink();
    }

    public static AlibcAppLink getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 是否支持applink
     *
     * @param module 业务模块
     * @return 是否支持
     */
    public static boolean isAppLinkSupported(String module) {
        return ALPTBLinkPartnerSDK.isSupportLinkKey(module);
    }

    /**
     * applink初始化，返回初始化结果类
     *
     * @return applink初始化结果
     */
    public synchronized AlibcApplinkResult init() {
        AlibcApplinkResult applinkResult;
        // After a successful init, later calls return APPLINK_INIT_AD and leave the SDK untouched.
        if (initialized) {
            applinkResult = new AlibcApplinkResult(AlibcApplinkResult.APPLINK_INIT_AD);
            return applinkResult;
        }

        //设置debug日志等级
        ALPTBLinkPartnerSDK.setDebugStatus(AlibcTradeCommon.isDebug(), AlibcTradeCommon.isDebug());
        ALPTBLinkPartnerSDK.setTTID(AlibcTradeCommon.ttid);

        //初始化applink幕后sdk
        int initStatus = ALPTBLinkPartnerSDK.init(AlibcTradeCommon.context, AlibcTradeCommon.getAppKey());
        // Integer division keeps the hundreds digit, so any status from 200 to 299 counts as
        // success: 201 / 100 = 2 passes while 301 / 100 = 3 fails.
        if (2 != (initStatus / 100)) {
            if (301 == initStatus) {
                // The two-argument result keeps result at its APPLINK_INIT_FAIL default and
                // records 301 as errorCode.
                applinkResult = new AlibcApplinkResult(initStatus, "application is null");
            } else {
                applinkResult = new AlibcApplinkResult(AlibcApplinkResult.APPLINK_INIT_FAIL);
            }
        } else {
            //设置跳转失败时是否打开淘宝。
            ALPTBLinkPartnerSDK.setSupportJumpFailedOpenTaobao(true);
            AlibcLogger.i(TAG, "appLink sdk init success");
            // Set only here, so a failed attempt leaves the flag false and the next call runs the
            // whole setup again.
            this.initialized = true;
            return new AlibcApplinkResult(AlibcApplinkResult.APPLINK_INIT_SUCCESS);
        }

        return applinkResult;
    }

    /**
     * 打开debug日志
     */
    public void turnOnDebug() {
        ALPTBLinkPartnerSDK.setDebugStatus(true,true);
    }

    /**
     * 关闭debug日志
     */
    public void turnOffDebug() {
        ALPTBLinkPartnerSDK.setDebugStatus(false,false);
    }

    /**
     * 打开applink桥接链接
     *
     * @param activity 上下文
     * @param url      桥接链接
     * @param linkMap  applin扩展map
     *                 backUrl         业务方的页面的唯一标识
     *                 degradeH5Url    降级时H5页面地址
     *                 degradeType     降级类型，默认不处理.当原生页面链接调起淘宝失败时，对淘宝进行降级，分别为打开WAP页面、展示淘宝门户下载页、不处理
     *                 module          业务模块，detail或shop
     *                 clientType      目标app的客户端
     * @param callback 桥接结果回调
     */
    public void openUrl(final Context activity, final String url, Map<String, Object> linkMap, final AppLinkOpenCallback callback) {
        // Without the component the caller gets supportFail with code 5200, and getLinkUrl is
        // never called.
        if (!AlibcSdkManager.getInstance().supportComponent("applink_component")) {
            callback.supportFail("5200", "applink component not support");
            return;
        }

        ALSLUri alslUri = new ALSLUri();

        //业务方的页面的唯一标识
        String backUrl = String.valueOf(linkMap.get("backUrl"));
        alslUri.backUrl = backUrl;
        //降级时H5页面地址
        String degradeH5Url = String.valueOf(linkMap.get("degradeH5Url"));
        alslUri.degradeH5Url = degradeH5Url;
        //降级类型，默认不处理
        String degardeName = String.valueOf(linkMap.get("degradeType"));
        // Only the exact strings H5, Download and NONE choose a degrade type; any other value
        // leaves ALSLUri's own default in place.
        if ("H5".equals(degardeName)) {
            //当原生页面链接调起淘宝失败时，对淘宝进行降级，展示WAP页面
            alslUri.degradeType = ALSLUri.ALSLdegradeType.H5;
        } else if ("Download".equals(degardeName)) {
            //当原生页面链接调起淘宝失败时，对淘宝进行降级，展示淘宝门户下载页
            alslUri.degradeType = ALSLUri.ALSLdegradeType.Download;
        } else if ("NONE".equals(degardeName)) {
            //默认不处理
            alslUri.degradeType = ALSLUri.ALSLdegradeType.NONE;
        }
        // 写死h5
        alslUri.module = "h5";

        //业务参数
        String module = String.valueOf(linkMap.get("module"));
        // The id read from the URL goes into extraParam under itemId or shopId depending on
        // module; for other modules nothing is added.
        String idOrShopId = extractIdFromUrl(url, module);
        if ("detail".equals(module)) {
            //商品id
            alslUri.extraParam.put("itemId", idOrShopId);
        } else if ("shop".equals(module)) {
            //店铺id
            alslUri.extraParam.put("shopId", idOrShopId);
        }
        //业务方来源参数，将会与推广参数合并
        AlibcTradeContext alibcTradeContext = AlibcTradeContext.getInstance();
        if (alibcTradeContext != null) {
            Map<String, String> trackParams = alibcTradeContext.trackParams;
            if (trackParams != null) {
                for (Map.Entry<String, String> entry : trackParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Track entries with an empty key or value are skipped; the rest are copied
                    // before the taoke params are built into the same map.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        alslUri.extraParam.put(key, value);
                    }
                }
            }
        }

        //添加推广参数
        AlibcProtocolUtils.buildTaokeParams(AlibcTradeContext.getInstance().taokeParams, alslUri.extraParam);

        // 未传clientType时默认打开淘宝
        Object clientTypeValue = linkMap.get("clientType");
        String clientType = clientTypeValue == null ? "" : String.valueOf(clientTypeValue);
        // A null entry was turned into "" above, so both an absent and an empty clientType fall
        // back to taobao instead of the string "null".
        if (TextUtils.isEmpty(clientType)) {
            alslUri.target = "taobao";
        } else {
            alslUri.target = clientType;
        }
        alslUri.packageName = "com.taobao.taobao";
        alslUri.action = "com.taobao.open.intent.action.GETWAY";

        alslUri.url = url;
        alslUri.bcFlSrc = "bc_ultimate_android";
        // The SDK's result is passed straight through to the caller's callback with the same four
        // values.
        ALSLSmartLinkSDK.openUrl(activity, alslUri, new ALPSmartLinkCallback() {
            @Override
            public void getLinkUrl(boolean fail, String errorMsg, String linkUrl, int errorcode) {
                callback.getLinkUrl(fail, errorMsg, linkUrl, errorcode);
            }
        });
    }

    /**
     * Returns the item id for detail or the shop_id query value for shop, and "" for any other
     * module, a missing parameter or a parse error. Example: detail with "item.htm?id=123" yields
     * "123"; a non-numeric id is first handed to AlibcSecurityGuard.analyseItemId and the result
     * converted with String.valueOf.
     */
    private static String extractIdFromUrl(String url, String module) {
        if ("detail".equals(module)) {
            try {
                Uri uri = Uri.parse(url);
                String id = uri == null ? "" : uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(id)) {
                    if (!id.matches("^\\d+$")) {
                        id = String.valueOf(AlibcSecurityGuard.getInstance().analyseItemId(id));
                    }
                } else {
                    id = "";
                }
                if (!TextUtils.isEmpty(id)) {
                    return id;
                }
            } catch (Exception e) {
                // The exception is logged and the method falls through to return an empty string.
                AlibcLogger.e(TAG, "解析详情url异常: " + e.getMessage());
            }
        } else if ("shop".equals(module)) {
            try {
                Uri uri = Uri.parse(url);
                String shopId =uri == null ? "" : uri.getQueryParameter("shop_id");
                if (!TextUtils.isEmpty(shopId)) {
                    return shopId;
                }
            } catch (Exception e) {
                AlibcLogger.e(TAG, "解析店铺url异常: " + e.getMessage());
            }
        }else{
            return "";
        }
        return "";
    }

    /**
     * applink初始化结果类
     */
    public static class AlibcApplinkResult {
        //初始化成功
        public final static int APPLINK_INIT_SUCCESS = 0;
        //初始化失败
        public final static int APPLINK_INIT_FAIL = 1;
        //重复初始化
        public final static int APPLINK_INIT_AD = 2;

        /**
         * Starts as APPLINK_INIT_FAIL, so the no-argument and error-code constructors describe a
         * failure unless result is set later.
         */
        public int result = APPLINK_INIT_FAIL;
        //错误code
        public int errorCode;
        //错误信息描述
        public String errorMessage;

        public AlibcApplinkResult() {

        }

        public AlibcApplinkResult(int result) {
            this.result = result;
        }

        /**
         * Used for the 301 case: errorCode carries the SDK status and result keeps its failure
         * default.
         */
        public AlibcApplinkResult(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

    }
}
