/*
 * Opens the search results screen by route, with and without a keyword or platform type, and
 * checks the seven platform tabs, which tab is selected, each platform page's rows, suggestions,
 * hot words and how rows reorder under the 价格 and 综合 sorts. Platform pages are found through the
 * fragment manager by fragment class, because a page exists only once the pager has built it.
 * Lists are laid out 1000x5000 before reading, so rows below the small test screen are bound too.
 * Order checks poll a supplier, then return its last result for the caller to assert. The
 * location-based deal tab (type 7) needs the cached city cleared and the phone placed, or left
 * unplaced, first.
 */
package com.belrilin.modules.coupon.view.activity;

import static com.belrilin.modules.coupon.CouponSteps.locateAt;
import static com.belrilin.modules.coupon.CouponSteps.open;
import static com.belrilin.modules.coupon.CouponSteps.shows;
import static com.belrilin.modules.coupon.CouponSteps.showsSoon;
import static com.belrilin.modules.coupon.CouponSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.belrilin.modules.coupon.CouponSteps;
import com.belrilin.modules.coupon.view.fragment.SearchResultFragment;
import com.belrilin.modules.coupon.view.fragment.SuningSearchResultFragment;
import com.belrilin.modules.coupon.view.fragment.WphSearchResultFragment;
import com.lorridor.R;
import com.lorridor.activity.MainActivity;
import com.lorridor.activity.Screens;
import com.lorridor.activity.SearchHsActivity;
import com.lorridor.common.utils.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Multi-platform coupon search: platform tabs, the platform's matches, suggestions, hot words on no match, the
 * Meituan tab's deals in the city where the phone is, sorted and filtered as its labels choose.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAllResultActivityTest {

    @Test
    public void searchLinkShowsPlatformTabsAndThatPlatformsMatches() {
        // searchType 1 selects the first tab, index 0.
        SearchAllResultActivity screen = open(SearchAllResultActivity.class, "xsj://search?q=tea&searchType=1");
        waitFor(() -> screen.tabLayout.getTabCount() == 7);
        assertEquals(7, screen.tabLayout.getTabCount());
        assertEquals(0, screen.viewPager.getCurrentItem());
        assertTrue(showsSoon(screen, "Ceramic tea cup set"));
        assertTrue(showsSoon(screen, "88.00"));
        // A row that matches only on another page must not appear under the pager's first child
        // view.
        assertFalse(shows(screen.viewPager.getChildAt(0), "Green tea 250g"));

        // Setting the key alone, with no search tap, must bring up a row for the partial key as a
        // suggestion.
        screen.etSearchKey.setText("ear");
        assertTrue(showsSoon(screen, "Wireless earbuds"));
    }

    /** The Suning tab's result list (each tab's page has its own recycler_view). */
    private static RecyclerView suningList(SearchAllResultActivity screen) {
        // This is null until the pager has built this tab's page, so callers poll it and do not
        // dereference it directly.
        View page = page(screen, SuningSearchResultFragment.class);
        return page == null ? null : page.findViewById(R.id.recycler_view);
    }

    private static View page(SearchAllResultActivity screen, Class<? extends Fragment> kind) {
        // Fragments are scanned in the manager's order. The first one of the given class that has
        // a view wins, and a fragment whose view is gone is skipped.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(page) && page.getView() != null) {
                return page.getView();
            }
        }
        // There is no such page yet, for example before the pager creates that tab.
        return null;
    }

    @Test
    public void suningAndVipshopResultsFollowThePriceSort() {
        // Each platform runs on its own screen. Its key and searchType pick its tab, and the two
        // names are the cheapest and dearest rows it lists.
        assertTrue(cheapestFirstOnTheSecondPriceTap("xsj://search?q=e&searchType=6", SuningSearchResultFragment.class, "Desk lamp", "Rice cooker 3L"));
        assertTrue(cheapestFirstOnTheSecondPriceTap("xsj://search?q=vip&searchType=5", WphSearchResultFragment.class, "Silk scarf", "Wool coat"));
    }

    /** 价格 sorts the tab's results down, a second tap up: whether the cheapest then comes before the dearest. */
    private static boolean cheapestFirstOnTheSecondPriceTap(String route, Class<? extends Fragment> tab, String cheapest, String dearest) {
        SearchAllResultActivity screen = open(SearchAllResultActivity.class, route);
        // Waiting for the dearest row ensures the tab has loaded before any sort. page() is called
        // on each poll because it can be null on the first ones.
        waitFor(() -> page(screen, tab) != null && shows(page(screen, tab), dearest));
        View page = page(screen, tab);
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        CouponSteps.tap(page, "价格");
        // The first 价格 tap sorts descending. Waiting on the wall clock keeps the second tap, which
        // flips the sort to ascending, at least 500 ms after it.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        CouponSteps.tap(page, "价格");
        java.util.function.BooleanSupplier sorted = () -> {
            // Measuring with zero specs and laying out 1000x5000 binds every row, not only those
            // on the small test screen, so their texts can be compared.
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 5000);
            String texts = Screens.texts(rows);
            // The positions in the text read decide the order. With the cheapest at index 10 and
            // the dearest at 40, the result is true. A missing cheapest fails the contains check,
            // and a missing dearest gives indexOf -1, which is never above 10, so the result is
            // false.
            return texts.contains(cheapest) && texts.indexOf(cheapest) < texts.indexOf(dearest);
        };
        waitFor(sorted);
        // The condition is evaluated once more, so the caller asserts on the list's state after
        // the wait.
        return sorted.getAsBoolean();
    }

    /** Whether, in the list laid out 5000 px high, the first text comes before the second; waits for it. */
    private static boolean listedBefore(RecyclerView rows, String first, String second) {
        java.util.function.BooleanSupplier inOrder = () -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 5000);
            String texts = Screens.texts(rows);
            // Both contains checks are needed because indexOf returns -1 for a missing text.
            // Without them, a missing first text at -1 would count as coming before any second
            // text.
            return texts.contains(first) && texts.contains(second) && texts.indexOf(first) < texts.indexOf(second);
        };
        waitFor(inOrder);
        return inOrder.getAsBoolean();
    }

    /** 价格 cheapest first (19.90, 22.00, ...), then a sort from the 综合 popup, then 价格 again: cheapest first again. */
    @Test
    public void aPriceTapAfterAPopupSortStartsCheapestFirstAgain() {
        SearchAllResultActivity screen = open(SearchAllResultActivity.class, "xsj://search?q=Meadow&searchType=1");
        // Waiting for a known row makes sure the first tab's page and its list exist before they
        // are looked up.
        waitFor(() -> page(screen, SearchResultFragment.class) != null && shows(page(screen, SearchResultFragment.class), "Linen shirt"));
        View page = page(screen, SearchResultFragment.class);
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        CouponSteps.tap(page, "价格");
        // The first 价格 tap lists the cheapest first, for example Velvet scrunchie at 19.90 before
        // Canvas belt at 22.00.
        assertTrue(listedBefore(rows, "Velvet scrunchie", "Canvas belt"));
        CouponSteps.tap(page, "综合");
        // 综合 opens a popup window. Its content is reached through the application shadow's latest
        // popup, and 佣金比例从高到低 is one of its choices.
        Screens.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "佣金比例从高到低");
        assertTrue(listedBefore(rows, "Linen shirt", "Velvet scrunchie"));
        // After a popup sort, a 价格 tap must start over at cheapest first instead of continuing the
        // earlier toggle to dearest first.
        CouponSteps.tap(page, "价格");
        assertTrue(listedBefore(rows, "Velvet scrunchie", "Canvas belt"));
    }

    @Test
    public void aPlatformLinkWithoutAKeywordStillShowsThePlatformTabs() {
        // There is no q parameter at all. The tabs must still be built and the first one selected.
        SearchAllResultActivity screen = open(SearchAllResultActivity.class, "xsj://search?searchType=1");
        waitFor(() -> screen.tabLayout.getTabCount() == 7);
        assertEquals(7, screen.tabLayout.getTabCount());
        assertEquals(0, screen.viewPager.getCurrentItem());
    }

    @Test
    public void searchWithoutPlatformSelectsTheTabOfItsMatches() {
        // Only JD sells mango: its tab (the third) is the one shown, with its row and price.
        SearchAllResultActivity screen = open(SearchAllResultActivity.class, "xsj://search?q=mango");
        // With no searchType the pager moves to the tab that has matches. The wait therefore
        // covers both the seven tabs and the move to index 2.
        waitFor(() -> screen.tabLayout.getTabCount() == 7 && screen.viewPager.getCurrentItem() == 2);
        // The selected tab is checked by its label as well as its index.
        assertEquals("京东", screen.tabLayout.getTabAt(screen.viewPager.getCurrentItem()).getText().toString());
        assertTrue(showsSoon(screen, "Dried mango 500g"));
        assertTrue(showsSoon(screen, "25.00"));

        // A second search, on Suning: the search banner cached by the first screen now heads its list,
        // which fills the small test screen, so the list is laid out whole to read the row under it.
        SearchAllResultActivity suning = open(SearchAllResultActivity.class, "xsj://search?q=kettle&searchType=6");
        // suningList is evaluated on each poll because the page and its adapter arrive at
        // different times.
        waitFor(() -> suningList(suning) != null && suningList(suning).getAdapter() != null);
        RecyclerView rows = suningList(suning);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 5000);
        assertTrue(shows(rows, "苏宁 Electric kettle"));
        // The price is matched as 89, a part of the shown text, so any formatting after it still
        // passes.
        assertTrue(shows(rows, "89"));
    }

    @Test
    public void aChannelSearchThatFindsNothingCoversTheRowsFoundBefore() {
        SearchAllResultActivity screen = open(SearchAllResultActivity.class, "xsj://search?q=kettle&searchType=6");
        waitFor(() -> suningList(screen) != null && suningList(screen).getAdapter() != null);
        RecyclerView rows = suningList(screen);
        assertTrue(shows(rows, "苏宁 Electric kettle"));

        screen.etSearchKey.setText("zzz");
        // The new key is submitted by tapping 搜索 on the whole window.
        CouponSteps.tap(screen.getWindow().getDecorView(), "搜索");
        // The empty panel is looked up under the list's own parent, so the panel found belongs to
        // this platform page and not to another tab's page.
        View empty = ((View) rows.getParent()).findViewById(R.id.ll_empty_text);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The code leaves the kettle listed; its empty panel lies over it.
        assertTrue(shows(rows, "苏宁 Electric kettle"));
        assertTrue(shows(empty, screen.getString(R.string.sorry_no_find_about_goods)));
        Screens.covers(empty, rows);
    }

    @Test
    public void theHomeSearchBoxLeadsToASearchMadeByTaps() {
        MainActivity main = AppSteps.open("xsj://index", MainActivity.class);
        // The home search bar is found by its string resource text. Each following screen is
        // opened from the intent the previous tap started.
        Screens.tapText(main.getWindow().getDecorView(), main.getString(R.string.view_word_home_search_bar));
        SearchHsActivity search = AppSteps.open(AppSteps.started(), SearchHsActivity.class);
        ((TextView) search.findViewById(R.id.et_search_key)).setText("tea");
        Screens.tapText(search.getWindow().getDecorView(), search.getString(R.string.search_do));
        SearchAllResultActivity found = AppSteps.open(AppSteps.started(), SearchAllResultActivity.class);
        assertTrue(showsSoon(found, "Ceramic tea cup set"));
    }

    @Test
    public void searchWithoutMatchesOffersHotWords() {
        SearchAllResultActivity screen = open(SearchAllResultActivity.class, "xsj://search?q=zzz&searchType=1");
        // No row contains zzz, so this text can only come from the hot words offered on an empty
        // result.
        assertTrue(showsSoon(screen, "earbuds"));
    }

    /** A phone that has never picked a Meituan city (the app's cache outlives each test's app). */
    private static void noCityPickedYet() {
        // The cache key holds the city picked last. Removing it keeps a city left by an earlier
        // test from taking the place of the located one.
        CacheManager.get(RuntimeEnvironment.getApplication()).remove("key_his_city");
    }

    /** Whether the deals read down the list come in this order, waiting for the list to show them so. */
    private static boolean listedInOrder(RecyclerView deals, String... titles) {
        java.util.function.BooleanSupplier inOrder = () -> {
            String read = Screens.readDown(deals);
            // Each title must appear and come after the one before it. Read at 5, 20 and 12, the
            // first pair passes but the second fails, since 12 <= 20. A missing later title gives
            // -1 and fails as well.
            for (int i = 1; i < titles.length; i++) {
                if (read.indexOf(titles[i - 1]) < 0 || read.indexOf(titles[i]) <= read.indexOf(titles[i - 1])) {
                    return false;
                }
            }
            // With fewer than two titles the loop never runs, and the order holds trivially.
            return true;
        };
        waitFor(inOrder);
        return inOrder.getAsBoolean();
    }

    @Test
    @Config(shadows = CouponSteps.BeijingGeocoder.class)
    public void meituanTabShowsTheDealsOfTheCityThePhoneIsInAsItsFiltersChoose() {
        // The cached city is cleared and the phone placed before opening, so the deal tab has to
        // locate itself. An empty q with searchType 7 selects that tab.
        noCityPickedYet();
        locateAt(39.91, 116.39);
        SearchAllResultActivity screen = open(SearchAllResultActivity.class, "xsj://search?q=&searchType=7");
        assertTrue(showsSoon(screen, "北京"));
        // The tab's page is taken as the parent of its location row, so later lookups stay inside
        // this tab.
        View page = (View) screen.findViewById(R.id.ll_location).getParent();
        // The filters of a tab that located itself name their defaults; the nearest deal comes first.
        View filters = page.findViewById(R.id.ll_type_filter);
        String named = Screens.texts(filters);
        assertTrue(named, named.contains("美食") && named.contains("全部商圈") && named.contains("距离优先"));
        RecyclerView deals = page.findViewById(R.id.recycler_view);
        // Under the default 距离优先 the nearest deal leads. The deal checked below must not be listed
        // for this city at all.
        assertTrue(listedInOrder(deals, "KTV three hours", "Copper pot hotpot for two", "Dumpling set"));
        assertFalse(Screens.readDown(deals).contains("Spicy hotpot buffet"));

        // Tapping the current sort label opens its choices, and picking 低价优先 both renames the
        // label and reorders the deals by price.
        Screens.tapText(page, "距离优先");
        Screens.tapText(page, "低价优先");
        assertTrue(Screens.texts(filters).contains("低价优先"));
        assertTrue(listedInOrder(deals, "Dumpling set", "KTV three hours", "Copper pot hotpot for two"));

        // Picking 海淀 renames the district label and narrows the list. The wait is for a deal
        // outside it to leave, which shows the new list has replaced the old one.
        Screens.tapText(page, "全部商圈");
        Screens.tapText(page, "海淀");
        assertTrue(Screens.texts(filters).contains("海淀"));
        waitFor(() -> !Screens.readDown(deals).contains("KTV three hours"));
        String read = Screens.readDown(deals);
        assertTrue(read, read.contains("Dumpling set") && !read.contains("KTV three hours") && !read.contains("Copper pot hotpot for two"));

        // A second 商圈 brings its own deals, not the first one's.
        Screens.tapText(page, "海淀");
        Screens.tapText(page, "朝阳");
        assertTrue(Screens.texts(filters).contains("朝阳"));
        waitFor(() -> Screens.readDown(deals).contains("Copper pot hotpot for two"));
        read = Screens.readDown(deals);
        assertTrue(read, read.contains("Copper pot hotpot for two") && !read.contains("Dumpling set"));
    }

    @Test
    public void meituanTabWithoutAPositionShowsLocationFailed() {
        noCityPickedYet();
        // The location permission is granted but no position is set, so locating must fail and
        // show its failure panel.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SearchAllResultActivity screen = open(SearchAllResultActivity.class, "xsj://search?q=hotpot&searchType=7");
        assertTrue(showsSoon(screen, "定位失败"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_fail_location).getVisibility());
    }
}
