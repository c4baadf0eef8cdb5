package com.belrilin.modules.coupon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.utils.UIHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        View view = AppSteps.find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
