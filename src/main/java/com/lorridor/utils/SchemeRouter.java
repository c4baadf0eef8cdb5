package com.lorridor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.belrilin.utils.TradeUtils;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.utils.UrlUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class SchemeRouter {

    /**
     * Returns true when the link was handled here, or when it is empty, and false when it should
     * be routed as usual.
     */
    public static boolean handleScheme(Context context, String link) {
        // An empty link counts as handled, so the caller does nothing further with it.
        if (TextUtils.isEmpty(link))
            return true;
        Uri uri = Uri.parse(link);
        // The query is parsed once up front and shared by every branch.
        Map<String, String> parsedParam = UrlUtils.getQueryParams(uri);
        // For a logged-in user, a member who has not upgraded goes to the upgrade income page.
        // Someone who is neither member type goes to the income page with join=1. A member of the
        // income type gets no page but the link still counts as handled.
        if (link.startsWith("xsj://hs_scheme/hs_fx/update_role")) {
            if (TradeUtils.ensureLoggedIn(context)) {
                if (XsjApp.getInstance().isSqbMember() && !XsjApp.getInstance().isSqbUpgraded()) {
                    UIHelper.startUrlContext(context, "xsj://sqb_income", (Bundle) null);
                } else {
                    if (!XsjApp.getInstance().isIncomeMember() && !XsjApp.getInstance().isSqbMember()) {
                        UIHelper.startUrlContext(context, "xsj://income?join=1", (Bundle) null);
                    }
                }

            }

        } else if (link.startsWith("xsj://hs_pdd")) {
            //打开微信小程序
            boolean isInstallSuccess = UIHelper.isPackageInstalled(context, "com.tencent.mm");
            // The mini program opens through WeChat, so without that package only a toast is
            // shown, and only from a BaseActivity; the link is still consumed.
            if (!isInstallSuccess) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showToast("此商品需要用小程序打开，请先安装微信");
                }
                return true;
            }

            // Only the appid and path keys are used. path is URL-decoded, and a decoding failure
            // leaves it empty. Absent keys stay empty strings, and openMiniProgram is still called
            // with them.
            if (null != parsedParam) {
                String appId = "";
                String path = "";
                if (parsedParam.size() > 0) {
                    for (String key : parsedParam.keySet()) {
                        if ("appid".equals(key)) {
                            if (!TextUtils.isEmpty(parsedParam.get(key))) {
                                appId = parsedParam.get(key);
                            }
                        } else if ("path".equals(key)) {
                            if (!TextUtils.isEmpty(parsedParam.get(key))) {
                                try {
                                    path = URLDecoder.decode(parsedParam.get(key), "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                }
                UIHelper.openMiniProgram(context, appId, path);
            }
        } else if (link.startsWith("xsj://hs_mugujie")) {
            // Same appid and path extraction as the mini-program branch above, but without first
            // checking that WeChat is installed.
            if (null != parsedParam) {
                String appId = "";
                String path = "";
                if (parsedParam.size() > 0) {
                    for (String key : parsedParam.keySet()) {
                        if ("appid".equals(key)) {
                            if (!TextUtils.isEmpty(parsedParam.get(key))) {
                                appId = parsedParam.get(key);
                            }
                        } else if ("path".equals(key)) {
                            if (!TextUtils.isEmpty(parsedParam.get(key))) {
                                try {
                                    path = URLDecoder.decode(parsedParam.get(key), "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                }
                UIHelper.openMiniProgram(context, appId, path);
            }

        } else if (link.startsWith("xsj://tb/pdd/coupon")) {
            if (null != parsedParam) {


                // The url parameter holds the coupon link; when it is missing or empty nothing
                // happens, yet the link is still consumed.
                String urlGoldCoupon = parsedParam.get("url");

                if (!TextUtils.isEmpty(urlGoldCoupon)) {
                    //先判断有没有安装拼多多
                    if (UIHelper.canHandleUri(context, "pinduoduo://")) {
                        if (!urlGoldCoupon.startsWith("pinduoduo://")) {
                            if (urlGoldCoupon.startsWith("http://")) {
                                urlGoldCoupon = urlGoldCoupon.replaceFirst("http", "pinduoduo");
                            } else {
                                if (urlGoldCoupon.startsWith("https")) {
                                    urlGoldCoupon = urlGoldCoupon.replaceFirst("https", "pinduoduo");
                                }
                            }
                        }
                        Intent jumpIntent = new Intent(Intent.ACTION_VIEW);
                        jumpIntent.setData(Uri.parse(urlGoldCoupon));
                        context.startActivity(jumpIntent);

                    } else {
                        // Without the app, the original coupon URL is routed inside this app.
                        UIHelper.routeAny(context, urlGoldCoupon);
                    }

                }


            }
            return true;

        } else if (link.startsWith("xsj://tb/jd/coupon")) {
            if (null != parsedParam) {

                final String couponUrl = parsedParam.get("url");
                if (!TextUtils.isEmpty(couponUrl)) {
                    KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
                    // When the SDK reports status code 3, the coupon URL is routed inside this app
                    // instead.
                    OpenAppAction openAppAction = (code, statusMessage) -> {
                        if (code == 3) {
                            UIHelper.routeAny(context, couponUrl);
                        }
                    };

                    KeplerApiManager.getWebViewService().openAppWebViewPage(context, couponUrl, keplerAttachParameter, openAppAction);
                }


            }
            return true;
        } else if (link.startsWith("xsj://tb/bc/coupon")) {
            if (null != parsedParam) {
                // The coupon opens only from an Activity context; otherwise nothing happens.
                // Exceptions are printed and swallowed.
                try {
                    final String couponUrl = parsedParam.get("url");
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        if (activity != null) {
                            ZoneJumpUtils.openUrl(activity, couponUrl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        } else if (link.startsWith("xsj://tb/vip/coupon")) {
            if (null != parsedParam) {
                String h5Url = parsedParam.get("h5Url");
                String nativeUrl = parsedParam.get("nativeUrl");
                // The native link is opened only when both the vipshop scheme resolves and
                // nativeUrl is present; otherwise h5Url is routed if it is non-empty.
                if (UIHelper.canHandleUri(context, "vipshop://") && !TextUtils.isEmpty(nativeUrl)) {
                    Intent jumpIntent = new Intent(Intent.ACTION_VIEW);
                    jumpIntent.setData(Uri.parse(nativeUrl));
                    context.startActivity(jumpIntent);

                } else {
                    if (!TextUtils.isEmpty(h5Url)) {
                        UIHelper.routeAny(context, h5Url);
                    }

                }


            }
            return true;
        } else if (link.startsWith("xsj://tb/kaola/coupon")) {
            if (null != parsedParam) {
                String h5Url = parsedParam.get("h5Url");
                String nativeUrl = parsedParam.get("nativeUrl");
                // Choosing between the native and web links is left entirely to openUrlOrFallback.
                UIHelper.openUrlOrFallback(context, nativeUrl, h5Url);


            }
            return true;
        } else if (link.startsWith("xsj://hs_wealcoupon")) {
            if (null != parsedParam) {
                // The id parameter is the CPS id passed to fetchCpsInfo; an empty id does nothing
                // but still counts as handled.
                String wealurl = parsedParam.get("id");
                if (!TextUtils.isEmpty(wealurl)) {
                    UIHelper.fetchCpsInfo(context, wealurl);
                }
                return true;
            }
        } else if (link.startsWith("xsj://coupon_channel")) {
            if (!TextUtils.isEmpty(parsedParam.get("type"))) {
                if (parsedParam.get("type").equals("2") || parsedParam.get("type").equals("4")) {
                    UIHelper.routeAny(context, "xsj://coupon/channel/index?type=" + parsedParam.get("type"));
                    return true;
                } else if (parsedParam.get("type").equals("14")) {
                    UIHelper.routeAny(context, "xsj://coupon/channel/high?type=" + parsedParam.get("type"));
                    return true;
                } else if (parsedParam.get("type").equals("15")) {
                    UIHelper.routeAny(context, "xsj://coupon/channel/baoyou?type=" + parsedParam.get("type"));
                    return true;
                }
            }
            return false;
        } else if (link.startsWith("xsj://app/live/index")) {
            String code = parsedParam.get("code");
            String id = parsedParam.get("roomId");
            if (!TextUtils.isEmpty(id)) {

            }
            // A trade code is opened only from an AppCompatActivity, with roomId passed as given,
            // which may be null.
            if (!TextUtils.isEmpty(code) && (context instanceof AppCompatActivity)) {
                TradeUtils.openTradeCode((Activity) context, code, id);
            }
            return true;
        } else if (link.startsWith("xsj://app/zhibo/list")) {
            // closeprePage=1 finishes the current Activity, but false is still returned so the
            // caller goes on to route the link.
            String closePrepage = parsedParam.get("closeprePage");
            if (!TextUtils.isEmpty(closePrepage) && "1".equals(closePrepage)) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
            return false;
        } else {
            // Unknown prefixes are left to the caller.
            return false;
        }
        // Branches that act without returning explicitly end here and report the link as handled.
        return true;
    }

}
