package com.belrilin.modules.zy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lorridor.TestXsjApp;
import com.lorridor.XsjApp;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallbackWithCode;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.GetCaptchaResp;
import com.lorridor.network.bean.LoginResp;
import com.lorridor.utils.UIHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Shared steps of the self-run shop tests: sign-in, routes, waiting for the backend stand-in. */
final class ZyShop {
    static final String BUYER = "13800000002";
    static final String NOT_ACTIVATED = "13800000003";

    private ZyShop() {
    }

    /** Runs the main looper until the condition holds (the app's calls go to a real server). */
    static void waitFor(BooleanSupplier done) {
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

    /** One NetworkManager call as the screens make it: {success, code, data}. */
    static Object[] send(int code, HttpType type, Class<?> clazz, NameValuePair... params) {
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

    /** Phone sign-in (525 then 530), kept as the sign-in screen keeps it. */
    static void signIn(String phone) {
        send(525, HttpType.GET, GetCaptchaResp.class, new ParamPair("phone", phone), new ParamPair("type", "bind"),
                new ParamPair("isCheckCode", "0"), new ParamPair("checkCode", ""));
        String code = TestXsjApp.backend().store().smsSentTo(phone);
        LoginResp resp = (LoginResp) send(530, HttpType.POST, LoginResp.class, new ParamPair("phone", phone),
                new ParamPair("captcha", code), new ParamPair("isFirst", "0"), new ParamPair("isNew", "0"),
                new ParamPair("openId", ""))[2];
        NetworkManager.getInstance().setSign(resp.getSign());
        CommonModule.getInstance().setUserInfo(resp.getUserInfo());
        XsjApp.getInstance().setActiveResp(resp.getActiveResp());
    }

    /** The intent the app started last (after a route or a tap). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Follows an xsj:// route the way the code does and opens the screen the manifest binds. */
    static <T extends Activity> T open(String route, Class<T> screen) {
        UIHelper.routeAny(RuntimeEnvironment.getApplication(), route);
        return open(started(), screen);
    }

    /** Opens a started intent; it must resolve to the screen. */
    static <T extends Activity> T open(Intent intent, Class<T> screen) {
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

    static Uri uri(Intent intent) {
        return intent.getData();
    }
}
