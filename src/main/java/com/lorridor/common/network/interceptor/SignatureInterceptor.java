/*
 * Signs each outgoing request. Query parameters and form-body fields are gathered,
 * NetworkManager's common parameters are added, an _at signature is computed over the common and
 * form values, and every resulting pair is written into the URL's query. The request keeps its
 * method and body and gets a fixed User-Agent before proceeding. Bodies that are not FormBody
 * contribute no fields.
 */
package com.lorridor.common.network.interceptor;

import android.content.Context;

import com.lorridor.common.BaseApplication;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.Md5Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignatureInterceptor implements Interceptor {
    private Context context = BaseApplication.app;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl newUrl = buildSignedUrl(request);
        // Passing the original body back through method() keeps form fields in the body as well as
        // copying them into the query.
        Request newRequest = request.newBuilder()
                .url(newUrl)
                .header("User-Agent", "xiaoshijie4Android")
                .method(request.method(), request.body())
                .build();
        return chain.proceed(newRequest);
    }

    private HttpUrl buildSignedUrl(Request request) {
        HttpUrl requestUrl = request.url();
        List<NameValuePair> queryParams = new ArrayList<>();
        // queryParameter returns the first value for a name, so a repeated query name becomes one
        // pair.
        for (String name : requestUrl.queryParameterNames()) {
            queryParams.add(new ParamPair(name, requestUrl.queryParameter(name)));
        }
        List<NameValuePair> bodyParams = null;
        if (request.body() != null) {
            if (request.body() instanceof FormBody) {
                bodyParams = new ArrayList<>();
                FormBody formBody = (FormBody) request.body();
                if (formBody.size() > 0) {
                    for (int i = 0; i < formBody.size(); i++) {
                        bodyParams.add(new ParamPair(formBody.name(i), formBody.value(i)));
                    }
                }
            }
        }
        List<NameValuePair> params = addSignatureParams(queryParams, bodyParams);

        HttpUrl.Builder builder = requestUrl.newBuilder();
        for (NameValuePair pair : params) {
            // Removing before adding leaves one value per name. When a name occurs more than once
            // in params, the last pair wins, so a common or form value overrides a same-named
            // query value.
            builder.removeAllQueryParameters(pair.getName());
            builder.addQueryParameter(pair.getName(), pair.getValue());
        }
        return builder.build();
    }

    /**
     * 添加请求签名字段
     */
    private List<NameValuePair> addSignatureParams(List<NameValuePair> params, List<NameValuePair> bodyParams) {
        // Common parameters come first and form fields are appended after them. Only this combined
        // list feeds the signature; query parameters from the URL do not.
        List<NameValuePair> baseParams = NetworkManager.getInstance().getCommonParams(context);
        if (null != bodyParams && bodyParams.size() > 0) {
            baseParams.addAll(bodyParams);
        }
        params.addAll(baseParams);

        StringBuilder sb = new StringBuilder();
        NameValuePair[] nameValuePairs = new NameValuePair[baseParams.size()];
        baseParams.toArray(nameValuePairs);
        // toArray fills and returns nameValuePairs because the array is sized to fit. This sort
        // therefore orders that array by NameValuePair's natural ordering before the values are
        // joined.
        Arrays.sort(baseParams.toArray(nameValuePairs));
        for (NameValuePair nameValuePair : nameValuePairs) {
            if (nameValuePair.getValue() != null) {
                sb.append(nameValuePair.getValue());
            }
        }
        // _at is the lowercase md5 of the fixed prefix followed by the lowercase md5 of the joined
        // values. Null values are skipped in the join.
        String key = "sqbao" + "android" + "YOUR_SIGN_SECRET";
        key += Md5Utils.md5(sb.toString()).toLowerCase();
        params.add(new ParamPair("_at", Md5Utils.md5(key).toLowerCase()));
        return params;
    }
}
