package com.belrilin.modules.coupon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.TestXsjApp;
import com.lorridor.XsjApp;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.GetCaptchaResp;
import com.lorridor.network.bean.LoginResp;
import com.lorridor.utils.UIHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Steps shared by the coupon jobs' tests: sign-in, opening a screen by its route, waiting, reading the screen. */
public final class CouponSteps {
    public static final String AGENT = "13800000001";
    public static final String BUYER = "13800000002";

    private CouponSteps() {
    }

    /** Runs the main looper until the condition holds (the app's calls go to the backend stand-in). */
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

    /** Phone sign-in (525 then 530) as the sign-in screen does it, kept in the app's session. */
    public static void signIn(String phone) {
        Object[] sent = new Object[1];
        NetworkManager.getInstance().get(525, GetCaptchaResp.class, (NetworkCallback) (ok, data) -> sent[0] = ok,
                new ParamPair("phone", phone), new ParamPair("type", "bind"),
                new ParamPair("isCheckCode", "0"), new ParamPair("checkCode", ""));
        waitFor(() -> sent[0] != null);
        Object[] login = new Object[1];
        NetworkManager.getInstance().requestAsync(530, HttpType.POST, LoginResp.class, (NetworkCallback) (ok, data) -> login[0] = data,
                Arrays.<NameValuePair>asList(new ParamPair("phone", phone),
                        new ParamPair("captcha", TestXsjApp.backend().store().smsSentTo(phone)),
                        new ParamPair("isFirst", "0"), new ParamPair("isNew", "0"), new ParamPair("openId", "")));
        waitFor(() -> login[0] != null);
        LoginResp resp = (LoginResp) login[0];
        NetworkManager.getInstance().setSign(resp.getSign());
        CommonModule.getInstance().setUserInfo(resp.getUserInfo());
        XsjApp.getInstance().setActiveResp(resp.getActiveResp());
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
}
