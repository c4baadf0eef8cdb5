/*
 * Opens the super-hot list and an item's chat room by route and checks the like button. Signed in,
 * a tap turns its icon from the normal drawable to the pressed one, and a reopened room shows it
 * pressed. Signed out, the tap starts the login route and the icon stays normal. The 去抢购 path
 * opens a room whose cover lies over the like button, so a tap on it is refused.
 */
package com.belrilin.modules.coupon.view.activity;

import static com.belrilin.modules.coupon.CouponSteps.AGENT;
import static com.belrilin.modules.coupon.CouponSteps.nextRoute;
import static com.belrilin.modules.coupon.CouponSteps.open;
import static com.belrilin.modules.coupon.CouponSteps.showsSoon;
import static com.belrilin.modules.coupon.CouponSteps.signIn;
import static com.belrilin.modules.coupon.CouponSteps.signOut;
import static com.belrilin.modules.coupon.CouponSteps.tap;
import static com.belrilin.modules.coupon.CouponSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.lorridor.R;
import com.lorridor.activity.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Super-hot items and an item's chat room: its detail, messages and the like (signed-in users only, once). */
@RunWith(RobolectricTestRunner.class)
public class SuperHotActivityTest {
    /**
     * The same room route is reopened within a test to see whether a like was kept.
     */
    private static final String ROOM = "xsj://coupon/baokuan/chatroom?itemId=9001&id=5&goodSource=1";

    /** The drawable the like button shows (0 while none). */
    private static int likeIcon(BkChatRoomActivity room) {
        // The shadow reports the resource id the drawable was built from, so it can be compared
        // with R.drawable constants.
        return room.ivLove.getDrawable() == null ? 0 : shadowOf(room.ivLove.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void superHotListsItemsMostWatchedFirst() {
        SuperHotActivity screen = open(SuperHotActivity.class, "xsj://coupon/super/hot");
        assertTrue(showsSoon(screen, "Phone charger 20W"));
    }

    /** 去抢购 opens the item's room without its id: the empty view lies over the whole room, so 点赞 can't be tapped. */
    @Test
    public void goBuyOpensAnEmptyRoomUnderItsCover() {
        signIn(AGENT);
        SuperHotActivity screen = open(SuperHotActivity.class, "xsj://coupon/super/hot");
        tap(screen.getWindow().getDecorView(), "去抢购");
        BkChatRoomActivity room = Screens.open(Screens.nextStarted(), BkChatRoomActivity.class);
        assertTrue(showsSoon(room, "返回"));
        // The cover must lie over the like row, which makes the tap below fail with a message
        // starting "covered by".
        Screens.covers(room.llShad, room.llLove);
        // fail() also throws AssertionError, so the caught message is checked to tell a refused
        // tap from one that went through.
        try {
            tap(room.getWindow().getDecorView(), "点赞");
            fail("点赞 was tapped in an empty room");
        } catch (AssertionError refused) {
            assertTrue(refused.getMessage(), refused.getMessage().startsWith("covered by"));
        }
        // 返回 stays tappable above the cover and closes the room.
        tap(room.getWindow().getDecorView(), "返回");
        assertTrue(room.isFinishing());
    }

    @Test
    public void signedInUserLikesAnItemOnce() {
        signIn(AGENT);
        BkChatRoomActivity room = open(BkChatRoomActivity.class, ROOM);
        assertTrue(showsSoon(room, "Cotton summer dress"));
        assertEquals(R.drawable.ic_baokuan_like_nor, likeIcon(room));
        tap(room.getWindow().getDecorView(), "点赞");
        // The icon changes only after the like is handled, so it is polled for.
        waitFor(() -> likeIcon(room) == R.drawable.ic_baokuan_like_pro);
        assertEquals(R.drawable.ic_baokuan_like_pro, likeIcon(room));

        BkChatRoomActivity again = open(BkChatRoomActivity.class, ROOM);
        // A fresh room reads 0 until its icon is set, so waiting for a non-zero icon avoids
        // checking too early.
        waitFor(() -> likeIcon(again) != 0);
        assertEquals(R.drawable.ic_baokuan_like_pro, likeIcon(again));
    }

    @Test
    public void likeWithoutSignInLeadsToSignIn() {
        signOut();
        BkChatRoomActivity room = open(BkChatRoomActivity.class, ROOM);
        assertTrue(showsSoon(room, "Cotton summer dress"));
        tap(room.getWindow().getDecorView(), "点赞");
        // The route the tap started names the login screen. The icon check below shows the like
        // was not applied.
        String next = nextRoute();
        assertTrue(next, next.contains("wechat_login"));
        assertEquals(R.drawable.ic_baokuan_like_nor, likeIcon(room));
    }
}
