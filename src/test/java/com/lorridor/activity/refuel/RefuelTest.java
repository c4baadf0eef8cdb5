/*
 * Drives the refuelling screen under Robolectric: each test signs in through AppSteps, opens the
 * screen from the home menu and reads what a user would see. openAt grants both location
 * permissions and plants a last known GPS fix on the shadow LocationManager before the screen
 * opens. stations then waits for the list's adapter, and titles scrolls that list to collect row
 * titles in adapter order. The filter test detects each reload by watching for a new adapter after
 * every pick. The refused-location test skips openAt, so no permission is granted and the screen
 * has to ask.
 */
package com.lorridor.activity.refuel;

import static com.belrilin.modules.app.AppSteps.AGENT;
import static com.belrilin.modules.app.AppSteps.find;
import static com.belrilin.modules.app.AppSteps.signIn;
import static com.belrilin.modules.app.AppSteps.started;
import static com.belrilin.modules.app.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.belrilin.modules.coupon.entity.WebviewConfigEntity;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.activity.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Refuelling: stations near the user with their fuel prices, a station's page, my fuel orders. */
@RunWith(RobolectricTestRunner.class)
public class RefuelTest {
    /**
     * Both location permissions, granted together by openAt and echoed back as the request's names
     * in the refused-location test; the results array there needs one entry per name, in this
     * order.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The fuel page, opened where the phone last knew itself to be. */
    private static RefuleMainActivity openAt(double lat, double lng) {
        // Granted before the menu tap, so the screen finds the permissions already held instead of
        // asking as it does in refusedLocationShowsHowToTurnItOn.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is set on the GPS provider only; every test that opens the screen uses the same
        // coordinates, so their expected station lists share one origin.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Opens the screen by tapping the 加油 entry on the index page and returns the started
        // activity as a RefuleMainActivity.
        return AppSteps.tapMenu("xsj://index", "加油", RefuleMainActivity.class);
    }

