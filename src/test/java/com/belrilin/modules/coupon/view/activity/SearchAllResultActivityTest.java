package com.belrilin.modules.coupon.view.activity;

import static com.belrilin.modules.coupon.CouponSteps.open;
import static com.belrilin.modules.coupon.CouponSteps.shows;
import static com.belrilin.modules.coupon.CouponSteps.showsSoon;
import static com.belrilin.modules.coupon.CouponSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Multi-platform coupon search: platform tabs, the platform's matches, suggestions, hot words on no match. */
@RunWith(RobolectricTestRunner.class)
public class SearchAllResultActivityTest {

    @Test
    public void searchLinkShowsPlatformTabsAndThatPlatformsMatches() {
        SearchAllResultActivity screen = open(SearchAllResultActivity.class, "xsj://search?q=tea&searchType=1");
        waitFor(() -> screen.tabLayout.getTabCount() == 6);
        assertEquals(6, screen.tabLayout.getTabCount());
        assertEquals(0, screen.viewPager.getCurrentItem());
        assertTrue(showsSoon(screen, "Ceramic tea cup set"));
        assertTrue(showsSoon(screen, "88.00"));
        assertFalse(shows(screen.viewPager.getChildAt(0), "Green tea 250g"));

        screen.etSearchKey.setText("ear");
        assertTrue(showsSoon(screen, "Wireless earbuds"));
    }

    @Test
    public void searchWithoutPlatformSelectsTheTabOfItsMatches() {
        // Only JD sells mango: its tab (the third) is the one shown.
        SearchAllResultActivity screen = open(SearchAllResultActivity.class, "xsj://search?q=mango");
        waitFor(() -> screen.tabLayout.getTabCount() == 6 && screen.viewPager.getCurrentItem() == 2);
        assertEquals("京东", screen.tabLayout.getTabAt(screen.viewPager.getCurrentItem()).getText().toString());
    }

    @Test
    public void searchWithoutMatchesOffersHotWords() {
        SearchAllResultActivity screen = open(SearchAllResultActivity.class, "xsj://search?q=zzz&searchType=1");
        assertTrue(showsSoon(screen, "earbuds"));
    }
}
