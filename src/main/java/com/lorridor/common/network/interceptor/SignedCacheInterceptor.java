/*
 * Combines signing, cache control and retry in one interceptor. The request URL is first signed
 * with an _at parameter computed from query, common and form values, and every later step works on
 * that signed URL. Cache directives come from CommonModule's ready flag and state and from
 * ApiUrlMatcher. After the response, a cacheable request on a ready module records or clears a
 * CacheManager entry depending on an expired-session code of 1001. With retries enabled, a
 * non-error body for a URL with a non-zero retry type causes the request to be re-sent to a retry
 * host, for https URLs only.
 */
package com.lorridor.common.network.interceptor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorridor.common.BaseApplication;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.MessageHead;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.ApiCacheManager;
import com.lorridor.common.utils.ApiUrlMatcher;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.common.utils.Md5Utils;
import com.lorridor.common.utils.UrlUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.nio.charset.StandardCharsets;

import okio.Buffer;
import okio.BufferedSource;

public class SignedCacheInterceptor implements Interceptor {
    /**
     * Field initializers run before the constructor body, so the CacheManager lookup in the
     * constructor already sees this context.
     */
    private Context context = BaseApplication.app;
    private Gson gson;
    private CacheManager cache;
    /**
     * Used as the prefix of the signing key and passed to buildCommonParams; the one-argument
     * constructor uses "sqbao".
     */
    private String appKey;

    public SignedCacheInterceptor(Gson gson) {
        this(gson, "sqbao");
    }

