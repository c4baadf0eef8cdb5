/*
 * Signs in a seeded agent, a buyer or an agent with no bound account, and opens the distribution
 * screens either by route or through an entry on the mine page's menu. It checks amounts, list
 * sizes, filter and search results, toasts, and which screen each tap starts. Server-side state
 * carries across screens within a test: a withdrawal lowers the balance that a freshly opened
 * detail screen reads. Many tests call billsPaid for the agent before using the menu entries.
 * Lists are laid out, usually at 1080x1920, before rows are read, and adapter counts include any
 * footer or leading rows the list adds.
 */
package com.belrilin.modules.fx;

import static com.belrilin.modules.app.AppSteps.AGENT;
import static com.belrilin.modules.app.AppSteps.BUYER;
import static com.belrilin.modules.app.AppSteps.open;
import static com.belrilin.modules.app.AppSteps.signIn;
import static com.belrilin.modules.app.AppSteps.sms;
import static com.belrilin.modules.app.AppSteps.started;
import static com.belrilin.modules.app.AppSteps.tapMenu;
import static com.belrilin.modules.app.AppSteps.toast;
import static com.belrilin.modules.app.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.belrilin.modules.fx.view.viewholder.TopCashItemViewHolder;
import com.belrilin.modules.fx.view.activity.FxOverViewActivity;
import com.belrilin.modules.fx.v2.view.activity.OrderV2Activity;
import com.belrilin.modules.fx.v2.view.activity.SearchOrderV2Activity;
import com.belrilin.modules.fx.v2.view.activity.SearchTeamV2Activity;
import com.belrilin.modules.fx.v2.view.activity.TeamV2Activity;
import com.belrilin.modules.fx.view.activity.BindAliAccountActivity;
import com.belrilin.modules.fx.view.activity.FxIncomeDetailActivity;
import com.belrilin.modules.fx.view.activity.FxInviteDetailActivity;
import com.belrilin.modules.fx.view.activity.FxTeamActivity;
import com.belrilin.modules.fx.view.activity.FxTeamSearchActivity;
import com.belrilin.modules.fx.view.activity.FxTopCashActivity;
import com.belrilin.modules.fx.view.activity.TopCashNumActivity;
import com.belrilin.modules.fx.view.activity.TopCashResultActivity;
import com.belrilin.modules.fx.view.activity.OverViewActivity;
import com.belrilin.modules.fx.view.activity.OverViewDetailActivity;
import com.belrilin.modules.fx.view.activity.OverviewHistoryActivity;
import com.belrilin.modules.app.AppSteps;
import com.lorridor.R;
import com.lorridor.activity.Screens;
import com.lorridor.uicomoponent.appcomponent.CommonRecyclerView;
import com.lorridor.utils.UIHelper;
import com.lorridor.activity.fx.CashDetailActivity;
import com.lorridor.activity.fx.CashNumActivity;
import com.lorridor.activity.fx.CashResultActivity;
import com.lorridor.activity.fx.ChangeAlipayAccountActivity;
import com.lorridor.activity.fx.OrderActivity;
import com.lorridor.network.bean.AlipaySuccessBean;
import com.lorridor.activity.fx.IncomeDetailActivity;
import com.lorridor.activity.fx.FxIncomeDetailActivty;
import com.lorridor.activity.fx.ChangeAlipayAccountAffirmActivity;
import com.belrilin.modules.app.view.activity.GenerationPrivilegeActivity;
import com.belrilin.modules.fx.view.activity.TopBindAliAccountActivity;
import com.lorridor.activity.fx.SearchOrderActivity;
import com.pingplusplus.android.Pingpp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Distribution income: the income overview and paying a platform bill. */
@RunWith(RobolectricTestRunner.class)
public class FxJobsTest {
    /** An agent with no Alipay account bound (the seed's Agent Sun). */
    private static final String UNBOUND_AGENT = "13800000004";

    /** Taps the view a person sees, through its nearest ancestor that takes taps. */
    private static void tap(View view) {
        Screens.tapThrough(view);
    }

