/*
 * Robolectric tests that drive app-module screens through the AppSteps and Screens helpers. Each
 * test signs in as a fixed account, opens a screen by a menu tap or a deep link, and waits for
 * lists, dialogs or toasts to settle. It then asserts on view text, dialog contents or the intents
 * that taps start. The private helpers count, withText and packet locate what a test needs and
 * turn a missing view into an AssertionError that names it. packet also runs the main looper, lays
 * the list out and scrolls it, so callers get the claim button of a row that is on screen.
 */
package com.belrilin.modules.app;

import static com.belrilin.modules.app.AppSteps.AGENT;
import static com.belrilin.modules.app.AppSteps.click;
import static com.belrilin.modules.app.AppSteps.BUYER;
import static com.belrilin.modules.app.AppSteps.open;
import static com.belrilin.modules.app.AppSteps.signIn;
import static com.belrilin.modules.app.AppSteps.started;
import static com.belrilin.modules.app.AppSteps.tapMenu;
import static com.belrilin.modules.app.AppSteps.toast;
import static com.belrilin.modules.app.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belrilin.modules.app.view.activity.CallMeActivity;
import com.belrilin.modules.app.view.activity.CallPhoneStateActivity;
import com.belrilin.modules.app.view.activity.CollectListActivity;
import com.belrilin.modules.app.view.activity.GenerationPrivilegeActivity;
import com.belrilin.modules.app.view.activity.LiveChannelActivity;
import com.belrilin.modules.app.view.activity.LiveChannelAdvanceActivity;
import com.belrilin.modules.app.view.activity.TransformActivity;
import com.belrilin.modules.app.view.activity.nrw.AccountEntryActivity;
import com.belrilin.modules.app.view.activity.nrw.IndexActivity;
import com.belrilin.modules.coupon.CouponSteps;
import com.lorridor.R;
import com.lorridor.activity.Screens;
import com.quatenex.sqb.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.time.Duration;

