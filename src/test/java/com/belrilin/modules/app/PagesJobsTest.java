/*
 * Robolectric tests for app-module pages: the agents' school, CPS and mall web pages, the equity
 * and game pages, the Suning and Vipshop channels, the home tab's widgets and the permission
 * settings. Each test opens a page by a menu tap, a deep link, an explicit intent or a direct
 * CpsJumpHelper call, usually after signing in. It then checks the URL the page loaded, view text,
 * toasts, the clipboard or the intent a tap starts. The static helpers build screens and read the
 * clipboard and dialog state for these checks, while PAGE and MALL hold the addresses the tests
 * pass in or compare against.
 */
package com.belrilin.modules.app;

import static com.belrilin.modules.app.AppSteps.AGENT;
import static com.belrilin.modules.app.AppSteps.BUYER;
import static com.belrilin.modules.app.AppSteps.click;
import static com.belrilin.modules.app.AppSteps.loaded;
import static com.belrilin.modules.app.AppSteps.open;
import static com.belrilin.modules.app.AppSteps.signIn;
import static com.belrilin.modules.app.AppSteps.started;
import static com.belrilin.modules.app.AppSteps.tapMenu;
import static com.belrilin.modules.app.AppSteps.text;
import static com.belrilin.modules.app.AppSteps.toast;
import static com.belrilin.modules.app.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.belrilin.modules.app.view.activity.CpsWebActivity;
import com.belrilin.modules.app.view.activity.CtripWebActivity;
import com.belrilin.modules.app.view.activity.GeneralAgencySchoolActivity;
import com.belrilin.modules.app.view.activity.LiveChannelActivity;
import com.belrilin.modules.app.view.activity.MapMallWebViewActivity;
import com.belrilin.modules.app.view.activity.PermissionSettingActivity;
import com.belrilin.modules.app.view.activity.ShandwWebViewActivity;
import com.belrilin.modules.app.view.activity.SuningCouponActivity;
import com.belrilin.modules.app.view.activity.ThreePartWebActivity;
import com.belrilin.modules.app.view.activity.VipShopListActivity;
import com.belrilin.modules.app.view.activity.equity.IndexActivity;
import com.belrilin.modules.app.view.ui.AppMenuView;
import com.belrilin.modules.coupon.view.activity.SplashActivityTest;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.activity.MainActivity;
import com.lorridor.activity.Screens;
import com.lorridor.utils.CpsJumpHelper;
import com.lorridor.fragment.HomeMineBlocksTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app module's pages: the agents' school, the CPS and mall web pages, the Suning and Vipshop channels, permissions. */
@RunWith(RobolectricTestRunner.class)
public class PagesJobsTest {
    /**
     * Used only as the url of an ads entry that the rebate-mall test expects to be offline.
     */
    private static final String PAGE = "http://h5.app.example/mall/index.html";
    /**
     * The prefix of the loaded mall pages: the jd, ctrip and map pages must start with it, and the
     * Ctrip share must copy MALL plus ctrip exactly.
     */
    private static final String MALL = "http://h5.app.example/h5s/mall/";

