/*
 * Checks the application that Robolectric builds through TestXsjApp once onCreate has run. The
 * first test covers the app-wide singletons, Fresco, the WeChat API and the Dagger AppComponent.
 * The second rewrites the database as version 11 and restarts the helper, checking that the old
 * search history survives the upgrade.
 */
package com.lorridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.belrilin.di.dagger.component.AppComponent;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorridor.activity.Screens;
import com.lorridor.activity.SearchHsActivity;
import com.lorridor.common.BaseApplication;
import com.lorridor.common.database.XsjDatabaseHelper;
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
        // Two calls return the same Retrofit, so the component hands out a single instance.
        assertSame(component.getRetrofit(), component.getRetrofit());
        // Retrofit's base URL ends with a slash, so it is compared with SQB_BASE_URL plus "/".
        assertEquals(ApiUrls.SQB_BASE_URL + "/", component.getRetrofit().baseUrl().toString());
        assertNotNull(component.getThreadExecutor());
        assertNotNull(component.getPostExecutionThread().getScheduler());
        assertNotNull(component.getGson());
    }

    @Test
    public void startsOverTheDatabaseOfAnOlderReleaseAndKeepsItsSearchHistory() {
        // Database version 11, as an older release left it: no search_type, no sqb_code yet.
        XsjDatabaseHelper.closeDatabase();
        // The helper's database is closed before LorriDor.db is reopened directly, and the two
        // tables are recreated without their newer columns.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getDatabasePath("LorriDor.db"), null);
        old.execSQL("drop table search_history_table");
        old.execSQL("create table search_history_table(_id INTEGER primary key AUTOINCREMENT, search_content TEXT, search_time INTEGER)");
        old.execSQL("insert into search_history_table(search_content, search_time) values('Sun hat', 1)");
        old.execSQL("drop table sqb_init_table");
        old.execSQL("create table sqb_init_table(_id INTEGER primary key AUTOINCREMENT, sqb_appid INTEGER, sqb_logo TEXT, sqb_name TEXT, sqb_pid TEXT, sqb_qq TEXT, sqb_wechat TEXT)");
        // Marking the file as version 11 makes XsjDatabaseHelper.init treat it as an older
        // database when it reopens it.
        old.setVersion(11);
        old.close();
        XsjDatabaseHelper.init();

        SearchHsActivity search = Screens.open("xsj://hs_search", SearchHsActivity.class);
        // The 'Sun hat' row written into the old table must appear in the search screen's history
        // after the upgrade.
        assertTrue(Screens.shown(search, "Sun hat").contains("Sun hat"));
    }
}
