/*
 * Checks the bank-card earnings overview: signed in, it shows the agent's commission total and
 * paid total together with a settlement record. Signed out, it routes to WeChat login and leaves
 * the totals empty. The overview can also be reached from the home menu's bank-card web page by
 * tapping 我的返现.
 */
package com.belrilin.modules.coupon.view.activity;

import org.robolectric.RuntimeEnvironment;
import com.lorridor.activity.Screens;
import com.belrilin.modules.coupon.CouponSteps;
import com.belrilin.modules.app.AppSteps;
import static com.belrilin.modules.coupon.CouponSteps.AGENT;
import static com.belrilin.modules.coupon.CouponSteps.nextRoute;
import static com.belrilin.modules.coupon.CouponSteps.open;
import static com.belrilin.modules.coupon.CouponSteps.showsSoon;
import static com.belrilin.modules.coupon.CouponSteps.signIn;
import static com.belrilin.modules.coupon.CouponSteps.signOut;
import static com.belrilin.modules.coupon.CouponSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bank-card earnings: the user's totals, settlement records and withdrawals; signed-in users only. */
@RunWith(RobolectricTestRunner.class)
public class BankCardDetailActivityTest {

    @Test
    public void overviewTotalsTheUsersSettlementsAndPaidWithdrawals() {
        signIn(AGENT);
        BankCardDetailActivity screen = open(BankCardDetailActivity.class, "xsj://hs_bank_card_overview");
        // The totals fill in only after the backend answers, so the test waits on the commission
        // figure before it reads the other one.
        waitFor(() -> "260.50".contentEquals(screen.tvFanyongCount.getText()));
        assertEquals("260.50", screen.tvFanyongCount.getText().toString());
        assertEquals("100.00", screen.tvDakuanCount.getText().toString());
        assertTrue(showsSoon(screen, "Card B referral"));
    }

    @Test
    public void overviewWithoutSignInLeadsToSignIn() {
        // Clears any session kept from an earlier test, because NetworkManager outlives each
        // test's app.
        signOut();
        BankCardDetailActivity screen = open(BankCardDetailActivity.class, "xsj://hs_bank_card_overview");
        String next = nextRoute();
        assertTrue(next, next.contains("wechat_login"));
        // Without a session the overview never gets its totals, so the commission field stays
        // empty.
        assertEquals("", screen.tvFanyongCount.getText().toString());
    }

    @Test
    public void bankCardPageFromTheHomeMenuOpensTheAgentsEarnings() {
        signIn(AGENT);
        BankCardOrderActivity page = AppSteps.tapMenu("xsj://index", "办卡返现", BankCardOrderActivity.class);
        // The home-menu entry opens a web page, and this is the URL it loaded.
        assertEquals("http://h5.app.example/h5s/bank/apply", AppSteps.loaded(page));
        // Routes started while the menu was opened are cleared, so nextStarted returns the screen
        // opened by the tap on 我的返现.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CouponSteps.tap(page.getWindow().getDecorView(), "我的返现");
        BankCardDetailActivity overview = AppSteps.open(Screens.nextStarted(), BankCardDetailActivity.class);
        waitFor(() -> "260.50".contentEquals(overview.tvFanyongCount.getText()));
        assertEquals("260.50", overview.tvFanyongCount.getText().toString());
    }
}
