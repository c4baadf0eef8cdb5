package com.belrilin.modules.cloud;

import static com.belrilin.modules.app.AppSteps.AGENT;
import static com.belrilin.modules.app.AppSteps.BUYER;
import static com.belrilin.modules.app.AppSteps.dialogButton;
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

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.belrilin.modules.cloud.view.activity.ChargeRecordActivity;
import com.belrilin.modules.cloud.view.activity.CloudChargeActivity;
import com.belrilin.modules.cloud.view.activity.CloudIndexActivity;
import com.belrilin.modules.cloud.view.activity.CloudLoginActivity;
import com.belrilin.modules.cloud.view.activity.IndexActivity;
import com.belrilin.modules.salelist.view.activity.BaoyouActivity;
import com.belrilin.modules.salelist.view.activity.CouponChannelActivity;
import com.belrilin.modules.yfd.view.activity.YfdChargeActivity;
import com.belrilin.modules.yfd.view.activity.YfdIndexActivity;
import com.belrilin.modules.yfd.view.activity.YfdInviteActivity;
import com.belrilin.ui.MenuTab;
import com.lorridor.R;
import com.lorridor.TestXsjApp;
import com.lorridor.activity.Screens;
import com.lorridor.utils.UIHelper;
import com.pingplusplus.android.Pingpp;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.CloudWinApi;

