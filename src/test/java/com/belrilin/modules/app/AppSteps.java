package com.belrilin.modules.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.TestXsjApp;
import com.lorridor.XsjApp;
import com.lorridor.activity.Screens;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.callback.NetworkCallbackWithCode;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.GetCaptchaResp;
import com.lorridor.network.bean.LoginResp;
import com.lorridor.utils.UIHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Steps shared by the app module's job tests: sign-in, routes, waiting for the backend stand-in. */
public final class AppSteps {
    public static final String AGENT = "13800000001";
    public static final String BUYER = "13800000002";

    private AppSteps() {
    }

    /** Runs the main looper until the condition holds (the app's calls go to a real server). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Phone sign-in (525 then 530) as the sign-in screen does it, kept in the app's session. */
    public static void signIn(String phone) {
        Object[] out = new Object[1];
        NetworkManager.getInstance().get(525, GetCaptchaResp.class, (NetworkCallback) (ok, data) -> out[0] = ok,
                new ParamPair("phone", phone), new ParamPair("type", "bind"),
                new ParamPair("isCheckCode", "0"), new ParamPair("checkCode", ""));
        waitFor(() -> out[0] != null);
        Object[] login = new Object[1];
        NetworkManager.getInstance().requestAsync(530, HttpType.POST, LoginResp.class, (NetworkCallback) (ok, data) -> login[0] = data,
                Arrays.<NameValuePair>asList(new ParamPair("phone", phone), new ParamPair("captcha", sms(phone)),
                        new ParamPair("isFirst", "0"), new ParamPair("isNew", "0"), new ParamPair("openId", "")));
        waitFor(() -> login[0] != null);
        LoginResp resp = (LoginResp) login[0];
        NetworkManager.getInstance().setSign(resp.getSign());
        CommonModule.getInstance().setUserInfo(resp.getUserInfo());
        XsjApp.getInstance().setActiveResp(resp.getActiveResp());
    }

    /** One NetworkManager call as the screens make it: {success, code, data}. */
    public static Object[] send(int code, HttpType type, Class<?> clazz, NameValuePair... params) {
        Object[] out = new Object[3];
        NetworkCallbackWithCode callback = new NetworkCallbackWithCode() {
            @Override
            public void onResponseWithCode(boolean success, int errorCode, Object data) {
                out[0] = success;
                out[1] = errorCode;
                out[2] = data;
            }
        };
        if (type == HttpType.POST) {
            NetworkManager.getInstance().requestAsync(code, type, clazz, callback, Arrays.asList(params));
        } else {
            NetworkManager.getInstance().get(code, clazz, callback, params);
        }
        waitFor(() -> out[0] != null);
        return out;
    }

    public static String sms(String phone) {
        return TestXsjApp.backend().store().smsSentTo(phone);
    }

    /** The intent the app started last (after a route or a tap). */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Follows an xsj:// route the way the code does and opens the screen the manifest binds. */
    public static <T extends Activity> T open(String route, Class<T> screen) {
        UIHelper.routeAny(RuntimeEnvironment.getApplication(), route);
        return open(started(), screen);
    }

