/*
 * Robolectric tests for the zone tab of MainActivity and for its search. They open the tab by its
 * route, read the category and material lists as a person scrolling would, tap share and copy on
 * cards, and search goods and material by keyword. zoneTab and firstCategory are also used by
 * ShareJobsTest. listed waits for a list to show an expected text and returns all it read.
 * scrolledTo brings a row's view to the top before a tap. sharedFrom taps a card's share and
 * checks that exactly one dialog opened, on the card's own activity. Fragments are reached by
 * index in child fragment managers, so the order in which the zone adds its pages matters.
 */
package com.lorridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belrilin.modules.app.AppSteps;
import com.belrilin.modules.coupon.CouponSteps;
import com.lorridor.R;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.fragment.zone.ShareZoneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The share zone (MainActivity tab 1): a category's goods, sharing and commenting one, the material, the search. */
@RunWith(RobolectricTestRunner.class)
public class ZoneJobsTest {

    /** The texts a person reads down a fragment's list, once they show what is expected (or the wait ends), back at its top. */
    static String listed(Fragment page, String expected) {
        // A one-element array lets the wait's lambda keep the last text read for the return.
        String[] texts = new String[1];
        // Each attempt reads the whole list again. If the wait ends without a match, the last
        // reading is returned anyway.
        Screens.waitFor(() -> (texts[0] = Screens.readDown(page.getView().findViewById(R.id.recycler_view))).contains(expected));
        ((RecyclerView) page.getView().findViewById(R.id.recycler_view)).scrollToPosition(0); // and goes back up to its top
        // After the scroll back to 0, laying out the root view settles row positions for later
        // taps.
        Screens.layOut(page.getView().getRootView());
        return texts[0];
    }

    /** The list's row at this position once a person's finger has scrolled its view with this id (0: the row) to the screen's top. */
    static View scrolledTo(RecyclerView list, int position, int id) {
        // findViewByPosition finds only a laid-out row, so the position must already be on screen.
        View row = list.getLayoutManager().findViewByPosition(position);
        // An id of 0 means the row itself is the target.
        View target = id == 0 ? row : row.findViewById(id);
        android.graphics.Rect at = new android.graphics.Rect();
        target.getDrawingRect(at);
        // The target's rect is moved into the list's coordinates, so at.top is its distance below
        // the list's top.
        list.offsetDescendantRectToMyCoords(target, at);
        list.requestLayout();
        Screens.layOut(list.getRootView());
        // Scrolling by at.top brings the target to the list's top. For example, a target at 240 px
        // scrolls by 240.
        list.scrollBy(0, at.top);
        Screens.layOut(list.getRootView());
        // The row is looked up again, since the scroll and layout may have bound its position to a
        // different view.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The zone tab of the main screen, opened by its route. */
    static ShareZoneFragment zoneTab() {
        MainActivity main = Screens.open("xsj://action_zone", MainActivity.class);
        // Tag "1" is the zone tab, which the main screen adds after it opens.
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null);
        return (ShareZoneFragment) main.getSupportFragmentManager().findFragmentByTag("1");
    }

    /** The featured goods page of the zone's first category, once its list is in. */
    static Fragment firstCategory(ShareZoneFragment zone) {
        // The zone's first child is the goods page, and the goods page's children are its category
        // pages.
        Fragment goods = zone.getChildFragmentManager().getFragments().get(0);
        Screens.waitFor(() -> !goods.getChildFragmentManager().getFragments().isEmpty());
        Fragment first = goods.getChildFragmentManager().getFragments().get(0);
        // Waits until the list shows the cotton dress.
        listed(first, "纯棉连衣裙");
        return first;
    }

