/*
 * Checks the rows AuthStatusGetter builds for one mini-app, with the grant and storage proxies
 * replaced by fixed answers. The app model comes from JSON, the granted map from the
 * authentication proxy, and the asked marker from key-value storage. Each row is flattened to
 * scope|name|access|local and compared in order.
 */
package com.alibaba.triver.permission.settings;

import static org.junit.Assert.assertEquals;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.storage.KVStorageProxy;
import com.alibaba.ariver.permission.api.proxy.AuthenticationProxy;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The authorization list of a mini-app: local grants named from its config or the fixed table, then declared scopes it was asked for. */
@RunWith(RobolectricTestRunner.class)
public class AuthStatusGetterTest {
    @Test
    public void localGrantsThenAskedScopesAsDenied() {
        // SupportNonPublicField lets fastjson fill non-public fields of AppModel. The config gives
        // scope.shop its own name and gives scope.location none.
        AppModel app = JSON.parseObject("{\"appId\":\"3000\",\"appInfoModel\":{\"appKey\":\"k1\"},"
                + "\"permissionModel\":{\"nativeApiScopeConfig\":{\"scope.shop\":{\"name\":\"店铺\"},\"scope.location\":{}}}}",
                AppModel.class, Feature.SupportNonPublicField);
        // A LinkedHashMap keeps camera before shop, which is the order of the first two expected
        // rows.
        final Map<String, Boolean> granted = new LinkedHashMap<>();
        granted.put("scope.camera", true);
        granted.put("scope.shop", false);
        // Grants are returned only for app 3000, and any other id gets null.
        RVProxy.set(AuthenticationProxy.class, (userId, appId, model) -> "3000".equals(appId) ? granted : null);
        RVProxy.set(KVStorageProxy.class, new KVStorageProxy() {
            @Override
            public String getString(String group, String key) {
                // scope.location is marked as asked here and granted nowhere, and it is expected
                // as the third row, denied and not local.
                return "3000".equals(group) && "scope.locationscope".equals(key) ? "asked" : null;
            }

            @Override
            public void remove(String group, String key) {
            }
        });

        List<String> rows = new ArrayList<>();
        for (StatusItemEntity item : AuthStatusGetter.getStatusItems(app, null)) {
            rows.add(item.scopeName + "|" + item.displayName + "|" + item.hasAccess + "|" + item.isLocalApi);
        }
        List<String> expected = new ArrayList<>();
        // camera has no config entry, so its name 相机 is expected from the fixed table, while shop
        // takes 店铺 from the config.
        expected.add("scope.camera|相机|true|true");
        expected.add("scope.shop|店铺|false|true");
        expected.add("scope.location|地理位置|false|false");
        assertEquals(expected, rows);
    }
}
