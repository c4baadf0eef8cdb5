/*
 * Process-wide holder of one Retrofit instance and its DownloadService. init builds an OkHttp
 * client with a DownloadInterceptor and 15-second connect and read timeouts, then builds Retrofit
 * with Gson conversion and RxJava2 call adapters. getDownloadService returns null until init or
 * initDefault has run.
 */
package com.belrilin.utils.share.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Describe:Retrofit配置
 */
public class RetrofitClient {
    private static final int TIMEOUT_SECONDS = 15;
    private Retrofit retrofit;
    private DownloadService downloadService;

    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }
    private static class SingletonHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public void initDefault() {
        // init never reads the Context, so passing null is accepted.
        init(null, "http://www.baseurl.com");
    }

    public void init(Context context, String baseUrl) {
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(new DownloadInterceptor())
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS) // 设置连接超时时间
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS) // 设置读取超时时间
                .build();
        // baseUrl must be a valid HTTP URL or the Retrofit builder throws; calling init again
        // replaces both the client and the service.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        downloadService = retrofit.create(DownloadService.class);
    }

    public DownloadService getDownloadService() {
        return downloadService;
    }

}
