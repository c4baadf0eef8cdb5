/*
 * Walks the self-run shop's browsing screens as a signed-in buyer: the self-run tab's login and
 * activation gates, the flash sale, the category ranking, the category filter, goods and brand
 * search, and the home menu's activity categories. Each test opens a screen by link or intent
 * through AppSteps, polls with waitFor until the expected text is laid out, then asserts on text,
 * selected tabs or started intents. The static shows helpers, which ZyBrandTest and ZyBuyTest also
 * use, lay the window out and search every TextView under the decor view. tabRows and tapTab read
 * a screen's RecyclerView adapters and climb to a clickable ancestor.
 */
package com.belrilin.modules.zy;

import com.belrilin.modules.zy.view.activity.ZyActCatActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.belrilin.modules.coupon.view.activity.SearchAllResultActivity;
import com.belrilin.modules.coupon.view.activity.SplashActivityTest;
import com.belrilin.modules.zy.view.activity.ZyCategoryActivity;
import com.belrilin.modules.zy.view.activity.ZySearchResultActivity;
import com.belrilin.modules.zy.view.activity.ZySearchShopResultActivity;
import com.belrilin.modules.zy.view.activity.ZySeckillListActivity;
import com.belrilin.modules.zy.view.activity.ZyTopListActivity;
import com.lorridor.R;
import com.lorridor.activity.MainActivity;
import com.lorridor.activity.SearchHsActivity;
import com.lorridor.activity.Screens;
import com.lorridor.common.database.history.SqbInitDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Browsing the self-run shop: flash sale, ranking, category filter, search. */
@RunWith(RobolectricTestRunner.class)
public class ZyBrowseTest {

    @Before
    public void signIn() {
        AppSteps.signIn(AppSteps.BUYER);
    }

