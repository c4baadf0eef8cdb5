/*
 * Routes URLs from the mini-program container to the outside. Plain page opens go to an
 * interceptor or to the registered navigators, and downgraded mini-program URLs are opened through
 * AppLink. downgrade classifies the URL and hands it to launchUrl, which picks one of three paths.
 * URLs matching TUNION_URL_PATTERNS open directly, mini-program URLs are first converted to H5
 * addresses over the network, and all others open directly. Every AppLink result goes to
 * onLaunchResult, which tracks it and, on failure, loads an app download page in the H5 container.
 */
package com.alibaba.alibctriver;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.alibcapplink.AlibcAppLink;
import com.alibaba.alibcprotocol.base.AlibcProtocolConstant;
import com.alibaba.alibcprotocol.base.AlibcTradeContext;
import com.alibaba.alibcprotocol.base.AlibcURLCheck;
import com.alibaba.alibcprotocol.callback.AppLinkOpenCallback;
import com.alibaba.alibcprotocol.container.AlibcContainerManager;
import com.alibaba.alibcprotocol.manager.AlibcInterceptCenter;
import com.alibaba.alibcprotocol.utils.AlibcProtocolUtils;
import com.alibaba.baichuan.trade.common.mtop.NetworkRequestListener;
import com.alibaba.baichuan.trade.common.mtop.NetworkResponse;
import com.alibaba.baichuan.trade.common.ut.UserTrackConstant;
import com.alibaba.baichuan.trade.common.ut.UserTrackParams;
import com.alibaba.baichuan.trade.common.ut.UserTrackUtils;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.alibaba.triver.kit.api.Page;
import com.alibaba.triver.open.proxy.IRouterProxy;

import java.util.Map;

/**
 * 触发打开H5和外链页面
 *
 */
public class AlibcTRiverLaunch implements IRouterProxy {
    private static final String logTag = AlibcTRiverLaunch.class.getSimpleName();

    /**
     * 打开H5页面
     */
    @Override
    public void openURL(Context context, Page currentPage, String url, Bundle param) {
        // An empty or null URL is logged and dropped, so neither the interceptor nor any navigator
        // sees it.
        if (TextUtils.isEmpty(url)) {
            AlibcLogger.e(logTag, "navigateToOutside url is null");
            return;
        }
        //先判断是否由拦截器进行拦截处理H5页面打开
        boolean intercept = AlibcInterceptCenter.shouldInterceptToLaunch(url, param, "outside");
        // A true result means an interceptor has taken the launch for the "outside" source;
        // returning here keeps the navigators from opening it a second time.
        if (intercept) return;

        //不用拦截器拦截处理，则直接使用框架打开H5页面
        for (AlibcNavigateCenter.IUrlNavigate urlNavigate : AlibcNavigateCenter.getNavigateUrlList()) {
            urlNavigate.openUrl(context, url);
        }
    }

    /**
     * 返回首页
     */
    @Override
    public void popToHome(Context context, Page currentPage, Bundle bundle) {
        // Only logs; a home request from the container has no other effect here.
        AlibcLogger.i(logTag, "pop to home");
    }

    /**
     * 作为小程序降级处理，url为小程序地址，需要将小程序地址转成H5地址
     */
    @Override
    public void downgrade(final Context context, final Page page, final String url,
                          final int requestCode) {
        AlibcLogger.e(logTag, "down grade url: "+url);
        boolean isMiniapp = AlibcProtocolUtils.verifyMiniappUrl(url);
        // This bizType goes only into the tracking parameters. The bizType used on failure is the
        // value AppLink reports in its own callback, which shadows this one.
        String bizType = AlibcProtocolUtils.getBizType(url);
        launchUrl(url,isMiniapp,bizType,context,page,requestCode);
    }

