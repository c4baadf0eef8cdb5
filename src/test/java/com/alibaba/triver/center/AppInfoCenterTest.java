/*
 * Runs the app-info and plugin caches against real database storage under Robolectric, with host
 * services swapped in through RVProxy before each test. Apps are saved with a chosen age and their
 * load strategy read back; plugins are cached per calling app and looked up under config the test
 * edits directly.
 */
package com.alibaba.triver.center;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.triver.center.storage.AppInfoDao;
import com.alibaba.triver.center.storage.TriverDBProxy;
import com.alibaba.triver.kit.api.proxy.IConfigProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The app-info and plugin caches as the container uses them, over the app_info_center database. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoCenterTest {
    /**
     * Handed out live by the config proxy, so putting or clearing keys here changes the config the
     * code sees at once.
     */
    private final Map<String, String> commonConfig = new HashMap<>();

    @Before
    public void registerHostServices() {
        final Application app = RuntimeEnvironment.getApplication();
        RVProxy.set(RVEnvironmentService.class, new RVEnvironmentService() {
            @Override
            public Application getApplicationContext() {
                return app;
            }

            @Override
            public Resources getResources(String bundleName) {
                return app.getResources();
            }

            @Override
            public String getProductVersion() {
                return "1.0";
            }
        });
        // Each executor runs tasks on the calling thread, so saves and reads finish before the
        // next assertion.
        RVProxy.set(RVExecutorService.class, type -> Runnable::run);
        RVProxy.set(TriverDBProxy.class, new TriverDBProxy(app));
        RVProxy.set(IConfigProxy.class, new IConfigProxy() {
            @Override
            public Map<String, String> getConfigsByGroup(String group) {
                // Only the triver_common_config group has values; any other group reads as null.
                return "triver_common_config".equals(group) ? commonConfig : null;
            }

            @Override
            public String getConfigsByGroupAndName(String group, String name) {
                return null;
            }
        });
    }

    private static void cache(String appId, long ageMillis) {
        AppInfoDao dao = new AppInfoDao();
        dao.appId = appId;
        dao.version = "1.0";
        // SupportNonPublicField lets fastjson also fill AppModel fields that are not public.
        dao.appInfo = JSON.parseObject("{\"appId\":\"" + appId + "\"}", AppModel.class, Feature.SupportNonPublicField);
        dao.lastRequestTimeStamp = System.currentTimeMillis() - ageMillis;
        // The storage package's AppInfoCenter, a different class from the one under test here,
        // writes the row.
        com.alibaba.triver.center.storage.AppInfoCenter.getInstance().saveAppInfo(dao);
    }

    @Test
    public void loadStrategyFollowsTheCacheWindowsAndImportantApps() {
        AppInfoCenter.updateCacheLimits(3600, 600);
        cache("fresh", 60_000L);
        cache("stale", 30 * 60_000L);
        cache("old", 2 * 3600_000L);

        // Ages of 60 s, 30 min and 2 h against limits 3600 and 600 give NONE, ASYNC_LOAD and
        // SYNC_LOAD in that order.
        assertEquals(AppInfoStrategy.NONE, AppInfoCenter.getAppStrategy("fresh", "1.0"));
        assertEquals(AppInfoStrategy.ASYNC_LOAD, AppInfoCenter.getAppStrategy("stale", "1.0"));
        assertEquals(AppInfoStrategy.SYNC_LOAD, AppInfoCenter.getAppStrategy("old", null));
        assertEquals(AppInfoStrategy.SYNC_LOAD, AppInfoCenter.getAppStrategy("missing", null));
        // An uncached app, or a version other than the cached 1.0, also forces SYNC_LOAD even
        // though fresh is young.
        assertEquals(AppInfoStrategy.SYNC_LOAD, AppInfoCenter.getAppStrategy("fresh", "2.0"));
        assertEquals("fresh", AppInfoCenter.getAppModel("fresh", "1.0", "launch").getAppId());

        // An expired important app loads by its own strategy, whatever its age.
        AcceleratorConfig.ConfigItem important = new AcceleratorConfig.ConfigItem();
        important.appId = "fresh";
        important.strategy = "syncLoad";
        AppInfoCenter.updateAcceleratorConfig(Collections.singletonList(important));
        // fresh is still young, yet its configured syncLoad wins over NONE.
        assertEquals(AppInfoStrategy.SYNC_LOAD, AppInfoCenter.getAppStrategy("fresh", "1.0"));
    }

    @Test
    public void cachedPluginIsServedToSubscribedCallersUntilItExpires() {
        PluginModel plugin = new PluginModel();
        plugin.setAppId("plugin1");
        plugin.setVersion("2");
        plugin.setDeveloperVersion("2.0.1");
        PluginInfoCenter.cachePluginModel("app1", plugin);

        // The plugin is found only under app1, the app it was cached for; app2 gets null.
        assertEquals("plugin1", PluginInfoCenter.getCachedPluginModel("app1", "plugin1", "2.0.1").getAppId());
        assertEquals(null, PluginInfoCenter.getCachedPluginModel("app2", "plugin1", "2.0.1"));

        commonConfig.put("plugin_mst_plugin1", "0");
        // plugin_mst_plugin1 set to 0 makes the cached entry count as expired.
        assertEquals(null, PluginInfoCenter.getCachedPluginModel("app1", "plugin1", "2.0.1"));
        commonConfig.clear();
        // Clearing the config does not bring the entry back once a lookup treated it as expired.
        assertEquals(null, PluginInfoCenter.getCachedPluginModel("app1", "plugin1", "2.0.1"));
    }
}
