/*
 * Robolectric tests of the Taobao authorisation flow and the guide screens. routeOauth fires the
 * oauth route with the auth link and a phone-verify flag. returnFromTaobao builds the routed
 * screen, pauses and resumes it as if the person came back from Taobao, and waits for it to
 * finish. The tests then look at which screen, if any, started next. Other tests cover the auth
 * web page's back links, which close it, and guide buttons, which start the next guide, open a web
 * page or send a refresh broadcast.
 */
package com.lorridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.belrilin.modules.app.AppSteps;
import com.belrilin.modules.app.view.activity.BindNewPhoneActivity;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.fragment.HomeMineBlocksTest;
import com.lorridor.ui.widget.dialog.OauthDialog;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.UIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** Taobao authorisation (Taobao sign-in and Baichuan trade are stand-ins that never succeed) and the guide screens. */
@RunWith(RobolectricTestRunner.class)
public class AuthGuidesTest {
    /**
     * The authorisation link used in the routes, bridge calls and URLs below; started intents and
     * loaded pages are compared against it.
     */
    private static final String AUTH = "https://oauth.taobao.com/authorize?client_id=1";

    /** The oauth screen as the route starts it; the person leaves for Taobao and comes back. */
    private static OauthTranslateActivity returnFromTaobao(Intent routed) {
        // The route must resolve to the oauth screen; the class name is then set explicitly, so
        // Robolectric builds the screen from this same intent with its extras.
        assertEquals(OauthTranslateActivity.class.getName(), Screens.screenOf(routed));
        routed.setClassName(RuntimeEnvironment.getApplication(), OauthTranslateActivity.class.getName());
        ActivityController<OauthTranslateActivity> screen = Robolectric.buildActivity(OauthTranslateActivity.class, routed).setup();
        // Pausing and then resuming mimics leaving for Taobao and coming back; the screen is
        // expected to finish after this, which the wait checks.
        screen.pause().resume();
        Screens.waitFor(() -> screen.get().isFinishing());
        return screen.get();
    }

    private static void routeOauth(boolean phoneVerify) {
        Screens.settle();
        Bundle extras = new Bundle();
        // isPhoneVerify decides whether a signed-in user is sent on to bind a new phone after
        // coming back, as the tests below show.
        extras.putBoolean("isPhoneVerify", phoneVerify);
        extras.putString("bundle_link", AUTH);
        UIHelper.routeWithBundle(RuntimeEnvironment.getApplication(), "xsj://app/oauth/index", extras);
    }

    @Test
    public void pageAsksForTaobaoAuthAndTheOauthScreenClosesThroughInit() throws Exception {
        SimpleWebPageActivity page = Screens.open("http://h5.app.example/welfare", SimpleWebPageActivity.class);
        // The bridge message asks for Taobao auth with the link inside authInfo, and the page
        // answers by showing the oauth dialog.
        WebPagesTest.callBridge(page, "sqb", "{\"type\":\"taobaoAuth\",\"authInfo\":{\"link\":\"" + AUTH + "\"}}");
        assertTrue(OauthDialog.current.isShowing());
        Screens.settle();
        // The dialog's button routes to the oauth screen, carrying the link as bundle_link.
        Screens.tapThrough(OauthDialog.current.findViewById(R.id.tv_btn));

        Intent routed = Screens.nextStarted();
        assertEquals(AUTH, routed.getStringExtra("bundle_link"));
        assertTrue(returnFromTaobao(routed).isFinishing());
    }

    @Test
    public void phoneVerifiedAuthLeadsASignedInUserToBindANewPhone() {
        AppSteps.signIn(AppSteps.AGENT);
        routeOauth(true);
        // With phone verify on and a signed-in agent, the screen that comes back starts the
        // bind-phone screen.
        returnFromTaobao(Screens.nextStarted());
        assertEquals(BindNewPhoneActivity.class.getName(), Screens.screenOf(Screens.nextStarted()));
    }

    @Test
    public void oauthRulesGuestAndMissingLink() {
        Screens.asGuest();
        routeOauth(true);
        returnFromTaobao(Screens.nextStarted());
        // For a guest, either nothing starts or some other screen does, but never the bind-phone
        // screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next == null || !BindNewPhoneActivity.class.getName().equals(Screens.screenOf(next)));

        // Init gave no Taobao auth link: the prompt's route closes at once.
        SimpleWebPageActivity page = Screens.open("http://h5.app.example/welfare", SimpleWebPageActivity.class);
        // The dialog is built from empty strings, so the route its button starts carries no link
        // to open.
        PhoneVerifyDialog.createWithDetails(page, "", "", true).show();
        Screens.settle();
        Screens.tapThrough(PhoneVerifyDialog.current.findViewById(R.id.tv_btn));
        Intent routed = Screens.nextStarted();
        routed.setClassName(page, OauthTranslateActivity.class.getName());
        // Setup alone, without the pause and resume of returnFromTaobao, is enough for this screen
        // to finish.
        assertTrue(Robolectric.buildActivity(OauthTranslateActivity.class, routed).setup().get().isFinishing());
    }

