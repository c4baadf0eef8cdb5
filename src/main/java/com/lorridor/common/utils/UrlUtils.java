package com.lorridor.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.lorridor.common.CommonModule;
import com.lorridor.common.network.request.ApiUrls;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Query parsing and URL classification shared by the web containers, the router and the network
 * interceptors.
 */
public class UrlUtils {

    private static final String[] TRADE_HOSTS = {"taobao.com", "tmall.com", "tb.cn", "tmall.hk"};
    private static final String[] ITEM_PATHS = {"item.htm", "detail.htm", "/i"};
    private static final Pattern TKL_PATTERN = Pattern.compile("([\uffe5\u20ac$\u00a2\u20b4\u20b3\u20a4])([a-zA-Z0-9]{8,14})\\1");

    /**
     * Query parameters of url, decoded; an url without a query gives an empty map.
     */
    public static Map<String, String> parseParams(String url) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
        return params;
    }

    public static Map<String, String> parseParams(Uri uri) {
        return uri == null ? new HashMap<String, String>() : parseParams(uri.toString());
    }

    public static Map<String, String> getUriParams(Uri uri) {
        return parseParams(uri);
    }

    public static Map<String, String> getQueryParams(Uri uri) {
        return parseParams(uri);
    }

    public static Map<String, String> getUrlParams(String url) {
        return parseParams(url);
    }

    public static Map<String, String> parseQuery(String url) {
        return parseParams(url);
    }

    public static Map<String, String> parseQueryParams(String url) {
        return parseParams(url);
    }

    public static Map<String, String> parseUrlParams(String url) {
        return parseParams(url);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String hostOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Uri.parse(url).getHost();
    }

    /**
     * 1 for the main API host, 2 for the direct-mall host (or the server-given one), 0 for any
     * other url.
     */
    public static int getUrlType(String url) {
        String host = hostOf(url);
        if (TextUtils.isEmpty(host)) {
            return 0;
        }
        if (host.equals(hostOf(ApiUrls.SQB_BASE_URL))) {
            return 1;
        }
        if (host.equals(hostOf(ApiUrls.getZiyingApiBase())) || host.equals(hostOf(CommonModule.getInstance().getSign()))) {
            return 2;
        }
        return 0;
    }

    /**
     * Which retry host applies to url: 0 none, 1 the main retry host, 2 the direct-mall retry host.
     */
    public static int getRetryType(String url) {
        return getUrlType(url);
    }

    /**
     * Whether url points at a Taobao or Tmall page.
     */
    public static boolean isTaobaoUrl(String url) {
        String host = hostOf(url);
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String h : TRADE_HOSTS) {
            if (host.equals(h) || host.endsWith("." + h)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAliUrl(String url) {
        return isTaobaoUrl(url);
    }

    public static boolean isSpecialLink(String url) {
        return isTaobaoUrl(url);
    }

    public static boolean isTradeUrl(String url) {
        return isTaobaoUrl(url);
    }

    /**
     * Trade pages load as they are and are left, not stepped back through, on back.
     */
    public static boolean isExcludedUrl(String url) {
        return isTaobaoUrl(url);
    }

    public static boolean isExemptUrl(String url) {
        return isTaobaoUrl(url);
    }

    /**
     * The item id of a Taobao/Tmall item page, or "" when url is no item page.
     */
    public static String extractItemKey(String url) {
        if (!isTaobaoUrl(url)) {
            return "";
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return "";
        }
        for (String p : ITEM_PATHS) {
            if (path.contains(p)) {
                String id = parseParams(url).get("id");
                return id == null ? "" : id;
            }
        }
        return "";
    }

    /**
     * The Taobao password carried by url: its tkl parameter, or a password such as ￥AbCd1234￥ in
     * the decoded text; "" when there is none.
     */
    public static String parseTkl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String tkl = parseParams(url).get("tkl");
        if (!TextUtils.isEmpty(tkl)) {
            return tkl;
        }
        Matcher matcher = TKL_PATTERN.matcher(decode(url));
        return matcher.find() ? matcher.group() : "";
    }

    public static String formatPrice(double price) {
        return new DecimalFormat("0.00").format(price);
    }

    /**
     * Length counting each non-ASCII character as two bytes, as names are limited in display width.
     */
    public static int getByteLength(String s) {
        if (s == null) {
            return 0;
        }
        int len = 0;
        for (int i = 0; i < s.length(); i++) {
            len += s.charAt(i) < 0x80 ? 1 : 2;
        }
        return len;
    }

    /**
     * value rounded half up to two decimals.
     */
    public static double toRatio(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
