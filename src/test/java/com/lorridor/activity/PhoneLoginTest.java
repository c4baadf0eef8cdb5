/*
 * Signs in through the login, phone-number and SMS-code screens, and through WeChat, checking the
 * user the app ends up holding and what the test backend's store recorded. Each test starts as a
 * guest. askCode carries a number from the login screen to the code screen, and type keys the code
 * in and waits for an outcome. wechatAnswers hands a WeChat sign-in reply straight to
 * WXEntryActivity. The code to type is always read back from the store for the number it was sent
 * to.
 */
package com.lorridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorridor.R;
import com.lorridor.TestXsjApp;
import com.lorridor.XsjApp;
import com.quatenex.sqb.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Logging in (login screen, phone number, SMS code) and the profile name, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    /**
     * Shared by askCode() and the tests that read back its SMS code or stored user.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void startAsAGuest() {
        // App state can carry over from an earlier test in the same JVM, so each test clears the
        // user, activation and sign first.
        Screens.asGuest();
    }

    /** From the login screen to the code screen: the number is sent and an SMS code goes out. */
    private static SqbGetCaptchaActivity askCode() {
        WechatLoginActivity login = Screens.open("xsj://wechat_login", WechatLoginActivity.class);
        Screens.tapText(login.getWindow().getDecorView(), login.getString(R.string.login_phone));
        SqbLoginActivity phone = Screens.open(Screens.nextStarted(), SqbLoginActivity.class);
        ((EditText) phone.findViewById(R.id.et_sqb_phone)).setText(PHONE);
        ((CheckBox) phone.findViewById(R.id.login_check)).setChecked(true);
        Screens.tapThrough(phone.findViewById(R.id.tv_jump_captcha));
        Intent next = Screens.nextStarted();
        // The number must travel to the code screen as the phone query parameter of the started
        // route.
        assertEquals(PHONE, next.getData().getQueryParameter("phone"));
        return Screens.open(next, SqbGetCaptchaActivity.class);
    }

    /**
     * Keys the code one digit at a time through the screen's keypad handler, as taps would.
     */
    private static void type(SqbGetCaptchaActivity screen, String code) {
        for (char c : code.toCharArray()) {
            screen.onNumberKey(String.valueOf(c));
        }
        // Stops at either outcome: a signed-in user, or a toast, which on a wrong code is the only
        // sign of failure.
        Screens.waitFor(() -> XsjApp.getInstance().hasUserInfo() || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void phoneAndSmsCodeLogTheUserIn() {
        SqbGetCaptchaActivity code = askCode();
        // The code the store recorded as sent to this number; null would mean no SMS went out.
        String sms = TestXsjApp.backend().store().smsSentTo(PHONE);
        assertNotNull(sms);
        type(code, sms);
        assertTrue(XsjApp.getInstance().hasUserInfo());
        assertEquals(PHONE, XsjApp.getInstance().getUserInfo().getMobile());
    }

    /** The phone-number screen: the number typed and sent, then its code screen. */
    private static SqbGetCaptchaActivity askCode(SqbLoginActivity phone, String number) {
        ((EditText) phone.findViewById(R.id.et_sqb_phone)).setText(number);
        ((CheckBox) phone.findViewById(R.id.login_check)).setChecked(true);
        Screens.tapThrough(phone.findViewById(R.id.tv_jump_captcha));
        return Screens.open(Screens.nextStarted(), SqbGetCaptchaActivity.class);
    }

    @Test
    public void aNewPhoneSignsUpWithAnInvitationCode() {
        String number = "13900000021";
        // Opening the phone screen with code=S7CODE carries the invitation, so a new number is
        // signed up and activated with it.
        SqbGetCaptchaActivity code = askCode(Screens.open("xsj://sqb_login?code=S7CODE", SqbLoginActivity.class), number);
        type(code, TestXsjApp.backend().store().smsSentTo(number));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(number, XsjApp.getInstance().getUserInfo().getMobile());
        assertEquals("S7CODE", XsjApp.getInstance().getActiveResp().getCode());
    }

    @Test
    public void aNewPhoneIsRegisteredOnceVerifiedAndAskedForAnInvitationCode() {
        String number = "13900000022";
        WechatLoginActivity login = Screens.open("xsj://wechat_login", WechatLoginActivity.class);
        Screens.tapText(login.getWindow().getDecorView(), login.getString(R.string.login_phone));
        SqbGetCaptchaActivity code = askCode(Screens.open(Screens.nextStarted(), SqbLoginActivity.class), number);
        type(code, TestXsjApp.backend().store().smsSentTo(number));
        assertEquals(number, XsjApp.getInstance().getUserInfo().getMobile());
        // With no invitation carried, a newly verified phone is routed on to the invite-code
        // screen.
        Intent next = Screens.nextStarted();
        assertEquals("xsj://sqb_input_code", next.getDataString());
        assertNotNull(Screens.open(next, InputCodeActivity.class).findViewById(R.id.et_sqb_code));
    }

    @Test
    public void aWechatAccountBindsThePhoneOnceAndThenSignsInByItself() {
        String buyer = "13800000002";
        Screens.open("xsj://wechat_login", WechatLoginActivity.class);
        // This WeChat account has no phone yet, so the reply must lead to the phone screen rather
        // than a sign-in.
        wechatAnswers("wx-code-buyer");
        SqbLoginActivity phone = Screens.open(Screens.nextStarted(), SqbLoginActivity.class);
        type(askCode(phone, buyer), TestXsjApp.backend().store().smsSentTo(buyer));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Buyer Wu", XsjApp.getInstance().getUserInfo().getName());

        // After the phone is bound, the same WeChat code alone must sign in and route to the home
        // screen.
        Screens.asGuest();
        Screens.settle();
        Screens.open("xsj://wechat_login", WechatLoginActivity.class);
        wechatAnswers("wx-code-buyer");
        Screens.waitFor(() -> XsjApp.getInstance().hasUserInfo());
        assertEquals("Buyer Wu", XsjApp.getInstance().getUserInfo().getName());
        assertEquals("xsj://index", Screens.nextStarted().getData().toString());
    }

    /** WeChat's answer to the app's sign-in request, as its SDK hands it to the app's WXEntryActivity. */
    private static void wechatAnswers(String code) {
        // A successful reply carrying the given code, as the SDK would deliver it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wx_state_login";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        // Waits for either outcome: signed in directly, or a screen started to bind a phone.
        Screens.waitFor(() -> XsjApp.getInstance().hasUserInfo() || Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    @Test
    public void aLoggedInUserRenamesThemselvesWithinTheLengthRule() {
        type(askCode(), TestXsjApp.backend().store().smsSentTo(PHONE));
        ChangeNameActivity rename = Screens.open("xsj://change_nick_name", ChangeNameActivity.class);
        EditText name = rename.findViewById(R.id.et_nickname);
        // A one-character name must be refused with the length tip and the screen stays open.
        name.setText("A");
        Screens.tapText(rename.getWindow().getDecorView(), rename.getString(R.string.word_save));
        assertEquals(rename.getString(R.string.error_nickname_tip), ShadowToast.getTextOfLatestToast());
        name.setText("Lin Two");
        Screens.tapText(rename.getWindow().getDecorView(), rename.getString(R.string.word_save));
        // The valid name is saved, then the screen finishes; the store must hold the new name.
        Screens.waitFor(rename::isFinishing);
        assertEquals("Lin Two", TestXsjApp.backend().store().user(PHONE).info.get("name").getAsString());
    }

    @Test
    public void aWrongCodeIsRefusedAndKeepsTheGuestOut() {
        SqbGetCaptchaActivity code = askCode();
        String sms = TestXsjApp.backend().store().smsSentTo(PHONE);
        // Picks whichever of the two codes differs from the one sent, so the typed code is always
        // wrong.
        type(code, sms.equals("0000") ? "1111" : "0000");
        assertFalse(XsjApp.getInstance().hasUserInfo());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
