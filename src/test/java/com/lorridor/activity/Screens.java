package com.lorridor.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.lorridor.XsjApp;
import com.lorridor.common.CommonModule;
import com.lorridor.common.database.history.UserInfoDao;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.utils.UIHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Steps shared by the start, route and login tests: waiting on the backend, following routes. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds (the app's calls go to a real server). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the router's double-tap guard pass: it drops a route repeated within 500 ms. */
    public static void settle() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Nobody signed in or activated, as after UIHelper.logout (app state outlives a test in this JVM). */
    public static void asGuest() {
        UserInfoDao.getInstance().clear();
        CommonModule.getInstance().setUserInfo(null);
        XsjApp.getInstance().setActiveResp(null);
        NetworkManager.getInstance().setSign("");
    }

    /** The next intent the app started, waiting for it to be started. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The screen the manifest binds an intent to (explicit, or by its xsj:// route). */
    public static String screenOf(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    /** Follows a route the way the code does and opens the screen it resolves to. */
    public static <T extends Activity> T open(String route, Class<T> screen) {
        settle();
        UIHelper.routeAny(RuntimeEnvironment.getApplication(), route);
        return open(nextStarted(), screen);
    }

    public static <T extends Activity> T open(Intent intent, Class<T> screen) {
        if (!screen.getName().equals(screenOf(intent))) {
            throw new AssertionError("opened " + screenOf(intent));
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts a person sees on the screen, top to bottom. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The screen's texts once the expected one is shown (it comes in from the backend). */
    public static String shown(Activity screen, String expected) {
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains(expected));
        return texts(screen.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A person's tap: the shown view with exactly this text, or its nearest ancestor that takes clicks. */
    public static void tapText(View root, String text) {
        View view = seek(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        tapThrough(view);
    }

    /** A person's tap on a text or picture they see: it, or its nearest ancestor, that takes clicks gets it. */
    public static void tapThrough(View seen) {
        if (!seen.isShown()) {
            throw new AssertionError("not shown: " + seen);
        }
        uncovered(seen);
        View view = seen;
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person can't tap under a shown dialog or an opaque cover: fails when one shown later over the view's screen covers it. */
    public static void uncovered(View view) {
        layOut(view.getRootView());
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("laid out 0 px " + (view.getWidth() == 0 ? "wide" : "high") + ": " + view);
        }
        android.graphics.Rect seen = new android.graphics.Rect();
        android.graphics.Rect over = new android.graphics.Rect();
        view.getGlobalVisibleRect(seen);
        for (View up = view; up.getParent() instanceof ViewGroup; up = (View) up.getParent()) {
            ViewGroup frame = (ViewGroup) up.getParent();
            for (int i = frame.indexOfChild(up) + 1; i < frame.getChildCount(); i++) {
                View cover = frame.getChildAt(i);
                if (cover.getVisibility() == View.VISIBLE && cover.getGlobalVisibleRect(over) && over.contains(seen)
                        && cover.getBackground() != null
                        && cover.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE) {
                    throw new AssertionError("covered by " + cover + ": " + texts(cover));
                }
            }
        }
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0 && shown.get(i).getWindow().getDecorView() != view.getRootView(); i--) {
            if (shown.get(i).isShowing() && activityOf(shown.get(i).getContext()) == activityOf(view.getContext())) {
                throw new AssertionError("a dialog covers the screen: " + texts(shown.get(i).getWindow().getDecorView()));
            }
        }
    }

    /** The view with exactly this text on the phone's screen, waiting for it and scrolling on down to it; null if none shows. */
    public static View seek(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            layOut(root.getRootView());
            if ((found[0] = AppSteps.find(root, text)) == null && !scrollOn(root) && !scrollOnAround(root)) {
                toTop(root.getRootView()); // at the end: a person goes back up and looks again
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** What a person reads going down the list or scroll view on the phone's screen, from its top to its end, swipe by swipe. */
    public static String readDown(View scrolling) {
        layOut(scrolling.getRootView());
        toTop(scrolling);
        StringBuilder read = new StringBuilder();
        for (int swipe = 0; swipe < 40; swipe++) {
            layOut(scrolling.getRootView());
            onScreen(scrolling, read);
            if (!scrollable(scrolling)) {
                break;
            }
            swipeUp(scrolling);
        }
        return read.toString();
    }

    /** The texts of the view that show on the phone's screen now, top to bottom. */
    private static void onScreen(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            onScreen(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** A person scrolls on down: swipes up over the first list or scroll view on screen that can go on. */
    public static boolean scrollOn(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (scrollable(view)) {
            swipeUp(view);
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (scrollOn(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Scrolls on down the list or scroll view that the view stands in. */
    private static boolean scrollOnAround(View view) {
        for (View up = view; up.getParent() instanceof View; up = (View) up.getParent()) {
            if (scrollable((View) up.getParent())) {
                swipeUp((View) up.getParent());
                return true;
            }
        }
        return false;
    }

    /** A person's slow swipe up over half of what shows of the view, held still before the finger lifts (no fling). */
    public static void swipeUp(View over) {
        android.graphics.Rect seen = new android.graphics.Rect();
        over.getGlobalVisibleRect(seen);
        View root = over.getRootView();
        float x = seen.centerX();
        float from = seen.top + seen.height() * 0.75f;
        float to = seen.top + seen.height() * 0.25f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x,
                    from + (to - from) * step / 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, to, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void toTop(View view) {
        if (view instanceof android.support.v7.widget.RecyclerView) {
            ((android.support.v7.widget.RecyclerView) view).scrollToPosition(0);
        } else if (view instanceof android.widget.ScrollView || view instanceof android.support.v4.widget.NestedScrollView) {
            view.scrollTo(0, 0);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            toTop(((ViewGroup) view).getChildAt(i));
        }
    }

    private static boolean scrollable(View view) {
        return (view instanceof android.support.v7.widget.RecyclerView || view instanceof android.widget.ScrollView
                || view instanceof android.support.v4.widget.NestedScrollView) && view.canScrollVertically(1)
                && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** A second of the phone's frames: what slides (a pager going to a tapped tab's page) comes to rest. */
    public static void frames(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        computeScroll(view);
        computeScroll(view);
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            computeScroll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Lays the window out at its size on the phone's screen, as its next frame would. */
    public static void layOut(View root) {
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams window = root.getLayoutParams();
        root.measure(spec(window == null ? ViewGroup.LayoutParams.MATCH_PARENT : window.width, screen.widthPixels),
                spec(window == null ? ViewGroup.LayoutParams.MATCH_PARENT : window.height, screen.heightPixels));
        root.layout(root.getLeft(), root.getTop(), root.getLeft() + root.getMeasuredWidth(), root.getTop() + root.getMeasuredHeight());
    }

    private static int spec(int size, int screen) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        }
        return size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private static Context activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** A person sees the shown panel and none of the list: the panel lies over all of the list, drawn after it, opaque. */
    public static void covers(View panel, View list) {
        if (!panel.isShown()) {
            throw new AssertionError("not shown: " + panel);
        }
        android.graphics.Rect over = new android.graphics.Rect();
        android.graphics.Rect under = new android.graphics.Rect();
        panel.getGlobalVisibleRect(over);
        if (!list.getGlobalVisibleRect(under) || !over.contains(under)) {
            throw new AssertionError("the panel at " + over + " leaves the list at " + under + " in sight");
        }
        View branch = list;
        while (branch.getParent() != panel.getParent()) {
            if (!(branch.getParent() instanceof View)) {
                throw new AssertionError("the panel is not laid over the list");
            }
            branch = (View) branch.getParent();
        }
        ViewGroup frame = (ViewGroup) panel.getParent();
        if (frame.indexOfChild(panel) < frame.indexOfChild(branch)) {
            throw new AssertionError("the list is drawn over the panel");
        }
        if (panel.getBackground() == null || panel.getBackground().getOpacity() != android.graphics.PixelFormat.OPAQUE) {
            throw new AssertionError("the list shows through the panel");
        }
    }
}
