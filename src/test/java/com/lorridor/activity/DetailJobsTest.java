/*
 * Robolectric tests of the goods detail screens. Items are opened either through openItem, the
 * same call the lists use, or by tapping a row in a list screen. Screens.shown waits for a text to
 * appear and returns the string the tests search for names and prices. Buying taps the price
 * button and checks the URL of the started web page. Collecting taps the star and then checks the
 * star's drawable or the favourites list, on the tab of the item's platform.
 */
package com.lorridor.activity;

import static com.lorridor.activity.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.belrilin.modules.app.AppSteps;
import com.belrilin.modules.app.view.activity.CollectListActivity;
import com.belrilin.modules.app.view.activity.VipShopListActivity;
import com.lorridor.R;
import com.lorridor.utils.UIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/** Goods detail screens: an item's detail, a Vipshop item, a daily pick and similar goods. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    /** Opens an item's detail the way the lists do (UIHelper.openItemDetailWithParams). */
    static ItemDetailActivity openItem(String itemId, String goodSource) {
        Screens.settle();
        // The item id, an act-prefixed id made from it (act9003 for 9003) and the goods source are
        // passed; the remaining arguments are fixed.
        UIHelper.openItemDetailWithParams(RuntimeEnvironment.getApplication(), itemId, "act" + itemId, goodSource, "", 1, false, "");
        return Screens.open(Screens.nextStarted(), ItemDetailActivity.class);
    }

    @Test
    public void itemDetailShowsTheItemAndBuysThroughItsCouponLink() {
        AppSteps.signIn(AppSteps.AGENT);
        ItemDetailActivity detail = openItem("9003", "2");
        String texts = shown(detail, "Wireless earbuds");
        assertTrue(texts, texts.contains("199.00") && texts.contains("Sound Depot"));

        Screens.settle();
        // The price button starts a web page with the coupon link; its data is decoded before
        // being searched for the item's path.
        Screens.tapThrough(detail.findViewById(R.id.tv_pin_price));
        Intent buy = Screens.nextStarted();
        assertEquals(SimpleWebPageActivity.class.getName(), Screens.screenOf(buy));
        assertTrue(buy.getDataString(), Uri.decode(buy.getDataString()).contains("/t/9003"));
    }

    @Test
    public void aTaobaoItemCopiesItsTaobaoPasswordForBaichuan() {
        AppSteps.signIn(AppSteps.AGENT);
        ItemDetailActivity detail = openItem("9001", "1");
        shown(detail, "Cotton summer dress");
        // The bottom image copies the item's password; the only trace the test can see is the
        // UMENG analytics log line with the item id, which is polled until it appears.
        Screens.tapThrough(detail.findViewById(R.id.img_bottom));
        // The password (664) goes to Baichuan, a stand-in that opens nothing; the app logs the copy.
        BooleanSupplier copied = () -> ShadowLog.getLogsForTag("UMENG").stream()
                .anyMatch(log -> log.msg.equals("eventid=click_app_commoditydetail_copyword param={=9001}"));
        Screens.waitFor(copied);
        assertTrue(copied.getAsBoolean());
    }

    @Test
    public void collectingNeedsLoginAndIsKeptForTheUser() {
        Screens.asGuest();
        ItemDetailActivity guest = openItem("9004", "2");
        shown(guest, "Phone charger");
        Screens.tapThrough(guest.findViewById(R.id.img_collect));
        // A guest's tap on the star goes to WeChat login instead of saving anything.
        assertEquals(WechatLoginActivity.class.getName(), Screens.screenOf(Screens.nextStarted()));

        AppSteps.signIn(AppSteps.AGENT);
        ItemDetailActivity detail = openItem("9004", "2");
        shown(detail, "Phone charger");
        // Starring as the signed-in agent; reopening the item then shows the filled star, because
        // the backend kept it for this user.
        Screens.tapThrough(detail.findViewById(R.id.img_collect));
        ItemDetailActivity again = openItem("9004", "2");
        shown(again, "Phone charger");
        ImageView star = again.findViewById(R.id.img_collect);
        // The star is checked by the resource id its drawable was made from.
        assertEquals(R.drawable.ic_collect, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anItemNoLongerSoldShowsTheEmptyPage() {
        // This id is one the backend treats as no longer sold, so the detail shows its empty view
        // instead of the item.
        ItemDetailActivity detail = openItem("1234", "1");
        Screens.waitFor(() -> detail.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void aVipshopListsItemOpensItsDetailAndBuys() {
        AppSteps.signIn(AppSteps.BUYER);
        VipShopListActivity list = AppSteps.tapMenu("xsj://index", "唯品会", VipShopListActivity.class);
        shown(list, "Wool coat");
        Screens.settle();
        Screens.tapText(list.getWindow().getDecorView(), "Wool coat");
        VipItemDetailActivity detail = Screens.open(Screens.nextStarted(), VipItemDetailActivity.class);
        String texts = shown(detail, "Wool coat");
        assertTrue(texts, texts.contains("399") && texts.contains("Vip North"));
        // Once the favourite is saved, the 收藏 button's text changes to 已收藏.
        Screens.tapText(detail.getWindow().getDecorView(), "收藏");
        assertTrue(shown(detail, "已收藏").contains("已收藏"));

        Screens.settle();
        Screens.tapThrough(detail.findViewById(R.id.tv_pin_price));
        Intent buy = Screens.nextStarted();
        // The Vipshop buy link holds the item's own id, v101.
        assertTrue(buy.getDataString(), Uri.decode(buy.getDataString()).contains("/t/v101"));
    }

    @Test
    public void dailyPickListsItsGoods() {
        // The intent is built by hand with the pick's id and title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouXuanItemActivity.class)
                .putExtra("bundle_youxuan_id", "y1").putExtra("bundle_title", "每日优选");
        String texts = shown(Screens.open(intent, YouXuanItemActivity.class), "Dried mango");
        // Only the pick's goods are listed; an item outside it, Linen shirt, must not appear.
        assertTrue(texts, texts.contains("Cotton summer dress") && texts.contains("Phone charger 20W"));
        assertFalse(texts, texts.contains("Linen shirt"));
    }

    @Test
    public void similarGoodsAreTheItemsOfItsCategoryAndAStarredRowIsListedUnderItsPlatform() {
        AppSteps.signIn(AppSteps.BUYER);
        CouponWallItemActivity similar = com.belrilin.modules.app.AppSteps.tapMenu("xsj://index", "同类推荐", CouponWallItemActivity.class);
        String texts = shown(similar, "Linen shirt");
        assertTrue(texts, texts.contains("Running shoes") && texts.contains("79.00"));
        // Goods of other categories must be absent.
        assertFalse(texts, texts.contains("Cotton summer dress") || texts.contains("Green tea"));

        // The row opens the detail without its platform; the star keeps it under 京东 all the same.
        Screens.settle();
        Screens.tapText(similar.getWindow().getDecorView(), "Running shoes");
        ItemDetailActivity detail = Screens.open(Screens.nextStarted(), ItemDetailActivity.class);
        shown(detail, "Stride");
        Screens.tapThrough(detail.findViewById(R.id.img_collect));
        CollectListActivity favourites = AppSteps.tapMenu("xsj://action_mine", "我的收藏", CollectListActivity.class);
        // The favourites open on another tab, so the 京东 tab is tapped and frames are run before
        // the row is looked for.
        Screens.tapText(favourites.getWindow().getDecorView(), "京东");
        Screens.frames(favourites.getWindow().getDecorView());
        assertTrue(Screens.seek(favourites.getWindow().getDecorView(), "Running shoes") != null);
    }

    @Test
    public void topicTabsFromTheHomeMenuListTheChannelsItems() {
        AppSteps.signIn(AppSteps.BUYER);
        ZhiDeMaiActivity topic = AppSteps.tapMenu("xsj://index", "值得买", ZhiDeMaiActivity.class);
        shown(topic, "Cotton socks 5 pairs"); // the 淘宝 tab's category list comes on an answer of its own
        // The tabs and this row are waited for separately, since each arrives with its own answer.
        String texts = shown(topic, "Dried dates 500g");
        assertTrue(texts, texts.contains("淘宝") && texts.contains("拼多多") && texts.contains("Dried dates 500g"));
        // The 淘宝 tab's category list lays its rows out on the phone's screen; a row opens its detail.
        assertTrue(texts, texts.contains("Cotton socks 5 pairs"));
        Screens.settle();
        Screens.tapText(topic.getWindow().getDecorView(), "Cotton socks 5 pairs");
        ItemDetailActivity detail = Screens.open(Screens.nextStarted(), ItemDetailActivity.class);
        texts = shown(detail, "Meadow Wear");
        assertTrue(texts, texts.contains("Cotton socks 5 pairs") && texts.contains("9.90"));
        // Starred, it is listed under its own platform's tab (淘宝, the first).
        Screens.tapThrough(detail.findViewById(R.id.img_collect));
        CollectListActivity favourites = AppSteps.tapMenu("xsj://action_mine", "我的收藏", CollectListActivity.class);
        // No tab is tapped here, so the row must be on the tab the favourites list opens with.
        assertTrue(Screens.seek(favourites.getWindow().getDecorView(), "Cotton socks 5 pairs") != null);
    }
}
