/*
 * Builds one process-wide Retrofit setup around a single OkHttpClient that holds the interceptors,
 * a disk cache, cookies and timeouts. The default Retrofit instance is bound to
 * ApiUrls.SQB_BASE_URL. The same builder, and so the same client, is reused to make services for
 * other base urls. Services from every entry point therefore share one cookie store, one cache and
 * one connection setup.
 */
package com.lorridor.common.network.retrofit;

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

public class RetrofitManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile RetrofitManager instance;
    private Retrofit retrofit;
    private Retrofit.Builder retrofitBuilder;

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Order matters: initRetrofitBuilder must fill retrofitBuilder before the default instance is
     * built from it.
     */
    RetrofitManager() {
        initRetrofitBuilder();
        retrofit = retrofitBuilder
                .baseUrl(ApiUrls.SQB_BASE_URL)
                .build();
    }

    private void initRetrofitBuilder() {
        retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(createOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * Creates the single client behind every Retrofit built here, so every service shares its
     * interceptors, cache and cookies.
     */
    private OkHttpClient createOkHttpClient() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        CookieManager cm = new CookieManager();
        cm.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        // A configured value below 1 falls back to 30 seconds for the read timeout. For example, 0
        // gives 30 and 15 gives 15. The connect timeout is always 30 seconds.
        int connectTimitout = CommonModule.getInstance().getTimeoutTime();
        // Uses the external cache directory when it exists, else the internal one. The HTTP cache
        // is capped at 10 * 1024 * 1024 = 10,485,760 bytes.
        File cacheFile = BaseApplication.app.getExternalCacheDir() == null ? BaseApplication.app.getCacheDir() : BaseApplication.app.getExternalCacheDir();
        // OkHttp runs application interceptors in the order they are added: signed cache, then API
        // error logging, then logging. The offline-cache interceptor is a network interceptor, so
        // it runs only for requests that actually reach the network.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new OfflineCacheInterceptor())
                .addInterceptor(new SignedCacheInterceptor(GsonHelper.getInstance().getGson()))
                .addInterceptor(new ApiErrorLogInterceptor(GsonHelper.getInstance().getGson()))
                .addInterceptor(logInterceptor)
                .readTimeout(connectTimitout < 1 ? 30 : connectTimitout, TimeUnit.SECONDS)
                .cache(new Cache(cacheFile, 10 * 1024 * 1024))
                .connectTimeout(30, TimeUnit.SECONDS);
        // In-memory cookie store that lasts for the process lifetime. Its methods are synchronized
        // because OkHttp may call the jar from several threads at once.
        builder.cookieJar(new CookieJar() {
                    private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

                    @Override
                    public synchronized void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                        // Keys on host alone, rebuilt with an http scheme, so cookies are shared
                        // across schemes, ports and paths of the same host. A newer response for
                        // that host replaces the whole list.
                        cookieStore.put(new HttpUrl.Builder().scheme("http").host(httpUrl.host()).build(), list);
                    }

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl httpUrl) {
                        List<Cookie> cookies = cookieStore.get(new HttpUrl.Builder().scheme("http").host(httpUrl.host()).build());
                        // An unknown host gets an empty list rather than null.
                        return cookies != null ? cookies : new ArrayList<>();
                    }
                });

        return builder.build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Returns the shared builder. Its base url is whatever the last createServiceWith* call set.
     */
    public Retrofit.Builder getRetrofitBuilder() {
        return retrofitBuilder;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Both url-specific factories set a base url on the shared builder and build from it inside
     * one lock. Without the lock, another thread could change the url between setting it and
     * building.
     */
    public <T> T createServiceWithDefaultUrl(Class<T> service) {
        synchronized (retrofitBuilder) {
            return retrofitBuilder.baseUrl(ApiUrls.getZiyingApiBase()).build().create(service);
        }
    }

    public <T> T createServiceWithUrl(Class<T> service, String url) {
        synchronized (retrofitBuilder) {
            return retrofitBuilder.baseUrl(url).build().create(service);
        }
    }
}
