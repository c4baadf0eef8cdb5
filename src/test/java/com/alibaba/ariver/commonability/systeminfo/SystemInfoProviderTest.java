/*
 * Checks the JSON SystemInfoProvider builds on a 360 by 640 dp screen at xxhdpi, where one dp is
 * three pixels, with and without page params.
 */
package com.alibaba.ariver.commonability.systeminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** getSystemInfo's JSON as a mini-app page asks for it: sizes in dp, battery as a percent, default font size. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SystemInfoProviderTest {

    @Test
    public void systemInfoReportsDpSizesAndPageParams() {
        Context context = RuntimeEnvironment.getApplication();
        SystemInfoProvider provider = new SystemInfoProvider();

        JSONObject device = provider.getSystemInfo(context, null);
        assertEquals("Android", device.getString("platform"));
        // Window width is given in dp (360) but screen width in pixels, 360 × 3 = 1080.
        assertEquals(360, device.getIntValue("windowWidth"));
        assertEquals(1080, device.getIntValue("screenWidth"));
        // Without params no battery key is written at all.
        assertFalse(device.containsKey("currentBattery"));

        SystemInfoProvider.SystemInfoParams params = SystemInfoProvider.SystemInfoParams.create();
        params.currentBattery = 80;
        params.titleBarHeight = 144;
        params.language = "zh-Hans";
        JSONObject page = provider.getSystemInfo(context, params);
        assertEquals("80%", page.getString("currentBattery"));
        // 144 pixels over density 3 gives the 48 dp reported.
        assertEquals(48, page.getIntValue("titleBarHeight"));
        // No font size was set in params, yet 16 comes back as the default.
        assertEquals(16f, page.getFloatValue("fontSizeSetting"), 0f);
        assertEquals("zh-Hans", page.getString("language"));
        assertTrue(page.containsKey("windowHeight"));

        // A null context yields an empty object rather than an exception.
        assertTrue(provider.getSystemInfo(null, params).isEmpty());
    }
}
