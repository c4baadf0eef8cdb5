package com.belrilin.modules.coupon.view.activity;

import com.belrilin.modules.coupon.CouponSteps;
import static com.belrilin.modules.coupon.CouponSteps.showsSoon;
import static com.belrilin.modules.coupon.CouponSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrilin.modules.app.AppSteps;
import com.lorridor.activity.Screens;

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

    @Test
    public void allCategoriesListTheShopsAndAShopOpensItsSearch() {
        AppSteps.signIn(AppSteps.BUYER);
        TmShopActivity screen = AppSteps.tapMenu("xsj://index", "全部分类", TmShopActivity.class);
        assertTrue(showsSoon(screen, "Sound Depot"));
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CouponSteps.tap(screen.getWindow().getDecorView(), "Sound Depot");
        assertEquals("xsj://search?q=Sound+Depot&searchType=2", CouponSteps.nextRoute());

        // Each shop opens the platform tab that lists its goods: Stride's shoes on JD.
        Screens.settle();
        CouponSteps.tap(screen.getWindow().getDecorView(), "Stride");
        SearchAllResultActivity search = Screens.open(Screens.nextStarted(), SearchAllResultActivity.class);
        waitFor(() -> search.tabLayout.getTabCount() == 7);
        assertEquals("京东", search.tabLayout.getTabAt(search.viewPager.getCurrentItem()).getText().toString());
        assertTrue(showsSoon(search, "Running shoes"));
    }
}
