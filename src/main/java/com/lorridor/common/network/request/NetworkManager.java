/*
 * Builds signed request URLs from device and session parameters, sends them through one shared
 * OkHttp client, and turns each response's JSON status envelope into a callback on the main
 * thread. getInstance lazily creates the single instance, whose constructor sets timeouts, a
 * host-keyed cookie jar, a disk cache and two interceptors. requestAsync, get and uploadImage each
 * obtain a Message bound to ResponseHandler, fill its Bundle from OkHttp's background callback
 * according to the status code, and send it once. ResponseHandler then maps what values 2, 1 and 3
 * to success, server-error and network-error callbacks. requestSync does the same URL building and
 * parsing on the calling thread and returns the typed body or null. The sign field, set by setSign
 * and cleared by logout, enters every URL built after it changes.
 */
package com.lorridor.common.network.request;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorridor.common.BaseApplication;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.CacheBean;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.MessageHead;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.bean.Status;
import com.lorridor.common.bean.aliyunlog.LogInfoBean;
import com.lorridor.common.bean.holder.IntHolder;
import com.lorridor.common.database.history.SqbInitDao;
import com.lorridor.common.database.history.UserInfoDao;
import com.lorridor.common.network.interceptor.CacheStatusInterceptor;
import com.lorridor.common.network.interceptor.MaxAgeCacheInterceptor;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.callback.NetworkCallbackWithCode;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.DeviceInfo;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FileUtils;
import com.lorridor.common.utils.GsonHelper;
import com.lorridor.common.utils.Md5Utils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.UrlRouter;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NetworkManager {
    public static final String DEFAULT_VALUE = "";
    /**
     * Header name that every request here sets explicitly, so OkHttp does not add its own default
     * User-Agent, which it only does when the header is absent.
     */
    private static final String USER_AGENT = "User-Agent";
    private static final String EMPTY = "";
    /**
     * Media type given to the file part built in uploadImage.
     */
    private static final MediaType IMAGE_PNG_TYPE = MediaType.parse("image/png");
    /**
     * One client for all calls, so they share its connection pool, cookie jar and disk cache.
     */
    private OkHttpClient client;
    private static NetworkManager instance;
    private Gson gson;
    /**
     * Bound to the main looper: every async call posts its result Message here, so NetworkCallback
     * methods run on the UI thread.
     */
    private Handler handler;
    /**
     * Session sign added as the "sign" query parameter by buildCommonParams only while non-empty;
     * written through setSign and reset by logout.
     */
    private String sign;
    /**
     * Reads BaseApplication.app for the looper and cache directory, so the application object must
     * be set before the first getInstance call.
     */
    private NetworkManager() {
        gson = GsonHelper.getInstance().getGson();
        handler = new ResponseHandler(BaseApplication.app.getMainLooper());

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        // A configured read timeout below 1 second falls back to 30 seconds: 0 or -5 gives 30s,
        // while 15 stays 15s.
        int timeoutTime = CommonModule.getInstance().getTimeoutTime();
        if(timeoutTime < 1) {
            timeoutTime = 30;
        }
        clientBuilder.readTimeout(timeoutTime, TimeUnit.SECONDS);
        CookieManager cookieManager=new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        clientBuilder.cookieJar(new CookieJar() {
            private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();
            @Override
            public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                cookieStore.put(new HttpUrl.Builder().scheme("http").host(url.host()).build(), cookies);
            }

            @Override
            public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = cookieStore.get(new HttpUrl.Builder().scheme("http").host(url.host()).build());
                // Hosts with no stored cookies get an empty list, because OkHttp expects a
                // non-null result.
                return cookies != null ? cookies : new ArrayList<>();
            }
        });

        // Uses the external cache directory when one exists; getExternalCacheDir returns null when
        // external storage is unavailable, and then the internal cache directory is used.
        File cacheDirectory = null;
        if(BaseApplication.app.getExternalCacheDir() == null) {
            cacheDirectory =  BaseApplication.app.getCacheDir();
        } else {
            cacheDirectory =  BaseApplication.app.getExternalCacheDir();
        }
        // 10 * 1024 * 1024 = 10,485,760 bytes of HTTP response cache.
        clientBuilder.cache(new Cache(cacheDirectory, 10 * 1024 * 1024));

        // As a network interceptor it runs only for requests that reach the server, and it sees
        // the raw response before OkHttp writes it to the cache.
        clientBuilder.addNetworkInterceptor(new MaxAgeCacheInterceptor(gson));
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // As an application interceptor it runs once per call, including calls answered from the
        // cache.
        clientBuilder.addInterceptor(new CacheStatusInterceptor(gson));
        client = clientBuilder.build();
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized NetworkManager getInstance() {
        if (null == instance) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Passes null params, so only the common parameters and extras go into the query string and
     * the signature.
     */
    public synchronized <T> void get(int apiCode, Class<T> clazz, NetworkCallback callback, NameValuePair... extras) {
        requestAsync(apiCode, HttpType.GET, clazz, callback, null, extras);
    }

    /**
     * Blocking counterpart of requestAsync: returns the body converted to clazz for status 1001,
     * otherwise null. execute() blocks, so this must not run on the main thread, where Android
     * rejects network calls.
     */
    public <T> Object requestSync(int apiCode, HttpType type, Class<T> clazz, List<NameValuePair> params, NameValuePair... extras) throws IOException {
        String path = ApiUrls.buildApiUrl(apiCode);
        String url = buildUrl(path, params, extras);

        Object bodyData = null;
        try {
            Request.Builder requestBuilder = new Request.Builder();
            // Only a POST with non-empty params gets a form body; otherwise the builder keeps its
            // default GET, so a POST with an empty list is sent as a GET.
            if (HttpType.POST == type && params != null && params.size() > 0) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (NameValuePair nameValuePair : params) {
                    formBuilder.add(nameValuePair.getName(), nameValuePair.getValue());
                }
                requestBuilder.post(formBuilder.build());
            }

            AppLog.logNotice("", "url:" + url);

            // Tagging with apiCode lets code that holds the call identify it by its API code.
            requestBuilder.tag(apiCode).url(url);

            Request request = requestBuilder.header(USER_AGENT, EMPTY).build();
            Response response = client.newCall(request).execute();

            // 请求成功
            if (response != null && response.isSuccessful()) {

                // The body can be read only once, so the string is kept and reused for both
                // parsing attempts.
                final String respJsonString = response.body().string();
                MessageHead head = null;
                try {
                    // Gson fails when the JSON does not match MessageHead. The org.json fallback
                    // then copies status.code, status.msg and "result" by hand; with no "status"
                    // key, the head keeps a null status.
                    head = gson.fromJson(respJsonString, MessageHead.class);
                } catch (JsonSyntaxException e) {
                    head = new MessageHead();
                    JSONObject object = new JSONObject(respJsonString);
                    if (object.has("status")) {
                        Status status = new Status();
                        JSONObject statusJsonObject = object.getJSONObject("status");
                        status.setCode(statusJsonObject.getInt("code"));
                        status.setMsg(statusJsonObject.getString("msg"));
                        head.setStatus(status);
                        head.setBody(gson.fromJson(object.getJSONObject("result").toString(), Object.class));
                    }
                }
                // Any code other than 1001, a null status, a non-2xx response or any Throwable
                // caught below leaves bodyData null.
                if (head.getStatus() != null && head.getStatus().getCode() == 1001) {
                    // The body arrives as a generic Object; serializing it back to JSON and
                    // parsing it as clazz gives the typed result.
                    bodyData = gson.fromJson(gson.toJson(head.getBody()), clazz);
                }
            }
        } catch (Throwable e) {
            AppLog.logException(e);
            AppLog.logFatal("tag", e.toString());
        }

        return bodyData;
    }
    /**
     * Builds and signs the URL, enqueues the call, and reports back through a Message whose what
     * is 2 for success, 1 for a server status error and 3 for transport or parse failure;
     * ResponseHandler turns it into the callback.
     */
    public synchronized <T> void requestAsync(int apiCode, HttpType type, Class<T> clazz, NetworkCallback callback, List<NameValuePair> params, NameValuePair... extras) {
        String path = ApiUrls.buildApiUrl(apiCode);

        String url = buildUrl(path, params, extras);
        // Message.obtain(handler) sets the target, so sendToTarget delivers it to ResponseHandler.
        // A Message must be sent only once, and each branch below sends it at most once.
        Message message = Message.obtain(handler);
        Bundle bundle = new Bundle();
        message.obj = callback;
        bundle.putString("bundle_url", url);
        bundle.putLong("bundle_start_time", System.currentTimeMillis()); // 开始请求的时间
        // setData keeps this same Bundle object, so keys the OkHttp callbacks put into bundle
        // later still reach the handler.
        message.setData(bundle);

        try {
            Request.Builder requestBuilder = new Request.Builder();
            if (HttpType.POST == type && params != null && params.size() > 0) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (NameValuePair nameValuePair : params) {
                    formBuilder.add(nameValuePair.getName(), nameValuePair.getValue());
                }
                requestBuilder.post(formBuilder.build());
            }

            AppLog.logNotice("", "url:" + url);
            requestBuilder.tag(apiCode).url(url);

            Request request = requestBuilder.header(USER_AGENT, EMPTY).build();
            // enqueue runs the callbacks on an OkHttp worker thread; only the Message hop moves
            // the result to the main thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog.logException(e);
                    AppLog.logFatal("onFailure", e.toString());
                    // A transport failure (no connection, timeout) is reported as what 3 with no
                    // response code.
                    message.what = 3;
                    bundle.putString("bundle_resp_message", "onFailure: " + e.toString());
                    message.sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    AppLog.logNotice("", response.message());
                    // A non-2xx response may still carry a JSON status; only code 503 in that body
                    // is treated as a server message, and any parse error is ignored so the
                    // generic failure below is used.
                    if (!response.isSuccessful()) {
                        AppLog.logFatal("onResponse", "not successful");
                        try {
                            String respJsonString = response.body().string();
                            AppLog.logNotice("", respJsonString);
                            MessageHead head1 = gson.fromJson(respJsonString, MessageHead.class);
                            if (head1.getStatus() != null && head1.getStatus().getCode() == 503) {
                                bundle.putSerializable("bundle_resp_status", head1.getStatus());
                                message.what = 1;
                                bundle.putString("bundle_resp_message", "");
                                message.sendToTarget();
                                showToast(head1.getStatus().getMsg());
                                // The return is required: without it the code below would send the
                                // same Message a second time.
                                return;
                            }
                        } catch (Exception e) {

                        }

                        message.what = 3;
                        bundle.putString("bundle_resp_message", "response.isSuccessful() == false");
                        // The HTTP code, such as 404 or 500, goes to NetworkCallbackWithCode and
                        // into the error log.
                        bundle.putInt("bundle_resp_code", response.code());
                        message.sendToTarget();
                    } else {
                        try {
                            final String respJsonString = response.body().string();
                            AppLog.logNotice("", respJsonString);
                            MessageHead head = null;
                            try {
                                // Same fallback as in requestSync: if Gson cannot map the JSON,
                                // org.json extracts status.code, status.msg and "result" by hand.
                                head = gson.fromJson(respJsonString, MessageHead.class);
                            } catch (JsonSyntaxException e) {
                                head = new MessageHead();
                                JSONObject object = new JSONObject(respJsonString);
                                if (object.has("status")) {
                                    Status status = new Status();
                                    JSONObject statusJsonObject = object.getJSONObject("status");
                                    status.setCode(statusJsonObject.getInt("code"));
                                    status.setMsg(statusJsonObject.getString("msg"));
                                    head.setStatus(status);
                                    head.setBody(gson.fromJson(object.getJSONObject("result").toString(), Object.class));
                                }
                            }
                            if (head.getStatus() != null) {
                                // Stored for every status so ResponseHandler can apply the
                                // status's CacheBean flags whatever the outcome.
                                bundle.putSerializable("bundle_resp_status", head.getStatus());
                                if (head.getStatus().getCode() == 1001) { // 没错误
                                    Object respObj = gson.fromJson(gson.toJson(head.getBody()), clazz);
                                    message.what = 2;
                                    // The cast needs clazz to implement Serializable; otherwise
                                    // the ClassCastException is caught below and the call is
                                    // reported as what 3.
                                    bundle.putSerializable("bundle_resp_body", (Serializable) respObj);
                                } else if (head.getStatus().getCode() == 1002) { // 需要重新登录
                                    // Clears the login session and broadcasts, then reports the
                                    // server's message as a failure.
                                    logout(head.getStatus().getMsg());
                                    message.what = 1;
                                    bundle.putString("bundle_resp_message", head.getStatus().getMsg());
                                } else if (head.getStatus().getCode() == 4000) { // 未登录
                                    UrlRouter.openWechatLogin(BaseApplication.app);
                                    message.what = 1;
                                    bundle.putString("bundle_resp_message", head.getStatus().getMsg());
                                } else if (head.getStatus().getCode() == 1007) { // 返回data
                                    // For 1007 the callback receives the whole MessageHead, with
                                    // its body already converted to clazz, instead of the bare
                                    // body.
                                    head.setBody(gson.fromJson(gson.toJson(head.getBody()), clazz));
                                    message.what = 2;
                                    bundle.putSerializable("bundle_resp_head", head);
                                } else if (head.getStatus().getCode() == 4003) {
                                    // Broadcasts show_no_oauth_action so a registered receiver can
                                    // react, and the caller still gets a failure with the server's
                                    // message.
                                    Intent intent = new Intent("show_no_oauth_action");
                                    BaseApplication.app.sendBroadcast(intent);
                                    message.what = 1;
                                    bundle.putString("bundle_resp_message", head.getStatus().getMsg());
                                }  else if (head.getStatus().getCode() == 5001) { // 强制升级
                                    Intent intent = new Intent();
                                    // The status's navigate value rides on the upgrade broadcast
                                    // for the receiver to use.
                                    intent.putExtra("navigate", head.getStatus().getNavigate());
                                    intent.setAction("show_upgrade_dialog_action");
                                    BaseApplication.app.sendBroadcast(intent);
                                    message.what = 1;
                                    bundle.putString("bundle_resp_message", head.getStatus().getMsg());
                                } else if (head.getStatus().getCode() == 503) {
                                    // 暂时不支持调用该接口
                                    message.what = 1;
                                    // The message is blank because the text is shown as a toast
                                    // through showToast instead.
                                    bundle.putString("bundle_resp_message", "");
                                    showToast(head.getStatus().getMsg());
                                } else {
                                    message.what = 1;
                                    bundle.putString("bundle_resp_message", head.getStatus().getMsg());
                                    // Unlisted codes pass both message and code, so
                                    // NetworkCallbackWithCode callers can branch on the code.
                                    bundle.putInt("bundle_resp_code", head.getStatus().getCode());
                                }
                            } else {
                                AppLog.logFatal("onResponse", "status is null");
                                // A 2xx reply without a status object counts as a network-style
                                // failure, what 3.
                                message.what = 3;
                                message.arg1 = response.code();
                                bundle.putString("bundle_resp_message", "onResponse json status is null");
                            }
                        } catch (Exception e) {
                            AppLog.logException(e);
                            AppLog.logFatal("onResponse", e.toString());

                            // Any exception while reading or converting the body, including the
                            // Serializable cast, becomes what 3 with its message.
                            bundle.putString("bundle_resp_message", e.getMessage());
                            message.what = 3;
                        }
                        // The one send for every branch of the successful-response path.
                        message.sendToTarget();
                    }
                }
            });
        } catch (Throwable e) {
            // Catches failures before the call is queued, for example an invalid URL rejected by
            // Request.Builder.url, and reports them as what 3.
            AppLog.logException(e);
            AppLog.logFatal("tag", e.toString());

            bundle.putString("bundle_resp_message", e.getMessage());
            message.what = 3;
            message.sendToTarget();
        }
    }

    /**
     * Resets session state in memory and in both DAOs, then sends user_login_action and
     * show_no_login_action; the second carries msg for display. EventBus subscribers get
     * IntHolder(1) first.
     */
    public void logout(String msg) {
        EventBus.getDefault().post(new IntHolder(1));
        CommonModule.getInstance().setUserInfo(null);
        UserInfoDao.getInstance().clear();
        CommonModule.getInstance().setActiveResp(null);
        SqbInitDao.getInstance().clear();
        // Clearing sign stops buildCommonParams from adding the "sign" parameter to later URLs.
        NetworkManager.getInstance().setSign("");
        CommonModule.getInstance().resetSettings();

        Intent intent = new Intent("user_login_action");
        BaseApplication.app.sendBroadcast(intent);

        intent = new Intent("show_no_login_action");
        intent.putExtra("msg", msg);
        BaseApplication.app.sendBroadcast(intent);
    }

    /**
     * Unproxied form of buildSignedUrl: device fields are filled in.
     */
    public String buildUrl(String path, List<NameValuePair> signParams, NameValuePair[] extras) {
        return buildSignedUrl(path, signParams, extras, false);
    }

    /**
     * Appends the common parameters and extras to path as a query string, then a signature over
     * common parameters, extras and signParams. signParams therefore affect only the signature and
     * never appear in the URL.
     */
    public String buildSignedUrl(String path, List<NameValuePair> signParams, NameValuePair[] extras, boolean proxy) {
        List<NameValuePair> commParams = buildCommonParams(BaseApplication.app, EMPTY, proxy);
        StringBuilder builder = new StringBuilder(path);
        // Separator rule: "/a" becomes "/a?", "/a?x=1" becomes "/a?x=1&", and "/a?x=1&" is left as
        // is, so parameters always start after a '?' or '&'.
        if (!path.contains("?")) {
            builder.append("?");
        } else {
            if (!path.endsWith("&")) {
                builder.append("&");
            }
        }

        if (extras != null && extras.length > 0) {
            commParams.addAll(Arrays.asList(extras));
        }

        // Pairs with a null name, and null pairs, are skipped. A null or empty value gives "name="
        // with nothing after it, and every pair ends with "&".
        for (NameValuePair pair : commParams) {
            if (pair != null && pair.getName() != null) {
                builder.append(pair.getName());
                builder.append("=");
                if (!TextUtils.isEmpty(pair.getValue())) {
                    builder.append(URLEncoder.encode(pair.getValue()));
                } else {
                    builder.append(EMPTY);
                }
                builder.append("&");
            }
        }

        // Added only after the query string is written, so these pairs enter the signature without
        // being shown in the URL.
        if (signParams != null) {
            commParams.addAll(signParams);
        }

        // generateSign hashes the sorted values; the result is hashed again with Md5Utils.md5 and
        // lowercased, and it is appended only when that hash is non-empty.
        String compSign = EMPTY + generateSign(commParams);
        if (!TextUtils.isEmpty(Md5Utils.md5(compSign))) {
            compSign = Md5Utils.md5(compSign).toLowerCase();
            builder.append(EMPTY);
            builder.append(compSign);
            builder.append("&");
        }

        return builder.toString();
    }

    /**
     * Sends a base_show_toast_action broadcast; any receiver registered for it shows the text.
     */
    private void showToast(String msg) {
        Intent intent = new Intent("base_show_toast_action");
        intent.putExtra("msg", msg);
        BaseApplication.app.sendBroadcast(intent);
    }

    /**
     * Common parameters for callers that need them outside a URL, always with proxy off.
     */
    public List<NameValuePair> getCommonParams(Context context) {
        return buildCommonParams(context, EMPTY, false);
    }

    /**
     * Builds the parameter list sent with every request. With proxy true, device-identifying
     * values are blanked but their names stay, so they still add empty values to the signature.
     */
    public List<NameValuePair> buildCommonParams(Context context, String app, boolean proxy) {
        String appIdP = app;
        if(TextUtils.isEmpty(appIdP)) {
            appIdP = EMPTY;
        }
        String screenWidth = proxy ? EMPTY : "" + ScreenUtils.getInstance(context).getScreenWidth();
        String screenHeight = proxy ? EMPTY : "" + ScreenUtils.getInstance(context).getScreenHeight();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new ParamPair("_did", proxy ? EMPTY : DeviceInfo.getDeviceUuid(context)));
        nameValuePairs.add(new ParamPair("_app", appIdP));
        nameValuePairs.add(new ParamPair("_atype", "android"));
        nameValuePairs.add(new ParamPair(EMPTY, EMPTY));
        nameValuePairs.add(new ParamPair("_swidth", screenWidth));
        nameValuePairs.add(new ParamPair("_sheight", screenHeight));
        nameValuePairs.add(new ParamPair("_imei", proxy ? EMPTY : DeviceInfo.getDeviceId(context)));
        // The value is URL-encoded here and again when the query is built, so a space becomes "+"
        // here and "%2B" in the URL, while the signature uses the once-encoded value.
        nameValuePairs.add(new ParamPair("_manufacture", proxy ? EMPTY : URLEncoder.encode(Build.MANUFACTURER)));
        nameValuePairs.add(new ParamPair("_model", proxy ? EMPTY : Build.MODEL));
        nameValuePairs.add(new ParamPair("_osver", proxy ? EMPTY : Build.VERSION.RELEASE));
        nameValuePairs.add(new ParamPair(EMPTY, "1"));
        nameValuePairs.add(new ParamPair("newAndroid", "1"));
        // 加上第三方
        if (CommonModule.getInstance().getActiveResp() != null) {
            nameValuePairs.add(new ParamPair("appId", "" + CommonModule.getInstance().getActiveResp().getAppId()));
            nameValuePairs.add(new ParamPair("pid", CommonModule.getInstance().getActiveResp().getPid()));
        }
        if (!TextUtils.isEmpty(CommonModule.getInstance().getAuthRid())) {
            nameValuePairs.add(new ParamPair(EMPTY, CommonModule.getInstance().getAuthRid()));
        }
        if (!TextUtils.isEmpty(CommonModule.getInstance().getAuthSid())) {
            nameValuePairs.add(new ParamPair(EMPTY, CommonModule.getInstance().getAuthSid()));
        }
        if(!TextUtils.isEmpty(CommonModule.getInstance().getSpecialPid())) {
            nameValuePairs.add(new ParamPair("specialPid", CommonModule.getInstance().getSpecialPid()));
        }

        // Sent on every request as "1" or "0", so the signature changes when the auth state flips.
        nameValuePairs.add(new ParamPair("isOauth", CommonModule.getInstance().isTaobaoAuth() ? "1" : "0"));

        if(!TextUtils.isEmpty(EMPTY)) {
            nameValuePairs.add(new ParamPair("customId", EMPTY));
            nameValuePairs.add(new ParamPair("_channel", "app"));
        } else {
            nameValuePairs.add(new ParamPair("_channel", DeviceInfo.getChannelId(context)));
        }
        // Taken from the shared sign field, so whichever setSign ran last decides what every later
        // URL carries.
        if (!TextUtils.isEmpty(sign)) {
            nameValuePairs.add(new ParamPair("sign", sign)); // 静态sign 不需要加密
        }
        nameValuePairs.add(new ParamPair("versionName", "3.3.9.0"));
        nameValuePairs.add(new ParamPair(EMPTY, "339"));
        // The status-bar height in pixels is converted to dp, so the server gets a
        // density-independent value; with proxy true the value is blank.
        int statusBarHeight = ScreenUtils.getInstance(BaseApplication.app).getStatusBarHeight();
        nameValuePairs.add(new ParamPair("topMargin", proxy ? EMPTY : "" + ScreenUtils.getInstance(BaseApplication.app).pxToDp(statusBarHeight)));
        return nameValuePairs;
    }

    /**
     * Signs by value only: the pairs are sorted with NameValuePair's own ordering and their values
     * joined with no separator. Sorted pairs ("a","1") and ("b","x") give "1x", whose lowercased
     * MD5 is returned. Parameter names never enter the hash, and Arrays.sort needs NameValuePair
     * to be comparable.
     */
    private String generateSign(List<NameValuePair> list) {
        NameValuePair[] pairsArray = new NameValuePair[list.size()];
        list.toArray(pairsArray);
        NameValuePair[] messasageBytes = list.toArray(pairsArray);
        // 排序
        Arrays.sort(messasageBytes);

        StringBuilder sb = new StringBuilder();
        for (NameValuePair p : messasageBytes) {
            if (p.getValue() == null) {
                sb.append(EMPTY);
            } else {
                sb.append(p.getValue());
            }
        }
        String baseAt = sb.toString();
        AppLog.logVerbose("", "baseAt:" + baseAt.toLowerCase() );
        // Lowercasing keeps the hex output in one case whatever Md5Utils returns.
        return Md5Utils.md5(baseAt).toLowerCase();
    }

    // 上传图片
    public <T> void uploadImage(String picUriKey, String selectedImagePath, Class<T> clazz, String urlPath, NetworkCallback callback, List<NameValuePair> bodyParams) {
        // Uploads the file at selectedImagePath as a multipart form together with bodyParams and
        // reports through the same Message scheme as requestAsync. Upload replies skip the 1007
        // and 503 branches, so those codes fall to the plain what 1 case.
        AppLog.logDebug("filePath:" + selectedImagePath);
        File file = new File(selectedImagePath);

        // bodyParams are signed into the URL and also sent as form fields, so the server can check
        // the signature against the posted values.
        String url = buildUrl(urlPath, bodyParams, null);
        AppLog.logDebug("url:" + url);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (bodyParams != null) {
            for (NameValuePair nameValuePair : bodyParams) {
                builder.addFormDataPart(nameValuePair.getName(), nameValuePair.getValue());
            }
        }
        // The file part is named picUriKey and carries the file's own name; RequestBody.create
        // streams the file when the request is sent.
        MultipartBody partBody = builder.setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\""
                        + picUriKey + "\";filename=\"" + file.getName()
                        + "\";Content-Type:image/jpeg"), RequestBody.create(IMAGE_PNG_TYPE, file))
                .build();

        Request request = new Request.Builder().header(USER_AGENT, "").url(url).post(partBody).build();
        final Message message = Message.obtain(handler);
        message.obj = callback;
        Bundle bundle = new Bundle();
        bundle.putString("bundle_url", url);
        bundle.putLong("bundle_start_time", System.currentTimeMillis()); // 开始请求的时间
        message.setData(bundle);

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppLog.logException(e);
                // Sent without a message, so the handler shows only its generic network text.
                message.what = 3;
                message.sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    message.what = 3;
                    message.sendToTarget();
                } else {
                    try {
                        // This new Bundle is separate from the outer one. Once setData installs
                        // it, the handler finds no bundle_url, start time or status for this
                        // reply, so no error file is written and no CacheBean flags are applied.
                        Bundle bundle = new Bundle();
                        final String respJsonString = response.body().string();
                        AppLog.logTrace("", respJsonString);
                        MessageHead head = null;
                        try {
                            head = gson.fromJson(respJsonString, MessageHead.class);
                        } catch (JsonSyntaxException e) {
                            head = new MessageHead();
                            JSONObject object = new JSONObject(respJsonString);
                            if (object.has("status")) {
                                Status status = new Status();
                                JSONObject statusJsonObject = object.getJSONObject("status");
                                status.setCode(statusJsonObject.getInt("code"));
                                status.setMsg(statusJsonObject.getString("msg"));
                                head.setStatus(status);
                                head.setBody(gson.fromJson(object.getJSONObject("result").toString(), Object.class));
                            }
                        }
                        if (head.getStatus() != null) {
                            if (head.getStatus().getCode() == 1001) { // 没错误
                                Object respObj = gson.fromJson(gson.toJson(head.getBody()), clazz);
                                message.what = 2;
                                bundle.putSerializable("bundle_resp_body", (Serializable) respObj);
                            } else if (head.getStatus().getCode() == 1002) { // 需要重新登录
                                logout(head.getStatus().getMsg());
                                message.what = 1;
                                bundle.putString("bundle_resp_message", head.getStatus().getMsg());
                            } else if (head.getStatus().getCode() == 4000) { // 未登录
                                UrlRouter.openWechatLogin(BaseApplication.app);
                                message.what = 1;
                                bundle.putString("bundle_resp_message", head.getStatus().getMsg());

                            } else if (head.getStatus().getCode() == 4003) {
                                Intent intent = new Intent("show_no_oauth_action");
                                BaseApplication.app.sendBroadcast(intent);
                                message.what = 1;
                                bundle.putString("bundle_resp_message", head.getStatus().getMsg());
                            } else if (head.getStatus().getCode() == 5001) { // 强制升级
                                Intent intent = new Intent();
                                intent.putExtra("navigate", head.getStatus().getNavigate());
                                intent.setAction("show_upgrade_dialog_action");
                                BaseApplication.app.sendBroadcast(intent);
                                message.what = 1;
                                bundle.putString("bundle_resp_message", head.getStatus().getMsg());
                            } else {
                                message.what = 1;
                                bundle.putString("bundle_resp_message", head.getStatus().getMsg());
                            }
                            message.setData(bundle);
                        } else {
                            // A missing status keeps the outer Bundle, so the URL is still logged
                            // on failure.
                            message.what = 3;
                        }
                    } catch (Exception e) {
                        AppLog.logException(e);
                        message.what = 3;
                    }
                    message.sendToTarget();
                }
            }
        });
    }

    /**
     * Returns false only for 512, the only integer in the range from 512 inclusive to 513
     * exclusive.
     */
    private boolean isValidCode(int code) {
        if(code >= 512 && code < 513) {
            return false;
        }
        return true;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Static nested class, so it holds no reference to the manager. It runs on the main looper
     * given in the constructor and turns each Message into exactly one callback.
     */
    private static class ResponseHandler extends Handler {
        ResponseHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj must be a NetworkCallback; a null callback fails on the first onResponse
            // call below.
            NetworkCallback callback = (NetworkCallback) msg.obj;

            long endTime = System.currentTimeMillis();
            long durTime = endTime - msg.getData().getLong("bundle_start_time");

            String errorMessage = msg.getData().getString("bundle_resp_message");
            // getInt returns 0 when no code was stored, as on transport failures, so callbacks and
            // reports see 0.
            int respCode = msg.getData().getInt("bundle_resp_code");
            String url = msg.getData().getString("bundle_url");

            Status status = (Status) msg.getData().getSerializable("bundle_resp_status");
            // Any reply whose status carries a CacheBean updates the module flags, whether the
            // call succeeded or not: open == 1 sets ready, forbid == 1 sets loading, and time
            // becomes the state.
            if(status != null && status.getCacheBean() != null) {
                CacheBean cacheBean = status.getCacheBean();
                CommonModule.getInstance().setReady(cacheBean.getOpen() == 1);
                CommonModule.getInstance().setState(cacheBean.getTime());
                CommonModule.getInstance().setLoading(cacheBean.getForbid() == 1);
            }

            // Values other than 1, 2 and 3 (Message.obtain starts at 0) produce no callback at
            // all.
            switch (msg.what) {
                case 2:
                    // A head is present only for status 1007; otherwise the typed body is passed,
                    // and it may be null.
                    if (msg.getData().getSerializable("bundle_resp_head") != null) {
                        if (callback instanceof NetworkCallbackWithCode) {
                            ((NetworkCallbackWithCode) callback).onResponseWithCode(true, respCode, msg.getData().getSerializable("bundle_resp_head"));
                        } else {
                            callback.onResponse(true, msg.getData().getSerializable("bundle_resp_head"));
                        }

                    } else {
                        if (callback instanceof NetworkCallbackWithCode) {
                            ((NetworkCallbackWithCode) callback).onResponseWithCode(true, respCode, msg.getData().getSerializable("bundle_resp_body"));
                        } else {
                            callback.onResponse(true, msg.getData().getSerializable("bundle_resp_body"));
                        }
                    }
                    break;
                // Server-reported failure: the caller gets the server's message text, and the
                // error is logged, reported through EventTracker and written to a file.
                case 1:
                    if (callback instanceof NetworkCallbackWithCode) {
                        ((NetworkCallbackWithCode) callback).onResponseWithCode(false, respCode, msg.getData().getString("bundle_resp_message"));
                    } else {
                        callback.onResponse(false, msg.getData().getString("bundle_resp_message"));
                    }

                    AppLog.logFatal("errorMessage", "" + errorMessage);

                    EventTracker.reportNetworkError(BaseApplication.app, "" + respCode, url);
                    // 日志回传
                    if(!TextUtils.isEmpty(url)) {
                        LogInfoBean loadFailed = new LogInfoBean();
                        loadFailed.setNetwork_resp_code(respCode);
                        loadFailed.setNetwork_load_failed_url(url);
                        // Every URL built by buildSignedUrl contains '?', so indexOf finds it and
                        // the path field is taken from the text before the query.
                        String substring = url.substring(0, url.indexOf("?"));
                        loadFailed.setNetwork_load_failed_path(substring.substring(substring.indexOf(EMPTY) + 4));
                        loadFailed.setNetwork_load_failed_response(msg.getData().getString("bundle_resp_message"));
                        String logJson = JSON.toJSONString(loadFailed);
                        if (!TextUtils.isEmpty(logJson)) {
                            // Each failure writes a new file named with the current milliseconds
                            // under hs_alilog in external storage, so files build up rather than
                            // being overwritten.
                            FileUtils.appendToFile(logJson, Environment.getExternalStorageDirectory().getPath() + File.separator + "hs_alilog", "api_error_" + System.currentTimeMillis() + ".text");
                        }
                    }
                    break;
                case 3:
                    if (callback instanceof NetworkCallbackWithCode) {
                        ((NetworkCallbackWithCode) callback).onResponseWithCode(false, respCode, "您的网络不太顺畅");
                    } else {
                        // Transport failures always show this fixed network message to the user;
                        // the detailed error text is only logged.
                        callback.onResponse(false, "您的网络不太顺畅");
                    }

                    AppLog.logFatal("errorMessage", "" + errorMessage);

                    EventTracker.reportNetworkError(BaseApplication.app, "" + respCode, url);
                    // 日志回传
                    if(!TextUtils.isEmpty(url)) {
                        LogInfoBean loadFailed = new LogInfoBean();
                        loadFailed.setNetwork_resp_code(respCode);
                        loadFailed.setNetwork_load_failed_url(url);
                        String substring = url.substring(0, url.indexOf("?"));
                        loadFailed.setNetwork_load_failed_path(substring.substring(substring.indexOf(EMPTY) + 4));
                        loadFailed.setNetwork_load_failed_response(msg.getData().getString("bundle_resp_message"));
                        String logJson = JSON.toJSONString(loadFailed);
                        if (!TextUtils.isEmpty(logJson)) {
                            FileUtils.appendToFile(logJson, Environment.getExternalStorageDirectory().getPath() + File.separator + "hs_alilog", "api_error_" + System.currentTimeMillis() + ".text");
                        }
                    }

                    break;
            }
        }
    }

    public void reserved(int mCode) {

    }
}
