/*
 * Checks the life-service coupon screens and the all-categories shop list. It opens them from the
 * home menu and waits for their texts to appear. shownCoupons searches the fragment tree depth
 * first for the page of coupons currently on screen, so a test can feed that page more data and
 * tap a row's copy button. A shop tap is checked by the search route it starts, then by the
 * platform tab that opens on the search screen.
 */
package com.belrilin.modules.coupon.view.activity;

import com.belrilin.modules.coupon.CouponSteps;
import static com.belrilin.modules.coupon.CouponSteps.showsSoon;
import static com.belrilin.modules.coupon.CouponSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrilin.modules.app.AppSteps;
import com.belrilin.modules.coupon.entity.CouponItemResp;
import com.belrilin.modules.coupon.view.fragment.LifeCouponItemFragment;
import com.belrilin.modules.coupon.view.viewhoder.LifeCouponItemViewHolder;
import com.google.gson.Gson;
import com.lorridor.activity.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Life-service coupons: categories, their sub-categories, and the coupons of the first one. */
@RunWith(RobolectricTestRunner.class)
public class LifeCouponActivityTest {

    @Test
    public void lifeCouponsShowCategoriesAndTheFirstSubCategorysCoupons() {
        // No sign-in is needed for life coupons.
        LifeCouponActivity screen = AppSteps.tapMenu("xsj://index", "生活券", LifeCouponActivity.class);
        waitFor(() -> screen.viewPager.getAdapter() != null);
        // Two category pages; the first one's sub-categories (Tea shop, Bakery) are shown.
        assertEquals(2, screen.viewPager.getAdapter().getCount());
        assertTrue(showsSoon(screen, "Tea shop"));
        assertTrue(showsSoon(screen, "Bakery"));
    }

    /** The shown page of coupons among the screen's fragments and theirs. */
    private static LifeCouponItemFragment shownCoupons(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            // A fragment counts only when its view exists and is shown, so pages of the pager that
            // are off screen are passed over.
            if (fragment instanceof LifeCouponItemFragment && fragment.getView() != null && fragment.getView().isShown()) {
                return (LifeCouponItemFragment) fragment;
            }
            // Only added fragments are searched into. The first shown match at any depth is
            // returned, and null comes back when none is shown.
            LifeCouponItemFragment inner = fragment.isAdded() ? shownCoupons(fragment.getChildFragmentManager().getFragments()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void copyPutsTheTappedCouponsCodeOnTheClipboard() {
        LifeCouponActivity screen = AppSteps.tapMenu("xsj://index", "生活券", LifeCouponActivity.class);
        assertTrue(showsSoon(screen, "Tea shop"));
        LifeCouponItemFragment coupons = shownCoupons(screen.getSupportFragmentManager().getFragments());
        // The next page brings two code coupons, copied with 复制.
        coupons.setMoreData(new Gson().fromJson("{\"isEnd\":true,\"list\":["
                + "{\"categoryName\":\"Cinema\",\"couponTitle\":\"FILM-1111\",\"couponDesc\":\"Any show\",\"couponDetail\":\"Enter the code\",\"couponUrl\":\"\",\"couponUrlType\":\"4\"},"
                + "{\"categoryName\":\"Car wash\",\"couponTitle\":\"WASH-2222\",\"couponDesc\":\"One wash\",\"couponDetail\":\"Enter the code\",\"couponUrl\":\"\",\"couponUrlType\":\"5\"}]}",
                CouponItemResp.class));
        // A person reads down to the last coupon, then copies the code of the one above it.
        Screens.seek(screen.getWindow().getDecorView(), "Car wash");
        // Scrolling to Car wash first brings the last coupon into view; Cinema is then found above
        // it.
        View cinema = Screens.seek(screen.getWindow().getDecorView(), "Cinema");
        // Walks up from the text view to the row's own item view, the direct child of the
        // RecyclerView, which is the view getChildViewHolder needs.
        while (!(cinema.getParent() instanceof RecyclerView)) {
            cinema = (View) cinema.getParent();
        }
        // tvGet is the row's copy button.
        Screens.tapThrough(((LifeCouponItemViewHolder) ((RecyclerView) cinema.getParent()).getChildViewHolder(cinema)).tvGet);

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item holds the Cinema coupon's title, its code, FILM-1111.
        assertEquals("FILM-1111", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void allCategoriesListTheShopsAndAShopOpensItsSearch() {
        AppSteps.signIn(AppSteps.BUYER);
        TmShopActivity screen = AppSteps.tapMenu("xsj://index", "全部分类", TmShopActivity.class);
        assertTrue(showsSoon(screen, "Sound Depot"));
        // Clears earlier started activities, so nextRoute reads the route the shop tap starts.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CouponSteps.tap(screen.getWindow().getDecorView(), "Sound Depot");
        // The shop name goes into q with its space as +, and searchType=2.
        assertEquals("xsj://search?q=Sound+Depot&searchType=2", CouponSteps.nextRoute());

        // Each shop opens the platform tab that lists its goods: Stride's shoes on JD.
        Screens.settle();
        CouponSteps.tap(screen.getWindow().getDecorView(), "Stride");
        // nextStarted gives the activity that the Stride tap started.
        SearchAllResultActivity search = Screens.open(Screens.nextStarted(), SearchAllResultActivity.class);
        // The search screen has seven platform tabs; the selected one is the page the pager shows,
        // here 京东, and its list holds Stride's running shoes.
        waitFor(() -> search.tabLayout.getTabCount() == 7);
        assertEquals("京东", search.tabLayout.getTabAt(search.viewPager.getCurrentItem()).getText().toString());
        assertTrue(showsSoon(search, "Running shoes"));
    }
}
