/*
 * Calls TradeUtils.openCouponTemplate with an item id and an activity id for two kinds of
 * signed-in user, and checks where each ends up. For AGENT, the test waits for the trade SDK to
 * write a log under hs_alilog in external storage and reads the first file. For the other user,
 * the next route is expected to be the invite-code screen.
 */
package com.belrilin.utils;

import static com.belrilin.modules.coupon.CouponSteps.AGENT;
import static com.belrilin.modules.coupon.CouponSteps.nextRoute;
import static com.belrilin.modules.coupon.CouponSteps.signIn;
import static com.belrilin.modules.coupon.CouponSteps.waitFor;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Opening a coupon item on its platform: the user's Taoke parameters from the backend, then the trade SDK. */
@RunWith(RobolectricTestRunner.class)
public class TradeUtilsTest {

    @Test
    public void couponItemGoesToTheTradeSdkWhichLogsThatItCannotOpen() throws Exception {
        signIn(AGENT);
        File logs = new File(Environment.getExternalStorageDirectory(), "hs_alilog");
        TradeUtils.openCouponTemplate(RuntimeEnvironment.getApplication(), "9001", "act9001");
        // list() returns null while the folder does not exist, so the wait first checks for null
        // and then needs at least one file.
        waitFor(() -> logs.list() != null && logs.list().length > 0);
        String log = new String(Files.readAllBytes(logs.listFiles()[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("AlibcOpenByCode"));
    }

    @Test
    public void signedInUserWithoutActivationIsSentToTheInviteCode() {
        // This is the same number as ZyShop.NOT_ACTIVATED, a signed-in user who has not activated.
        signIn("13800000003");
        TradeUtils.openCouponTemplate(RuntimeEnvironment.getApplication(), "9001", "act9001");
        String next = nextRoute();
        assertTrue(next, next.contains("sqb_input_code"));
    }
}