/**
 * Cloud WeChat group sending v1 (console, tabbed index, QR login, top-up, spending records), cloud
 * sending v2 (send page, buying time, earning time) and the coupon-channel sale lists.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest {

    /**
     * A list with no adapter yet counts as zero rows rather than throwing, so waitFor conditions
     * can poll a list before its data has arrived.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The rows of every list showing in the view (the sale pages nest theirs in fragments). */
    private static int listed(View view) {
        // A list counts only while it and all its ancestors are visible. For example, a shown list
        // of 6 rows beside a hidden list of 4 gives 6.
        int n = view instanceof RecyclerView && view.isShown() ? rows((RecyclerView) view) : 0;
        // Every ViewGroup is walked, RecyclerViews included, so a list nested inside another
        // list's rows adds its own rows to the total.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += listed(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }

    /** The tab indicators (Robolectric's TabHost keeps them as its own children). */
    private static int tabs(ViewGroup host) {
        int n = 0;
        for (int i = 0; i < host.getChildCount(); i++) {
            // Only direct children of the host are checked, because the indicators sit there; any
            // deeper MenuTab is not counted.
            n += host.getChildAt(i) instanceof MenuTab ? 1 : 0;
        }
        return n;
    }

    /** The payment the screen asked Ping++ for (Robolectric also lists the routes opened before). */
    private static Intent payment(Activity screen) {
        // A one-element array lets the lambda store the intent it finds, since a lambda cannot
        // assign a captured local variable.
        Intent[] pay = new Intent[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next;
            // Entries are taken off the started-for-result queue in order until one carries
            // Pingpp.ACTION_PAY. Entries skipped on the way are gone for later reads, and the next
            // call to payment resumes after the pay intent this call took. If nothing matches yet,
            // the condition is false and waitFor runs the looper and asks again.
            while (pay[0] == null && (next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
                pay[0] = Pingpp.ACTION_PAY.equals(next.intent.getAction()) ? next.intent : null;
            }
            return pay[0] != null;
        });
        // Returns whatever the lambda stored by the time waitFor returns.
        return pay[0];
    }

    /**
     * An explicit component intent, for screens the tests open directly rather than through a
     * route.
     */
    private static Intent screen(Class<?> clz) {
        return new Intent(RuntimeEnvironment.getApplication(), clz);
    }

    @Test
    public void consoleSendsOnlyOnceAGroupIsSwitchedOn() {
        signIn(AGENT);
        CloudIndexActivity console = tapMenu("xsj://index", "发单控制台", CloudIndexActivity.class);
        RecyclerView groups = console.findViewById(R.id.recycler_view);
        // The agent's console lists three groups once the backend answers; the balance is read
        // only after that, so it has been filled in.
        waitFor(() -> rows(groups) == 3);
        assertEquals("12.50", ((TextView) console.findViewById(R.id.tv_balance)).getText().toString());
        TextView start = console.findViewById(R.id.tv_switch);
        assertEquals("请先配置群和朋友圈", ((TextView) console.findViewById(R.id.tv_tip_status)).getText().toString());
        // Sending cannot start while the tip asks for groups to be configured and no group is
        // switched on.
        assertFalse(start.isEnabled());

        View page = console.getWindow().getDecorView();
        switchOn(page, "Deals Club");
        Screens.tapText(page, console.getString(R.string.start_cloud_send));
        String stop = console.getString(R.string.stop_cloud_send);
        // The button's label flips from start to stop only after the start request comes back, so
        // the test waits on the label itself.
        waitFor(() -> stop.contentEquals(start.getText()));
        assertEquals(stop, start.getText().toString());
    }

    /** Ticks the switch in the row of this group, on the page laid out at the window. */
    private static void switchOn(View page, String group) {
        // The page is laid out on every pass, so rows bound since the last pass have a size before
        // the group's name is searched for.
        waitFor(() -> {
            Screens.layOut(page);
            return AppSteps.find(page, group) != null;
        });
        // The switch is looked up under the parent of the view showing the group's name, that is,
        // within that group's row, so the same view id in another row is not the one tapped.
        Screens.tapThrough(((View) AppSteps.find(page, group).getParent()).findViewById(R.id.switch_zone_view));
    }

    @Test
    public void sendTabStartsSendingToASwitchedOnGroup() {
        signIn(AGENT);
        IndexActivity index = tapMenu("xsj://index", "云发单", IndexActivity.class);
        View page = index.getWindow().getDecorView();
        switchOn(page, "Deals Club");
        Screens.tapText(page, index.getString(R.string.start_cloud_send));
        String stop = index.getString(R.string.stop_cloud_send);
        // The tabbed index shows the same start and stop strings as the console; the test waits
        // until the stop label appears anywhere on the page.
        waitFor(() -> AppSteps.find(page, stop) != null);
        assertTrue(Screens.texts(page).contains(stop));
    }

    @Test
    public void consoleRebateTabStartsRebating() {
        signIn(AGENT);
        CloudIndexActivity console = tapMenu("xsj://index", "发单控制台", CloudIndexActivity.class);
        View page = console.getWindow().getDecorView();
        // The console's rebate label must be present before the 返利 tab is tapped, so the tab's
        // content has loaded.
        waitFor(() -> AppSteps.find(page, "开始返利") != null);
        Screens.tapText(page, "返利");
        Screens.tapText(page, "开始返利");
        waitFor(() -> AppSteps.find(page, "停止返利") != null);
        assertTrue(Screens.texts(page).contains("停止返利"));
    }

    @Test
    public void consoleLogsTheWechatOutOnceConfirmed() {
        signIn(AGENT);
        CloudIndexActivity console = tapMenu("xsj://index", "发单控制台", CloudIndexActivity.class);
        View page = console.getWindow().getDecorView();
        // the card and then its groups: the screen drops a logout asked while the group list is still loading
        waitFor(() -> AppSteps.find(page, "退出") != null && rows(console.findViewById(R.id.recycler_view)) > 0);
        Screens.tapText(page, "退出");
        // The logout takes effect only through the confirmation dialog's own 退出 button.
        Screens.tapThrough(dialogButton("退出"));
        // the card offers signing in again in place of 退出
        waitFor(() -> Screens.texts(page).contains("\n登录微信\n"));
        assertFalse(Screens.texts(page).contains("\n退出\n"));
    }

    @Test
    public void tabbedIndexShowsTheTabsTheAccountHas() {
        signIn(AGENT);
        IndexActivity agent = tapMenu("xsj://index", "云发单", IndexActivity.class);
        FragmentTabHost tabs = agent.findViewById(R.id.tab_host);
        waitFor(() -> tabs(tabs) > 0);
        // The agent account gets four tabs; the buyer gets three.
        assertEquals(4, tabs(tabs));
        View page = agent.getWindow().getDecorView();
        // Tab 3 is the fourth and last of the agent's tabs, the one holding the 充值 entry.
        tabs.setCurrentTab(3);
        waitFor(() -> {
            Screens.layOut(page);
            return AppSteps.find(page, "充值") != null;
        });
        // The loop empties the started-activities queue, so the started() call after the tap reads
        // the route the tap opened.
        while (started() != null) {
            // the screens opened before the tap
        }
        Screens.tapThrough(AppSteps.find(page, "充值"));
        assertEquals("xsj://cloud/charge/index", started().getDataString());
        signIn(BUYER);
        IndexActivity buyer = tapMenu("xsj://index", "云发单", IndexActivity.class);
        FragmentTabHost buyerTabs = buyer.findViewById(R.id.tab_host);
        waitFor(() -> tabs(buyerTabs) > 0);
        assertEquals(3, tabs(buyerTabs));
    }

    @Test
    public void qrLoginEndsWhenThePhoneConfirms() {
        signIn(BUYER);
        CloudLoginActivity login = open("xsj://cloud/wechat/login", CloudLoginActivity.class);
        // confirmQr is retried through waitFor until the backend accepts the confirmation for the
        // buyer's pending QR.
        waitFor(() -> CloudWinApi.confirmQr(TestXsjApp.backend().store(), BUYER, "wxid_wu", "Wu"));
        // Up to 20 one-second clock advances, each followed by waitFor, give the login screen's
        // timed polling up to 20 seconds of looper time to notice the confirmation and finish.
        for (int i = 0; i < 20 && !login.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> login.isFinishing());
        }
        assertTrue(login.isFinishing());
        assertEquals("微信已登录", toast());
    }

    @Test
    public void topUpAsksPingppAndTheBalanceStaysUnpaid() {
        signIn(AGENT);
        CloudChargeActivity charge = open("xsj://cloud/charge/index", CloudChargeActivity.class);
        RecyclerView amounts = charge.findViewById(R.id.recycler_view);
        // Three amounts are offered; the label of the one-month plan is searched for only once
        // they are bound.
        waitFor(() -> rows(amounts) == 3);
        View page = charge.getWindow().getDecorView();
        waitFor(() -> {
            Screens.layOut(page);
            return AppSteps.find(page, "约发单1个月") != null;
        });
        Screens.tapText(page, "约发单1个月");
        waitFor(() -> {
            // The latest dialog's window is laid out on every pass, so its buttons exist to be
            // found.
            Screens.layOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            return dialogButton("确认支付") != null;
        });
        Screens.tapThrough(dialogButton("确认支付"));
        Intent pay = payment(charge);
        // The charge handed to Ping++ is marked unpaid, and the balance stays at the same 12.50
        // the console shows, because no payment has completed.
        assertTrue(pay.getStringExtra(Pingpp.EXTRA_CHARGE).contains("\"paid\":false"));
        assertEquals("12.50", ((TextView) charge.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void spendingRecordsListTheBills() {
        signIn(AGENT);
        ChargeRecordActivity records = open("xsj://cloud/charge/record", ChargeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) > 0);
        // the four bills and the list's footer
        assertEquals(5, rows(list));
    }

    /** Records left while a pull's answer is still to come: the answer reaches no closed screen (its views are unbound). */
    @Test
    public void spendingRecordsLeftBeforeTheirAnswerTakeNone() {
        signIn(AGENT);
        UIHelper.routeAny(RuntimeEnvironment.getApplication(), "xsj://cloud/charge/record");
        // The activity is built from the intent the route started, as if the platform had launched
        // it.
        ActivityController<ChargeRecordActivity> records = Robolectric.buildActivity(ChargeRecordActivity.class, started()).setup();
        RecyclerView list = records.get().findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) > 0);
        ((PtrFrameLayout) records.get().findViewById(R.id.ptr_frame_layout)).autoRefresh(true, 0);
        records.pause().stop().destroy();
        // what the main thread can't handle ends the app, as on a phone
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions the main thread cannot handle are caught into crash[0] for the duration of
        // the wait.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // The wait ends after 2 seconds of wall-clock time if nothing crashes.
            long until = System.currentTimeMillis() + 2000;
            waitFor(() -> crash[0] != null || System.currentTimeMillis() > until);
        } finally {
            // The previous handler is restored even if waitFor throws, so later tests do not
            // inherit this one.
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals(null, crash[0]);
    }

    @Test
    public void sendPageListsTheBoundGroupsAndTimeLeft() {
        signIn(AGENT);
        YfdIndexActivity send = tapMenu("xsj://index", "一键发单", YfdIndexActivity.class);
        RecyclerView groups = send.findViewById(R.id.recycler_view);
        // The agent has two bound groups on the send page.
        waitFor(() -> rows(groups) == 2);
        assertEquals(2, rows(groups));
    }

    @Test
    public void crawlPageLogsTheSourceWechatInByQr() {
        signIn(AGENT);
        YfdIndexActivity page = tapMenu("xsj://index", "采集发单", YfdIndexActivity.class);
        TextView name = page.findViewById(R.id.tv_name);
        // The crawl page first shows the please-log-in prompt; the login tap only counts once that
        // prompt is there.
        waitFor(() -> page.getString(R.string.please_login_wechat_first).contentEquals(name.getText()));
        Screens.tapThrough(page.findViewById(R.id.tv_login));
        waitFor(() -> CloudWinApi.confirmQr(TestXsjApp.backend().store(), AGENT, "wxid_src", "Source"));
        // Up to 10 one-second clock advances let the page's polling pick up the confirmed WeChat
        // and show its name, Source.
        for (int i = 0; i < 10 && !"Source".contentEquals(name.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> "Source".contentEquals(name.getText()));
        }
        assertEquals("Source", name.getText().toString());
        // After the login the QR dialog is no longer showing, and the not-logged-in text is gone
        // from the page.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !Screens.texts(page.getWindow().getDecorView()).contains("尚未登录微信"));
        assertFalse(Screens.texts(page.getWindow().getDecorView()).contains("尚未登录微信"));
    }

    @Test
    public void withNoTimeLeftTheSendPageOffersBuyingTime() {
        signIn(BUYER);
        tapMenu("xsj://index", "一键发单", YfdIndexActivity.class);
        // The buyer has no time left, so opening the send page raises a dialog offering a top-up.
        waitFor(() -> dialogButton("立即充值") != null);
        Screens.tapThrough(dialogButton("立即充值"));
        // The component of the activity started last is compared by class name.
        assertEquals(YfdChargeActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void buyingTimeAsksPingppForThePricedMonthsByTheTickedWay() {
        signIn(BUYER);
        YfdChargeActivity charge = open(screen(YfdChargeActivity.class), YfdChargeActivity.class);
        TextView money = charge.findViewById(R.id.tv_money);
        // The screen starts at one month, 15.0; a single + makes it two months, 30.0.
        waitFor(() -> "15.0".contentEquals(money.getText()));
        View root = charge.getWindow().getDecorView();
        Screens.tapThrough(AppSteps.find(root, "+"));
        assertEquals("30.0", money.getText().toString());
        Screens.tapThrough(AppSteps.find(root, "微信支付"));
        Screens.tapThrough(AppSteps.find(root, "确认充值"));
        String pay = payment(charge).getStringExtra(Pingpp.EXTRA_CHARGE);
        // 30.0 becomes 3000 in the charge's amount, the smallest currency unit. The assertion
        // message is the charge JSON itself, so a failure shows what was sent.
        assertTrue(pay, pay.contains("\"amount\":3000") && pay.contains("\"paid\":false") && pay.contains("\"channel\":\"wx\""));

        // The other way the screen offers: Alipay.
        Screens.tapThrough(AppSteps.find(root, "支付宝"));
        // Ticking Alipay unticks WeChat Pay, so only one way is selected at a time.
        assertFalse(((RadioButton) AppSteps.find(root, "微信支付")).isChecked());
        Screens.tapThrough(AppSteps.find(root, "确认充值"));
        // This second call to payment skips past the WeChat request the first call consumed, and
        // returns the newer Alipay request.
        pay = payment(charge).getStringExtra(Pingpp.EXTRA_CHARGE);
        assertTrue(pay, pay.contains("\"amount\":3000") && pay.contains("\"channel\":\"alipay\""));
    }

    @Test
    public void invitationsTurnIntoTimeOnce() {
        signIn(AGENT);
        YfdInviteActivity invite = open(screen(YfdInviteActivity.class), YfdInviteActivity.class);
        TextView button = invite.findViewById(R.id.tv_confirm);
        waitFor(() -> "立即兑换".contentEquals(button.getText()));
        Screens.tapThrough(button);
        waitFor(() -> "已兑换".contentEquals(button.getText()));
        assertEquals("已兑换", ((TextView) invite.findViewById(R.id.tv_status_text)).getText().toString());
    }

    @Test
    public void rankingsListTheBestSellersAndTheNineChannelOnlyCheapFreeShipping() {
        // type=2 is the rankings list and type=4 is the 9.9 list; the test compares their row
        // counts.
        CouponChannelActivity rank = open("xsj://coupon/channel/index?type=2", CouponChannelActivity.class);
        View root = rank.getWindow().getDecorView();
        waitFor(() -> listed(root) > 0);
        int ranked = listed(root);
        // The best seller first, its price as the row shows it.
        String shown = Screens.shown(rank, "Cotton socks 5 pairs");
        // In the best seller's row the price comes before the title.
        assertTrue(shown, shown.contains("¥9.90") && shown.indexOf("¥9.90") < shown.indexOf("Cotton socks 5 pairs"));
        // Each row is as tall as its content: below the best seller the next one's price shows on the phone's screen.
        Screens.layOut(root);
        // After layout the next row's price, 6.90, is already on screen, which holds only while
        // rows are no taller than their content.
        assertTrue(Screens.texts(root), AppSteps.find(root, "¥6.90") != null);
        CouponChannelActivity nine = open("xsj://coupon/channel/index?type=4", CouponChannelActivity.class);
        View nineRoot = nine.getWindow().getDecorView();
        waitFor(() -> listed(nineRoot) > 0);
        // The rankings list has more rows than the 9.9 list; the message gives both counts.
        assertTrue(ranked + " ranked, " + listed(nineRoot) + " at 9.9", ranked > listed(nineRoot));
    }

    @Test
    public void channelOpenedWithoutATypeShowsTheRankings() {
        // With no type parameter, the channel shows the same best seller as type=2.
        CouponChannelActivity rank = open("xsj://coupon/channel/index", CouponChannelActivity.class);
        String shown = Screens.shown(rank, "Cotton socks 5 pairs");
        assertTrue(shown, shown.contains("Cotton socks 5 pairs"));
    }

    @Test
    public void freeShippingListsACategorysFreeShippingItems() {
        // type=15 selects the free-shipping list of a category.
        BaoyouActivity baoyou = open("xsj://coupon/channel/baoyou?type=15", BaoyouActivity.class);
        View root = baoyou.getWindow().getDecorView();
        waitFor(() -> listed(root) > 0);
        assertTrue(listed(root) > 0);
        // The first category's (女装) items with free shipping, priced: the socks, not the sun hat.
        String shown = Screens.shown(baoyou, "¥9.90");
        // Only items with free shipping are listed: the socks appear and the sun hat does not.
        assertTrue(shown, shown.contains("¥9.90") && shown.contains("Cotton socks 5 pairs") && !shown.contains("Sun hat"));
    }

    @Test
    public void freeShippingOpenedWithoutATypeListsTheDefaultChannel() {
        BaoyouActivity baoyou = open("xsj://coupon/channel/baoyou", BaoyouActivity.class);
        View root = baoyou.getWindow().getDecorView();
        // With no type, some default channel still fills at least one shown list.
        waitFor(() -> listed(root) > 0);
        assertTrue(listed(root) > 0);
    }
}
