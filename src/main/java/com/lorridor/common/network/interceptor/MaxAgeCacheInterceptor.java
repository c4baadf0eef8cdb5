package com.lorridor.common.network.interceptor;

import com.google.gson.Gson;
import com.lorridor.common.CommonModule;
import com.lorridor.common.utils.ApiUrlMatcher;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MaxAgeCacheInterceptor implements Interceptor {
    private Gson gson;

    public MaxAgeCacheInterceptor(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        if (CommonModule.getInstance().isReady() && ApiUrlMatcher.isInterceptorUrl(url)) {
            chain.call().cancel();
        }
        Response response = chain.proceed(request);

        // The state is read after the response arrives, so the header reflects the module at that
        // moment.
        String header = "max-age=" + CommonModule.getInstance().getState();

        return response.newBuilder()
                .removeHeader("pragma")
                .header("Cache-Control", header)
                .build();
    }
}
