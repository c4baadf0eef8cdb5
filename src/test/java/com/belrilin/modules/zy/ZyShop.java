package com.belrilin.modules.zy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.TestXsjApp;
import com.lorridor.R;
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
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.velvovan.bean.AddressBean;
import com.velvovan.bean.ChargeOrderBean;
import com.velvovan.activity.OrderDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /** Buys count of a sku as the pay screen does (an address first, then 498): the new unpaid order's number. */
    static String placeOrder(String skuId, int count) {
        AddressBean address = address();
        ChargeOrderBean charge = (ChargeOrderBean) send(498, HttpType.GET, ChargeOrderBean.class,
                new ParamPair("address", new Gson().toJson(address)), new ParamPair("skuId", skuId),
                new ParamPair("count", String.valueOf(count)), new ParamPair("payType", "alipay"), new ParamPair("couponId", "0"))[2];
        return charge.getOrderNo();
    }

    /** Adds a delivery address as the address form does (502). */
    static AddressBean address() {
        return address("Road 1");
    }

    static AddressBean address(String street) {
        return (AddressBean) send(502, HttpType.GET, AddressBean.class, new ParamPair("receiver", "Buyer Wu"),
                new ParamPair("phone", BUYER), new ParamPair("provinceCode", "110000"), new ParamPair("cityCode", "110100"),
                new ParamPair("areaCode", "110105"), new ParamPair("address", street), new ParamPair("isDefault", "0"))[2];
    }

    /** The list row (a RecyclerView child) that shows this text. */
    static View row(View root, String text) {
        ZyBuyTest.layout(root);
        View view = shown(root, text);
        while (view != null && !(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("no row shows " + text);
        }
        return view;
    }

    /** Waits for the Ping++ stand-in to be asked, answers "cancelled" and opens the unpaid order it leads to. */
    static OrderDetailActivity payCancelled(Activity screen) {
        Intent[] payment = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
                payment[0] = Pingpp.ACTION_PAY.equals(i.getAction()) ? i : payment[0];
            }
            return payment[0] != null;
        });
        shadowOf(screen).receiveResult(payment[0], Activity.RESULT_CANCELED,
                new Intent().putExtra("pay_result", "cancel").putExtra("error_msg", "user_cancelled"));
        return open(started(), OrderDetailActivity.class);
    }

    /** Lays the screen out and taps the shown view with exactly this text. */
    static void tap(View root, String text) {
        ZyBuyTest.layout(root);
        View view = shown(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View shown(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Confirms the order dialog shown last (its right button). */
    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Uri uri(Intent intent) {
        return intent.getData();
    }
}
