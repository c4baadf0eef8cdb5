/*
 * Queries Android connectivity and telephony services for the current network's state, type and
 * proxy settings, and reads an HTTP Content-Length header. Most lookups go through
 * BaseApplication.app rather than the passed Context and swallow exceptions, returning a neutral
 * value (false, 0 or an empty string) instead of failing. getNetworkTypeName turns the active
 * network's type and mobile subtype into a short label.
 */
package com.lorridor.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lorridor.common.BaseApplication;

import java.net.URLConnection;

public class NetworkUtils {
	/**
	 * True only when BaseApplication.app exists, the connectivity service is available and the
	 * active network reports connected; every other case gives false.
	 */
	public static boolean isNetworkConnected() {
		ConnectivityManager cm = null;
		if (BaseApplication.app != null) {
			try {
				cm = (ConnectivityManager) BaseApplication.app.getSystemService(Context.CONNECTIVITY_SERVICE);
			} catch (Exception e) {
                e.printStackTrace();
            }
			if (cm != null) {
				NetworkInfo ni = cm.getActiveNetworkInfo();
				return ni != null && ni.isConnected();
			}
		}
		return false;
	}

	public static int getMobileSubtype(Context mContext) {

		// mContext is only checked for null; the service itself comes from BaseApplication.app. A
		// subtype is returned only when the active network is mobile, otherwise 0.
		if (null != mContext) {
            try {
                ConnectivityManager connectivitymanager = (ConnectivityManager) BaseApplication.app.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivitymanager != null && connectivitymanager.getActiveNetworkInfo() != null && connectivitymanager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE) {
                    return connectivitymanager.getActiveNetworkInfo().getSubtype();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
		return 0;
	}


	public static int getNetworkType(Context mContext) {
        try {
            // Returns the active network's type constant, or 0 when there is no active network or
            // the lookup throws, e.g. while BaseApplication.app is null.
            ConnectivityManager connectivitymanager = (ConnectivityManager) BaseApplication.app.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivitymanager != null && connectivitymanager.getActiveNetworkInfo() != null) {
                return connectivitymanager.getActiveNetworkInfo().getType();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		return 0;
	}

	public static String getNetworkTypeName() {
		// Stays empty when BaseApplication.app is null, there is no active network, or the lookup
		// throws.
		String type = "";
		if (BaseApplication.app != null) {
            try {
                ConnectivityManager connectivitymanager = (ConnectivityManager) BaseApplication.app.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivitymanager != null && connectivitymanager.getActiveNetworkInfo() != null) {
                    if(connectivitymanager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI){
                        type = "wifi";
                    } else if (connectivitymanager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE){
                        // Mobile subtypes are grouped into generations, e.g. an LTE subtype yields
                        // "4G"; a subtype not listed yields "unknown network type".
                        switch (connectivitymanager.getActiveNetworkInfo().getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                type = "2G";
                                break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case 12:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                type = "3G";
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                type = "4G";
                                break;
                            default:
                                type = "unknown network type";
                                break;
                        }
                    } else {
                        // Non-wifi, non-mobile types: 17 maps to "vpn", bluetooth to "bluetooth",
                        // anything else to "unknown network type".
                        if(connectivitymanager.getActiveNetworkInfo().getType() == 17){
                            type = "vpn";
                        } else if (connectivitymanager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_BLUETOOTH) {
                            type = "bluetooth";
                        } else {
                            type = "unknown network type";
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
		return type;
	}

	public static int getPhoneType(Context context) {
		try {
			// Any exception, e.g. from a null context, gives -1.
			TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tel.getPhoneType();
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * 得到http服务器返回的内容长度
	 *
	 * @param conn
	 *            http连接
	 * @return 如果有内容长度则返回真实长度，否则返回0
	 */
	public static long getContentLength(URLConnection conn) {
		if (conn == null) {
			return 0;
		}

		// Starts at index 1 because HttpURLConnection reports the status line at index 0 with a
		// null key, which would end the loop at once.
		int fieldIndex = 1;

		while (true) {
			String key = conn.getHeaderFieldKey(fieldIndex);
			// A null key marks the end of the headers, so an absent Content-Length yields 0. The
			// name match ignores case.
			if (key == null) {
				break;
			} else if (key.equalsIgnoreCase("Content-Length")) {
				// Parsed as long, so a non-numeric value throws
				// NumberFormatException.
				return Long.parseLong(conn.getHeaderField(key));
			} else {
				fieldIndex++;
			}
		}

		return 0;
	}

	public static boolean isProxySet(Context context) {
		String host;
		int port;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// From API 14 the proxy comes from system properties; a missing port is treated as -1.
			host = System.getProperty("http.proxyHost");
			String portStr = System.getProperty("http.proxyPort");
			if (portStr == null) {
				portStr = "-1";
			}
			// parseInt is not guarded here, so a non-numeric port property throws
			// NumberFormatException to the caller.
			port = Integer.parseInt(portStr);
		} else {
			host = android.net.Proxy.getHost(context);
			port = android.net.Proxy.getPort(context);
		}
		// Both parts are required: a host with port 8080 gives true, a host with no port (-1)
		// gives false.
		return (!TextUtils.isEmpty(host) && port != -1);
	}

	
}
