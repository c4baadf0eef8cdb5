package com.belrilin.modules.coupon.view.activity;

import static com.belrilin.modules.coupon.CouponSteps.showsSoon;
import static com.belrilin.modules.coupon.CouponSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrilin.modules.app.AppSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Life-service coupons: categories, their sub-categories, and the coupons of the first one. */
@RunWith(RobolectricTestRunner.class)
public class LifeCouponActivityTest {

    @Test
    public void lifeCouponsShowCategoriesAndTheFirstSubCategorysCoupons() {
        LifeCouponActivity screen = AppSteps.tapMenu("xsj://index", "生活券", LifeCouponActivity.class);
        waitFor(() -> screen.viewPager.getAdapter() != null);
        assertEquals(2, screen.viewPager.getAdapter().getCount());
        assertTrue(showsSoon(screen, "Tea shop"));
        assertTrue(showsSoon(screen, "Bakery"));
    }
}