    /** Whether a TextView under the view shows text containing the given string. */
    static boolean shows(View view, String text) {
        // A substring match, not a whole-text match, so "自营 Linen trousers" matches a row whose
        // text begins with it. String.valueOf turns a null text into "null" instead of throwing.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        // Depth-first over the children, and the first match ends the walk; visibility is not
        // checked, so hidden views count too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean shows(Activity activity, String text) {
        // The window is laid out first, since RecyclerView creates its row views during layout and
        // rows bound since the last pass would otherwise be missing from the search.
        ZyBuyTest.layout(activity.getWindow().getDecorView());
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** The self-run tab (MainActivity tab 2) asks a guest to log in and a member without a store to activate. */
    @Test
    public void selfRunTabIsBehindLoginAndActivation() {
        // The main screen is opened from the first intent the splash launch returns.
        MainActivity main = Screens.open(SplashActivityTest.launch()[0], MainActivity.class);
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // The indicator view of the tab tagged "2" is what a person taps; the TabSpec's shadow
        // exposes it.
        View tab = shadowOf(shadowOf(tabs).getSpecByTag("2")).getIndicatorAsView();
        Screens.settle();
        Screens.tapThrough(tab);
        // The tap does not switch tabs but starts the login link instead.
        assertEquals("xsj://wechat_login", AppSteps.started().getDataString());
        SqbInitDao.getInstance().clear(); // the shop of the user signed in before (as logging out clears it)
        AppSteps.signIn(ZyShop.NOT_ACTIVATED);
        Screens.tapThrough(tab);
        assertEquals("xsj://sqb_input_code", AppSteps.started().getDataString());
        // Both refusals leave the TabHost on tab 0.
        assertEquals(0, tabs.getCurrentTab());

        AppSteps.signIn(AppSteps.BUYER);
        Screens.tapThrough(tab);
        // With an activated buyer the switch is allowed and the current tab becomes 2.
        assertEquals(2, tabs.getCurrentTab());
        // Two category names in the tab's header must both be laid out before the checks.
        AppSteps.waitFor(() -> shows(main, "数码") && shows(main, "服饰"));
        assertTrue(shows(main, "服饰"));
        assertTrue(shows(main, "精选"));
        // the index page's banners, flash sale and brands come in (their answers are read, no "您的网络不太顺畅")
        AppSteps.waitFor(() -> tabRows(main) == 7);
        assertEquals(7, tabRows(main)); // banner, flash sale and best sellers, title, three brands, footer
        // A null toast means no network-error message was raised while the sections loaded.
        assertEquals(null, AppSteps.toast());
    }

    /** The rows the self-run tab's pages hold. */
    static int tabRows(Activity screen) {
        // Every RecyclerView under the decor view is collected, visible or not. Only the item
        // counts of ZyIndexAdapter lists are summed; for example, lists of 4 and 3 items give 7. A
        // list with no adapter adds 0, since instanceof is false for null.
        java.util.List<View> lists = new java.util.ArrayList<>();
        ZyBuyTest.collect(screen.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class, lists);
        int rows = 0;
        for (View list : lists) {
            android.support.v7.widget.RecyclerView.Adapter<?> adapter = ((android.support.v7.widget.RecyclerView) list).getAdapter();
            rows += adapter instanceof com.belrilin.modules.zy.view.adapter.ZyIndexAdapter ? adapter.getItemCount() : 0;
        }
        return rows;
    }

    @Test
    public void flashSaleListsTheRunningSale() {
        ZySeckillListActivity sale = AppSteps.open("xsj://zy/seckill/list", ZySeckillListActivity.class);
        AppSteps.waitFor(() -> shows(sale, "Wireless earbuds"));
        assertTrue(shows(sale, "Linen trousers"));
        // "USB-C charger" is listed by the ranking below but must be absent here, so goods outside
        // the running sale are not shown.
        assertFalse(shows(sale, "USB-C charger"));
    }

    @Test
    public void rankingShowsTheChosenCategory() {
        // Category id 2 goes in as an int extra, and the two names checked are the ones listed for
        // that category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZyTopListActivity.class).putExtra("bundle_cid", 2);
        ZyTopListActivity ranking = AppSteps.open(intent, ZyTopListActivity.class);
        AppSteps.waitFor(() -> shows(ranking, "USB-C charger"));
        assertTrue(shows(ranking, "Wireless earbuds"));
    }

    @Test
    public void categoryFilterListsTheBrandsOfTheCategory() {
        // the self-run tab's filter icon, a picture beside its search box, opens it
        MainActivity main = AppSteps.open("xsj://action_ziying", MainActivity.class);
        AppSteps.waitFor(() -> shows(main, "精选"));
        View icon = main.findViewById(R.id.iv_filter_activity);
        // The icon must be laid out with a non-zero size, so the tap reaches a visible picture
        // rather than a collapsed view.
        assertTrue(icon.getHeight() > 0 && icon.getWidth() > 0);
        Screens.tapThrough(icon);
        // The filter is opened from the intent that the icon tap started.
        ZyCategoryActivity filter = AppSteps.open(AppSteps.started(), ZyCategoryActivity.class);
        // it opens on 精选: every category's brands
        AppSteps.waitFor(() -> shows(filter, "Meadow Wear brand sale") && shows(filter, "Sound Depot week"));
        assertTrue(shows(filter, "Meadow Wear brand sale") && shows(filter, "Sound Depot week"));
        assertTrue(shows(filter, "数码"));

        // Each tab narrows the list to that category's brands, and going back to 精选 must restore
        // both brands.
        tapTab(filter, "数码");
        AppSteps.waitFor(() -> shows(filter, "Sound Depot week"));
        assertTrue(shows(filter, "Sound Depot week"));
        assertFalse(shows(filter, "Meadow Wear brand sale"));
        tapTab(filter, "服饰");
        AppSteps.waitFor(() -> shows(filter, "Meadow Wear brand sale"));
        assertTrue(shows(filter, "Meadow Wear brand sale"));
        tapTab(filter, "精选");
        AppSteps.waitFor(() -> shows(filter, "Sound Depot week"));
        assertTrue(shows(filter, "Sound Depot week") && shows(filter, "Meadow Wear brand sale"));
    }

    /** Taps the category tab showing the name (its nearest clickable ancestor). */
    private static void tapTab(Activity screen, String name) {
        // AppSteps.find returns the view showing the name, often a label inside the tab. Parents
        // are walked until one is clickable, so the click reaches the view that handles it; the
        // name's view must therefore sit under a clickable ancestor.
        View tab = AppSteps.find(screen.getWindow().getDecorView(), name);
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        Screens.tapThrough(tab);
    }

    @Test
    public void searchFindsGoodsAndBrands() {
        ZySearchResultActivity goods = AppSteps.open("xsj://zy_search_result?q=tea", ZySearchResultActivity.class);
        AppSteps.waitFor(() -> shows(goods, "Green tea 250g"));
        // With q=tea only the tea goods come back, so a clothing name must be absent.
        assertFalse(shows(goods, "Cotton T-shirt"));
        // a word that three brands hold: the goods keep their room above the brands, and a person scrolls to the last one
        ((TextView) goods.findViewById(R.id.et_search_key)).setText("e");
        Screens.tapText(goods.getWindow().getDecorView(), "搜索");
        AppSteps.waitFor(() -> shows(goods, "Meadow Wear brand sale"));
        // The goods row's text carries the 自营 prefix before the name. Tapping it starts the
        // item-detail link, with goods_id 7002 passed as a string extra.
        Screens.tapText(goods.getWindow().getDecorView(), "自营 Linen trousers");
        Intent row = AppSteps.started();
        assertEquals("xsj://sqb_item_detail", row.getDataString());
        assertEquals("7002", row.getStringExtra("goods_id"));

        // Brand search is a separate screen; q=Sound must keep only the brand whose name matches.
        ZySearchShopResultActivity brands = AppSteps.open("xsj://zy/search/shop?q=Sound", ZySearchShopResultActivity.class);
        AppSteps.waitFor(() -> shows(brands, "Sound Depot week"));
        assertFalse(shows(brands, "Hill Tea harvest"));
    }

    @Test
    public void theSelfRunTabsSearchBoxSearchesSelfRunGoods() {
        MainActivity main = AppSteps.open("xsj://action_ziying", MainActivity.class);
        AppSteps.waitFor(() -> shows(main, "精选"));
        // Every TextView is checked, and the last one that is shown and hinted 搜索商品 wins, because
        // box keeps its earlier value when a view does not match. Adding "" turns a null hint into
        // "null" rather than failing.
        View box = null;
        java.util.List<View> texts = new java.util.ArrayList<>();
        ZyBuyTest.collect(main.getWindow().getDecorView(), TextView.class, texts);
        for (View text : texts) {
            box = text.isShown() && "搜索商品".contentEquals(((TextView) text).getHint() + "") ? text : box;
        }
        Screens.tapThrough(box);
        SearchHsActivity search = AppSteps.open(AppSteps.started(), SearchHsActivity.class);
        ((TextView) search.findViewById(R.id.et_search_key)).setText("tea");
        // The search button is found by the app's search_do string resource, not by a literal.
        Screens.tapText(search.getWindow().getDecorView(), search.getString(R.string.search_do));
        SearchAllResultActivity found = AppSteps.open(AppSteps.started(), SearchAllResultActivity.class);
        AppSteps.waitFor(() -> shows(found, "Green tea 250g"));
        assertTrue(shows(found, "Green tea 250g"));
        android.support.design.widget.TabLayout tabs = found.findViewById(R.id.tab_layout);
        // Since the search began from the self-run tab, the all-results screen must open with 自营
        // as its selected tab.
        assertEquals("自营", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void activityCategoriesFromTheHomeMenuListEachCategorysBrands() {
        // The 自营分类 item in the home link's menu opens the activity-category screen.
        ZyActCatActivity categories = AppSteps.tapMenu("xsj://index", "自营分类", ZyActCatActivity.class);
        AppSteps.waitFor(() -> shows(categories, "Hill Tea harvest"));
        assertTrue(shows(categories, "Meadow Wear brand sale"));

        tapTab(categories, "数码");
        // Both conditions are polled together, so the assertions never see a list where the old
        // category's rows are still present.
        AppSteps.waitFor(() -> shows(categories, "Sound Depot week") && !shows(categories, "Meadow Wear brand sale"));
        assertTrue(shows(categories, "Sound Depot week"));
        assertFalse(shows(categories, "Meadow Wear brand sale"));
    }
}