/** Lists and tools of the app module: favourites, red packets, live rooms, links, call-back phone. */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
    /** A new user (the red packets are theirs), with no order. */
    private static final String NEW_USER = "13800000007";

    /**
     * Gives -1 while the RecyclerView has no adapter, so a waitFor condition such as count(list) >
     * 0 stays false during loading instead of throwing; the cast requires the view to be a
     * RecyclerView.
     */
    private static int count(View list) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /**
     * Screens.seek looks under root for a view showing the text; a null result becomes an
     * AssertionError naming that text, so the test stops at the missing view rather than at a
     * later NullPointerException.
     */
    private static View withText(View root, String text) {
        View found = Screens.seek(root, text);
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        return found;
    }

    @Test
    public void favouritesListDeleteAndFindSimilar() {
        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        CollectListActivity screen = tapMenu("xsj://action_mine", "我的收藏", CollectListActivity.class);
        View list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> count(list) > 0);
        View root = screen.getWindow().getDecorView();
        withText(root, "Ceramic tea cup set");

        // The title view itself need not take long presses, so the loop climbs to the first
        // long-clickable ancestor, the row that opens the item menu.
        View pressed = withText(root, "Cotton summer dress");
        while (!pressed.isLongClickable()) {
            pressed = (View) pressed.getParent();
        }
        pressed.performLongClick();
        // The long press shows an AlertDialog; its list is taken from the latest dialog, and
        // clicking position 0 picks the first entry, which the toast check below expects to cancel
        // the favourite.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);
        waitFor(() -> "已取消收藏".equals(toast()));
        assertEquals("已取消收藏", toast());
        // Reopening the favourites reloads the list; waiting for another item first means the
        // absence check runs on a loaded list, not on an empty one that is still loading.
        CollectListActivity again = tapMenu("xsj://action_mine", "我的收藏", CollectListActivity.class);
        waitFor(() -> AppSteps.find(again.getWindow().getDecorView(), "Linen shirt") != null);
        assertEquals(null, AppSteps.find(again.getWindow().getDecorView(), "Cotton summer dress"));

        View row = withText(again.getWindow().getDecorView(), "Linen shirt");
        // Climbs from the title to the row that holds tv_find_similar, so the 找相似 tap lands on
        // this item's button and not on another row's.
        while (row.findViewById(R.id.tv_find_similar) == null) {
            row = (View) row.getParent();
        }
        CouponSteps.tap(row, "找相似");
        assertTrue(started().getDataString().startsWith("xsj://search"));
    }

    @Test
    public void selectedFavouritesOpenTheShareSheet() {
        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        CollectListActivity screen = tapMenu("xsj://action_mine", "我的收藏", CollectListActivity.class);
        // At least two rows are needed, since the test selects the first two.
        waitFor(() -> count(screen.findViewById(R.id.recycler_view)) > 1);
        // The management button switches the list to selection mode; each row is then selected by
        // tapping its own title.
        click(withText(screen.getWindow().getDecorView(), screen.getString(R.string.management)));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        CouponSteps.tap(list.getChildAt(0), ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        CouponSteps.tap(list.getChildAt(1), ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // Storage permissions are granted before the share tap, so the test covers the share path
        // with them already held.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tapText(screen.getWindow().getDecorView(), screen.getString(R.string.collect_share_wechat));
        // The latest dialog may be none or a different one, so the wait also requires it to
        // contain ll_wechat.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat) != null);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).getVisibility());
    }

    /** The red packet row with this title, its button once it says so (the list laid out as on a phone). */
    private static View packet(IndexActivity index, String title, String button) {
        RecyclerView list = index.findViewById(R.id.recycler_view);
        // A one-element array, because the lambda passed to waitFor can only write to effectively
        // final locals.
        View[] row = new View[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the page reloads a second after a claim
            Screens.layOut(list.getRootView());
            // Cleared on each pass, so a row matched on an earlier pass but since scrolled away or
            // rebound is never returned.
            row[0] = null;
            // Only the children laid out now are searched; if several match, the last one wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                if (AppSteps.find(item, title) != null && AppSteps.find(item, button) != null) {
                    // The claim button of the row is returned, not the row, so callers can tap it
                    // and a button text can be waited on.
                    row[0] = item.findViewById(R.id.tv_get);
                }
            }
            // With no match the list is scrolled further; once Screens.scrollOn reports it cannot
            // move, the list goes back to the top so the next pass starts again.
            if (row[0] == null && !Screens.scrollOn(list)) {
                list.scrollToPosition(0); // at the end: back up to look again
            }
            return row[0] != null;
        });
        // waitFor may return without a match, so the missing packet is reported with its title and
        // button text.
        if (row[0] == null) {
            throw new AssertionError("no packet " + title + " with " + button);
        }
        return row[0];
    }

    @Test
    public void newUserPacketIsClaimedAndWechatOneIsReceivedOnceBound() {
        signIn(NEW_USER);
        IndexActivity index = tapMenu("xsj://action_mine", "新人红包", IndexActivity.class);
        Screens.tapThrough(packet(index, "新人红包", "立即领取"));
        // Each poll idles the looper for 100 ms, so the delayed work after a claim runs before the
        // toast is read.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "领取成功，1元已入账".equals(toast());
        });
        assertEquals("领取成功，1元已入账", toast());

        // Its button asks WeChat; WeChat's answer binds the account, and the packet is then received.
        Screens.tapThrough(packet(index, "绑定微信红包", "绑定微信"));
        // Builds a successful SendAuth reply with a code and a state, and delivers it by calling
        // onResp on a WXEntryActivity set up by Robolectric, as WeChat's callback would.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-red";
        resp.state = "wx_state_red_index";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        // The result is discarded: packet throwing if the button never reads 已领取 is the check.
        packet(index, "绑定微信红包", "已领取");

        // At the end of the list the bottom bar still shows: its 查看详情 opens the ledger.
        RecyclerView list = index.findViewById(R.id.recycler_view);
        // Repeats layout and scrolling until Screens.scrollOn reports the end of the list.
        waitFor(() -> {
            Screens.layOut(list.getRootView());
            return !Screens.scrollOn(list);
        });
        // The offset proves the list really moved, and canScrollVertically(1) being false proves
        // it is at the end, so the bottom bar is tested in that position.
        assertTrue(list.computeVerticalScrollOffset() > 0 && !list.canScrollVertically(1));
        // Earlier starts are cleared so Screens.nextStarted yields the ledger that the tap opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tapText(index.getWindow().getDecorView(), "查看详情");
        AccountEntryActivity ledger = open(Screens.nextStarted(), AccountEntryActivity.class);
        Screens.tapText(ledger.getWindow().getDecorView(), "已入账");
        // Runs frames after switching to the 已入账 tab, so its entries are drawn before they are
        // searched.
        Screens.frames(ledger.getWindow().getDecorView());
        withText(ledger.getWindow().getDecorView(), "绑定微信红包");
        withText(ledger.getWindow().getDecorView(), "+1.00");
        withText(ledger.getWindow().getDecorView(), "+2.00");
    }

    @Test
    public void firstOrderPacketIsRefusedWithNoPaidOrder() {
        signIn(NEW_USER);
        IndexActivity index = tapMenu("xsj://action_mine", "新人红包", IndexActivity.class);
        Screens.tapThrough(packet(index, "首单红包", "立即领取"));
        waitFor(() -> "完成首单后可领".equals(toast()));
        assertEquals("完成首单后可领", toast());
        // After the refusal the button still reads 立即领取, which shows the packet stayed unclaimed.
        packet(index, "首单红包", "立即领取");
    }

    @Test
    public void liveListOpensTheUpcomingRoom() {
        signIn(BUYER);
        LiveChannelActivity screen = open("xsj://app/zhibo/list", LiveChannelActivity.class);
        View root = screen.getWindow().getDecorView();
        RecyclerView rooms = screen.findViewById(R.id.recycler_view);
        // More than two rooms are needed, because the room at position 2 is scrolled into view and
        // opened.
        waitFor(() -> count(rooms) > 2);
        rooms.scrollToPosition(2);
        waitFor(() -> AppSteps.find(root, "好茶推荐") != null);
        // Clicks the parent of the title, the item view that takes the click.
        click((View) AppSteps.find(root, "好茶推荐").getParent());
        // Waits for the tap to start an activity before handing it to open.
        waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        LiveChannelAdvanceActivity advance = open(started(), LiveChannelAdvanceActivity.class);
        assertEquals("明天 20:00开播", ((TextView) advance.findViewById(R.id.tv_surplustime)).getText().toString());
    }

    @Test
    public void convertsKnownItemLinksAndFailsOnUnknownOnes() throws Exception {
        signIn(BUYER);
        // The item link is URL-encoded because it has its own query string, which would otherwise
        // merge into the deep link's.
        TransformActivity screen = open("xsj://app/transform?content="
                + URLEncoder.encode("https://item.example/detail?id=9003", "UTF-8"), TransformActivity.class);
        click(screen.findViewById(R.id.btn_transform));
        waitFor(() -> "转链成功".equals(toast()));
        // The converted link is written back into the input field, so the field is checked for the
        // pid.
        assertTrue(((EditText) screen.findViewById(R.id.et_transform_content)).getText().toString().contains("pid=mm_7_1_2"));

        ((EditText) screen.findViewById(R.id.et_transform_content)).setText("");
        ((EditText) screen.findViewById(R.id.et_transform_content)).setText("https://item.example/detail?id=1");
        click(screen.findViewById(R.id.btn_transform));
        waitFor(() -> "转链失败".equals(toast()));
        assertEquals("转链失败", toast());
    }

    @Test
    public void callBackPhoneNeedsBalance() {
        signIn(AGENT);
        CallMeActivity screen = open("xsj://app/phone/call", CallMeActivity.class);
        TextView money = screen.findViewById(R.id.tv_money);
        // Waiting for the balance label to read 3 makes sure the balance has loaded before the
        // call is placed.
        waitFor(() -> "3".equals(money.getText().toString()));
        // Location and phone-state permissions are granted up front, so the call tap continues to
        // the state screen.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE);
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13912345678");
        Screens.tapThrough(screen.findViewById(R.id.img_call));
        waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CallPhoneStateActivity state = open(started(), CallPhoneStateActivity.class);
        // The state screen's tip must name the number that was entered.
        assertTrue(((TextView) state.findViewById(R.id.tv_state_tip)).getText().toString().contains("13912345678"));
    }

    @Test
    public void callWithNoBalanceShownSaysItIsShortInsteadOfCrashing() {
        Screens.asGuest();
        CallMeActivity screen = open("xsj://app/phone/call", CallMeActivity.class);
        // signed out, the balance is refused: the label keeps its empty default
        waitFor(() -> "请先登录".equals(toast()));
        assertEquals("", AppSteps.text(screen, R.id.tv_money));
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13912345678");
        Screens.tapThrough(screen.findViewById(R.id.img_call));
        // Checked right after the tap with no wait, so the shortage toast is expected within the
        // tap itself.
        assertEquals("当前话费余额不足", toast());
    }

    @Test
    public void privilegesAreForAgentsOnly() {
        signIn(BUYER);
        // A buyer is turned away with a toast rather than shown the list.
        tapMenu("xsj://action_mine", "我的特权", GenerationPrivilegeActivity.class);
        waitFor(() -> "仅代理可查看".equals(toast()));
        assertEquals("仅代理可查看", toast());

        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        GenerationPrivilegeActivity screen = tapMenu("xsj://action_mine", "我的特权", GenerationPrivilegeActivity.class);
        // Waits for exactly three privileges, the count asserted next.
        waitFor(() -> count(screen.findViewById(R.id.recycler_view)) == 3);
        assertEquals(3, count(screen.findViewById(R.id.recycler_view)));

        // Screens.readDown collects the text of the list's rows; the joined text is also the
        // failure message.
        String rows = Screens.readDown(screen.findViewById(R.id.recycler_view));
        assertTrue(rows, rows.contains("专属客服") && rows.contains("提现加速") && rows.contains("升级礼包"));
        // Calls started() until it returns null, so the next call sees only what the 专属客服 tap
        // starts.
        while (started() != null) {
            // the screens opened before the tap
        }
        Screens.tapText(screen.getWindow().getDecorView(), "专属客服");
        // The started link carries the page address in its url query parameter, which must end
        // with the service page path.
        assertTrue(Uri.parse(started().getDataString()).getQueryParameter("url").endsWith("/h5s/privilege/service"));
    }

    /** A pull the backend refuses (now signed in as a buyer) is toasted and the header goes back up. */
    @Test
    public void refusedPrivilegesPullStopsRefreshing() {
        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        GenerationPrivilegeActivity screen = tapMenu("xsj://action_mine", "我的特权", GenerationPrivilegeActivity.class);
        waitFor(() -> count(screen.findViewById(R.id.recycler_view)) == 3);

        // Signing in as a buyer after the list loaded makes the next pull's request come back
        // refused.
        signIn(BUYER);
        PtrFrameLayout ptr = screen.findViewById(R.id.ptr_frame_layout);
        // animations off: the header jumps down and back up (a slide never ends on the test's paused clock)
        ptr.setDurationToCloseHeader(0);
        // Starts a refresh at once with no duration, as a user's pull would.
        ptr.autoRefresh(true, 0);
        waitFor(() -> "仅代理可查看".equals(toast()));
        // Runs frames so the header can finish closing before the refreshing state is read.
        Screens.frames(ptr);
        assertFalse(ptr.isRefreshing());
    }
}
