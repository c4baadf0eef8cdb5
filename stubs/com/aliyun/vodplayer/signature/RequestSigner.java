// Replacement for the Aliyun player's OpenAPI request signer: HMAC-SHA1 over the sorted,
// percent-encoded query, appended as Signature.
package com.aliyun.vodplayer.signature;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestSigner {
    private final String accessKeySecret;

    public RequestSigner(String accessKeyId, String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSignedUrl(String baseUrl, String method, Map<String, String> commonParams,
                               Map<String, String> params) {
        try {
            TreeMap<String, String> all = new TreeMap<>();
            if (commonParams != null) {
                all.putAll(commonParams);
            }
            if (params != null) {
                all.putAll(params);
            }
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : all.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            }
            String toSign = method + "&" + encode("/") + "&" + encode(query.toString());
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((accessKeySecret + "&").getBytes("UTF-8"), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(toSign.getBytes("UTF-8")), Base64.NO_WRAP);
            return baseUrl + "?" + query + "&Signature=" + encode(signature);
        } catch (Exception e) {
            return null;
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