    /** Opens a started intent; it must resolve to the screen. */
    public static <T extends Activity> T open(Intent intent, Class<T> screen) {
        if (intent.getComponent() == null) {
            intent.setClassName(RuntimeEnvironment.getApplication(),
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        }
        if (!intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("opened " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A person's tap on the view, through the shared tap step. */
    static void click(View view) {
        Screens.tapThrough(view);
    }

    /** The view showing this text in the dialog shown last, or null. */
    public static View dialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), text);
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text the screen's TextView with this id shows. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The platform WebView behind a web view (the X5 view wraps one here). */
    public static WebView platformView(View webView) {
        return webView instanceof com.tencent.smtt.sdk.WebView
                ? (WebView) ((com.tencent.smtt.sdk.WebView) webView).getView() : (WebView) webView;
    }

    /** The URL the page's web_view loaded last. */
    public static String loaded(Activity page) {
        return shadowOf(platformView(page.findViewById(R.id.web_view))).getLastLoadedUrl();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The phone's photo library: MediaStore writes its first pictures here (the platform's own file
     * would need java.io opened to Robolectric to close).
     */
    public static ByteArrayOutputStream photoLibrary(Activity screen, int pictures) {
        ByteArrayOutputStream library = new ByteArrayOutputStream();
        for (int i = 1; i <= pictures; i++) {
            shadowOf(screen.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/" + i), library);
        }
        return library;
    }

    /** Robolectric's ImageDecoder reads streams but not SDK 35's files (MediaStore.insertImage of a path). */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source source) {
            return nCreate(new FileInputStream(fd), new byte[8192], animated, source);
        }
    }

    /**
     * From the main screen on a tab (opened by the app's own route: xsj://index, xsj://action_mine),
     * taps the entry that shows this text (its nearest clickable ancestor) and opens the screen it
     * starts. The entries come in from the backend stand-in (677 home menus, 641 mine menus).
     */
    public static <T extends Activity> T tapMenu(String tabRoute, String text, Class<T> screen) {
        Activity main = com.lorridor.activity.Screens.open(tabRoute, com.lorridor.activity.MainActivity.class);
        return tapThrough(main, text, screen);
    }

    /** Taps the shown view with this text on the screen (its nearest clickable ancestor) and opens what it starts. */
    private static <T extends Activity> T tapThrough(Activity from, String text, Class<T> screen) {
        View root = from.getWindow().getDecorView();
        View[] found = new View[1];
        waitFor(() -> {
            com.lorridor.activity.Screens.layOut(root);
            if ((found[0] = shown(root, text)) == null) {
                // The home menu's columns are pages: a person swipes on to the next one, else scrolls on down.
                android.support.v4.view.ViewPager menu = root.findViewById(R.id.menu_view_pager);
                android.graphics.Rect seen = new android.graphics.Rect();
                int[] at = new int[2];
                boolean menuShown = menu != null && menu.isShown() && menu.getGlobalVisibleRect(seen) && menu.getAdapter() != null;
                if (menuShown) {
                    menu.getLocationInWindow(at);
                }
                if (menuShown && at[1] + menu.getHeight() > seen.bottom) {
                    // The column runs on under the screen's bottom: a person first drags the page up by it.
                    com.lorridor.activity.Screens.swipeUp(menu);
                } else if (menuShown && menu.getCurrentItem() < menu.getAdapter().getCount() - 1 && menu.beginFakeDrag()) {
                    menu.fakeDragBy(1 - menu.getWidth());
                    menu.endFakeDrag();
                    com.lorridor.activity.Screens.frames(menu); // the column comes to rest, as after a person's swipe
                } else if (!com.lorridor.activity.Screens.scrollOn(root)) {
                    com.lorridor.activity.Screens.toTop(root); // at the end: a person goes back up and looks again
                }
            }
            return found[0] != null;
        });
        View target = found[0];
        if (target == null) {
            throw new AssertionError("not shown: " + text);
        }
        for (View page = target; page.getParent() instanceof View; page = (View) page.getParent()) {
            if (page.getParent() instanceof android.support.v4.view.ViewPager) {
                android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) page.getParent();
                pager.setCurrentItem(page.getLeft() / Math.max(1, pager.getWidth()), false); // swiped to its page
            }
        }
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until); // the screen's other answers (dialogs, toasts) come in first
        View gotIt = dialogButton("我知道了"); // the mine tab greets once with the tutor's WeChat: a person closes it
        if (gotIt != null) {
            com.lorridor.activity.Screens.tapThrough(gotIt);
        }
        com.lorridor.activity.Screens.layOut(root);
        if (shown(root, text) == null) {
            // An answer that came in bound the menu anew, back at its first column: a person looks for the entry again.
            return tapThrough(from, text, screen);
        }
        target = shown(root, text); // the answers that came in may have bound its list anew
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        com.lorridor.activity.Screens.uncovered(target);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(target);
        return com.lorridor.activity.Screens.open(com.lorridor.activity.Screens.nextStarted(), screen);
    }

    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user's platform bills are paid (a test's own call: Ping++ pays none), so the mine tab's billing gate lets them by. */
    public static void billsPaid(String phone) {
        backend.FxApi.settleBills(TestXsjApp.backend().store(), phone);
    }
}