    @Test
    public void mineTabOpensTheTaobaoUnionAuthPage() {
        // The auth link goes in encoded as the url parameter; the page loads it with more
        // parameters appended after an &.
        TaoBaoUnionAuthActivity page = Screens.open("xsj://app/taobaounion/auth?url=" + Uri.encode(AUTH), TaoBaoUnionAuthActivity.class);
        assertTrue(AppSteps.loaded(page), AppSteps.loaded(page).startsWith(AUTH + "&"));
    }

    @Test
    public void authPageHandsTaobaoToBaichuanAndItsBackLinksCloseIt() {
        AppSteps.signIn(AppSteps.BUYER);
        AuthActivity page = AppSteps.tapMenu("xsj://action_mine", "淘宝授权", AuthActivity.class);
        // Nothing is loaded in the web view; instead, files appear under hs_alilog in external
        // storage, which the next lines check.
        assertNull(AppSteps.loaded(page));
        File log = new File(Environment.getExternalStorageDirectory(), "hs_alilog");
        assertTrue(log.list().length > 0);

        WebView web = page.findViewById(R.id.web_view);
        // The web view client is called directly with the app's back link; it handles the URL
        // itself (returns true) and closes the page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "xsj://authGoback"));
        Screens.waitFor(page::isFinishing);
        assertTrue(page.isFinishing());

        AuthActivity again = Screens.open("xsj://tb_auth?url=" + Uri.encode(AUTH), AuthActivity.class);
        WebView web2 = again.findViewById(R.id.web_view);
        Screens.settle();
        // authBackToPhone also closes the page, but first starts the bind-phone screen.
        assertTrue(shadowOf(web2).getWebViewClient().shouldOverrideUrlLoading(web2, "xsj://authBackToPhone"));
        assertEquals(BindNewPhoneActivity.class.getName(), Screens.screenOf(Screens.nextStarted()));
        assertTrue(again.isFinishing());
    }

    @Test
    public void mineTabOpensTheOrderGuideWhichLeadsToTheWithdrawGuide() {
        AppSteps.signIn(AppSteps.BUYER); // whose first Taobao coupon order came in today
        // Opens the order guide from the mine tab, which the next line expects as the started
        // screen.
        HomeMineBlocksTest.main(4);
        Activity guide = Screens.open(Screens.nextStarted(), TaoBaoGuideActivity.class);
        // The guide handles the back key itself, returning true.
        assertTrue(guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The guide's button starts the withdraw guide and finishes the order guide.
        Screens.tapThrough(guide.findViewById(R.id.tv_miandan));
        Intent next = Screens.nextStarted();
        assertEquals(WithdrawDepositGuideActivity.class.getName(), Screens.screenOf(next));
        assertTrue(guide.isFinishing());

        Activity withdraw = Robolectric.buildActivity(WithdrawDepositGuideActivity.class, next).setup().get();
        // The withdraw guide's button finishes it and sends the refresh_new_mine_action broadcast,
        // which the next assertion looks for.
        Screens.tapThrough(withdraw.findViewById(R.id.tv_jump));
        assertTrue(withdraw.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "refresh_new_mine_action".equals(i.getAction())));

        Activity other = Robolectric.buildActivity(OtherGuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OtherGuideActivity.class)).setup().get();
        // The other guide's button only finishes it; no screen is started.
        Screens.tapThrough(other.findViewById(R.id.tv_jump));
        assertTrue(other.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void homeGuideTakesANewUserToTheFreeOrderPage() {
        // The home feed keeps the free-order link of its menu.
        XsjApp.getInstance().setFreeCouponLink("http://h5.app.example/freeCoupon/freeOrder");
        Activity guide = Robolectric.buildActivity(HomeIndexGuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeIndexGuideActivity.class)).setup().get();
        Screens.settle();
        // The button opens the stored free-order link with parameters appended, then finishes the
        // guide while the new page stays open.
        Screens.tapThrough(guide.findViewById(R.id.tv_miandan));
        SimpleWebPageActivity page = Screens.open(Screens.nextStarted(), SimpleWebPageActivity.class);
        assertTrue(AppSteps.loaded(page).startsWith("http://h5.app.example/freeCoupon/freeOrder?"));
        assertTrue(guide.isFinishing());
        assertFalse(page.isFinishing());
    }
}
