/*
 * Sets per-request HTTP cache directives from CommonModule's ready flag and state and from whether
 * ApiUrlMatcher marks the URL as cacheable, then inspects the JSON body of the response. For a
 * cacheable URL while the module is ready with a positive state, it records or clears a per-URL
 * entry in CacheManager, depending on whether the body reports an expired session. When
 * ApiCacheManager enables retries and UrlUtils gives the URL a non-zero retry type, a response
 * without an error status is discarded and the request is re-sent to a retry host.
 */
package com.lorridor.common.network.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorridor.common.BaseApplication;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.MessageHead;
import com.lorridor.common.utils.ApiCacheManager;
import com.lorridor.common.utils.ApiUrlMatcher;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.common.utils.UrlUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.nio.charset.StandardCharsets;

import okio.Buffer;
import okio.BufferedSource;

public class CacheStatusInterceptor implements Interceptor {
    private Gson gson;
    /**
     * Holds per-URL entries; while an entry exists for a URL, later requests for it skip the HTTP
     * cache entirely.
     */
    private CacheManager cache;

    public CacheStatusInterceptor(Gson gson) {
        this.gson = gson;
        cache = CacheManager.getInstance(BaseApplication.app);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        final String url = request.url().toString();
        // Computed once, before proceeding, and used afterwards to decide whether the body updates
        // CacheManager.
        boolean useCache = CommonModule.getInstance().isReady() && ApiUrlMatcher.isCacheUrl(url) && CommonModule.getInstance().getState() > 0;

        CacheControl.Builder cacheBuilder = new CacheControl.Builder();
        // noCache together with noStore forces a network fetch and keeps the response out of the
        // HTTP cache. This applies when CacheManager holds an entry for the URL, when the URL is
        // not cacheable, or when state is zero or negative.
        if (cache.getCache(url) != null || !ApiUrlMatcher.isCacheUrl(url) || CommonModule.getInstance().getState() <= 0) {
            cacheBuilder.noCache();
            cacheBuilder.noStore();
        }
        // A cacheable URL with a positive state, but a module that is not ready yet, still goes to
        // the network. It may be stored, because noStore is added only when the previous branch
        // also ran.
        if (ApiUrlMatcher.isCacheUrl(url) && CommonModule.getInstance().getState() > 0 && !CommonModule.getInstance().isReady()) {
            cacheBuilder.noCache();
        }
        Request newRequest = request.newBuilder()
                .cacheControl(cacheBuilder.build())
                .build();
        Response response = chain.proceed(newRequest);

        boolean allowRetry = ApiCacheManager.getInstance().isRetryEnabled();
        if (useCache || allowRetry) {
            String bodyStr = readBody(response);
            if (bodyStr == null) {
                return response;
            }
            // A session-expired body removes the URL's entry. Any other body, including one that
            // fails to parse, stores an empty-string entry under the URL.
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
                // hasErrorStatus is false for code 0, for a missing status and for unparseable
                // JSON, so only those bodies lead to a retry. Any retry type other than 0 and 2
                // picks the primary retry host.
                String host = Uri.parse(url).getHost();
                String retryHost = UrlUtils.getRetryType(url) == 2 ? ApiCacheManager.getInstance().getZyRetryHost() : ApiCacheManager.getInstance().getRetryHost();
                if (!TextUtils.isEmpty(host)) {
                    // String.replace swaps every occurrence of the host text in the URL, not only
                    // the authority. The first response is closed before the second proceed so its
                    // body is released.
                    String newUrl = url.replace(host, retryHost);
                    response.close();
                    return chain.proceed(newRequest.newBuilder().url(newUrl).build());
                }
            }
        }

        return response;
    }

    /**
     * Returns null when reading fails, which makes intercept return the response without further
     * checks. An empty body yields an empty string.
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
     * True only when a status is present and its code is not 0. Parse failures and null beans
     * count as no error.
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
     * True only for a status code of 1001; any exception from parsing yields false.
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
}