    /**
     * A person's tap on the screen as laid out (a phone's 1080x1920): the view showing this text, which
     * must have some height, once it is there, through its nearest ancestor that takes taps.
     */
    private static void tapLaidOut(android.app.Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        // Without this layout pass views can be 0 px high, and the tap would be refused.
        Screens.frames(root);
        Screens.tapText(root, text); // refuses the view if it is laid out 0 px high
    }

    @Test
    public void overviewShowsTheAgentsIncomeTotals() {
        signIn(AGENT);
        FxOverViewActivity screen = open("xsj://overview", FxOverViewActivity.class);
        TextView amount = screen.findViewById(R.id.tv_amount);
        // contentEquals compares the shown CharSequence directly, whatever kind of text the view
        // holds. 51.10 is the agent's total.
        waitFor(() -> "51.10".contentEquals(amount.getText()));
        assertEquals("51.10", amount.getText().toString());
    }

    @Test
    public void overviewRefusesABuyer() {
        signIn(BUYER);
        FxOverViewActivity screen = open("xsj://overview", FxOverViewActivity.class);
        // The toast shows the refusal has been handled before the still-empty amount is checked.
        waitFor(() -> toast() != null);
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void payingABillAsksPingppAndTheBillStaysUnpaid() {
        signIn(AGENT);
        FxTopCashActivity screen = open("xsj://fx/topcash/list", FxTopCashActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // More than 2 items means the balance row plus at least one paid and one unpaid bill.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        // The bill rows as the list draws them (after the balance row): the paid one says so and
        // has no pay button.
        View unpaid = null;
        View paid = null;
        // Starting at 1 skips the balance row. Each remaining row is created and bound by hand
        // through the adapter, without a layout, and only bill rows are kept. A visible pay button
        // marks a row unpaid, and for each kind the last matching row is the one kept.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            if (row instanceof TopCashItemViewHolder) {
                list.getAdapter().bindViewHolder(row, i);
                if (row.itemView.findViewById(R.id.tv_pay).getVisibility() == View.VISIBLE) unpaid = row.itemView;
                else paid = row.itemView;
            }
        }
        assertEquals("已缴费", ((TextView) paid.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, unpaid.findViewById(R.id.tv_status).getVisibility());
        Screens.tapText(list, screen.getString(R.string.view_word_top_cash_pay)); // the unpaid row's button
        Intent[] pay = new Intent[1];
        // The started list is drained until an intent with the pay action turns up, since other
        // screens can be started first. The array carries it out of the lambda.
        waitFor(() -> {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && Pingpp.ACTION_PAY.equals(next.getAction())) pay[0] = next;
            return pay[0] != null;
        });
        // The charge extra is JSON, and it must still mark the bill as not paid when payment is
        // requested.
        assertTrue(pay[0].getStringExtra(Pingpp.EXTRA_CHARGE).contains("\"paid\":false"));
    }

