/*
 * Inspects each response and, when its JSON body has a status whose code is not 1001, appends a
 * JSON log record to its own timestamped file under the external storage directory. Empty bodies,
 * JSON that fails to parse and bodies without a status are skipped, and each of these exits hands
 * back the response unchanged.
 */
package com.lorridor.common.network.interceptor;

import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorridor.common.bean.MessageHead;
import com.lorridor.common.bean.aliyunlog.LogInfoBean;
import com.lorridor.common.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.nio.charset.StandardCharsets;

import okio.Buffer;
import okio.BufferedSource;

public class ApiErrorLogInterceptor implements Interceptor {
    /**
     * Used only to parse the body into MessageHead.
     */
    private Gson gson;

    public ApiErrorLogInterceptor(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        MediaType contentType = responseBody.contentType();
        // The charset falls back to UTF-8 both when there is no Content-Type and when the
        // Content-Type names no charset.
        Charset charset = contentType == null ? StandardCharsets.UTF_8 : contentType.charset(StandardCharsets.UTF_8);
        // Reading a clone drains only the copy, so the source buffer keeps the bytes for whoever
        // reads the body later.
        String responseBodyString = buffer.clone().readString(charset);
        if (TextUtils.isEmpty(responseBodyString)) return response;
        MessageHead baseBean;
        try {
            baseBean = gson.fromJson(responseBodyString, MessageHead.class);
        } catch (JsonParseException e) {
            return response;
        }
        // Code 1001 is the value the cache interceptors treat as an expired session. Those
        // responses are not logged, and neither are bodies that parse to null or lack a status.
        if (baseBean == null || baseBean.getStatus() == null || baseBean.getStatus().getCode() == 1001) return response;
        String msg = baseBean.getStatus().getMsg();
        String url = response.request().url().toString();
        if (TextUtils.isEmpty(url)) return response;
        LogInfoBean infoBean = new LogInfoBean();
        infoBean.setNetwork_resp_code(response.code());
        infoBean.setNetwork_load_failed_url(url);
        // The logged path is whatever follows the first ".com" in the URL without its query. For a
        // host ending in .com followed by /v1/list?id=3, that gives /v1/list. Without ".com",
        // OkHttp's encoded path is used instead.
        int queryIndex = url.indexOf("?");
        String urlPath = queryIndex >= 0 ? url.substring(0, queryIndex) : url;
        int comIndex = urlPath.indexOf(".com");
        infoBean.setNetwork_load_failed_path(comIndex >= 0 ? urlPath.substring(comIndex + 4) : response.request().url().encodedPath());
        infoBean.setNetwork_load_failed_response(msg);
        String logStr = JSON.toJSONString(infoBean);
        if (TextUtils.isEmpty(logStr)) return response;
        // Each record gets its own file in the hs_alilog folder, named by the current millisecond
        // time.
        FileUtils.appendToFile(logStr, Environment.getExternalStorageDirectory().getPath() + File.separator + "hs_alilog","api_error_" + System.currentTimeMillis() + ".text");
        return response;
    }
}
