package com.belrilin.modules.coupon.view.activity;

import static com.belrilin.modules.coupon.CouponSteps.open;
import static com.belrilin.modules.coupon.CouponSteps.showsSoon;
import static com.belrilin.modules.coupon.CouponSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Limited-time seckill: the sessions as tabs, the session the link names selected, its items listed. */
@RunWith(RobolectricTestRunner.class)
public class LimitIndexActivityTest {

    @Test
    public void seckillLinkShowsSessionsAndTheChosenSessionsItems() {
        LimitIndexActivity screen = open(LimitIndexActivity.class, "xsj://coupon/limit/index?id=14");
        waitFor(() -> screen.tabLayout.getTabCount() == 3);
        assertEquals(3, screen.tabLayout.getTabCount());
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertTrue(showsSoon(screen, "Linen shirt"));
        assertTrue(showsSoon(screen, "Phone charger 20W"));
    }
}