    /** The rows' titles a person reads going down the list on the phone, swipe by swipe from its top, each row once. */
    private static String titles(RecyclerView list) {
        // Keyed by adapter position, so a row seen on two swipes is stored once and the final
        // order follows the list, not the order in which rows came into view.
        java.util.SortedMap<Integer, CharSequence> read = new java.util.TreeMap<>();
        Screens.layOut(list.getRootView());
        // Starts from the top whatever earlier scrolling left behind; the layout just before it
        // gives the list a measured size to scroll in.
        list.scrollToPosition(0);
        // Capped at 40 swipes, so a list that never reports its end still stops, returning what
        // was read so far.
        for (int swipe = 0; swipe < 40; swipe++) {
            Screens.layOut(list.getRootView());
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
                // Only titles actually on screen count: a laid-out child whose title lies outside
                // the visible area is skipped.
                if (title != null && title.getGlobalVisibleRect(new android.graphics.Rect())) {
                    read.put(list.getChildAdapterPosition(list.getChildAt(i)), title.getText());
                }
            }
            // Checked after reading, so the last screenful is collected before stopping;
            // canScrollVertically(1) turns false once the bottom is reached.
            if (!list.canScrollVertically(1)) {
                break;
            }
            Screens.swipeUp(list);
        }
        // Each title is followed by ';', so three rows give "A;B;C;" and an empty list gives an
        // empty string.
        StringBuilder out = new StringBuilder();
        for (CharSequence title : read.values()) {
            out.append(title).append(';');
        }
        return out.toString();
    }

    /** The station list once it has loaded. */
    private static RecyclerView stations(RefuleMainActivity screen) {
        // Polls until the view exists and has an adapter, since the adapter appears only after the
        // stations have loaded.
        waitFor(() -> screen.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter() != null);
        return screen.findViewById(R.id.recycler_view);
    }

    /** Opens a filter's drop-down and picks the entry showing the text. */
    private static void pick(RefuleMainActivity screen, int filter, String entry) {
        Screens.tapThrough(screen.findViewById(filter));
        // The drop-down is the latest PopupWindow the app showed, so this must run right after the
        // filter tap opens it.
        Screens.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry);
        // Runs queued main-looper work so the selection's callbacks finish before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab showing the name (the tab itself, not its label). */
    private static View tab(RefuleMainActivity screen, String name) {
        // find returns the view showing the text, which is the label; climbing parents to the
        // first one with a click listener reaches the tappable tab.
        View view = find(screen.getWindow().getDecorView(), name);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void nearbyStationsOpenTheirPage() {
        signIn(AGENT);
        RefuleMainActivity screen = openAt(31.2300, 121.4740);
        RecyclerView list = stations(screen);
        // Three rows are expected, in this order, for the fix that openAt planted.
        assertEquals("Sinopec Riverside;Shell Harbour;PetroChina North Gate;", titles(list));
        Screens.tapText(screen.getWindow().getDecorView(), "Sinopec Riverside");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The started page's URL carries the tapped station's id, with its '=' percent-encoded as
        // %3D.
        assertTrue(started().getDataString().contains("station%3Dg1"));
    }

    @Test
    public void filtersChooseFuelAndOrder() {
        signIn(AGENT);
        RefuleMainActivity screen = openAt(31.2300, 121.4740);
        RecyclerView before = stations(screen);
        pick(screen, R.id.tv_sort_gasoline, "0#");
        // The wait only passes once a new adapter replaces the one captured before the pick, which
        // is how the reload is detected.
        waitFor(() -> screen.<RecyclerView>findViewById(R.id.recycler_view).getAdapter() != before.getAdapter());
        assertEquals("0#", ((TextView) screen.findViewById(R.id.tv_sort_gasoline)).getText().toString());
        // Under the 0# filter only two of the three stations remain.
        assertEquals("Shell Harbour;PetroChina North Gate;", titles(stations(screen)));
        RecyclerView.Adapter<?> byDistance = stations(screen).getAdapter();
        // The price sort swaps the same two stations, so this order comes from the sort and not
        // from distance.
        pick(screen, R.id.tv_sort_distance, "价格最低");
        waitFor(() -> stations(screen).getAdapter() != byDistance);
        assertEquals("PetroChina North Gate;Shell Harbour;", titles(stations(screen)));
    }

    @Test
    public void refusedLocationShowsHowToTurnItOn() {
        signIn(AGENT);
        // Opened without openAt, so no permission is held and the screen starts a permission
        // request, which Robolectric records as an activity started for a result.
        RefuleMainActivity screen = AppSteps.tapMenu("xsj://index", "加油", RefuleMainActivity.class);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // Answers that request with the permission names and one PERMISSION_DENIED for each name,
        // in the extras the framework reads back.
        shadowOf(screen).receiveResult(asked.intent, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", LOCATION)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("定位失败", ((TextView) screen.findViewById(R.id.empty_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_setting).getVisibility());
        // No adapter means no station list was loaded after the refusal.
        assertNull(((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void myOrdersListByStatusAndHelpOpensItsPage() {
        signIn(AGENT);
        RefuleMainActivity screen = openAt(31.2300, 121.4740);
        WebviewConfigEntity config = new WebviewConfigEntity();
        config.setGasChannelHelpUrl("http://h5.test/h5s/gasHelp");
        // The help tab reads its URL from the app's webview config, so the config must be set
        // before the tab is tapped.
        XsjApp.getInstance().setWebviewConfig(config);
        Screens.tapThrough(tab(screen, "使用帮助"));
        assertTrue(started().getDataString().contains("gasHelp"));
        ((TabHost) screen.findViewById(R.id.tab_host)).setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = screen.findViewById(R.id.view_pager);
        // Expected order counts for the pager pages, in page order: 3, then 2, then 1.
        int[] expected = {3, 2, 1};
        for (int i = 0; i < expected.length; i++) {
            pages.setCurrentItem(i);
            Screens.frames(pages);
            // Asks the pager's adapter for the page's fragment, to reach that page's own list.
            Fragment page = (Fragment) pages.getAdapter().instantiateItem(pages, i);
            RecyclerView orders = page.getView().findViewById(R.id.recycler_view);
            waitFor(() -> orders.getAdapter() != null);
            // split drops the trailing empty piece, so "a;b;c;" counts as 3.
            assertEquals(expected[i], titles(orders).split(";").length);
        }
    }
}
