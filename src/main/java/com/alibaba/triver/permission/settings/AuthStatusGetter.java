/*
 * Builds the permission status list for a mini app by joining local grants with the result of a
 * server auth check. getStatusItems first asks the authentication proxy for the current user's
 * local permissions, then appends whatever getRemoteStatusItems returns. The remote path reads a
 * stored access token from key-value storage, sends the scopes that have stored entries to an
 * auth-check API, and turns each scope in the reply into an entry. Stored scopes missing from the
 * reply are added as denied. Each entry's label comes from getDisplayName, which searches the app
 * config, bundled plugins, dynamic plugins and then a static fallback table.
 */
package com.alibaba.triver.permission.settings;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.storage.KVStorageProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.permission.api.proxy.AuthenticationProxy;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.DynamicPluginInfo;
import com.alibaba.ariver.resource.api.models.PermissionModel;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.kit.api.model.RequestParams;
import com.alibaba.triver.kit.api.model.ResponseDO;
import com.alibaba.triver.kit.api.proxy.INetworkProxy;
import com.alibaba.triver.kit.api.proxy.IUserInfoExtension;
import com.alibaba.triver.permission.TBAccessToken;
import com.alibaba.triver.utils.ScopeUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AuthStatusGetter {

    /**
     * Fallback labels keyed by API or scope name. Several keys share one label; for example, the
     * scan and camera scopes map to the same category. The table is used only when no permission
     * config names the key, or when the lookup throws.
     */
    private static final ConcurrentHashMap<String, String> scopeCategories = new ConcurrentHashMap<>();
    static {
        scopeCategories.put("getLocation", "地理位置");
        scopeCategories.put("scope.location", "地理位置");
        scopeCategories.put("scope.audioRecord", "麦克风");
        scopeCategories.put("scope.scan", "相机");
        scopeCategories.put("scope.camera", "相机");
        scopeCategories.put("scope.album", "相册");
        scopeCategories.put("scope.saveImage", "相册");
        scopeCategories.put("scope.stopAudioRecord", "麦克风");
        scopeCategories.put("scope.cancelAudioRecord", "麦克风");
        scopeCategories.put("scope.saveVideoToPhotosAlbum", "相册");
        scopeCategories.put("scope.shareTokenImageSilent", "相册");
        scopeCategories.put("scope.userInfo", "用户信息");
        scopeCategories.put("scope.addressList", "收货地址列表");
    }

    /**
     * 读取小程序全部授权状态
     */
    public static List<StatusItemEntity> getStatusItems(AppModel currentApp, @Nullable DynamicPluginInfo dynamicPluginInfo) {
        // Passes needUpload as true, so the remote check runs whenever a usable token is stored.
        return getStatusItems(currentApp, dynamicPluginInfo, true);
    }

    /**
     * Local entries come first, then remote and fallback ones. No deduplication is done across the
     * two groups, so one scope name can appear in both.
     */
    public static List<StatusItemEntity> getStatusItems(AppModel currentApp, @Nullable DynamicPluginInfo dynamicPluginInfo, boolean needUpload) {
        List<StatusItemEntity> items = new ArrayList<>();
        //本地端
        AuthenticationProxy authenticationProxy = RVProxy.get(AuthenticationProxy.class);
        // Local entries are skipped when either the authentication proxy or the user info
        // extension is missing, but the remote ones are still fetched.
        if (authenticationProxy != null) {
            IUserInfoExtension iUserInfoExtension =  (IUserInfoExtension) ExtensionPoint.as(IUserInfoExtension.class).create();
            if (iUserInfoExtension != null) {
                Map<String, Boolean> permissions = authenticationProxy
                        .getAllPermissions(iUserInfoExtension.getUserId(), currentApp.getAppId(), currentApp);
                if (permissions != null && permissions.size() > 0) {
                    for (String key : permissions.keySet()) {
                        StatusItemEntity item = new StatusItemEntity();
                        item.isLocalApi = true;
                        item.appId = currentApp.getAppId();
                        item.hasAccess = permissions.get(key);
                        item.scopeName = key;
                        item.displayName = getDisplayName(key, currentApp, dynamicPluginInfo);
                        items.add(item);
                    }
                }
            }
        }

        //获取远端的
        items.addAll(getRemoteStatusItems(currentApp, dynamicPluginInfo, needUpload));

        return items;
    }

    /**
     * Searches in order: the app's own native API scope config, then each bundled plugin's
     * permission, then each dynamic plugin's. The first config holding the key supplies its
     * "name". Returns null when nothing matches, including the fallback table.
     */
    private static String getDisplayName(String key, AppModel currentApp, @Nullable DynamicPluginInfo dynamicPluginInfo) {
        String displayName;
        try {
            displayName = null;
            if (currentApp != null && currentApp.getPermissionModel() != null
                    && currentApp.getPermissionModel().getNativeApiScopeConfig() != null && currentApp.getPermissionModel().getNativeApiScopeConfig().getJSONObject(key) != null) {
                displayName = currentApp.getPermissionModel().getNativeApiScopeConfig().getJSONObject(key).getString("name");
            }
            if (displayName == null && currentApp.getAppInfoModel() != null && currentApp.getAppInfoModel().getPlugins() != null) {
                for (PluginModel pluginModel : currentApp.getAppInfoModel().getPlugins()) {
                    if (pluginModel != null && pluginModel.getPermission() != null) {
                        // Plugin permission JSON is parsed again for every plugin on every call.
                        // The break stops at the first plugin whose config names the key.
                        PermissionModel permissionModel = PermissionModel.generateFromJSON(pluginModel.getPermission());
                        if (permissionModel != null && permissionModel.getNativeApiScopeConfig() != null && permissionModel.getNativeApiScopeConfig().getJSONObject(key) != null) {
                            displayName = permissionModel.getNativeApiScopeConfig().getJSONObject(key).getString("name");
                            break;
                        }
                    }
                }
            }

            if (displayName == null && dynamicPluginInfo != null && dynamicPluginInfo.getPluginModels() != null) {
                for (PluginModel pluginModel : dynamicPluginInfo.getPluginModels()) {
                    if (pluginModel != null && pluginModel.getPermission() != null) {
                        PermissionModel permissionModel = PermissionModel.generateFromJSON(pluginModel.getPermission());
                        if (permissionModel != null && permissionModel.getNativeApiScopeConfig() != null && permissionModel.getNativeApiScopeConfig().getJSONObject(key) != null) {
                            displayName = permissionModel.getNativeApiScopeConfig().getJSONObject(key).getString("name");
                            break;
                        }
                    }
                }
            }

            if (displayName == null) {
                displayName = scopeCategories.get(key);
            }
        }catch (Exception e){
            // Any exception during the config search, such as one from malformed plugin permission
            // data, falls back to the static table instead of propagating.
            displayName = scopeCategories.get(key);
        }
        return displayName;
    }

    public static List<StatusItemEntity> getRemoteStatusItems(final AppModel appModel, @Nullable final DynamicPluginInfo dynamicPluginInfo, boolean needUpload) {
        //获取服务端的授权状态信息，然后合并
        List<StatusItemEntity> items = new ArrayList<>();
        final Set<String> remoteScope = new HashSet<>();
        //获取服务端
        TBAccessToken token = null;
        String tokenStr = null;
        // The token is stored in the app id's namespace under the app key plus "token". The
        // assignment inside the condition both reads and tests the stored value. When needUpload
        // is false or nothing is stored, no request is made and only the fallback loop below adds
        // entries.
        if (!needUpload || TextUtils.isEmpty(tokenStr = RVProxy.get(KVStorageProxy.class).getString(appModel.getAppId(), appModel.getAppInfoModel().getAppKey() + "token"))) {
            tokenStr = null;
        } else {
            token = new TBAccessToken(tokenStr);
        }
        // A token whose isFailure() reports true skips the request, just as if none were stored.
        if (token != null && !token.isFailure()) {
            final TBAccessToken finalToken = token;
            RequestParams requestParams = new RequestParams() {
                @Override
                public Map<String, Object> toMap() {
                    // The body is built when toMap is called. Only scopes with a non-empty
                    // "scope"-suffixed storage entry are sent, as a JSON array string, together
                    // with the access token.
                    Map<String, Object> params = new HashMap<>();
                    JSONArray arr = new JSONArray();
                    // The set removes duplicate scopes returned by ScopeUtils, so each one appears
                    // in the array once.
                    Set<String> scopes = new HashSet<>();
                    scopes.addAll(ScopeUtils.getScopes(appModel, dynamicPluginInfo));
                    for (String s : scopes) {
                        if (!TextUtils.isEmpty(RVProxy.get(KVStorageProxy.class).getString(appModel.getAppId(), s + "scope"))) {
                            arr.add(s);
                        }
                    }
                    params.put("scopes", arr.toJSONString());
                    params.put("accessToken", finalToken.accessToken);
                    return params;
                }
            };
            requestParams.api = "mtop.taobao.miniapp.auth.check";
            requestParams.version = "1.0";

            INetworkProxy networkProxy = RVProxy.get(INetworkProxy.class);
            // The ResponseDO is used directly, so this call blocks the calling thread until the
            // network proxy returns.
            ResponseDO responseDO = networkProxy.execute(requestParams);
            if(responseDO.success){
                try {
                    byte[] msg = responseDO.data;
                    if (msg != null && msg.length > 0) {
                        String result = new String(msg, Charset.forName("UTF-8"));
                        if (!TextUtils.isEmpty(result)) {
                            // The expected shape is data.authStatus mapping scope names to
                            // booleans. For example,
                            // {"data":{"authStatus":{"scope.userInfo":true}}} yields one entry
                            // with hasAccess true.
                            JSONObject resultJson = JSON.parseObject(result);
                            JSONObject data = resultJson.getJSONObject("data");
                            if (data != null && !data.isEmpty()) {
                                JSONObject remoteScopes = data.getJSONObject("authStatus");
                                if (remoteScopes != null && !remoteScopes.isEmpty()) {
                                    for (String scope : remoteScopes.keySet()) {
                                        StatusItemEntity item = new StatusItemEntity();
                                        item.scopeName = scope;
                                        item.displayName = getDisplayName(scope, appModel, dynamicPluginInfo);
                                        item.hasAccess = remoteScopes.getBoolean(scope);
                                        item.isLocalApi = false;
                                        items.add(item);
                                        // Recording the scope keeps the fallback loop below from
                                        // adding it again as denied.
                                        remoteScope.add(scope);
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e) {
                    // Parse errors are logged and swallowed. Entries added before the error are
                    // kept, and the fallback loop still runs.
                    RVLogger.e("StatusGetter", "requestRecentlyApp onSuccess parseObject error", e);
                }
            }else{
                // This error code removes the stored token, so later calls skip the request until
                // a new token is saved.
                if(TextUtils.equals(responseDO.errorCode,"FAIL_SYS_TOPAUTH_ACCESSTOKENEXPIRED_ERROR")){
                    RVProxy.get(KVStorageProxy.class).remove(appModel.getAppId(), appModel.getAppInfoModel().getAppKey() + "token");
                }

                // The failure body is checked as well: a "ret" field whose string form equals this
                // exact one-element array also clears the token. Any other formatting, or extra
                // codes in the array, will not match.
                if(responseDO.data != null){
                    try {
                        String expiredStr = "[\"FAIL_SYS_AUTH_CHECK_FAILED::TOPAUTH_ACCESSTOKEN_EXPIRED\"]";
                        JSONObject failJson = JSONObject.parseObject(new String(responseDO.data));
                        if(failJson != null && TextUtils.equals(expiredStr,failJson.getString("ret"))){
                            RVProxy.get(KVStorageProxy.class).remove(appModel.getAppId(), appModel.getAppInfoModel().getAppKey() + "token");
                        }
                    }catch (Exception e) {
                        RVLogger.e("StatusGetter", "auth check fail body parseObject error", e);
                    }
                }
            }
        }

        // Each scope with a non-empty stored entry that the server did not report is listed as not
        // granted. For example, if entries exist for scope.camera and scope.album and the reply
        // held only scope.camera, scope.album is added with hasAccess false. When no request was
        // made, every such scope is added this way.
        Set<String> scopes = new HashSet<>();
        scopes.addAll(ScopeUtils.getScopes(appModel, dynamicPluginInfo));
        for (String scope : scopes) {
            if (!remoteScope.contains(scope) && !TextUtils.isEmpty(RVProxy.get(KVStorageProxy.class).getString(appModel.getAppId(), scope + "scope"))) {
                StatusItemEntity item = new StatusItemEntity();
                item.scopeName = scope;
                item.displayName = getDisplayName(scope, appModel, dynamicPluginInfo);
                item.hasAccess = false;
                item.isLocalApi = false;
                items.add(item);
            }
        }

        return items;
    }
}