    /** A screen that a server link opens, with the link's parameters as its data. */
    private static <T extends Activity> T explicit(Class<T> screen, String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (query != null) {
            intent.setData(Uri.parse("xsj://app/page?" + query));
        }
        // setup runs the activity up to resume, and idling the main looper lets work posted during
        // that run finish before the screen is returned.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    private static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first clip item, or null when nothing has been copied.
        return clip.hasPrimaryClip() ? clip.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean dialogShown() {
        // The latest dialog need not still be showing, so both presence and isShowing are checked.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void schoolListsACategorysCoursesAndSharesOneAsText() {
        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        GeneralAgencySchoolActivity school = tapMenu("xsj://action_mine", "代理学院", GeneralAgencySchoolActivity.class);
        ViewPager pager = school.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        // The second tab's title is read from the pager adapter.
        assertEquals("推广技巧", pager.getAdapter().getPageTitle(1).toString());
        View root = school.getWindow().getDecorView();
        waitFor(() -> AppSteps.find(root, "认识佣金和结算") != null);
        // A course from another category must not be listed while the first category is shown.
        assertNull(AppSteps.find(root, "社群推广的节奏"));

        View row = AppSteps.find(root, "认识佣金和结算");
        // Climbs to the direct child of the RecyclerView, the course row, so 分享 is looked for only
        // inside this row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View share = AppSteps.find(row, "分享");
        // The label may not take clicks itself, so the loop climbs to the first ancestor with a
        // click listener.
        while (!share.hasOnClickListeners()) {
            share = (View) share.getParent();
        }
        click(share);
        // 更多 is a label in the share dialog; its parent takes the click.
        click((View) AppSteps.dialogButton("更多").getParent());
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, whose text must end with the
        // course link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/h5s/course/k2"));
    }

    @Test
    public void cpsCampaignOpensWithTheUsersLinkAndItsShareCard() {
        signIn(AGENT);
        // What the home banners and menus hand over for a campaign, from the screen on show.
        PermissionSettingActivity host = explicit(PermissionSettingActivity.class, null);
        // Campaign c9 is expected to be offline and answered with a toast, with no page opened.
        CpsJumpHelper.handleCpsJump(0, 1, "c9", "", "", "", 0, "", 0, host);
        waitFor(() -> "活动已下线".equals(toast()));
        assertEquals("活动已下线", toast());

        CpsJumpHelper.handleCpsJump(0, 1, "c1", "", "", "", 0, "", 0, host);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CpsWebActivity page = open(started(), CpsWebActivity.class);
        // The page loads the campaign link with an actorId parameter added; the loaded URL is also
        // the failure message.
        assertTrue(loaded(page), loaded(page).endsWith("/h5s/cps/takeaway?actorId=10001"));
        assertEquals("下单后次月结算佣金", text(page, R.id.tv_tip));

        grantStorage();
        Screens.tapThrough(page.findViewById(R.id.tv_share));
        waitFor(PagesJobsTest::dialogShown);
        // The share copies the campaign link without its query to the clipboard.
        assertTrue(clipboard(), clipboard().endsWith("/h5s/cps/takeaway"));
    }

    @Test
    public void rebateMallShowsItsRateAndAnOfflineOneSaysSo() {
        signIn(BUYER);
        ThreePartWebActivity mall = tapMenu("xsj://index", "返利商城", ThreePartWebActivity.class);
        assertTrue(loaded(mall), loaded(mall).startsWith(MALL + "jd"));
        // The rate fills in after the page opens, so the test waits for a non-empty label.
        waitFor(() -> text(mall, R.id.tv_num).length() > 0);
        assertEquals("5%", text(mall, R.id.tv_num));
        assertEquals("京东商城返现", text(mall, R.id.tv_notice));

        // adsId=gone is expected to be refused; the page link is encoded so it stays a single
        // parameter.
        open("xsj://app/web/threePart?adsId=gone&url=" + Uri.encode(PAGE), ThreePartWebActivity.class);
        waitFor(() -> "活动已下线".equals(toast()));
        assertEquals("活动已下线", toast());
    }

    @Test
    public void ctripPageSharesTheServersCardOfThePage() {
        signIn(BUYER);
        CtripWebActivity trip = tapMenu("xsj://index", "携程旅行", CtripWebActivity.class);
        assertTrue(loaded(trip), loaded(trip).startsWith(MALL + "ctrip"));
        waitFor(() -> "下单后30天内结算".equals(text(trip, R.id.tv_tip)));

        grantStorage();
        Screens.tapThrough(trip.findViewById(R.id.tv_share));
        waitFor(PagesJobsTest::dialogShown);
        // The copied link must equal the page address exactly, with nothing added.
        assertEquals(MALL + "ctrip", clipboard());
    }

    @Test
    public void equityAndMapMallPagesLoadTheirLinks() {
        signIn("13800000005"); // an agent at level 1: the mine tab's card leads to the equity page
        // Takes the card view of the fragment tagged 4 in the main screen that
        // HomeMineBlocksTest.main(4) returns.
        View card = HomeMineBlocksTest.main(4).getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.iv_card);
        // the init answer's link for this user (the app keeps the one of whoever was signed in before until it comes)
        waitFor(() -> card.isShown() && XsjApp.getInstance().isAgent() && XsjApp.getInstance().getPrivilegeUrl().contains("level=1&"));
        // dialogButton can return null, so the greeting is dismissed only when it is shown.
        View gotIt = AppSteps.dialogButton("我知道了"); // the tutor's greeting, shown once
        if (gotIt != null) {
            Screens.tapThrough(gotIt);
        }
        // Earlier starts are cleared so started() returns the page that the card tap opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tapThrough(card);
        IndexActivity equity = open(started(), IndexActivity.class);
        assertTrue(loaded(equity), loaded(equity).contains("/h5s/privilege/index?level=1&"));

        MapMallWebViewActivity map = tapMenu("xsj://index", "地图商城", MapMallWebViewActivity.class);
        assertTrue(loaded(map), loaded(map).startsWith(MALL + "map"));
        click(AppSteps.find(map.getWindow().getDecorView(), "返利规则"));
        // The rule link is read from the whole intent URI and decoded, because the path may sit
        // encoded inside it.
        String rule = started().toUri(0);
        assertTrue(rule, Uri.decode(rule).contains("/h5s/rebate/rule"));
    }

