/*
 * Supplies the application-wide objects: the app as both Context and XsjApp, a Gson, the thread
 * executor bindings, and two Retrofit setups built from one HTTP client recipe. Every provider is
 * @Singleton, so within a component each is called once and its result is shared by later
 * injections. provideRetrofit and provideRetrofitBuilder each call createOkHttpClient, so they end
 * up with separate OkHttpClient instances that are configured identically. The XsjApp passed to
 * the constructor is what both provideContext and provideApp return.
 */
package com.belrilin.di.dagger.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belrilin.di.executor.AndroidPostExecutionThread;
import com.belrilin.di.executor.BackgroundThreadExecutor;
import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.lorridor.XsjApp;
import com.lorridor.common.CommonModule;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.interceptor.ApiErrorLogInterceptor;
import com.lorridor.common.network.interceptor.OfflineCacheInterceptor;
import com.lorridor.common.network.interceptor.SignedCacheInterceptor;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.GsonHelper;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module()
public class AppModule {

    /**
     * The application object behind both the Context and XsjApp bindings; it is final and never
     * replaced after construction.
     */
    private final XsjApp app;

    public AppModule(XsjApp app) {
        this.app = app;
    }

    @Singleton
    @Provides
    Context provideContext() {
        return app;
    }

    @Singleton
    @Provides
    XsjApp provideApp() {
        return app;
    }

    @Singleton
    @Provides
    Gson provideGson() {
        // A default-configured Gson. It is a separate instance from the one GsonHelper hands to
        // the interceptors, and from the one GsonConverterFactory.create() builds for Retrofit.
        return new GsonBuilder()
                .create();
    }

    /**
     * 将单例类提供 此例中对象必须时单例
     */
    @Singleton
    @Provides
    ThreadExecutor provideThreadExecutor(BackgroundThreadExecutor executor) {
        return executor;
    }

    @Singleton
    @Provides
    PostExecutionThread providePostExecutionThread(AndroidPostExecutionThread uiThread) {
        // Re-exposes the injected AndroidPostExecutionThread under the PostExecutionThread
        // interface without wrapping it.
        return uiThread;
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit() {
        // Ready-to-use Retrofit with ApiUrls.SQB_BASE_URL as its base, Gson for bodies, and
        // RxJava2 call adapters so that service methods can return Rx types.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiUrls.SQB_BASE_URL)
                .client(createOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }


    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {

        // Uses the same converter, client setup and call adapter as provideRetrofit but sets no
        // base URL, so a caller must set baseUrl() before build(); otherwise build() throws
        // IllegalStateException. Being a singleton, the same Builder goes to every injection, so a
        // base URL set by one caller stays on it for the next.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(createOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }


    /**
     * Builds a fresh OkHttpClient on each call: an optional custom SSL socket factory, the
     * offline, signed-cache, error-log and logging interceptors, a disk cache, timeouts and an
     * in-memory per-host cookie jar.
     */
    private OkHttpClient createOkHttpClient() {
        SSLSocketFactory sslSocketFactory = null;
        // No level is set on it here, so it stays at the library's default level.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        try {
            // If getInstance or init throws, the exception is caught below and sslSocketFactory
            // stays null, so the client keeps OkHttp's default socket factory.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // null trust managers select the platform's default certificate validation
            sslContext.init(null, null, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            AppLog.logFatal("e", "");
        }

        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        // A configured read timeout below 1 falls back to 30 seconds: 0 gives 30 s, while 15 gives
        // 15 s. The connect timeout is fixed at 30 s regardless.
        int mTimeout = CommonModule.getInstance().getTimeoutTime();

        // The external cache directory is used when available; if getExternalCacheDir() returns
        // null, for example with no mounted external storage, the internal cache directory is used
        // instead.
        File cacheDirectory = XsjApp.getAppContext().getExternalCacheDir() == null
                ? XsjApp.getAppContext().getCacheDir() : XsjApp.getAppContext().getExternalCacheDir();

        // Application interceptors run around the whole call in the order added: signed cache,
        // then error log, then logging. OfflineCacheInterceptor is a network interceptor and runs
        // only when a request actually reaches the network. The cache size is 10 * 1024 * 1024 =
        // 10,485,760 bytes.
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new OfflineCacheInterceptor())
                .addInterceptor(new SignedCacheInterceptor(GsonHelper.getInstance().getGson()))
                .addInterceptor(new ApiErrorLogInterceptor(GsonHelper.getInstance().getGson()))
                .addInterceptor(loggingInterceptor)
                .readTimeout(mTimeout < 1 ? 30 : mTimeout, TimeUnit.SECONDS)
                .cache(new Cache(cacheDirectory, 10 * 1024 * 1024))
                .connectTimeout(30, TimeUnit.SECONDS);

        if (sslSocketFactory != null) {
            okHttpClient.sslSocketFactory(sslSocketFactory);
        }

        okHttpClient.cookieJar(new CookieJar() {
                    // cookies kept in memory, per host
                    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

                    @Override
                    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Replaces the host's whole list each time: if a first response sets
                        // cookies a and b and a later one sets only c, then a and b are no longer
                        // sent.
                        cookieStore.put(url.host(), cookies);

                    }

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(url.host());

                        // An unknown host gets a new empty list instead of null.
                        return cookies != null ? cookies : new ArrayList<>() ;
                    }
                });
        return okHttpClient.build();
    }
}
