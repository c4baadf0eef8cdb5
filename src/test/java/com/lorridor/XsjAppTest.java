package com.lorridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belrilin.di.dagger.component.AppComponent;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorridor.common.BaseApplication;
import com.lorridor.common.network.request.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application as Android starts it: XsjApp.onCreate and the Dagger AppComponent it builds. */
@RunWith(RobolectricTestRunner.class)
public class XsjAppTest {

    @Test
    public void bootsAndHandsOutAppWideObjects() {
        XsjApp app = (XsjApp) RuntimeEnvironment.getApplication();
        assertSame(app, XsjApp.getInstance());
        assertSame(app, BaseApplication.app);
        assertTrue(Fresco.hasBeenInitialized());
        assertNotNull(app.getWxApi());

        AppComponent component = app.getAppComponent();
        assertSame(app, component.getXsjApp());
        assertSame(app, component.getContext());
        assertSame(component.getRetrofit(), component.getRetrofit());
        assertEquals(ApiUrls.SQB_BASE_URL + "/", component.getRetrofit().baseUrl().toString());
        assertNotNull(component.getThreadExecutor());
        assertNotNull(component.getPostExecutionThread().getScheduler());
        assertNotNull(component.getGson());
    }
}