    @Test
    public void shandwGameAsksForAPaymentAppWhenNoneIsInstalled() {
        // Opened without signing in; the page still loads the game address.
        ShandwWebViewActivity game = tapMenu("xsj://index", "小游戏", ShandwWebViewActivity.class);
        assertEquals("http://h5.app.example/h5s/game/index", loaded(game));
        // platformView yields the underlying WebView, whose client receives the payment-app link
        // as a navigation would hand it over; the toast is asserted right after, with no wait.
        WebView platform = AppSteps.platformView(game.findViewById(R.id.web_view));
        shadowOf(platform).getWebViewClient().shouldOverrideUrlLoading(platform, "alipays://platformapi/startApp");
        assertEquals("客官，请先安装支付App哦~", toast());
    }

    @Test
    public void suningChannelListsACategorysItems() {
        signIn(BUYER);
        SuningCouponActivity suning = tapMenu("xsj://index", "苏宁易购", SuningCouponActivity.class);
        ViewPager pager = suning.findViewById(R.id.view_pager);
        // Waits for both categories to be in the pager before its second title is read.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("数码", pager.getAdapter().getPageTitle(1).toString());
        View root = suning.getWindow().getDecorView();
        waitFor(() -> AppSteps.find(root, "Electric kettle") != null);
        // An item from outside the shown category must be absent.
        assertNull(AppSteps.find(root, "Desk lamp"));

        Screens.tapText(root, suning.getString(R.string.search_do));
        // The search button opens the search screen with searchType=6.
        assertEquals("xsj://hs_search?searchType=6", started().getDataString());
    }

    @Test
    public void vipshopTabsOrderByCommissionOrDiscount() {
        signIn(BUYER);
        VipShopListActivity vip = tapMenu("xsj://index", "唯品会", VipShopListActivity.class);
        RecyclerView list = vip.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertNotNull(AppSteps.find(list.getChildAt(0), "Wool coat"));

        android.support.design.widget.TabLayout tabs = vip.findViewById(R.id.tab_layout);
        // Selecting another tab installs a new adapter, so waiting for a different adapter object
        // makes sure the row checked next comes from the new tab.
        RecyclerView.Adapter first = list.getAdapter();
        tabs.getTabAt(1).select();
        waitFor(() -> list.getAdapter() != first && list.getChildCount() > 0);
        assertNotNull(AppSteps.find(list.getChildAt(0), "Silk scarf"));
    }

    @Test
    public void homeTabShowsTheModulesWidgetsAndAMenuItemOpensItsLink() {
        // Launches the app through the splash test's helper and takes the first started intent as
        // the main screen; fragment tag 0 is the home tab.
        MainActivity main = Screens.open(SplashActivityTest.launch()[0], MainActivity.class);
        View home = main.getSupportFragmentManager().findFragmentByTag("0").getView();
        AppMenuView menu = home.findViewById(R.id.index_menu_view);
        ViewPager pages = menu.findViewById(R.id.menu_view_pager);
        waitFor(() -> pages.getAdapter() != null && AppSteps.find(menu, "直播好货") != null);
        assertEquals("工具", pages.getAdapter().getPageTitle(1).toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner_view).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.middle_banner).getVisibility());
        // Exactly one channel menu entry and two top-view entries are expected.
        assertEquals(1, ((android.view.ViewGroup) home.findViewById(R.id.ll_channel_menu)).getChildCount());
        assertEquals(2, ((com.belrilin.modules.app.view.ui.IndexTopView) home.findViewById(R.id.index_top_view)).getList().size());
        // The buying count arrives later, so it is waited on before the hot list is checked.
        waitFor(() -> text(main, R.id.tv_buying_count).endsWith("人在抢"));
        assertTrue(((RecyclerView) home.findViewById(R.id.hot_recycler_view)).getAdapter().getItemCount() > 0);

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click((View) AppSteps.find(menu, "直播好货").getParent());
        open(started(), LiveChannelActivity.class);
    }

    @Test
    public void permissionSettingsExplainEachAndOpenTheAppDetails() {
        signIn(BUYER);
        PermissionSettingActivity screen = tapMenu("xsj://action_mine", "权限设置", PermissionSettingActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Eight permission rows are expected as soon as the screen opens, with no wait.
        assertEquals(8, list.getAdapter().getItemCount());
        click((View) AppSteps.find(list, "访问电话权限").getParent());
        Intent details = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The settings intent must target this app's own package.
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), details.getDataString());
    }
}