    public SignedCacheInterceptor(Gson gson, String appKey) {
        this.gson = gson;
        this.appKey = appKey;
        cache = CacheManager.getInstance(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Because signing comes first, the CacheManager key and the matcher checks use the signed
        // URL with _at included, so any change in a signed value gives a different key.
        final String url = buildSignedUrl(request).toString();
        Request newRequest = withUrl(request, url);

        boolean useCache = CommonModule.getInstance().isReady() && ApiUrlMatcher.isCacheUrl(url) && CommonModule.getInstance().getState() > 0;
        CacheControl.Builder cacheBuilder = new CacheControl.Builder();
        // noCache and noStore are added when CacheManager holds an entry for the URL, when the URL
        // is not cacheable, or when state is not positive. noCache alone is added for a cacheable
        // URL with a positive state before the module is ready.
        if (cache.getCache(url) != null || !ApiUrlMatcher.isCacheUrl(url) || CommonModule.getInstance().getState() <= 0) {
            cacheBuilder.noCache();
            cacheBuilder.noStore();
        }
        if (ApiUrlMatcher.isCacheUrl(url) && CommonModule.getInstance().getState() > 0 && !CommonModule.getInstance().isReady()) {
            cacheBuilder.noCache();
        }
        // newBuilder keeps the User-Agent and body set by withUrl while adding the cache
        // directives.
        newRequest = newRequest.newBuilder()
                .cacheControl(cacheBuilder.build())
                .build();
        Response response = chain.proceed(newRequest);

        boolean allowRetry = ApiCacheManager.getInstance().isRetryEnabled();
        if (useCache || allowRetry) {
            String bodyStr = readBody(response);
            if (bodyStr == null) {
                return response;
            }
            // A code-1001 body drops the URL's entry. Any other body, including unparseable JSON,
            // stores an empty-string entry. While CacheManager reports that entry, later requests
            // for the same signed URL carry noCache and noStore.
            if (useCache) {
                boolean sessionExpired = isSessionExpired(bodyStr);
                if (sessionExpired) {
                    if (cache.getCache(url) != null) {
                        cache.remove(url);
                    }
                } else {
                    cache.put(url, "");
                }
            }
            // retry type 0: no retry, 2: use the secondary retry host
            if (allowRetry && UrlUtils.getRetryType(url) != 0 && !hasErrorStatus(bodyStr)) {
                // Besides a non-zero retry type and a body with code 0, no status or unparseable
                // JSON, the URL must start with https. The host text is replaced wherever it
                // occurs, and the signed query, _at included, is reused as is.
                String host = Uri.parse(url).getHost();
                String retryHost = UrlUtils.getRetryType(url) == 2 ? ApiCacheManager.getInstance().getZyRetryHost() : ApiCacheManager.getInstance().getRetryHost();
                if (!TextUtils.isEmpty(host) && url.startsWith("https")) {
                    String newUrl = url.replace(host, retryHost);
                    // The first response is closed before proceeding again. withUrl is applied to
                    // newRequest, so the retry keeps its cache directives and User-Agent.
                    response.close();
                    return chain.proceed(withUrl(newRequest, newUrl));
                }
            }
        }

        return response;
    }

    /**
     * Returns null on any read failure, which makes intercept return the response unchecked. The
     * clone leaves the buffered body for readers further downstream.
     */
    private String readBody(Response response) {
        String bodyStr = "";
        ResponseBody body = response.body();
        try {
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            MediaType contentType = body.contentType();
            Charset charset = contentType == null ? StandardCharsets.UTF_8 : contentType.charset(StandardCharsets.UTF_8);
            bodyStr = buffer.clone().readString(charset);
        } catch (Exception e) {
            return null;
        }
        return bodyStr;
    }

    /**
     * Collects the first value of each query name and, for FormBody requests only, every form
     * field in order. It then rewrites the query so each signed name holds one value: the last one
     * in the combined list.
     */
    private HttpUrl buildSignedUrl(Request request) {
        HttpUrl requestUrl = request.url();
        List<NameValuePair> queryParams = new ArrayList<>();
        for (String name : requestUrl.queryParameterNames()) {
            queryParams.add(new ParamPair(name, requestUrl.queryParameter(name)));
        }
        List<NameValuePair> bodyParams = null;
        if (request.body() != null) {
            if (request.body() instanceof FormBody) {
                bodyParams = new ArrayList<>();
                FormBody formBody = (FormBody) request.body();
                if (formBody.size() > 0) {
                    for (int i = 0; i < formBody.size(); i++) {
                        bodyParams.add(new ParamPair(formBody.name(i), formBody.value(i)));
                    }
                }
            }
        }
        List<NameValuePair> params = addSignatureParams(queryParams, bodyParams, request.url().toString());

        HttpUrl.Builder builder = requestUrl.newBuilder();
        for (NameValuePair pair : params) {
            builder.removeAllQueryParameters(pair.getName());
            builder.addQueryParameter(pair.getName(), pair.getValue());
        }
        return builder.build();
    }

    /**
     * Sets the fixed User-Agent and re-applies the method with the same body. Used both for the
     * initial signed request and for the retry URL.
     */
    private Request withUrl(Request request, String url) {
        Request newRequest = request.newBuilder()
                .header("User-Agent", "xiaoshijie4Android")
                .method(request.method(), request.body())
                .url(url)
                .build();

        return newRequest;
    }

    /**
     * True only when a status is present with code 1001; parse errors and a null bean give false.
     */
    private boolean isSessionExpired(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                MessageHead baseBean = gson.fromJson(result, MessageHead.class);
                if (baseBean.getStatus() != null) {
                    if (baseBean.getStatus().getCode() == 1001) {
                        return true;
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return false;
    }

    /**
     * True when a status is present with any code other than 0. Everything else, including parse
     * errors, counts as no error and so permits a retry.
     */
    private boolean hasErrorStatus(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                MessageHead baseBean = gson.fromJson(result, MessageHead.class);
                if (baseBean.getStatus() != null) {
                    if (baseBean.getStatus().getCode() != 0) {
                        return true;
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return false;
    }

    /**
     * 添加请求签名字段
     */
    private List<NameValuePair> addSignatureParams(List<NameValuePair> params, List<NameValuePair> bodyParams, String url) {
        // The common parameters depend on appKey and on the flag from shouldSkipSigning. Form
        // fields are appended after them, and the whole list then joins the query pairs.
        List<NameValuePair> baseParams = NetworkManager.getInstance().buildCommonParams(context, appKey, shouldSkipSigning(url));
        if (null != bodyParams && bodyParams.size() > 0) {
            baseParams.addAll(bodyParams);
        }
        params.addAll(baseParams);

        StringBuilder sb = new StringBuilder();
        // The array here covers all of params, so query values also take part in the signature.
        // toArray returns the same array when it fits, so the sort reorders nameValuePairs by
        // NameValuePair's natural ordering.
        NameValuePair[] nameValuePairs = new NameValuePair[params.size()];
        params.toArray(nameValuePairs);
        Arrays.sort(params.toArray(nameValuePairs));
        for (NameValuePair nameValuePair : nameValuePairs) {
            if (nameValuePair.getValue() != null) {
                sb.append(nameValuePair.getValue());
            }
        }
        String data = sb.toString();
        // The key joins appKey with two fixed literals and then the lowercase md5 of the
        // concatenated non-null values; _at is the lowercase md5 of that key. _at is appended
        // last, so it is the _at value kept by the query rewrite.
        String key = appKey + "android" + "YOUR_SIGN_SECRET";
        key += Md5Utils.md5(data).toLowerCase();
        params.add(new ParamPair("_at", Md5Utils.md5(key).toLowerCase()));
        return params;
    }

    /**
     * Matches by substring anywhere in the full URL, query included, so a parameter value
     * containing hotfix also sets the flag.
     */
    private boolean shouldSkipSigning(String url) {
        return url.contains("initApp") || url.contains("hotfix") || url.contains("webConfig");
    }
}
