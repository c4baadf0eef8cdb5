package com.belrilin.modules.coupon.view.activity;

import static com.belrilin.modules.coupon.CouponSteps.showsSoon;
import static com.belrilin.modules.coupon.CouponSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Life-service coupons: categories, their sub-categories, and the coupons of the first one. */
@RunWith(RobolectricTestRunner.class)
public class LifeCouponActivityTest {

    @Test
    public void lifeCouponsShowCategoriesAndTheFirstSubCategorysCoupons() {
        LifeCouponActivity screen = Robolectric.buildActivity(LifeCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LifeCouponActivity.class)).setup().get();
        waitFor(() -> screen.viewPager.getAdapter() != null);
        assertEquals(2, screen.viewPager.getAdapter().getCount());
        assertTrue(showsSoon(screen, "Tea shop"));
        assertTrue(showsSoon(screen, "Bakery"));
    }
}