    @Test
    public void overviewV2OpensTodaysDetailAndTheMonthHistory() {
        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        // The menu entry 收益概况 on the mine page leads to the v2 overview. 30.10 is the agent's
        // pending income.
        OverViewActivity screen = tapMenu("xsj://action_mine", "收益概况", OverViewActivity.class);
        TextView waiting = screen.findViewById(R.id.wait_income);
        waitFor(() -> "30.10".contentEquals(waiting.getText()));
        assertEquals("30.10", waiting.getText().toString());

        View overview = screen.getWindow().getDecorView();
        Screens.tapText(overview, screen.getString(R.string.view_word_overview_today_detail));
        OverViewDetailActivity detail = open(started(), OverViewDetailActivity.class);
        TextView income = detail.findViewById(R.id.tv_income_num);
        waitFor(() -> "15.70".contentEquals(income.getText()));
        assertEquals("15.70", income.getText().toString());
        // The second right toolbar icon opens the filter panel.
        Screens.tapThrough(detail.findViewById(R.id.toolbar_right_icon2));
        // the filter panel lies over the page (which names the team's orders too)
        View panel = detail.findViewById(R.id.ll_main);
        Screens.tapText(panel, "团队订单");
        Screens.tapText(panel, "确定");
        // the team's orders alone
        waitFor(() -> "3.20".contentEquals(income.getText()));
        assertEquals("3.20", income.getText().toString());

        // Running the main looper's pending work before going back to the overview settles what
        // the detail screen queued.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the 更多 beside 本月明细
        Screens.tapText((View) AppSteps.find(overview, screen.getString(R.string.view_word_overview_month_detail)).getParent(),
                screen.getString(R.string.view_word_college_more_menu));
        OverviewHistoryActivity history = open(started(), OverviewHistoryActivity.class);
        RecyclerView months = history.findViewById(R.id.recycler_view);
        waitFor(() -> months.getAdapter() != null && months.getAdapter().getItemCount() > 0);
        // At least two months must be listed.
        assertTrue(months.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void historyOpenedByItsLinkAloneOpensTheMonthPicker() {
        signIn(AGENT);
        OverviewHistoryActivity history = open("xsj://fx/overview/history", OverviewHistoryActivity.class);
        // Opened by route with no extras from the overview, the toolbar icon must still open the
        // month picker as the latest dialog.
        Screens.tapThrough(history.findViewById(R.id.toolbar_right_icon));
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(picker != null && picker.isShowing());
        assertTrue(Screens.texts(picker.getWindow().getDecorView()).contains("选择月份"));
    }

    @Test
    public void incomeRecordShowsTheMonthsTaobaoRefund() {
        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        FxIncomeDetailActivity screen = tapMenu("xsj://action_mine", "月度收益", FxIncomeDetailActivity.class);
        TextView back = screen.findViewById(R.id.tv_taobao_back);
        // -1.50 is the month's refund, shown with its sign.
        waitFor(() -> "-1.50".contentEquals(back.getText()));
        assertEquals("-1.50", back.getText().toString());
    }

    @Test
    public void withdrawingToAlipayLowersTheBalance() {
        signIn(AGENT);
        CashDetailActivity detail = open("xsj://cash_detail", CashDetailActivity.class);
        TextView balance = detail.findViewById(R.id.tv_cash_num);
        // 19.50 is the agent's withdrawable balance. The amount field on the next screen is
        // prefilled with it.
        waitFor(() -> "19.50".contentEquals(balance.getText()));
        assertEquals("19.50", balance.getText().toString());

        tapLaidOut(detail, "提现");
        CashNumActivity cash = open(started(), CashNumActivity.class);
        EditText num = cash.findViewById(R.id.et_num);
        // The prefilled whole balance is replaced by 5 before submitting.
        waitFor(() -> "19.50".contentEquals(num.getText()));
        num.setText("5");
        Screens.tapThrough(cash.findViewById(R.id.tv_cash));
        Intent[] next = new Intent[1];
        // The intent is kept as it is polled, so the one seen by the wait is the one opened.
        waitFor(() -> (next[0] = started()) != null);
        CashResultActivity result = open(next[0], CashResultActivity.class);
        // The typed amount reaches the result screen unchanged, as the bundle_cash_num string
        // extra.
        assertEquals("5", result.getIntent().getStringExtra("bundle_cash_num"));

        CashDetailActivity again = open("xsj://cash_detail", CashDetailActivity.class);
        TextView left = again.findViewById(R.id.tv_cash_num);
        // A fresh detail screen reads the balance again: 19.50 - 5 = 14.50.
        waitFor(() -> "14.50".contentEquals(left.getText()));
        assertEquals("14.50", left.getText().toString());
    }

    @Test
    public void withdrawAboveTheBalanceIsRefused() {
        signIn(AGENT);
        CashNumActivity cash = open("xsj://cash_num", CashNumActivity.class);
        EditText num = cash.findViewById(R.id.et_num);
        waitFor(() -> num.getText().length() > 0);
        // 20 is more than the 19.50 balance, so the request must be refused with a toast and no
        // screen started.
        num.setText("20");
        Screens.tapThrough(cash.findViewById(R.id.tv_cash));
        assertEquals("可提现金额不足", toast());
        assertEquals(null, started());
    }

    @Test
    public void changingTheAlipayAccountFailsWhenAlipayRefusesAuthorisation() {
        signIn(AGENT);
        CashNumActivity cash = open("xsj://cash_num", CashNumActivity.class);
        TextView account = cash.findViewById(R.id.tv_ali_account);
        waitFor(() -> "lin@example.com".contentEquals(account.getText()));
        // Tapping the bound account's row opens the change screen with that account shown.
        Screens.tapThrough(account); // the bound account's row
        ChangeAlipayAccountActivity change = open(started(), ChangeAlipayAccountActivity.class);
        assertEquals("lin@example.com", ((TextView) change.findViewById(R.id.tv_alipay_count)).getText().toString());
        Screens.tapThrough(change.findViewById(R.id.tv_change_alipay));
        // The Alipay authorisation comes back refused, ending in the 授权失败 toast.
        waitFor(() -> "授权失败".equals(toast()));
        assertEquals("授权失败", toast());
    }

    @Test
    public void bindingAnAlipayAccountNeedsTheAccountAndTheSmsCode() {
        signIn(AGENT);
        BindAliAccountActivity bind = open("xsj://cash_bind", BindAliAccountActivity.class);
        ((EditText) bind.findViewById(R.id.et_real_name)).setText("林");
        ((EditText) bind.findViewById(R.id.et_code)).setText("1234");
        // This submit has a name and a code but no account, so it stops at the account prompt.
        Screens.tapThrough(bind.findViewById(R.id.tv_bind));
        assertEquals(bind.getString(R.string.please_input_ali_account), toast());

        // The looper's pending work from the refused submit is run before the captcha tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.tapThrough(bind.findViewById(R.id.tv_get_captcha));
        // sms gives the code texted to that phone, and the wait lasts until it is there.
        waitFor(() -> sms(AGENT) != null);
        ((EditText) bind.findViewById(R.id.et_alipay_account)).setText("new@example.com");
        ((EditText) bind.findViewById(R.id.et_code)).setText(sms(AGENT));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.tapThrough(bind.findViewById(R.id.tv_bind));
        waitFor(() -> "绑定成功".equals(toast()));

        // The new account shows on the member cash screen and also on the platform cash screen,
        // where only its start is compared.
        CashNumActivity cash = open("xsj://cash_num", CashNumActivity.class);
        TextView account = cash.findViewById(R.id.tv_ali_account);
        waitFor(() -> "new@example.com".contentEquals(account.getText()));
        assertEquals("new@example.com", account.getText().toString());

        // Platform money goes to the same bound account.
        TopCashNumActivity platform = open("xsj://fx/topcash/num", TopCashNumActivity.class);
        TextView platformAccount = platform.findViewById(R.id.tv_ali_account);
        waitFor(() -> platformAccount.getText().length() > 0);
        assertTrue(platformAccount.getText().toString(), platformAccount.getText().toString().startsWith("new"));
    }

    @Test
    public void aFailedWithdrawalIsAppliedAgainToANewAccount() {
        signIn(AGENT);
        // The failed withdrawal's row in the withdrawal list of the cash detail.
        CashDetailActivity list = open("xsj://cash_detail", CashDetailActivity.class);
        waitFor(() -> ((TextView) list.findViewById(R.id.tv_cash_num)).getText().length() > 0); // the page's tabs come with its balance
        // 提现明细 switches to the withdrawal list, and 查看详情 opens the failed withdrawal's result
        // screen.
        tapLaidOut(list, "提现明细");
        tapLaidOut(list, "查看详情");
        CashResultActivity result = open(started(), CashResultActivity.class);
        String shown = Screens.texts(result.getWindow().getDecorView());
        // The result shows the failed amount, 6.00, and the refusal reason.
        assertTrue(shown, shown.contains("6.00") && shown.contains("支付宝账号与姓名不符"));
        // Editing the Alipay info leads to the bind screen. Binding a new account there applies
        // the failed withdrawal again.
        tapLaidOut(result, result.getString(R.string.edit_alipay_info));
        BindAliAccountActivity bind = open(started(), BindAliAccountActivity.class);
        Screens.tapThrough(bind.findViewById(R.id.tv_get_captcha));
        waitFor(() -> sms(AGENT) != null);
        ((EditText) bind.findViewById(R.id.et_real_name)).setText("林");
        ((EditText) bind.findViewById(R.id.et_alipay_account)).setText("lin@new.example.com");
        ((EditText) bind.findViewById(R.id.et_code)).setText(sms(AGENT));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.tapThrough(bind.findViewById(R.id.tv_bind));
        // The bind screen closes itself once binding succeeds.
        waitFor(bind::isFinishing);

        CashDetailActivity detail = open("xsj://cash_detail", CashDetailActivity.class);
        TextView balance = detail.findViewById(R.id.tv_cash_num);
        // The 6.00 is applied again and taken from the balance: 19.50 - 6.00 = 13.50.
        waitFor(() -> "13.50".contentEquals(balance.getText()));
        assertEquals("13.50", balance.getText().toString());
    }

    @Test
    public void withdrawalListShowsTheWithdrawnAndWithdrawableTotals() {
        signIn(AGENT);
        CashDetailActivity detail = open("xsj://cash_detail", CashDetailActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_cash_num)).getText().length() > 0);
        tapLaidOut(detail, "提现明细");
        // Over the rows: nothing withdrawn yet (the one withdrawal failed) and the balance left.
        waitFor(() -> {
            Screens.frames(detail.getWindow().getDecorView());
            return detail.findViewById(R.id.tv_no_cash_num) != null;
        });
        View totals = (View) detail.findViewById(R.id.tv_no_cash_num).getParent();
        // The texts are read one per line: 0.00 withdrawn, then 19.50 withdrawable.
        assertEquals("0.00\n19.50\n", Screens.texts(totals));
    }