    /**
     * 启动跳转地址
     */
    private void launchUrl(final String url, boolean isMiniapp, final String bizType, final Context context, final Page page,
                           final int requestCode) {
        AlibcTradeContext alibcTradeContext = AlibcTradeContext.getInstance();
        Bundle bundle = AlibcTRiver.getInstance().getExtraParams();
        // The tracking map is built once from the shared trade context and the extra launch
        // parameters, and every AppLink call below reuses it. It is final so the anonymous
        // callbacks can capture it.
        final Map<String,Object> trackParams = AlibcProtocolUtils.obj2Map(alibcTradeContext.showParams,
                alibcTradeContext.taokeParams, bizType, isMiniapp, bundle);
        // The pattern check runs before the mini-program check, so a URL matching
        // TUNION_URL_PATTERNS opens unchanged even when it is also a mini-program URL.
        if (AlibcURLCheck.regular.check(AlibcProtocolConstant.TUNION_URL_PATTERNS,url)) {
            AlibcAppLink.getInstance().openUrl(context, url, trackParams, new AppLinkOpenCallback() {
                @Override
                public void getLinkUrl(boolean b, String bizType, String errorStr, int errorCode) {
                    onLaunchResult(b, errorCode, bizType, context, requestCode);
                }

                @Override
                public void supportFail(String errorStr, String errCode) {
                    logSupportFailure(errorStr, errCode);

                }
            });
        } else {
            if (isMiniapp) {
                //convert转换
                final long startConvertTime = System.currentTimeMillis();//trace log
                AlibcProtocolUtils.convertUrl(url, new NetworkRequestListener() {
                    @Override
                    public void onSuccess(int type, NetworkResponse resp) {
                        if (resp != null) {
                            long costTime = System.currentTimeMillis() - startConvertTime;
                            Map<String, Object> dataObj = resp.data;
                            if (dataObj != null) {
                                // The converted address is read from data["result"]; a missing
                                // value gives null rather than the text "null".
                                Object result = dataObj.get("result");
                                String jumpUrl = result == null ? null : String.valueOf(result);
                                AlibcLogger.i(logTag,"convert转换接口返回url: "+jumpUrl);
                                //遥测日志
                                UserTrackParams utParams = new UserTrackParams.UTBuilder()
                                        .setSuccess("1")
                                        .setCostTime(String.valueOf(costTime))
                                        .build();
                                // The conversion is tracked as successful even when no usable URL
                                // comes back, and this happens before any open attempt.
                                UserTrackUtils.sendUserTrack(UserTrackConstant.E_CONVERT_MINIAPP_TO_H5, utParams.getProps());
                                // With an empty result nothing opens and onLaunchResult is not
                                // called, so no download page appears either; the same holds when
                                // resp or its data is null.
                                if (!TextUtils.isEmpty(jumpUrl)) {
                                    AlibcAppLink.getInstance().openUrl(context, jumpUrl,trackParams, new AppLinkOpenCallback() {
                                        @Override
                                        public void getLinkUrl(boolean b, String bizType, String errorStr, int errorCode) {
                                            onLaunchResult(b, errorCode, bizType, context, requestCode);
                                        }

                                        @Override
                                        public void supportFail(String errorStr, String errCode) {
                                            logSupportFailure(errorStr, errCode);
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int type, NetworkResponse resp) {
                        // After a failed conversion, the failure is tracked with the server's code
                        // and message, and the original mini-program URL is then handed to AppLink
                        // unchanged.
                        long costTime = System.currentTimeMillis() - startConvertTime;
                        //convert错误, 直接使用原始的url
                        AlibcLogger.e(logTag,"covert fail: code = "+resp.errorCode+", msg = "+resp.errorMsg);
                        UserTrackParams utParams = new UserTrackParams.UTBuilder()
                                .setSuccess("0")
                                .setErrCode(resp.errorCode)
                                .setErrMsg(resp.errorMsg)
                                .setCostTime(String.valueOf(costTime))
                                .build();
                        UserTrackUtils.sendUserTrack(UserTrackConstant.E_CONVERT_MINIAPP_TO_H5, utParams.getProps());
                        AlibcAppLink.getInstance().openUrl(context, url,trackParams, new AppLinkOpenCallback() {
                            @Override
                            public void getLinkUrl(boolean b, String bizType, String errorStr, int errorCode) {
                                onLaunchResult(b, errorCode, bizType, context, requestCode);
                            }

                            @Override
                            public void supportFail(String errorStr, String errCode) {
                                logSupportFailure(errorStr, errCode);

                            }
                        });
                    }
                });
            } else {
                // Non-mini-program URLs skip conversion and get the same callback as the other
                // paths.
                AlibcAppLink.getInstance().openUrl(context, url, trackParams, new AppLinkOpenCallback() {
                    @Override
                    public void getLinkUrl(boolean b, String bizType, String errorStr, int errorCode) {
                        onLaunchResult(b, errorCode, bizType, context, requestCode);
                    }

                    @Override
                    public void supportFail(String errorStr, String errCode) {
                        logSupportFailure(errorStr, errCode);

                    }
                });
            }
        }
    }

    /**
     * 打开结果
     */
    private void onLaunchResult(boolean success, int code, String bizTyp, Context context, int requestCode) {
        // Every AppLink outcome is reported here with an empty extra field and the caller's
        // requestCode.
        UserTrackUtils.sendApplinkUserTrack(null, success, code, "", requestCode);
        if (success) {
            AlibcLogger.i(logTag, "launch app success");
        } else {
            AlibcLogger.e(logTag,"launch app fail: code = "+code);
            // On failure, only "tmall" selects the first download page; any other bizType,
            // including null, gets the second. The caller's context is stored on the shared trade
            // context first because loadUrl takes no context argument.
            if ("tmall".equals(bizTyp)) {
                AlibcTradeContext.getInstance().context = context;
                AlibcContainerManager.loadUrl("h5", "https://pages.tmall.com/wow/mit/act/download");
            } else {
                AlibcTradeContext.getInstance().context = context;
                AlibcContainerManager.loadUrl("h5", "https://h5.m.taobao.com/bcec/downloadTaobao.html?appstore=false");
            }
        }
    }

    /**
     * appLink打开失败
     */
    private void logSupportFailure(String errorStr, String errCode) {
        // Only logs at info level; the launch is not retried and onLaunchResult is not called.
        AlibcLogger.i(logTag, "code = "+errorStr+", msg = "+errCode);
    }
}
