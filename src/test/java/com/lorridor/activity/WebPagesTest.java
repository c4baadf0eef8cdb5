/*
 * Robolectric tests for the app's web screens. Each screen is opened as the app opens it: by a
 * plain http link, an xsj route, a menu tap, a route with a bundle or an explicit intent. Each
 * test then checks the URL it loaded and what it does with bridge calls, overridden links and
 * finished pages. callBridge plays the page's side of the JS bridge and idles the main looper, so
 * the app's handler has run before any assertion. A loaded URL is compared by startsWith(PAGE +
 * "&") where the screen appends its own parameters to the given page, and by equals where it loads
 * the address unchanged.
 */
package com.lorridor.activity;

import static org.junit.Assert.assertEquals;
import static com.belrilin.modules.app.AppSteps.loaded;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.github.lzyzsds.jsbridge.BridgeWebView;
import com.lorridor.R;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.init.AppInitializer;
import com.lorridor.network.bean.InitResp;
import com.lorridor.utils.UIHelper;
import com.pingplusplus.android.Pingpp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The H5 pages: each opens as the app opens it, loads its URL, and what it registers does its work. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * PAGE already has a query (id=7), so any parameters a screen appends follow a "&".
     */
    private static final String PAGE = "http://h5.app.example/act/index.html?id=7";
    /**
     * A Tmall item address for item 9001, the item id used across these tests.
     */
    private static final String ITEM = "https://detail.tmall.com/item.htm?id=9001";

    /** What the page's WebViewJavascriptBridge.callHandler(handler, data) hands to the app. */
    public static void callBridge(Activity page, String handler, String data) throws Exception {
        // The bridge object is taken from the JavaScript interfaces registered on the web view
        // under BridgeWebView.NATIVE_NAME. Its send(handler, callbackId, data) is called by
        // reflection, with cb_1 as the callback id for every call.
        Object bridge = shadowOf(AppSteps.platformView(page.findViewById(R.id.web_view))).getJavascriptInterface(BridgeWebView.NATIVE_NAME);
        bridge.getClass().getMethod("send", String.class, String.class, String.class).invoke(bridge, handler, "cb_1", data);
        // Idling the main looper runs whatever the handler posted, such as a started intent or a
        // toast, before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A screen with no route, started the way an explicit intent carrying its page parameters starts it. */
    static <T extends Activity> T byIntent(Class<T> screen, String query) {
        // Uri.parse("?" + query) makes a data URI with only a query, so the screen finds its
        // parameters in getData() as it would on a route.
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), screen).setData(Uri.parse("?" + query)), screen);
    }

    @Test
    public void httpLinkOpensTheSimplePageWhoseBridgeRoutesOn() throws Exception {
        SimpleWebPageActivity page = Screens.open(PAGE, SimpleWebPageActivity.class);
        assertTrue(loaded(page), loaded(page).startsWith(PAGE + "&"));

        Screens.settle();
        // A "web" call whose static part carries an xsj route and isClose 1.
        callBridge(page, "sqb", "{\"type\":\"web\",\"static\":{\"url\":\"xsj://hs_search\",\"isClose\":1}}");
        Intent next = Screens.nextStarted();
        assertEquals(SearchHsActivity.class.getName(), Screens.screenOf(next));
        // isClose from the page arrives as the is_close extra. With 0 as the default, an intent
        // missing the extra fails.
        assertEquals(1, next.getIntExtra("is_close", 0));
    }

    @Test
    public void x5PageBridgeChargeAsksPingppAndAFailedPaymentIsSaid() throws Exception {
        // The page URL is encoded, so its own ? and = stay inside the route's url parameter.
        TbsWebViewActivity page = Screens.open("xsj://hs_tbs?url=" + Uri.encode(PAGE), TbsWebViewActivity.class);
        assertTrue(loaded(page), loaded(page).startsWith(PAGE + "&"));

        callBridge(page, "sqb", "{\"type\":\"charge\",\"pay\":{\"chargeobject\":{\"id\":\"ch_1\",\"amount\":100}}}");
        // The charge call starts Pingpp's pay action for a result, and the charge extra carries
        // the page's charge object (id ch_1).
        Intent pay = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Pingpp.ACTION_PAY, pay.getAction());
        assertTrue(pay.getStringExtra(Pingpp.EXTRA_CHARGE).contains("ch_1"));
        // An OK result whose pay_result is fail must still end in the charge_failed toast.
        shadowOf(page).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("pay_result", "fail"));
        assertEquals(page.getString(R.string.charge_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void x5PageWhoseRefreshFlagIsAWordStillOpens() {
        // forceRefresh is given as the word true. The screen must still load the page and append
        // its parameters after it.
        String page = PAGE + "&forceRefresh=true";
        TbsWebViewActivity screen = Screens.open("xsj://hs_tbs?url=" + Uri.encode(page), TbsWebViewActivity.class);
        assertTrue(loaded(screen), loaded(screen).startsWith(page + "&"));
    }

    @Test
    public void lotteryLinkOpensTheDefaultPageWithItsTaobaoButton() {
        Screens.settle();
        Bundle extras = new Bundle();
        extras.putString("itemUrl", ITEM);
        // The item URL goes in the bundle, not the route. The default web screen shows its tv_bc
        // button.
        UIHelper.routeWithBundle(RuntimeEnvironment.getApplication(), "xsj://web?url=" + Uri.encode(PAGE), extras);
        DefaultWebViewActivity page = Screens.open(Screens.nextStarted(), DefaultWebViewActivity.class);
        assertTrue(loaded(page), loaded(page).startsWith(PAGE + "&"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_bc).getVisibility());
    }

    @Test
    public void x5RoutesLoadTheirPageAndFollowLinksInPlace() {
        NormalWebViewActivity mall = Screens.open("xsj://normal_web?url=" + Uri.encode(PAGE) + "&title=" + Uri.encode("个人商城"),
                NormalWebViewActivity.class);
        assertTrue(loaded(mall), loaded(mall).startsWith(PAGE + "&"));
        // The route's title parameter, decoded, is what the toolbar shows.
        assertEquals("个人商城", ((TextView) mall.findViewById(R.id.toolbar_title1)).getText().toString());

        AgentWebViewActivity agent = Screens.open("xsj://agent_web?url=" + Uri.encode(PAGE), AgentWebViewActivity.class);
        assertTrue(loaded(agent), loaded(agent).startsWith(PAGE + "&"));
        com.tencent.smtt.sdk.WebView x5 = agent.findViewById(R.id.web_view);
        // The agent screen's X5 client claims the link (returns true) and loads it in the same
        // view. The loaded URL then equals the link exactly, with nothing appended.
        assertTrue(x5.getWebViewClient().shouldOverrideUrlLoading(x5, "http://h5.app.example/next"));
        assertEquals("http://h5.app.example/next", loaded(agent));
    }

    @Test
    public void topicPageOfAnAppHostAnswersItsOwnBridgeCalls() throws Exception {
        // The topic screen is reached from the index route's menu.
        TopicWebViewActivity topic = AppSteps.tapMenu("xsj://index", "专题活动", TopicWebViewActivity.class);
        assertTrue(loaded(topic), loaded(topic).startsWith(PAGE + "&"));
        // The XSJToast handler shows its data, a plain string rather than JSON, as a toast.
        callBridge(topic, "XSJToast", "领取成功");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPagesQQChatWithoutQQSaysToInstallItOnPlainAndTopicPages() throws Exception {
        String chat = "{\"type\":\"launchQQChat\",\"serviceQQ\":\"800012345\"}";
        SimpleWebPageActivity page = Screens.open(PAGE, SimpleWebPageActivity.class);
        // The toast record is cleared before each call, so the text read comes from that call
        // alone.
        ShadowToast.reset();
        callBridge(page, "sqb", chat);
        // The test environment has no QQ installed, so a chat request ends in the install prompt
        // on both screens.
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());

        TopicWebViewActivity topic = AppSteps.tapMenu("xsj://index", "专题活动", TopicWebViewActivity.class);
        ShadowToast.reset();
        callBridge(topic, "sqb", chat);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topicPageOpensALinkToAnotherSitesDownloadPage() {
        TopicWebViewActivity topic = AppSteps.tapMenu("xsj://index", "专题活动", TopicWebViewActivity.class);
        WebView web = topic.findViewById(R.id.web_view);
        Screens.settle();
        // An ordinary page whose address merely holds "download" and ".html" (which holds "tm").
        String help = "https://help.example.org/app/download.html";
        // The topic client claims the link and loads it in place rather than sending it elsewhere,
        // as the equality below shows.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, help));
        assertEquals(help, loaded(topic));
    }

    @Test
    public void itemPageSharesTheItemWithTheServersShareInfo() {
        AppSteps.signIn(AppSteps.AGENT);
        PddWebViewActivity pdd = AppSteps.tapMenu("xsj://index", "拼多多", PddWebViewActivity.class);
        assertTrue(loaded(pdd), loaded(pdd).startsWith(PAGE + "&"));
        WebView web = pdd.findViewById(R.id.web_view);
        // The finished-page callback is called by hand, as the shadow web view never finishes a
        // load itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded(pdd));
        Screens.settle();
        Screens.tapThrough(pdd.findViewById(R.id.iv_share));
        Intent share = Screens.nextStarted();
        assertEquals("xsj://sqb_share", share.getDataString());
        // The share route's title extra is the name from the server's share info, not a title
        // taken from the page.
        assertEquals("Cotton summer dress", share.getStringExtra("title"));
    }

    @Test
    public void itemPagesWhoseLinkHidesTheShareShowNoShareButton() {
        // One query serves both screens: url, item and activity ids, and isShareHidden=1.
        String query = "?url=" + Uri.encode(PAGE) + "&itemId=9001&activityId=act9001&isShareHidden=1";
        PddWebViewActivity pdd = Screens.open("xsj://pdd_web" + query, PddWebViewActivity.class);
        WebView web = pdd.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded(pdd));
        // Once the page has finished, the share button is gone.
        assertEquals(View.GONE, pdd.findViewById(R.id.iv_share).getVisibility());

        TopicWebViewActivity topic = Screens.open("xsj://topic_web" + query, TopicWebViewActivity.class);
        web = topic.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded(topic));
        assertEquals(View.GONE, topic.findViewById(R.id.iv_share).getVisibility());
    }

    @Test
    public void vipProductLinkOpensTheVipItem() {
        VipWebViewActivity vip = byIntent(VipWebViewActivity.class, "url=" + Uri.encode("https://m.vip.com/index.html"));
        // The vip screen loads its url parameter unchanged.
        assertEquals("https://m.vip.com/index.html", loaded(vip));
        WebView web = vip.findViewById(R.id.web_view);
        Screens.settle();
        // In product-1234-5678.html the second number is the item: the started route carries
        // itemId=5678 with goodSource=4.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.vip.com/product-1234-5678.html"));
        Intent next = Screens.nextStarted();
        assertEquals(VipItemDetailActivity.class.getName(), Screens.screenOf(next));
        assertEquals("xsj://coupon/vip/detail?itemId=5678&goodSource=4", next.getDataString());
    }

    @Test
    public void taobaoPageWithoutTaobaoSignInStillLoadsAndLooksItemsUp() {
        TmNormalWebViewActivity page = AppSteps.tapMenu("xsj://index", "天猫", TmNormalWebViewActivity.class);
        assertTrue(loaded(page), loaded(page).startsWith(PAGE + "&"));
        WebView web = page.findViewById(R.id.web_view);
        // A shared short link whose tkl token is wrapped in U+FFE5 signs and encoded.
        String shared = "https://m.tb.cn/h.x?id=9001&tkl=" + Uri.encode("\uffe5AbCd1234\uffe5");
        Screens.settle();
        // The link is claimed while the item is looked up. Item 9001 is found, so the item screen
        // opens with the activity id act9001 and isSuper=1.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, shared));
        Intent next = Screens.nextStarted();
        assertEquals(ItemDetailActivity.class.getName(), Screens.screenOf(next));
        assertEquals("xsj://item_detail?itemId=9001&activityId=act9001&isSuper=1", next.getDataString());

        // An item that takes no part (598 answers type 3) opens in the page itself.
        String unknown = "https://m.tb.cn/h.x?id=1&tkl=" + Uri.encode("\uffe5AbCd1234\uffe5");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, unknown);
        // The fallback load follows the lookup's answer, so it is waited for.
        Screens.waitFor(() -> unknown.equals(loaded(page)));
        assertEquals(unknown, loaded(page));
    }

    @Test
    public void x5TmallItemPageShowsItsCouponMenu() {
        TmWebViewActivity page = AppSteps.tapMenu("xsj://index", "天猫精选", TmWebViewActivity.class);
        // The Tmall menu entry loads ITEM with the screen's own parameters appended.
        assertTrue(loaded(page), loaded(page).startsWith(ITEM + "&"));
        com.tencent.smtt.sdk.WebView x5 = page.findViewById(R.id.web_view);
        x5.getWebViewClient().onPageFinished(x5, ITEM);
        View menu = page.findViewById(R.id.rl_bottom_menu);
        TextView fee = page.findViewById(R.id.tv_fee);
        // The menu may show before the item's coupon word comes in.
        Screens.waitFor(() -> menu.getVisibility() == View.VISIBLE && fee.getText().length() > 0);
        // The coupon word for item 9001 reads as a 30-yuan coupon purchase.
        assertEquals("领30元券购买", fee.getText().toString());
    }

    @Test
    public void jdItemLinkIsLookedUpAndOpensTheItemsDetailOrElseThePage() {
        // A one-element array lets the callback hand the init answer out of the lambda.
        Object[] init = new Object[1];
        NetworkManager.getInstance().get(519, InitResp.class, (ok, data) -> init[0] = data);
        Screens.waitFor(() -> init[0] != null);
        // The init answer is applied to the app, as its own start would, before the JD screen
        // opens.
        AppInitializer.apply((InitResp) init[0], RuntimeEnvironment.getApplication());

        JdNormalWebViewActivity page = AppSteps.tapMenu("xsj://index", "京东", JdNormalWebViewActivity.class);
        assertEquals("https://m.jd.com/", loaded(page));
        WebView web = page.findViewById(R.id.web_view);
        String item = "https://item.m.jd.com/product/100012.html";
        // The first item link is claimed and loaded in place, after which the finished page shows
        // the bottom menu.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, item));
        Screens.waitFor(() -> item.equals(loaded(page)));
        shadowOf(web).getWebViewClient().onPageFinished(web, item);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_bottom_menu).getVisibility());

        Screens.settle();
        // An item.jd.com link is claimed and opens the item's detail, with 9005 taken from the
        // path as itemId.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://item.jd.com/9005.html"));
        Intent detail = Screens.nextStarted();
        assertEquals(ItemDetailActivity.class.getName(), Screens.screenOf(detail));
        assertEquals("9005", detail.getData().getQueryParameter("itemId"));
    }

    @Test
    public void fansCouponShareOpensTheBaichuanPage() {
        Screens.settle();
        // The share is opened for ITEM. The next started screen is the Bc page, which loads ITEM
        // unchanged.
        UIHelper.openShareWithSource(RuntimeEnvironment.getApplication(), ITEM, "", null);
        BcWebViewActivity page = Screens.open(Screens.nextStarted(), BcWebViewActivity.class);
        assertEquals(ITEM, loaded(page));
    }
}
