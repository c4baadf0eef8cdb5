/*
 * Implements CloudRepository by sending each call as a Retrofit request on CloudService and
 * passing the response through ResponseTransformers. Every public method goes through
 * buildRetrofit(), which builds a new OkHttpClient and a new Retrofit, so each request chain
 * starts with its own client and an empty cookie jar. Methods returning entity types map with
 * extractData(), while those returning Object map with validateStatus(). retrofitBuilder must be
 * injected before any method is called.
 */
package com.belrilin.modules.cloud.di;

import com.belrilin.modules.cloud.entity.CloudInitEntity;
import com.belrilin.modules.cloud.entity.GroupEntity;
import com.belrilin.modules.cloud.entity.PublicRebateEntity;
import com.belrilin.modules.cloud.entity.QrInfoEntity;
import com.belrilin.modules.cloud.entity.RebateEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.belrilin.modules.cloud.repository.CloudRepository;
import com.belrilin.modules.cloud.services.CloudService;
import com.velvovan.bean.ChargeOrderBean;
import com.lorridor.XsjApp;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.interceptor.SignatureInterceptor;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.network.bean.cloud.BillResp;
import com.lorridor.network.bean.cloud.GetAmountResp;

import io.reactivex.Observable;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class CloudRepositoryImpl implements CloudRepository {


    /**
     * Shared and mutated: buildRetrofit() overwrites its base URL and client on every call. It
     * stays null until CloudRepositoryMembersInjector fills it, and any repository method called
     * before then throws NullPointerException.
     */
    @Inject
    Retrofit.Builder retrofitBuilder;
    @Inject
    XsjApp xsjApp;

    /**
     * The empty constructor lets Dagger or CloudRepositoryFactory create the object; the fields
     * are set afterwards by field injection, not here.
     */
    @Inject
    public CloudRepositoryImpl() {
    }

    @Override
    public Observable<CloudInitEntity> getCloudConfig() {
        return buildRetrofit().create(CloudService.class).getCloudConfig().map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<GroupEntity> getGroupList() {
        return buildRetrofit().create(CloudService.class).getGroupList().map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<BillResp> getBills(String wp) {
        // wp is passed through unchanged; the paging format belongs to the server.
        return buildRetrofit().create(CloudService.class).getBills(wp).map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<Object> switchWechat(Map<String, String> param) {
        // Uses validateStatus() rather than extractData(), so callers get only the Object the
        // transformer yields, not a typed entity.
        return buildRetrofit().create(CloudService.class).switchWechat(param).map(ResponseTransformers.validateStatus());
    }

    @Override
    public Observable<UserLoginInfoEntity> getUserInfo() {
        return buildRetrofit().create(CloudService.class).getUserInfo().map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<Object> logoutWechat(String wxId) {
        return buildRetrofit().create(CloudService.class).logoutWechat(wxId).map(ResponseTransformers.validateStatus());
    }

    @Override
    public Observable<QrInfoEntity> getLoginQr() {
        return buildRetrofit().create(CloudService.class).getLoginQr().map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<GetAmountResp> getChargeList() {
        return buildRetrofit().create(CloudService.class).getChargeList().map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<ChargeOrderBean> payOrder(Map<String, String> param) {
        return buildRetrofit().create(CloudService.class).payOrder(param).map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<Object> deleteGroup(String wxId, String groupId) {
        return buildRetrofit().create(CloudService.class).deleteGroup(wxId, groupId).map(ResponseTransformers.validateStatus());
    }

    @Override
    public Observable<RebateEntity> getRebateInfo() {
        return buildRetrofit().create(CloudService.class).getRebateInfo().map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<Object> switchRebate(int autoCallBack, int switchState, String wxId) {
        return buildRetrofit().create(CloudService.class).switchRebate(autoCallBack, switchState, wxId).map(ResponseTransformers.validateStatus());
    }

    @Override
    public Observable<PublicRebateEntity> getPublicRebateInfo() {
        // cloudService() does the same as the inline chain in the methods above, so these calls
        // also build a fresh client each time.
        return cloudService().getPublicRebateInfo().map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<Object> savePublicConfig(Map<String, String> params) {
        return cloudService().savePublicConfig(params).map(ResponseTransformers.validateStatus());
    }

    @Override
    public Observable<Object> switchPublic(int switchState, int isChecked) {
        return cloudService().switchPublic(switchState, isChecked).map(ResponseTransformers.validateStatus());
    }

    @Override
    public Observable<CloudInitEntity> getSendInfo() {
        return cloudService().getSendInfo().map(ResponseTransformers.extractData());
    }

    /**
     * Nothing is cached: every call returns a new CloudService proxy on a newly built Retrofit.
     */
    private CloudService cloudService() {
        return buildRetrofit().create(CloudService.class);
    }

    /**
     * Any converter or call adapter factories come from the injected builder, since none are added
     * here; build() then yields a Retrofit bound to ApiUrls.FALLBACK_BASE_URL.
     */
    private Retrofit buildRetrofit() {
        Retrofit retrofit = retrofitBuilder
                .baseUrl(ApiUrls.FALLBACK_BASE_URL)
                .client(createClient())
                .build();
        return retrofit;
    }

    private OkHttpClient createClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        // Application interceptors run in the order they are added, so SignatureInterceptor
        // handles the request before the logging interceptor sees it; read and connect each time
        // out after 30 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new SignatureInterceptor())
                .addInterceptor(loggingInterceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);
        // Keeps cookies per host for the lifetime of this client
        builder.cookieJar(new CookieJar() {
                    // Keyed by host only, and each response replaces the whole list: if host a
                    // first stores [x] and later [y], the next request to a sends only [y].
                    private final HashMap<String, List<Cookie>> cookies = new HashMap<>();

                    @Override
                    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
                        cookies.put(url.host(), list);
                    }

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookieList = cookies.get(url.host());
                        // Unknown hosts get an empty list, never null, because OkHttp's CookieJar
                        // expects a non-null result.
                        return cookieList != null ? cookieList : new ArrayList<>();
                    }
                })
        ;
        return builder.build();
    }

}
