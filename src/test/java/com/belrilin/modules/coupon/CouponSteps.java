package com.belrilin.modules.coupon;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.lorridor.activity.Screens;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.utils.UIHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Steps shared by the coupon jobs' tests: sign-in, opening a screen by its route, waiting, reading the screen. */
public final class CouponSteps {
    public static final String AGENT = AppSteps.AGENT;
    public static final String BUYER = AppSteps.BUYER;

    private CouponSteps() {
    }

    /** Runs the main looper until the condition holds (the app's calls go to the backend stand-in). */
    public static void waitFor(BooleanSupplier done) {
        AppSteps.waitFor(done);
    }

    /** Phone sign-in (525 then 530) as the sign-in screen does it, kept in the app's session. */
    public static void signIn(String phone) {
        AppSteps.signIn(phone);
    }

    /** Leaves no session from an earlier sign-in (NetworkManager outlives each test's app). */
    public static void signOut() {
        NetworkManager.getInstance().setSign(null);
    }

    /** The link of the screen the app started last, waiting for it. */
    public static String nextRoute() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0] == null ? null : String.valueOf(next[0].getData());
    }

    /** Follows the xsj:// link the way the app routes it; the screen the manifest binds to it must be the one given. */
    public static <T extends Activity> T open(Class<T> screen, String route) {
        UIHelper.routeAny(RuntimeEnvironment.getApplication(), route);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (target == null || !screen.getName().equals(target.activityInfo.name)) {
            throw new AssertionError(route + " opened " + (target == null ? "nothing" : target.activityInfo.name));
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Whether a visible text view under root shows this text (within its own). */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the activity's window shows the text; tells whether it did. */
    public static boolean showsSoon(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        waitFor(() -> shows(root, text));
        return shows(root, text);
    }

    /** A person's tap: the view under root showing exactly this text, or its nearest clickable ancestor. */
    public static void tap(View root, String text) {
        Screens.tapText(root, text);
    }

    /** The phone lets the app locate it and last knew itself to be here. */
    public static void locateAt(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The platform geocoder as a phone in Beijing gets it answered (Robolectric's own names no place). */
    @Implements(Geocoder.class)
    public static class BeijingGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("北京市");
            return Collections.singletonList(address);
        }
    }
}
