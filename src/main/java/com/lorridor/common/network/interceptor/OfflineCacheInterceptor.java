package com.lorridor.common.network.interceptor;

import android.content.Context;

import com.google.gson.Gson;
import com.lorridor.common.BaseApplication;
import com.lorridor.common.CommonModule;
import com.lorridor.common.utils.ApiUrlMatcher;
import com.lorridor.common.utils.GsonHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OfflineCacheInterceptor implements Interceptor {
    private Gson gson;
    private Context context;

    public OfflineCacheInterceptor() {
        this.context = BaseApplication.app.getApplicationContext();
        gson = GsonHelper.getInstance().getGson();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (CommonModule.getInstance().isReady() && ApiUrlMatcher.isInterceptorUrl(request.url().toString())) {
            chain.call().cancel();
        }

        Response originalResponse = chain.proceed(request);
        // The state is read once, after proceeding, and used for the header; a state of 0 gives
        // max-age=0.
        int state = CommonModule.getInstance().getState();
        CommonModule.getInstance().isReady();
        if (state > 0 && ApiUrlMatcher.isCacheUrl(request.url().toString())) {
        }
        String header = "max-age=" + state;
        return originalResponse.newBuilder()
                .removeHeader("pragma")
                .header("Cache-Control", header)
                .build();
    }
}
