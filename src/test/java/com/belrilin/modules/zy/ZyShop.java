package com.belrilin.modules.zy;

import static com.belrilin.modules.app.AppSteps.send;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.belrilin.modules.app.AppSteps;
import com.lorridor.R;
import com.lorridor.activity.Screens;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.ParamPair;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.velvovan.bean.AddressBean;
import com.velvovan.bean.ChargeOrderBean;
import com.velvovan.activity.OrderDetailActivity;

import org.robolectric.shadows.ShadowDialog;


/** Shared steps of the self-run shop tests (beside AppSteps): calls, orders, addresses, payment, taps. */
final class ZyShop {
    static final String NOT_ACTIVATED = "13800000003";

    private ZyShop() {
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
                new ParamPair("phone", AppSteps.BUYER), new ParamPair("provinceCode", "110000"), new ParamPair("cityCode", "110100"),
                new ParamPair("areaCode", "110105"), new ParamPair("address", street), new ParamPair("isDefault", "0"))[2];
    }

    /** The list row (a RecyclerView child) that shows this text. */
    static View row(View root, String text) {
        ZyBuyTest.layout(root);
        View view = AppSteps.find(root, text);
        while (view != null && !(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("no row shows " + text);
        }
        return view;
    }

    /** Waits for the screen to ask the Ping++ stand-in for a payment: its intent. */
    static Intent payment(Activity screen) {
        Intent[] payment = new Intent[1];
        AppSteps.waitFor(() -> {
            for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
                payment[0] = Pingpp.ACTION_PAY.equals(i.getAction()) ? i : payment[0];
            }
            return payment[0] != null;
        });
        return payment[0];
    }

    /** Waits for the Ping++ stand-in to be asked, answers "cancelled" and opens the unpaid order it leads to. */
    static OrderDetailActivity payCancelled(Activity screen) {
        Intent[] payment = {payment(screen)};
        shadowOf(screen).receiveResult(payment[0], Activity.RESULT_CANCELED,
                new Intent().putExtra("pay_result", "cancel").putExtra("error_msg", "user_cancelled"));
        return AppSteps.open(AppSteps.started(), OrderDetailActivity.class);
    }

    /** Lays the screen out, scrolls the view with exactly this text into sight as a person would, and taps it. */
    static void tap(View root, String text) {
        ZyBuyTest.layout(root);
        View view = withText(root, text);
        if (view != null) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            ZyBuyTest.layout(root);
        }
        com.belrilin.modules.coupon.CouponSteps.tap(root, text);
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Confirms the order dialog shown last (its right button). */
    static void confirmDialog() {
        Screens.tapThrough(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Uri uri(Intent intent) {
        return intent.getData();
    }
}
