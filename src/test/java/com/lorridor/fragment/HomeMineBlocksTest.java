/*
 * Drives MainActivity under Robolectric to check what the home and mine tabs show for different
 * signed-in users. It covers an agent's income and unpaid-bill dialog, a buyer's entry for
 * becoming an agent, the welfare guide for a newly registered phone, the apply-code icon and the
 * real-name prompt. main opens the activity, switches the TabHost and waits for that tab's
 * fragment; mineView and mineShows build on main(4) and also wait for the expected text.
 * dialogWith searches the dialogs Robolectric recorded as shown. Each test sets up its user before
 * main is called.
 */
package com.lorridor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import com.belrilin.modules.app.AppSteps;
import com.belrilin.modules.app.view.activity.ApplySelfCodeActivity;
import com.belrilin.modules.app.view.activity.nrw.IndexActivity;
import com.belrilin.modules.fx.view.activity.FxTeamActivity;
import com.lorridor.R;
import com.lorridor.TestXsjApp;
import com.lorridor.XsjApp;
import com.lorridor.activity.HomeIndexGuideActivity;
import com.lorridor.activity.MainActivity;
import com.lorridor.activity.Screens;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.GetCaptchaResp;
import com.lorridor.network.bean.LoginResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The server-driven parts of the home and mine tabs: an agent's income summary (556), the mine
 * menus for agents and buyers (641) and the new-user welfare guide (608).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMineBlocksTest {

    /**
     * buildActivity(...).setup() takes the activity through create, start and resume; the tab's
     * fragment is added later, so the call waits for it before returning.
     */
    public static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        // Fragments are tagged with their tab index as a string, so main(4) returns only once the
        // fragment tagged "4" exists.
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab)) != null);
        return main;
    }

    /**
     * Returns all text read down the mine tab's scroll view, read only after the expected text has
     * appeared, so callers assert on a loaded screen.
     */
    static String mineShows(String expected) {
        return Screens.readDown(mineView(expected).findViewById(R.id.scroll_view));
    }

    /** The mine tab once a person reading down it sees the expected text. */
    private static View mineView(String expected) {
        // Each call builds a fresh MainActivity on tab 4; the fragment is known to exist here
        // because main waited for it.
        View view = main(4).getSupportFragmentManager().findFragmentByTag("4").getView();
        // Keeps re-reading the scroll view until the server-driven blocks have bound and the
        // expected text is among them.
        AppSteps.waitFor(() -> Screens.readDown(view.findViewById(R.id.scroll_view)).contains(expected));
        return view;
    }

    /** The shown dialog that has this text. */
    private static Dialog dialogWith(String text) {
        // getShownDialogs also lists dialogs that were shown and later dismissed, so isShowing
        // filters those out; the first match wins and null means none yet, which callers poll on.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppSteps.find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void agentSeesTodaysIncomeTheBillDueAndAgentMenus() {
        // The agent is signed in before the tab opens, since the tab is built for whoever is
        // signed in at that point.
        AppSteps.signIn(AppSteps.AGENT);
        String texts = mineShows("我的团队");
        // Passing texts as the message makes a failure print everything that was read down the
        // tab.
        assertTrue(texts, texts.contains("¥15.70") && texts.contains("您有1笔平台服务费待支付"));
        assertFalse(texts, texts.contains("成为代理"));

        // The unpaid bill's dialog covers the tab, stays on back, and its one button leads to the bills.
        Screens.waitFor(() -> dialogWith("立即缴费") != null);
        Dialog bill = dialogWith("立即缴费");
        assertTrue(Screens.texts(bill.getWindow().getDecorView()).contains("您有待缴费的账单，请缴费"));
        // Pressing back must leave the bill dialog on screen, so the next assertion checks it is
        // still showing.
        bill.onBackPressed();
        assertTrue(bill.isShowing());
        // dialogButton returns null when no greeting is up, so the tap is optional.
        View gotIt = AppSteps.dialogButton("我知道了"); // the tutor's greeting, if it came in over the bill
        if (gotIt != null) {
            Screens.tapThrough(gotIt);
        }
        // Clears earlier launches so that nextStarted returns the intent started by this tap and
        // not one from opening the tab.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tapText(bill.getWindow().getDecorView(), "立即缴费");
        assertEquals("xsj://fx/topcash/list", Screens.nextStarted().getDataString());

        // Once the bills are paid, a fresh mine tab is opened so the menus can be reached without
        // the bill dialog covering them.
        AppSteps.billsPaid(AppSteps.AGENT);
        mineView("我的团队");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the screens the tab opened on its own
        // tapMenu takes the menu's route, its label and the screen it should open.
        AppSteps.tapMenu("xsj://action_mine", "我的团队", FxTeamActivity.class); // scrolls the tab on to its menus
    }

    @Test
    public void buyerSeesTheWayToBecomeAnAgentAndNoIncome() {
        AppSteps.signIn(AppSteps.BUYER);
        String texts = mineShows("成为代理");
        assertFalse(texts, texts.contains("我的团队") || texts.contains("¥15.70"));
    }

    @Test
    public void aNewUserIsShownTheWelfareGuideOnTheHomeTab() {
        String phone = "13900000099";
        Object[] sent = new Object[1];
        // Request 568 with the phone; the callback stores the ok flag in a one-element array
        // because a lambda cannot assign a local, and waitFor polls until the asynchronous answer
        // lands.
        NetworkManager.getInstance().get(568, GetCaptchaResp.class, (ok, data) -> sent[0] = ok, new ParamPair("phone", phone));
        Screens.waitFor(() -> sent[0] != null);
        Object[] joined = new Object[1];
        // Request 596 posts the phone, a code and the captcha that the backend store recorded as
        // sent to that phone; only the response data is kept.
        NetworkManager.getInstance().requestAsync(596, HttpType.POST, LoginResp.class, (ok, data) -> joined[0] = data,
                Arrays.asList(new ParamPair("phone", phone), new ParamPair("code", "S7CODE"),
                        new ParamPair("captcha", TestXsjApp.backend().store().smsSentTo(phone))));
        Screens.waitFor(() -> joined[0] != null);
        LoginResp resp = (LoginResp) joined[0];
        // The sign, user info and active response are stored the way the app holds them after a
        // login, so main(0) opens for this new user.
        NetworkManager.getInstance().setSign(resp.getSign());
        CommonModule.getInstance().setUserInfo(resp.getUserInfo());
        XsjApp.getInstance().setActiveResp(resp.getActiveResp());

        main(0);
        // The guide screen must be the first activity the home tab starts.
        assertEquals(HomeIndexGuideActivity.class.getName(), Screens.screenOf(Screens.nextStarted()));
        // The welfare's 立即领取 leads to the packets, where they are claimed.
        Screens.waitFor(() -> dialogWith("立即领取") != null);
        Screens.tapText(dialogWith("立即领取").getWindow().getDecorView(), "立即领取");
        // The claim button leads to IndexActivity, where the packets are claimed.
        assertEquals(IndexActivity.class.getName(), Screens.screenOf(Screens.nextStarted()));
    }

    @Test
    public void anAgentWithNoCodeOfTheirOwnIsOfferedOneFromTheMineTab() {
        AppSteps.signIn("13800000005");
        View icon = mineView("Tutor Zhou").findViewById(R.id.iv_apply_code);
        Screens.waitFor(icon::isShown);
        View gotIt = AppSteps.dialogButton("我知道了"); // the tutor's greeting, shown once
        if (gotIt != null) {
            Screens.tapThrough(gotIt);
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tapThrough(icon);
        // Screens.open builds the started intent as ApplySelfCodeActivity so its own views can be
        // checked.
        ApplySelfCodeActivity apply = Screens.open(Screens.nextStarted(), ApplySelfCodeActivity.class);
        String texts = Screens.shown(apply, "提交申请");
        assertTrue(texts, texts.contains("提交申请") && apply.findViewById(R.id.et_code).isShown());
    }

    @Test
    public void aUserAskedToCertifyIsPromptedWithTheNotice() {
        AppSteps.signIn("13800000006");
        main(4);
        Screens.waitFor(() -> dialogWith("立即认证") != null);
        Dialog prompt = dialogWith("立即认证");
        String texts = Screens.texts(prompt.getWindow().getDecorView());
        assertTrue(texts, texts.contains("请进行实名认证") && texts.contains("为保障账户和资金安全，请完成实名认证"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tapText(prompt.getWindow().getDecorView(), "立即认证");
        // The real-name button routes by URI rather than by class, so the check is on the intent's
        // data string.
        assertEquals("xsj://app/realname/authentication", Screens.nextStarted().getDataString());
    }
}