    @Test
    public void zoneTabListsACategorysGoodsSharesOneAndCopiesItsComment() {
        AppSteps.signIn(AppSteps.AGENT);
        ShareZoneFragment zone = zoneTab();
        Fragment goods = zone.getChildFragmentManager().getFragments().get(0);
        ViewPager categories = goods.getView().findViewById(R.id.view_pager);
        Screens.waitFor(() -> categories.getAdapter() != null);
        // Three categories, the first titled as today's hits.
        assertEquals(3, categories.getAdapter().getCount());
        assertEquals("今日爆款", categories.getAdapter().getPageTitle(0).toString());

        Fragment first = goods.getChildFragmentManager().getFragments().get(0);
        String texts = listed(first, "纯棉连衣裙");
        assertTrue(texts, texts.contains("纯棉连衣裙") && texts.contains("透气网面跑鞋"));
        // The earbuds belong to another category and must not appear here.
        assertFalse(texts, texts.contains("降噪耳机"));

        // Both storage permissions are granted before sharing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView list = first.getView().findViewById(R.id.recycler_view);
        CouponSteps.tap(scrolledTo(list, 1, R.id.rl_share), "分享");
        // Zone tabs of earlier tests stay subscribed to the app's bus and open sheets too: this screen's is the one read.
        Dialog[] sheet = new Dialog[1];
        Screens.waitFor(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                // Each showing dialog whose base context is the list's activity replaces the
                // previous pick, so the last matching one is kept.
                sheet[0] = shown.isShowing() && ((ContextWrapper) shown.getContext()).getBaseContext() == list.getContext() ? shown : sheet[0];
            }
            return sheet[0] != null;
        });
        assertNotNull(sheet[0].findViewById(R.id.ll_wechat));
        // The share sheet is closed with its cancel text before the copy tap.
        Screens.tapText(sheet[0].getWindow().getDecorView(), "取消");

        // Row 1's content is brought to the top again and its copy action tapped.
        CouponSteps.tap(scrolledTo(list, 1, R.id.ll_content).findViewById(R.id.ll_content), "复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied comment must carry the invite code S7CODE, and the link for item 9001.
        Screens.waitFor(() -> clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("S7CODE"));
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("/t/9001"));

        // The category strip over the goods: a person taps 美食 and sees its goods.
        Screens.tapText(goods.getView(), "美食");
        // The tea item appears once the food category is tapped.
        assertNotNull(Screens.seek(goods.getView(), "春茶上新，券后45"));

        Screens.tapText(zone.getView(), "素材");
        Screens.frames(zone.getView()); // the page slides in
        String material = listed(zone.getChildFragmentManager().getFragments().get(1), "新人必看");
        // The material list holds both expected cards.
        assertTrue(material, material.contains("夏季穿搭") && material.contains("茶具开箱"));

        Screens.tapThrough(zone.getView().findViewById(R.id.img_search));
        // The search icon starts ZoneSearchActivity.
        assertEquals(ZoneSearchActivity.class.getName(), Screens.screenOf(Screens.nextStarted()));
    }

    /** The share dialog that the tap on a card's 分享 opens: the only one it opens, on the card's own screen. */
    static Dialog sharedFrom(Fragment page, String card) {
        // The wait in listed makes sure the card is shown before the loop looks for its row.
        listed(page, card);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        View row = list.getChildAt(0);
        // Steps through the visible rows until one's texts contain the card.
        for (int i = 1; !Screens.texts(row).contains(card); i++) {
            row = list.getChildAt(i);
        }
        // The dialog count is taken before the tap, so the opened dialog can be counted.
        int before = ShadowDialog.getShownDialogs().size();
        CouponSteps.tap(scrolledTo(list, list.getChildAdapterPosition(row), 0), "分享");
        Screens.waitFor(() -> ShadowDialog.getShownDialogs().size() > before);
        Screens.settle();
        // Settling and idling after the first new dialog lets any further dialog appear, so the
        // count below sees it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Context owner = dialog.getContext();
        // Unwraps context wrappers until the activity is reached.
        while (!(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        // The dialog must belong to the card's own screen, not to a zone tab left over elsewhere.
        assertEquals(page.getActivity(), owner);
        return dialog;
    }

    @Test
    public void aMaterialCardIsSharedByTheZoneTabAndByTheSearchResultsEachOnce() {
        AppSteps.signIn(AppSteps.AGENT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ShareZoneFragment zone = zoneTab();
        Screens.tapThrough(AppSteps.find(zone.getView(), "素材"));
        // The frames that draw the pager's slide to the tab's page.
        ViewPager pages = zone.getView().findViewById(R.id.view_pager);
        // A second's idle on the main looper, and two computeScroll calls, carry the pager's slide
        // to the material page.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pages.computeScroll();
        pages.computeScroll();
        Dialog dialog = sharedFrom(zone.getChildFragmentManager().getFragments().get(1), "新人必看");
        String shown = Screens.texts(dialog.getWindow().getDecorView());
        // The material share sheet offers WeChat friends but no "more" entry.
        assertTrue(shown, shown.contains("微信好友") && !shown.contains("更多"));
        dialog.dismiss();

        // The zone tab stays behind the search results and leaves their cards' share to them.
        ZoneSearchAllResultActivity results = Screens.open("xsj://app/zone/searchResult?q=" + Uri.encode("朋友圈") + "&searchType=1",
                ZoneSearchAllResultActivity.class);
        ViewPager pager = results.findViewById(R.id.view_pager);
        // Item 1 of the results pager is the material page. Its card's share must also open
        // exactly one dialog, on the results screen.
        sharedFrom(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1), "茶具开箱");
    }

    @Test
    public void zoneSearchFindsGoodsAndMaterialByKeyword() {
        // A buyer account runs the search.
        AppSteps.signIn(AppSteps.BUYER);
        ZoneSearchActivity search = Screens.open("xsj://app/zone/search", ZoneSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search_key)).setText("耳机");
        Screens.tapText(search.getWindow().getDecorView(), search.getString(R.string.search_do));
        // The search tap starts the results screen, which is opened from the intent.
        ZoneSearchAllResultActivity results = Screens.open(Screens.nextStarted(), ZoneSearchAllResultActivity.class);
        ViewPager pager = results.findViewById(R.id.view_pager);
        Fragment goods = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        String found = listed(goods, "降噪耳机");
        assertTrue(found, found.contains("降噪耳机"));
        // Only matching goods appear: the earphones, not the cotton dress.
        assertFalse(found, found.contains("纯棉连衣裙"));

        Screens.tapText(results.getWindow().getDecorView(), "素材");
        Screens.frames(pager);
        Fragment material = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        // No material matches the first keyword, so the material page shows its empty view.
        Screens.waitFor(() -> material.getView() != null && material.getView().findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        ((EditText) results.findViewById(R.id.et_search_key)).setText("朋友圈");
        // Searching again from the results screen refreshes the material page with the new
        // keyword.
        Screens.tapThrough(results.findViewById(R.id.tv_search));
        String materials = listed(material, "茶具开箱");
        assertTrue(materials, materials.contains("茶具开箱"));
        // The tea set card matches the new keyword, and the newcomer card does not.
        assertFalse(materials, materials.contains("新人必看"));

        // An emptied box searches the last keyword again and shows it.
        ((EditText) results.findViewById(R.id.et_search_key)).setText("");
        Screens.tapThrough(results.findViewById(R.id.tv_search));
        // The emptied box is refilled with the last keyword, and the list still shows its result.
        assertEquals("朋友圈", ((EditText) results.findViewById(R.id.et_search_key)).getText().toString());
        assertTrue(listed(material, "茶具开箱").contains("茶具开箱"));
    }

    @Test
    public void zoneSearchShowsTheZoneBannersOnceFetched() {
        Screens.open("xsj://app/zone/search", ZoneSearchActivity.class);
        // The first open fetches the banners and caches them under save_banner_data.
        Screens.waitFor(() -> CacheManager.getInstance(RuntimeEnvironment.getApplication()).getObject("save_banner_data") != null);
        ZoneSearchActivity again = Screens.open("xsj://app/zone/search", ZoneSearchActivity.class);
        ViewPager banners = (ViewPager) ((ViewGroup) again.findViewById(R.id.banner_view)).getChildAt(0);
        // A second open shows the cached banners, one page.
        assertEquals(1, banners.getAdapter().getCount());
    }

    @Test
    public void anEmptyZoneSearchIsRefused() {
        ZoneSearchActivity search = Screens.open("xsj://app/zone/search", ZoneSearchActivity.class);
        // A search tap with an empty box on the search screen is refused with the input tip toast,
        // unlike the results screen.
        Screens.tapThrough(search.findViewById(R.id.tv_search));
        assertEquals(search.getString(R.string.input_search_key_tip), AppSteps.toast());
    }
}
