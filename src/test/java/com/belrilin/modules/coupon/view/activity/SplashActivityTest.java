/*
 * Starts the app from a launcher intent as a first-time guest, accepts the privacy dialog, and
 * checks what the splash screen starts: the main screen with its init data, then the login screen.
 * It then checks the main screen's five tabs, its category page and the export flags on its
 * receiver's registrations. launch() is public and returns the two started intents with the main
 * screen first; it uses Robolectric's application, so it has to run inside a Robolectric test.
 */
package com.belrilin.modules.coupon.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;

import com.lorridor.R;
import com.lorridor.activity.MainActivity;
import com.lorridor.activity.Screens;
import com.lorridor.activity.WechatLoginActivity;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.fragment.HomeIndexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: the launcher screen, the privacy terms, then the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Launches the app as the launcher does, first launch of a guest (permissions already granted), and accepts the privacy
     * terms; returns the two screens the start opens: the main screen, then the
     * one after it (the login screen for a guest).
     */
    public static Intent[] launch() {
        // A guest session and the privacy flag reset to 0 make this a first launch, so the terms
        // dialog has to appear.
        Screens.asGuest();
        PrefsUtils.putInt("sp_app_is_privacy_agreement", 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent proves the manifest makes the splash screen the entry
        // point before the splash activity is built directly.
        assertEquals(SplashActivity.class.getName(), Screens.screenOf(launcher));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The dialog can appear after setup returns, so the latest dialog is polled for.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("privacy terms shown", privacy);
        Screens.tapThrough(privacy.findViewById(R.id.tv_save));
        // The first started intent is taken right after agreeing. The second is read only after
        // the splash screen is finishing.
        Intent first = Screens.nextStarted();
        Screens.waitFor(splash::isFinishing);
        assertTrue(splash.isFinishing());
        Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        boolean mainFirst = MainActivity.class.getName().equals(Screens.screenOf(first));
        // The two starts are not assumed to come in a fixed order. The pair is arranged so that
        // index 0 is the main screen, which callers rely on.
        return mainFirst ? new Intent[]{first, second} : new Intent[]{second, first};
    }

    @Test
    public void coldStartLeadsToMainTabsAndAsksAGuestToLogIn() {
        Intent[] started = launch();
        assertEquals(MainActivity.class.getName(), Screens.screenOf(started[0]));
        // The init data must come through as a serializable extra.
        assertNotNull("init data handed on", started[0].getSerializableExtra("is_init_data"));
        assertEquals(WechatLoginActivity.class.getName(), Screens.screenOf(started[1]));

        MainActivity main = Screens.open(started[0], MainActivity.class);
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // The tabs are tagged with their index as a string, "0" to "4".
        for (int i = 0; i < 5; i++) {
            assertNotNull("tab " + i, shadowOf(tabs).getSpecByTag(String.valueOf(i)));
        }
        assertEquals(0, tabs.getCurrentTab());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0") instanceof HomeIndexFragment);

        // The category tab: each home category with the shops that sell it.
        tabs.setCurrentTab(3);
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("3") != null);
        View category = main.getSupportFragmentManager().findFragmentByTag("3").getView();
        RecyclerView shops = category.findViewById(R.id.recycler_view);
        Screens.waitFor(() -> shops.getAdapter() != null);
        shops.measure(0, 0);
        // A layout 1080 wide and 5000 high binds every shop row, so category and shop names can be
        // read from the page.
        shops.layout(0, 0, 1080, 5000);
        String shown = Screens.texts(category);
        assertTrue(shown, shown.contains("女装") && shown.contains("Meadow Wear") && shown.contains("Sound Depot"));
    }

    @Test
    public void theMainScreenTakesTheAppsOwnBroadcastsOnlyFromTheAppAndDownloadsFromTheSystem() {
        Screens.open(launch()[0], MainActivity.class);
        int push = 0;
        int download = 0;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // Only registrations of the nested receiver class are counted. Each keeps the flags of
            // the registration that carries the push action or the download-complete action.
            if (w.getBroadcastReceiver().getClass().getName().equals(MainActivity.class.getName() + "$MainReceiver")) {
                push = w.getIntentFilter().hasAction("notification_broadcast_action") ? w.flags : push;
                download = w.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) ? w.flags : download;
            }
        }
        // Masking checks a single flag bit: push must be registered not exported and download
        // exported. If no registration matched, the value stays 0 and the assertion fails.
        assertEquals(Context.RECEIVER_NOT_EXPORTED, push & Context.RECEIVER_NOT_EXPORTED);
        assertEquals(Context.RECEIVER_EXPORTED, download & Context.RECEIVER_EXPORTED);
    }
}
