/*
 * Opens the welfare coupon screen with category id 2 and checks its two category pages, the second
 * one selected, and one of its coupons shown.
 */
package com.belrilin.modules.coupon.view.activity;

import static com.belrilin.modules.coupon.CouponSteps.open;
import static com.belrilin.modules.coupon.CouponSteps.showsSoon;
import static com.belrilin.modules.coupon.CouponSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Welfare coupons: one tab per category, the category the link names opened with its coupons. */
@RunWith(RobolectricTestRunner.class)
public class WealCouponActivityTest {

    @Test
    public void welfareLinkOpensTheNamedCategorysCoupons() {
        WealCouponActivity screen = open(WealCouponActivity.class, "xsj://hs_weal_coupon?cid=2");
        // The adapter is set once the categories load. cid 2 is expected to select index 1, the
        // second page.
        waitFor(() -> screen.viewPager.getAdapter() != null);
        assertEquals(2, screen.viewPager.getAdapter().getCount());
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertTrue(showsSoon(screen, "Ride 10 off"));
    }
}
