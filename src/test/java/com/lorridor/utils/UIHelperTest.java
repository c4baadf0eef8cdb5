package com.lorridor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.activity.AccountSecurityActivity;
import com.lorridor.activity.Screens;
import com.lorridor.activity.SearchHsActivity;
import com.lorridor.activity.SimpleWebPageActivity;
import com.lorridor.activity.WechatLoginActivity;
import com.lorridor.common.bean.UserInfo;
import com.lorridor.fragment.FindCouponFragment;
import com.quatenex.sqb.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The router every screen is reached through: xsj:// routes, web links, blank routes, the login gate. */
@RunWith(RobolectricTestRunner.class)
public class UIHelperTest {

    @Test
    public void routesOpenTheScreensTheManifestBinds() {
        SearchHsActivity search = Screens.open("xsj://hs_search?searchType=2", SearchHsActivity.class);
        // The search route's searchType 2 must put a FindCouponFragment into the container.
        assertTrue(search.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FindCouponFragment);

        Application app = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.setMobile("13800000001");
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_user_info", user);
        Screens.settle();
        // The user info travels as a Serializable under bundle_user_info, and the screen shows the
        // phone with its middle four digits masked: 13800000001 becomes 138****0001.
        UIHelper.routeWithBundle(app, "xsj://account_security", bundle);
        AccountSecurityActivity security = Screens.open(Screens.nextStarted(), AccountSecurityActivity.class);
        assertEquals("138****0001", ((TextView) security.findViewById(R.id.tv_phone)).getText().toString());

        Screens.settle();
        // A plain http link opens SimpleWebPageActivity, with the link passed whole as its url
        // query parameter.
        UIHelper.routeAny(app, "http://h5.app.example/h5s/page");
        Intent web = Screens.nextStarted();
        assertEquals(SimpleWebPageActivity.class.getName(), Screens.screenOf(web));
        assertEquals("http://h5.app.example/h5s/page", web.getData().getQueryParameter("url"));
    }

    /** WeChat hands the app a mini-program card that names no goods: the app opens at its start. */
    @Test
    public void aWechatCardWithoutGoodsOpensTheStart() {
        WXAppExtendObject card = new WXAppExtendObject();
        // The card's extInfo names only a type and no goods.
        card.extInfo = "{\"type\":\"1\"}";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(card);
        Screens.settle();
        // onReq is called directly on the WeChat entry activity, as WeChat would call it.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onReq(req);
        assertEquals("sqb://start", Screens.nextStarted().getData().toString());
    }

    @Test
    public void aBlankRouteOpensNothingAndAGuestIsSentToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        Screens.asGuest();
        // The main looper is idled after routing a blank text, so anything it posted would have
        // started; nothing may start.
        UIHelper.routeAny(app, UIHelper.EMPTY_TEXT);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        Screens.settle();
        // Routed as a guest, this route leads to WechatLoginActivity instead of its own screen.
        UIHelper.routeAny(app, "xsj://hs_scheme/hs_fx/update_role");
        assertEquals(WechatLoginActivity.class.getName(), Screens.screenOf(Screens.nextStarted()));
    }
}
