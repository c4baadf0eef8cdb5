/*
 * Checks the signed-in mine tab against server data: the user's name, the count of unpaid orders
 * and the way to the settings screen, plus a push-permission prompt that must stay closed after a
 * pause and resume. signIn runs the phone login through NetworkManager and then stores the sign,
 * user info and active response, so MainActivity opens for that user. Both tests mark the agent's
 * bills paid first, then open tab 4 and wait until the name has bound before they read or tap
 * anything else. The tutor greeting dialog is closed when present, because it would otherwise sit
 * over the views being tapped.
 */
package com.lorridor.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.google.gson.Gson;
import com.lorridor.R;
import com.lorridor.TestXsjApp;
import com.lorridor.XsjApp;
import com.lorridor.activity.MainActivity;
import com.lorridor.activity.Screens;
import com.lorridor.activity.UserInfoSettingActivity;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.GetCaptchaResp;
import com.lorridor.network.bean.LoginResp;
import com.velvovan.bean.AddressBean;
import com.velvovan.bean.ChargeOrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The mine tab of a signed-in user: who is signed in, and the way to the settings. */
@RunWith(RobolectricTestRunner.class)
public class NewMineFragmentTest {

    /** Phone sign-in through the app's network code (525, then 530), kept as the login screen keeps it. */
    private static void signIn(String phone) {
        // A one-element array lets the callback lambda hand its result back; waitFor polls until
        // it is filled.
        Object[] done = new Object[1];
        // Request 525 carries the phone with type "bind", isCheckCode "0" and an empty checkCode.
        NetworkManager.getInstance().get(525, GetCaptchaResp.class, (ok, data) -> done[0] = ok,
                new ParamPair("phone", phone), new ParamPair("type", "bind"), new ParamPair("isCheckCode", "0"),
                new ParamPair("checkCode", ""));
        Screens.waitFor(() -> done[0] != null);
        Object[] login = new Object[1];
        // Request 530 posts the phone with the captcha the backend store recorded for it, isFirst
        // and isNew "0" and an empty openId.
        NetworkManager.getInstance().requestAsync(530, HttpType.POST, LoginResp.class, (ok, data) -> login[0] = data,
                Arrays.asList(new ParamPair("phone", phone),
                        new ParamPair("captcha", TestXsjApp.backend().store().smsSentTo(phone)),
                        new ParamPair("isFirst", "0"), new ParamPair("isNew", "0"), new ParamPair("openId", "")));
        Screens.waitFor(() -> login[0] != null);
        LoginResp resp = (LoginResp) login[0];
        // The same three stores are filled as in a real login, so every later request is signed
        // and the tab sees the user.
        NetworkManager.getInstance().setSign(resp.getSign());
        CommonModule.getInstance().setUserInfo(resp.getUserInfo());
        XsjApp.getInstance().setActiveResp(resp.getActiveResp());
    }

    @Test
    public void mineTabShowsTheSignedInUserAndLeadsToSettings() {
        signIn("13800000001");
        AppSteps.billsPaid(AppSteps.AGENT);
        // A self-run order placed and not yet paid (an address, then 498 as the pay screen sends it).
        AddressBean address = (AddressBean) AppSteps.send(502, HttpType.GET, AddressBean.class, new ParamPair("receiver", "Lin"),
                new ParamPair("phone", "13800000001"), new ParamPair("provinceCode", "110000"), new ParamPair("cityCode", "110100"),
                new ParamPair("areaCode", "110105"), new ParamPair("address", "Road 1"), new ParamPair("isDefault", "0"))[2];
        // Element 2 of send's result for request 502 is cast to the new AddressBean; request 498
        // then takes it as a Gson JSON string with one unit of sku 70031, leaving one unpaid order
        // to be counted.
        AppSteps.send(498, HttpType.GET, ChargeOrderBean.class, new ParamPair("address", new Gson().toJson(address)),
                new ParamPair("skuId", "70031"), new ParamPair("count", "1"), new ParamPair("payType", "alipay"), new ParamPair("couponId", "0"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("4") != null);
        // The mine tab is found by its tab tag "4" and cast to NewMineFragment so its own views
        // can be read.
        NewMineFragment mine = (NewMineFragment) main.getSupportFragmentManager().findFragmentByTag("4");
        TextView name = mine.getView().findViewById(R.id.tv_user_name);
        // The name comes in asynchronously, so the test waits for it before asserting.
        Screens.waitFor(() -> "Agent Lin".contentEquals(name.getText()));
        assertEquals("Agent Lin", name.getText().toString());

        // The orders block counts it under "待付款".
        RecyclerView blocks = mine.getView().findViewById(R.id.recycler_view);
        // A one-element array carries the matched row out of the lambda for the assertion that
        // follows.
        View[] waitPay = new View[1];
        Screens.waitFor(() -> {
            // Laying out first lets the RecyclerView bind rows that were scrolled into view on the
            // last pass.
            Screens.layOut(blocks.getRootView());
            // the order row once its block is bound: "待付款" with its count beside it, scrolled to
            View row = AppSteps.find(blocks, "待付款");
            // While the label is not bound yet, the view is scrolled on and the next poll looks
            // again.
            if (row == null) {
                Screens.scrollOn(mine.getView());
            }
            // Climbs from the label through its parents to the first ancestor holding
            // tv_wait_pay_number; it becomes null once it passes a parent that is not a View.
            while (row != null && row.findViewById(R.id.tv_wait_pay_number) == null) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            waitPay[0] = row;
            // The order is counted once the badge reads "1", one order for the single order placed
            // above.
            return row != null && "1".contentEquals(((TextView) row.findViewById(R.id.tv_wait_pay_number)).getText());
        });
        assertEquals("1", ((TextView) waitPay[0].findViewById(R.id.tv_wait_pay_number)).getText().toString());

        View gotIt = AppSteps.dialogButton("我知道了"); // the tab greets once with the tutor's WeChat: a person closes it
        if (gotIt != null) {
            Screens.tapThrough(gotIt);
        }
        // tv_set is tapped with the greeting already gone, so nothing covers it.
        Screens.tapThrough(mine.getView().findViewById(R.id.tv_set));
        assertEquals(UserInfoSettingActivity.class.getName(), Screens.screenOf(Screens.nextStarted()));
    }

    @Test
    public void closedPushPromptStaysClosedWhenTheTabComesBack() {
        signIn("13800000001");
        AppSteps.billsPaid(AppSteps.AGENT);
        // The user has turned the app's notifications off, so the tab asks to turn them on.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // The controller is kept so the same activity can later be paused and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("4") != null);
        NewMineFragment mine = (NewMineFragment) main.getSupportFragmentManager().findFragmentByTag("4");
        TextView name = mine.getView().findViewById(R.id.tv_user_name);
        Screens.waitFor(() -> "Agent Lin".contentEquals(name.getText()));
        View gotIt = AppSteps.dialogButton("我知道了");
        if (gotIt != null) {
            Screens.tapThrough(gotIt);
        }
        // With notifications disabled, the rl_push prompt is expected to be visible.
        View prompt = mine.getView().findViewById(R.id.rl_push);
        assertEquals(View.VISIBLE, prompt.getVisibility());

        Screens.tapThrough(mine.getView().findViewById(R.id.iv_close_push));
        // Pausing and resuming the same activity runs the tab's resume path again without building
        // a new activity.
        controller.pause().resume(); // the user leaves the app and comes back
        // Lets the work posted by resume finish before visibility is read.
        Screens.settle();
        // Closing the prompt must stick: after the resume it is GONE, not shown again.
        assertEquals(View.GONE, prompt.getVisibility());
    }
}
