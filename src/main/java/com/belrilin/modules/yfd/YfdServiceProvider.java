/*
 * Builds one shared Retrofit instance for the YfdService API and hands out service proxies from
 * it. The constructor assembles an OkHttp client with an HTTP cache, interceptors from the common
 * network package, a configurable read timeout and a per-host in-memory cookie store. It then
 * pairs that client with Gson conversion and RxJava 2 call adapters. Callers reach the provider
 * through getInstance, which creates it lazily on first use.
 */
package com.belrilin.modules.yfd;

import com.lorridor.common.BaseApplication;
import com.lorridor.common.CommonModule;
import com.lorridor.common.network.interceptor.ApiErrorLogInterceptor;
import com.lorridor.common.network.interceptor.OfflineCacheInterceptor;
import com.lorridor.common.network.interceptor.SignedCacheInterceptor;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.utils.GsonHelper;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class YfdServiceProvider {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built provider
     * to other threads.
     */
    private static volatile YfdServiceProvider instance;
    private Retrofit retrofit;


    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each building a provider.
     */
    public static YfdServiceProvider getInstance() {
        if (instance == null) {
            synchronized (YfdServiceProvider.class) {
                if (instance == null) {
                    instance = new YfdServiceProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new proxy on every call; all proxies share this provider's Retrofit instance and so
     * its client, cache and cookies.
     */
    public YfdService getService() {
        return retrofit.create(YfdService.class);
    }

    public YfdServiceProvider() {
        // The paths in YfdService have no leading slash, so they resolve beneath the path of
        // ApiUrls.FALLBACK_BASE_URL.
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(createClient())
                .baseUrl(ApiUrls.FALLBACK_BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private OkHttpClient createClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        new CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        // A configured value below 1 falls back to 30 seconds, e.g. 0 gives 30 while 45 stays 45.
        // The connect timeout is fixed at 30 seconds.
        int timeoutTime = CommonModule.getInstance().getTimeoutTime();
        // Prefers external cache storage and uses internal storage when getExternalCacheDir
        // returns null. The HTTP cache is capped at 10 * 1024 * 1024 = 10485760 bytes.
        File cacheFile = (BaseApplication.app.getExternalCacheDir() == null) ? BaseApplication.app.getCacheDir() : BaseApplication.app.getExternalCacheDir();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new OfflineCacheInterceptor())
                .addInterceptor(new SignedCacheInterceptor(GsonHelper.getInstance().getGson(), "cloudsend"))
                .addInterceptor(new ApiErrorLogInterceptor(GsonHelper.getInstance().getGson()))
                .addInterceptor(loggingInterceptor)
                .readTimeout((timeoutTime < 1) ? 30 : timeoutTime, TimeUnit.SECONDS)
                .cache(new Cache(cacheFile, 10 * 1024 * 1024))
                .connectTimeout(30, TimeUnit.SECONDS);
        // in-memory cookie store keyed by the request host
        builder.cookieJar(new CookieJar() {
            // Lives only as long as this client, so stored cookies are gone when the process ends.
            private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

            @Override
            public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // The key keeps only the host under an http scheme, so http and https on one host,
                // any port and any path share one entry. Each save replaces that host's list
                // instead of merging into it.
                cookieStore.put(new HttpUrl.Builder().scheme("http").host(url.host()).build(), cookies);
            }

            @Override
            public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = cookieStore.get(new HttpUrl.Builder().scheme("http").host(url.host()).build());
                // Returns an empty list rather than null for hosts with no stored cookies.
                return cookies != null ? cookies : new ArrayList<>();
            }
        });
        return builder.build();
    }

}
