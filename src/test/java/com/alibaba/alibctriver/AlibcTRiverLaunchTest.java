/*
 * Checks that AlibcTRiverLaunch.openURL passes a link to the app's own routing: SDKs are set up
 * first, then each call is judged by the next activity Robolectric recorded as started.
 */
package com.alibaba.alibctriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorridor.XsjApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Links opened inside a Baichuan mini-app page come back to the app's routing through its UrlNavigator. */
@RunWith(RobolectricTestRunner.class)
public class AlibcTRiverLaunchTest {

    @Test
    public void openUrlHandsLinksToTheAppsNavigator() {
        XsjApp app = (XsjApp) RuntimeEnvironment.getApplication();
        app.initSdks();
        AlibcTRiverLaunch launch = new AlibcTRiverLaunch();

        // An empty URL starts nothing, so no intent is queued.
        launch.openURL(app, null, "", null);
        assertNull(shadowOf(app).getNextStartedActivity());

        launch.openURL(app, null, "xsj://app/oauth/index", null);
        Intent route = shadowOf(app).getNextStartedActivity();
        assertNotNull(route);
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertEquals("xsj://app/oauth/index", route.getDataString());
        // The intent is bound to this app's package, so only the app itself receives the VIEW.
        assertEquals(app.getPackageName(), route.getPackage());
    }
}
