package com.lorridor.common.network.request;

import static com.belrilin.modules.app.AppSteps.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.belrilin.modules.app.entity.MineInitInfoEntity;
import com.lorridor.TestXsjApp;
import com.lorridor.bean.ImageVerifyBean;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.network.bean.GetCaptchaResp;
import com.lorridor.network.bean.LoginResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The rules of phone sign-in (codes 525, 530, 669) and a session-gated call (642), through NetworkManager. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    private static final String PHONE = "13800000001";

    private Object[] requestSms(String phone, String imageCode) throws InterruptedException {
        return send(525, HttpType.GET, GetCaptchaResp.class, new ParamPair("phone", phone), new ParamPair("type", "bind"),
                new ParamPair("isCheckCode", imageCode.isEmpty() ? "0" : "1"), new ParamPair("checkCode", imageCode));
    }

    private Object[] login(String captcha) throws InterruptedException {
        return send(530, HttpType.POST, LoginResp.class, new ParamPair("phone", PHONE), new ParamPair("captcha", captcha),
                new ParamPair("isFirst", "0"), new ParamPair("isNew", "0"), new ParamPair("openId", ""));
    }

    @Test
    public void smsCodeRefusesEmptyPhoneAndWrongCodesAndAsksForTheImageAfterAWrongCode() throws Exception {
        assertEquals(false, requestSms("", "")[0]);
        // A new phone gets its code, but a wrong one makes no account.
        assertEquals(true, requestSms("13900000009", "")[0]);
        String sent = TestXsjApp.backend().store().smsSentTo("13900000009");
        assertEquals("验证码错误", send(530, HttpType.POST, LoginResp.class, new ParamPair("phone", "13900000009"),
                new ParamPair("captcha", sent.equals("0000") ? "1111" : "0000"),
                new ParamPair("isFirst", "0"), new ParamPair("isNew", "0"), new ParamPair("openId", ""))[2]);
        assertNull(TestXsjApp.backend().store().user("13900000009"));
        requestSms(PHONE, "");
        String texted = TestXsjApp.backend().store().smsSentTo(PHONE);
        assertEquals(false, login(texted.equals("0000") ? "1111" : "0000")[0]);

        assertEquals(40046, requestSms(PHONE, "")[1]);
        ImageVerifyBean image = (ImageVerifyBean) send(669, HttpType.GET, ImageVerifyBean.class, new ParamPair("phone", PHONE))[2];
        assertFalse(image.getImageCaptcha().isEmpty());
        assertEquals(true, requestSms(PHONE, TestXsjApp.backend().store().imageCodeFor(PHONE))[0]);
    }

    @Test
    public void userInfoNeedsTheSession() throws Exception {
        NetworkManager.getInstance().setSign("");
        Object[] anonymous = send(642, HttpType.GET, MineInitInfoEntity.class);
        assertEquals(false, anonymous[0]);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getDataString().startsWith("xsj://wechat_login"));

        requestSms(PHONE, "");
        LoginResp resp = (LoginResp) login(TestXsjApp.backend().store().smsSentTo(PHONE))[2];
        NetworkManager.getInstance().setSign(resp.getSign());
        Object[] mine = send(642, HttpType.GET, MineInitInfoEntity.class);
        assertEquals(true, mine[0]);
        assertEquals("Agent Lin", ((MineInitInfoEntity) mine[2]).getUserInfo().getName());

        // A session the server has ended (1002) logs the app out: the token is dropped.
        assertEquals(true, send(524, HttpType.GET, BaseResp.class)[0]);
        assertEquals(false, send(642, HttpType.GET, MineInitInfoEntity.class)[0]);
        assertTrue(NetworkManager.getInstance().getSign().isEmpty());
    }
}