    @Test
    public void platformWithdrawIsRefusedAboveTheBalanceAndGoesThroughWithin() {
        signIn(AGENT);
        TopCashNumActivity screen = open("xsj://fx/topcash/num", TopCashNumActivity.class);
        EditText num = screen.findViewById(R.id.et_num);
        // The platform balance 80.00 is prefilled. 100 is above it, so the tip must appear and
        // name the balance.
        waitFor(() -> "80.00".contentEquals(num.getText()));
        num.setText("100");
        Screens.tapThrough(screen.findViewById(R.id.tv_cash));
        TextView tip = screen.findViewById(R.id.tv_wrong_tip);
        waitFor(() -> tip.getText().length() > 0);
        assertTrue(tip.getText().toString().contains("80.00"));

        // 30 is within the balance, so it goes through, and the result screen shows it as typed.
        num.setText("30");
        Screens.tapThrough(screen.findViewById(R.id.tv_cash));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started()) != null);
        TopCashResultActivity result = open(next[0], TopCashResultActivity.class);
        assertEquals("30", ((TextView) result.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void teamV2ListsTheMembersAndSearchFindsOne() {
        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        TeamV2Activity team = tapMenu("xsj://action_mine", "团队管理", TeamV2Activity.class);
        RecyclerView members = ((CommonRecyclerView) team.findViewById(R.id.common_recycle_view)).getRecyclerView();
        // The list's adapter adds a footer row after the items.
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 4);
        // Three members plus the footer row make the 4 rows.
        assertEquals("共3位团队成员", ((TextView) team.findViewById(R.id.tv_notice)).getText().toString());
        assertEquals(4, members.getAdapter().getItemCount());

        // The toolbar icon opens the team search screen.
        Screens.tapThrough(team.findViewById(R.id.toolbar_right_icon));
        SearchTeamV2Activity search = open(started(), SearchTeamV2Activity.class);
        ((EditText) search.findViewById(R.id.et_search_key)).setText("钱");
        Screens.tapText(search.getWindow().getDecorView(), "搜索");
        RecyclerView found = ((CommonRecyclerView) search.findViewById(R.id.common_recycle_view)).getRecyclerView();
        // One match plus the footer gives 2.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
        assertEquals(2, found.getAdapter().getItemCount());

        // A search that finds nothing leaves the member found before listed, under its empty panel.
        ((EditText) search.findViewById(R.id.et_search_key)).setText("zzz");
        Screens.tapText(search.getWindow().getDecorView(), "搜索");
        View empty = search.findViewById(R.id.ll_team_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(2, found.getAdapter().getItemCount());
        assertTrue(Screens.texts(empty).contains(search.getString(R.string.view_word_fx_team_empty)));
        Screens.covers(empty, found);
    }

    @Test
    public void ordersV2ListTheValidTaobaoOrdersAndSearchByNumber() {
        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        OrderV2Activity orders = tapMenu("xsj://action_mine", "推广订单", OrderV2Activity.class);
        RecyclerView list = ((CommonRecyclerView) orders.findViewById(R.id.common_recycle_view)).getRecyclerView();
        // Three valid Taobao orders and the adapter's footer row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // The list is laid out so that view holders exist for positions 0 and 2.
        list.layout(0, 0, 1080, 1920);
        TextView number = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_num);
        // Position 0 holds the first order, whose number ends in TB20001.
        assertTrue(number.getText().toString(), number.getText().toString().endsWith("TB20001"));
        // each order shows its own status: the last one (TB20004) is settled
        assertTrue(Screens.texts(list.findViewHolderForAdapterPosition(0).itemView).contains("已付款"));
        String settled = Screens.texts(list.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(settled, settled.contains("TB20004") && settled.contains("已结算"));

        Screens.tapThrough(orders.findViewById(R.id.toolbar_right_icon));
        SearchOrderV2Activity search = open(started(), SearchOrderV2Activity.class);
        ((EditText) search.findViewById(R.id.et_search_key)).setText("20002");
        Screens.tapText(search.getWindow().getDecorView(), "搜索");
        RecyclerView found = ((CommonRecyclerView) search.findViewById(R.id.common_recycle_view)).getRecyclerView();
        // One order found plus the footer.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
        assertEquals(2, found.getAdapter().getItemCount());
    }

    @Test
    public void teamV1ListsSearchesAndOpensAMembersOwnTeam() {
        signIn(AGENT);
        FxTeamActivity team = open("xsj://fx_team", FxTeamActivity.class);
        RecyclerView direct = team.findViewById(R.id.recycler_view);
        // The two direct invitations and the adapter's footer row.
        waitFor(() -> direct.getAdapter() != null && direct.getAdapter().getItemCount() == 3);
        assertEquals(3, direct.getAdapter().getItemCount());

        // The team-leader tab: the one member who leads a team of their own.
        Screens.tapThrough(AppSteps.find(team.findViewById(R.id.tab_layout), team.getString(R.string.regimental_commander)));
        // Running the looper lets the pager attach the leader page before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so position
        // 2 is the leader tab's fragment.
        RecyclerView leaders = team.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2")
                .getView().findViewById(R.id.recycler_view);
        waitFor(() -> leaders.getAdapter() != null && leaders.getAdapter().getItemCount() == 2);
        leaders.measure(0, 0);
        leaders.layout(0, 0, 1080, 1920);
        assertTrue(Screens.texts(leaders.findViewHolderForAdapterPosition(0).itemView).contains("周小米"));

        Screens.tapThrough(team.findViewById(R.id.iv_order_search));
        FxTeamSearchActivity search = open(started(), FxTeamSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search_key)).setText("陈");
        // This search is submitted with its own button view rather than a 搜索 text tap.
        Screens.tapThrough(search.findViewById(R.id.tv_search));
        RecyclerView found = search.findViewById(R.id.recycler_view);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
        assertEquals(2, found.getAdapter().getItemCount());

        // The direct list is laid out only now, so position 0 has a view holder whose
        // invite-detail button can be tapped.
        direct.measure(0, 0);
        direct.layout(0, 0, 1080, 1920);
        Screens.tapThrough(direct.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_invite_detail));
        FxInviteDetailActivity member = open(started(), FxInviteDetailActivity.class);
        RecyclerView invited = member.findViewById(R.id.recycler_view);
        // The member's one invitation and the footer row.
        waitFor(() -> invited.getAdapter() != null && invited.getAdapter().getItemCount() == 2);
        assertEquals(2, invited.getAdapter().getItemCount());
    }

    @Test
    public void selfRunOrdersV1AreSortedByTheServersPlatforms() {
        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        OrderActivity orders = tapMenu("xsj://action_mine", "自营订单", OrderActivity.class);
        waitFor(() -> orders.findViewById(R.id.recycler_view) != null); // the list comes with the server's first sort
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // The leading space row, the one self-run order and the footer row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The title names the order type the server listed first.
        assertEquals("自营订单", ((TextView) orders.findViewById(R.id.tv_order_type)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void ordersV1FilterByStatusAndRightsProtectionAndSearchByNumber() {
        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        OrderActivity orders = tapMenu("xsj://action_mine", "订单明细", OrderActivity.class);
        RecyclerView mine = orders.findViewById(R.id.recycler_view);
        // The leading space row, the agent's two valid Taobao orders and the footer row.
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 4);
        assertEquals(4, mine.getAdapter().getItemCount());
        // The settled filter drops one order: 4 rows become 3, and the count view reads 1.
        Screens.tapThrough(orders.findViewById(R.id.tv_settled));
        waitFor(() -> mine.getAdapter().getItemCount() == 3);
        assertEquals("1", ((TextView) orders.findViewById(R.id.tv_order_num)).getText().toString());

        Screens.tapThrough(orders.findViewById(R.id.iv_order_search));
        SearchOrderActivity search = open(started(), SearchOrderActivity.class);
        ((EditText) search.findViewById(R.id.et_search_key)).setText("20004");
        Screens.tapText(search.getWindow().getDecorView(), "搜索");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        // A single number is searched, and 3 rows are expected.
        assertEquals(3, found.getAdapter().getItemCount());
        assertTrue(Screens.shown(search, "茶叶").contains("茶叶"));
        // Over the order found, the search row and the tabs still show: a wider search, then the team's orders.
        ((EditText) search.findViewById(R.id.et_search_key)).setText("2000");
        // The shorter key 2000 matches more orders. The screen is read once 保温杯 shows, and 茶叶 must
        // be among them too.
        Screens.tapText(search.getWindow().getDecorView(), "搜索");
        assertTrue(Screens.shown(search, "保温杯").contains("茶叶"));
        // Switching to 团队订单 keeps the key, and only the team's order shows.
        Screens.tapText(search.getWindow().getDecorView(), "团队订单");
        String team = Screens.shown(search, "数据线");
        assertTrue(team, team.contains("数据线") && !team.contains("保温杯") && !team.contains("茶叶"));

        // The order type picked in the title's list: the rights-protection orders.
        tap(AppSteps.find(orders.getWindow().getDecorView(), ((TextView) orders.findViewById(R.id.tv_order_type)).getText().toString()));
        // Tapping the title opens a popup of order types. Its content is measured at exactly 1080
        // wide and at most 1920 high, then laid out at that height, so its entries can be found
        // and tapped.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 1080, menu.getMeasuredHeight());
        tap(AppSteps.find(menu, orders.getString(R.string.weiquan_order)));
        TextView refunded = orders.findViewById(R.id.tv_pay_money);
        // The rights-protection list shows the refunded amount, 35.00.
        waitFor(() -> refunded.getText().toString().contains("35.00"));
        assertTrue(refunded.getText().toString().contains("35.00"));
    }

    @Test
    public void ordersDateFilterReachesTheCurrentMonth() {
        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        OrderActivity orders = tapMenu("xsj://action_mine", "订单明细", OrderActivity.class);
        tap(orders.findViewById(R.id.iv_order_screen));
        // The screen icon opens a calendar popup, which is laid out from its root so its header
        // text can be read.
        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.layOut(calendar.getRootView());
        String shown = Screens.texts(calendar);
        // The year comes from the clock, so the check holds in any year.
        assertTrue(shown, shown.contains(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "年"));
        // Leaving the screen takes it off the event bus, which later tests' order-type picks post to.
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pause, stop and destroy are called in that order, as the system would call them when
        // leaving.
        system.callActivityOnPause(orders);
        system.callActivityOnStop(orders);
        system.callActivityOnDestroy(orders);
    }

    @Test
    public void incomeV1ListsTheAgentsIncomeRecords() {
        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        FxIncomeDetailActivty screen = tapMenu("xsj://action_mine", "收益记录", FxIncomeDetailActivty.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        String rows = Screens.texts(list);
        // The self-run order contributes +8.00 to the listed records.
        assertTrue(rows, rows.contains("自营订单") && rows.contains("+8.00"));
    }

    @Test
    public void settlementV1ShowsTheLatestSettledMonthsRefund() {
        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        IncomeDetailActivity screen = tapMenu("xsj://action_mine", "结算明细", IncomeDetailActivity.class);
        TextView back = screen.findViewById(R.id.tv_taobao_back);
        waitFor(() -> "-1.50".contentEquals(back.getText()));
        assertEquals("-1.50", back.getText().toString());
    }

    @Test
    public void anAgentWithNoAccountBindsOneFromThePrivilegesAndGoesToThePlatformBalance() {
        signIn(UNBOUND_AGENT);
        GenerationPrivilegeActivity privileges = tapMenu("xsj://action_mine", "我的特权", GenerationPrivilegeActivity.class);
        RecyclerView list = privileges.findViewById(R.id.recycler_view);
        // Three privilege rows. Clearing the started list first makes the next started intent the
        // one the 提现加速 tap starts.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tapText(list, "提现加速");
        TopBindAliAccountActivity bind = open(Screens.nextStarted(), TopBindAliAccountActivity.class);
        View page = bind.getWindow().getDecorView();
        TextView captcha = (TextView) AppSteps.find(page, bind.getString(R.string.view_word_fx_bind_ali_get_captcha));
        tap(captcha);
        waitFor(() -> !captcha.isClickable()); // the countdown runs once the code is texted
        ((EditText) bind.findViewById(R.id.et_id_card_num)).setText("110101199001011234");
        ((EditText) bind.findViewById(R.id.et_real_name)).setText("孙");
        ((EditText) bind.findViewById(R.id.et_alipay_account)).setText("sun@example.com");
        ((EditText) bind.findViewById(R.id.et_code)).setText(sms(UNBOUND_AGENT));
        tap(AppSteps.find(page, bind.getString(R.string.view_word_fx_bind_ali_submit)));
        // A successful bind starts the platform cash screen and finishes the bind screen.
        open(Screens.nextStarted(), FxTopCashActivity.class);
        assertTrue(bind.isFinishing());
    }

    @Test
    public void confirmingAChangedAlipayAccountNeedsAnAuthorisationOnRecord() {
        signIn(AGENT);
        // What 675 hands the screen once Alipay has authorised the new account (its stand-in never does).
        Bundle authorised = new Bundle();
        // The bean is built from JSON with Gson and passed as the bundle extra the affirm screen
        // reads.
        authorised.putSerializable("bundle_change_alipay_account", new com.google.gson.Gson().fromJson(
                "{\"aliName\":\"林\",\"aliAccount\":\"lin@new.example.com\",\"phone\":\"138****0001\"}", AlipaySuccessBean.class));
        UIHelper.routeWithBundle(RuntimeEnvironment.getApplication(), "xsj://fx/change_alipay/account_affirm", authorised);
        ChangeAlipayAccountAffirmActivity affirm = open(started(), ChangeAlipayAccountAffirmActivity.class);
        View page = affirm.getWindow().getDecorView();
        assertTrue(Screens.texts(page).contains("lin@new.example.com"));
        tap(AppSteps.find(page, affirm.getString(R.string.alipay_affirm_get_captcha)));
        // The toast shows the code was sent before it is read from the agent's messages.
        waitFor(() -> "验证码已发送".equals(toast()));
        ((EditText) affirm.findViewById(R.id.et_code)).setText(sms(AGENT));
        tap(AppSteps.find(page, affirm.getString(R.string.alipay_affirm_change)));
        // With no authorisation on record, the change is refused even with a valid code.
        waitFor(() -> "请先完成支付宝授权".equals(toast()));
        assertEquals("请先完成支付宝授权", toast());
    }
}
