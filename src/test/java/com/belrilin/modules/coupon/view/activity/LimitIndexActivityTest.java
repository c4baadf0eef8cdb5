/*
 * Opens the limited-time sale screen by its route as a signed-in buyer. It checks the session
 * tabs, which session the route's id selects and its rows, then taps the buy button of a session
 * that has begun and reads the item detail screen that this starts.
 */
package com.belrilin.modules.coupon.view.activity;

import static com.belrilin.modules.coupon.CouponSteps.open;
import static com.belrilin.modules.coupon.CouponSteps.showsSoon;
import static com.belrilin.modules.coupon.CouponSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrilin.modules.coupon.CouponSteps;
import com.lorridor.activity.ItemDetailActivity;
import com.lorridor.activity.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Limited-time seckill: the sessions as tabs, the session the link names selected, its items listed; a begun session's row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class LimitIndexActivityTest {

    @Test
    public void seckillLinkShowsSessionsAndTheChosenSessionsItems() {
        CouponSteps.signIn(CouponSteps.BUYER);
        // The route's id picks the session. The tabs are filled once the sessions load, which is
        // why the tab count is waited for before it is asserted.
        LimitIndexActivity screen = open(LimitIndexActivity.class, "xsj://coupon/limit/index?id=14");
        waitFor(() -> screen.tabLayout.getTabCount() == 4);
        assertEquals(4, screen.tabLayout.getTabCount());
        // With id 14 the pager is expected on index 2, the third of the four tabs, so the id names
        // a session and not a tab position.
        assertEquals(2, screen.viewPager.getCurrentItem());
        assertTrue(showsSoon(screen, "Linen shirt"));
        assertTrue(showsSoon(screen, "Phone charger 20W"));

        // The 00:00 session has always begun: its row's 马上抢 opens the item's detail.
        Screens.tapText(screen.getWindow().getDecorView(), "00:00");
        // Tapping the tab switches pages. Laying the window out afterwards gives the new page's
        // rows real sizes before they are read and tapped.
        Screens.frames(screen.getWindow().getDecorView());
        assertTrue(showsSoon(screen, "Running shoes"));
        Screens.settle();
        // Only the begun session's row offers 马上抢, so the tap must start the detail screen, which
        // is opened from that started intent.
        Screens.tapText(screen.getWindow().getDecorView(), "马上抢");
        ItemDetailActivity detail = Screens.open(Screens.nextStarted(), ItemDetailActivity.class);
        // The shop name is the text waited for. The returned screen text must then hold the item
        // name and its price 39.00, and it doubles as the failure message.
        String texts = Screens.shown(detail, "Sound Depot");
        assertTrue(texts, texts.contains("Phone charger 20W") && texts.contains("39.00"));
    }
}
