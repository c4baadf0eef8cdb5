/*
 * Checks the app's sign-in and session rules by sending numbered requests through NetworkManager,
 * mostly via AppSteps.send, whose array this test reads as a success flag, a code, and a payload
 * or message. Most tests talk to the backend the app is configured with and read its store for the
 * SMS and image codes it issued. answeredBy instead points the client's proxy port at a local
 * HttpServer for one call, so a test controls the raw reply. NetworkManager is one shared
 * instance: answeredBy evicts pooled connections around each port switch, and
 * userInfoNeedsTheSession sets the sign token explicitly at each stage.
 */
package com.lorridor.common.network.request;

import static com.belrilin.modules.app.AppSteps.send;
import static com.belrilin.modules.app.AppSteps.waitFor;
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
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;


/** The rules of phone sign-in (codes 525, 530, 669) and a session-gated call (642), through NetworkManager. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    /**
     * The phone the session tests sign in with; userInfoNeedsTheSession expects a known user's
     * name back for it.
     */
    private static final String PHONE = "13800000001";

    private Object[] requestSms(String phone, String imageCode) throws InterruptedException {
        // isCheckCode is "1" only when an image code is given, and checkCode is sent even when it
        // is empty.
        return send(525, HttpType.GET, GetCaptchaResp.class, new ParamPair("phone", phone), new ParamPair("type", "bind"),
                new ParamPair("isCheckCode", imageCode.isEmpty() ? "0" : "1"), new ParamPair("checkCode", imageCode));
    }

    private Object[] login(String captcha) throws InterruptedException {
        // Always the same phone and flags; only the SMS code varies between calls.
        return send(530, HttpType.POST, LoginResp.class, new ParamPair("phone", PHONE), new ParamPair("captcha", captcha),
                new ParamPair("isFirst", "0"), new ParamPair("isNew", "0"), new ParamPair("openId", ""));
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        // The declared length is the UTF-8 byte count, not the string length, so multi-byte text
        // is framed correctly.
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        // Closing the body stream completes the exchange.
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Runs the call with the app's http hosts answered by the given server instead of the backend stand-in. */
    private static <T> T answeredBy(HttpHandler server, Callable<T> call) throws Exception {
        // Port 0 lets the system pick a free loopback port.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", server);
        // A cached pool lets one handler block, as the concurrency test's handler does, while
        // other requests are still served.
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        String port = System.getProperty("http.proxyPort");
        // Evicting pooled connections before the switch makes the call open a new connection
        // through the new port instead of reusing one to the old target; the same is done after
        // restoring.
        NetworkManager.getInstance().getClient().connectionPool().evictAll();
        // From here, every http request the client makes goes to this server as its proxy.
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        try {
            return call.call();
        } finally {
            // Restored in finally, so a failing call does not leave later tests pointed at a
            // stopped server.
            System.setProperty("http.proxyPort", port);
            NetworkManager.getInstance().getClient().connectionPool().evictAll();
            http.stop(0);
        }
    }

    @Test
    public void aReplyWhoseStatusHasAnEmptyNavigateIsStillReadAsItsStatusAndResult() throws Exception {
        // The server may send "navigate":"" when there is no link; the typed read refuses it and the plain JSON read
        // takes over, in the asynchronous and synchronous calls and the upload alike.
        String answer = "{\"status\":{\"code\":1001,\"msg\":\"\",\"navigate\":\"\"},"
                + "\"result\":{\"userInfo\":{\"name\":\"Agent Lin\"}}}";
        // The same reply is given to the asynchronous send, to requestSync and to uploadImage, and
        // each must read both its status and its result.
        Object[] mine = answeredBy(exchange -> reply(exchange, answer), () -> send(642, HttpType.GET, MineInitInfoEntity.class));
        // With status code 1001 in the reply, the call reports success.
        assertEquals(true, mine[0]);
        assertEquals("Agent Lin", ((MineInitInfoEntity) mine[2]).getUserInfo().getName());

        MineInitInfoEntity synced = answeredBy(exchange -> reply(exchange, answer), () -> (MineInitInfoEntity)
                NetworkManager.getInstance().requestSync(642, HttpType.GET, MineInitInfoEntity.class, null));
        assertEquals("Agent Lin", synced.getUserInfo().getName());

        // An empty temporary file serves as the photo path.
        File photo = File.createTempFile("avatar", ".jpg");
        // Filled by the upload callback; slot 0 stays null until the callback runs, which is what
        // the wait below polls.
        Object[] uploaded = new Object[2];
        answeredBy(exchange -> reply(exchange, answer), () -> {
            // The upload URL's host is never contacted; the proxy setting sends the request to the
            // local server.
            NetworkManager.getInstance().uploadImage("avatar", photo.getPath(), MineInitInfoEntity.class,
                    "http://upload.example/service/image/upload", (ok, data) -> {
                        uploaded[0] = ok;
                        uploaded[1] = data;
                    }, Collections.emptyList());
            // Waiting inside the callable keeps the server and the proxy port in place until the
            // callback has fired.
            waitFor(() -> uploaded[0] != null);
            return null;
        });
        assertEquals(true, uploaded[0]);
        assertEquals("Agent Lin", ((MineInitInfoEntity) uploaded[1]).getUserInfo().getName());
    }

    @Test
    public void aCallFromTheScreenGoesOutWhileASynchronousCallWaitsForItsAnswer() throws Exception {
        // asked opens once the server holds the synchronous request; answered holds that reply
        // back until the screen's call has returned.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answered = new CountDownLatch(1);
        long[] took = new long[1];
        answeredBy(exchange -> {
            asked.countDown();
            try {
                // The wait is bounded, so the handler still replies after 5 seconds if the test
                // stalls.
                answered.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, then still replies below.
                Thread.currentThread().interrupt();
            }
            reply(exchange, "{\"status\":{\"code\":1001,\"msg\":\"\"},\"result\":{}}");
        }, () -> {
            // requestSync runs on its own thread because it blocks until the held reply arrives.
            Thread worker = new Thread(() -> {
                try {
                    NetworkManager.getInstance().requestSync(642, HttpType.GET, MineInitInfoEntity.class, null);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
            worker.start();
            // Proceeds only once the server holds the synchronous call, so the call below is made
            // while that one is still outstanding.
            assertTrue(asked.await(10, TimeUnit.SECONDS));
            long start = System.currentTimeMillis();
            // get with a callback should return without waiting for its answer; if it were queued
            // behind the blocked call, took would approach the 5-second hold.
            NetworkManager.getInstance().get(642, MineInitInfoEntity.class, (ok, data) -> { });
            took[0] = System.currentTimeMillis() - start;
            // Releasing the reply lets the worker finish before join and before the server stops.
            answered.countDown();
            worker.join();
            return null;
        });
        // 2000 ms is well under the 5-second hold, so a pass shows get did not wait for the
        // synchronous call.
        assertTrue("the screen's call waited " + took[0] + " ms", took[0] < 2000);
    }

    @Test
    public void smsCodeRefusesEmptyPhoneAndWrongCodesAndAsksForTheImageAfterAWrongCode() throws Exception {
        // An empty phone fails at once.
        assertEquals(false, requestSms("", "")[0]);
        // A new phone gets its code, but a wrong one makes no account.
        assertEquals(true, requestSms("13900000009", "")[0]);
        // Reads the SMS code the backend recorded for that phone.
        String sent = TestXsjApp.backend().store().smsSentTo("13900000009");
        // Picks a code sure to differ from the one sent, 1111 if it was 0000 and 0000 otherwise;
        // the third slot holds the error message.
        assertEquals("验证码错误", send(530, HttpType.POST, LoginResp.class, new ParamPair("phone", "13900000009"),
                new ParamPair("captcha", sent.equals("0000") ? "1111" : "0000"),
                new ParamPair("isFirst", "0"), new ParamPair("isNew", "0"), new ParamPair("openId", ""))[2]);
        // After the failed login, no user is stored for the new phone.
        assertNull(TestXsjApp.backend().store().user("13900000009"));
        requestSms(PHONE, "");
        String texted = TestXsjApp.backend().store().smsSentTo(PHONE);
        // Same wrong-code trick for PHONE, which sets up the image check below.
        assertEquals(false, login(texted.equals("0000") ? "1111" : "0000")[0]);

        // The next SMS request after that wrong code carries 40046 in slot 1, and request 669 then
        // returns a non-empty image captcha.
        assertEquals(40046, requestSms(PHONE, "")[1]);
        ImageVerifyBean image = (ImageVerifyBean) send(669, HttpType.GET, ImageVerifyBean.class, new ParamPair("phone", PHONE))[2];
        assertFalse(image.getImageCaptcha().isEmpty());
        // With the image code the store issued for the phone, the SMS request succeeds again.
        assertEquals(true, requestSms(PHONE, TestXsjApp.backend().store().imageCodeFor(PHONE))[0]);
    }

    @Test
    public void userInfoNeedsTheSession() throws Exception {
        // Clears the session token so 642 goes out without one.
        NetworkManager.getInstance().setSign("");
        Object[] anonymous = send(642, HttpType.GET, MineInitInfoEntity.class);
        assertEquals(false, anonymous[0]);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getDataString().startsWith("xsj://wechat_login"));

        requestSms(PHONE, "");
        // Logs in with the code actually sent; the sign returned becomes the session token.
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
