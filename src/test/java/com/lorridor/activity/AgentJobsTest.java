/*
 * Robolectric tests of the agent screens, run against the test app's backend. Each test signs in
 * as a buyer, an agent or a prepared phone, then opens a screen by route, by menu tap or by
 * building it directly. It waits for asynchronous loads with waitFor, then taps views and asserts
 * on panel visibility, toasts, started intents, the clipboard or the loaded page. signInAtLevel
 * writes a level into the backend's user record, signs in, then fetches and applies the init data,
 * so screens that depend on the level can be opened straight away.
 */
package com.lorridor.activity;

import static com.belrilin.modules.app.AppSteps.AGENT;
import static com.belrilin.modules.app.AppSteps.BUYER;
import static com.belrilin.modules.app.AppSteps.dialogButton;
import static com.belrilin.modules.app.AppSteps.loaded;
import static com.belrilin.modules.app.AppSteps.open;
import static com.belrilin.modules.app.AppSteps.signIn;
import static com.belrilin.modules.app.AppSteps.started;
import static com.belrilin.modules.app.AppSteps.tapMenu;
import static com.belrilin.modules.app.AppSteps.text;
import static com.belrilin.modules.app.AppSteps.toast;
import static com.belrilin.modules.app.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belrilin.modules.app.AppSteps;
import com.lorridor.R;
import com.lorridor.TestXsjApp;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.init.AppInitializer;
import com.lorridor.network.bean.InitResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

/** Agent application and team: apply as an agent, probation, ranking, mall, group leader. */
@RunWith(RobolectricTestRunner.class)
public class AgentJobsTest {

    /** Signs in, then loads the account's init data as the main screen does after a login. */
    private static void signInAtLevel(String phone, int level) {
        // The stored account is changed before any request is made, so the init data fetched below
        // is built from this level.
        TestXsjApp.backend().store().user(phone).info.addProperty("level", level);
        signIn(phone);
        // A one-element array lets the callback hand back its result, because a lambda can only
        // capture effectively final locals.
        Object[] init = new Object[1];
        // The callback stores the reply, and the waitFor below holds the test until it has
        // arrived.
        NetworkManager.getInstance().get(519, InitResp.class, (ok, data) -> init[0] = data);
        waitFor(() -> init[0] != null);
        // The tests open screens directly, never through the main screen, so the init data is
        // applied here instead.
        AppInitializer.apply((InitResp) init[0], RuntimeEnvironment.getApplication());
    }

    /** A person's tap on the view, through the shared tap step. */
    private static void tap(View view) {
        Screens.tapThrough(view);
    }

    @Test
    public void applyingAsAgentSendsTheFormForReview() {
        signIn(BUYER);
        AgentApplyActivity screen = open("xsj://apply_agent", AgentApplyActivity.class);
        // all four panels show until the status comes in, then only its own
        waitFor(() -> screen.findViewById(R.id.ll_input_info).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.ll_apply_wait).getVisibility() == View.GONE);
        ((EditText) screen.findViewById(R.id.et_agent_account)).setText("wu_shop");
        ((EditText) screen.findViewById(R.id.et_agent_password)).setText("secret");
        ((EditText) screen.findViewById(R.id.et_agent_wechat)).setText("wu_wx");
        // With the account, password and WeChat filled in, submitting is accepted, and the form
        // gives way to the waiting panel checked below.
        tap(screen.findViewById(R.id.tv_submit));

        // The panels switch only after the backend answers, so the test waits for the waiting
        // panel and then checks that the form is hidden.
        waitFor(() -> screen.findViewById(R.id.ll_apply_wait).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_input_info).getVisibility());
    }

    @Test
    public void agentFormRules() {
        // a refused application comes back with the form filled in to edit and send again
        signIn("13800000003");
        AgentApplyActivity screen = open("xsj://apply_agent", AgentApplyActivity.class);
        // This phone's application was refused, so the fail panel shows with the form hidden, and
        // the form's fields are already filled from the stored application.
        waitFor(() -> screen.findViewById(R.id.ll_apply_fail).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.ll_input_info).getVisibility() == View.GONE);
        assertEquals("zhao_shop", text(screen, R.id.et_agent_account));
        // Sending again brings the form back, as the next assertion checks.
        tap(screen.findViewById(R.id.tv_submit_again));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_input_info).getVisibility());
        // neither QQ nor WeChat: nothing is sent
        ((EditText) screen.findViewById(R.id.et_agent_wechat)).setText(" ");
        // A space-only WeChat counts as empty, so the contact check stops the submit while the
        // password is still filled.
        tap(screen.findViewById(R.id.tv_submit));

        assertEquals("请输入QQ号或者微信号", toast());
        ((EditText) screen.findViewById(R.id.et_agent_password)).setText("");
        // With both the password and the contact now empty, the password message is the one shown,
        // so the password is checked before the QQ/WeChat field; the form staying visible shows
        // nothing was sent.
        tap(screen.findViewById(R.id.tv_submit));

        assertEquals("请输入密码", toast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_input_info).getVisibility());
    }

    @Test
    public void probationApplyWaitsForTheResultAndShowsIt() {
        signIn(BUYER);
        InputXSJAgentActivity screen = tapMenu("xsj://action_mine", "申请试用", InputXSJAgentActivity.class);
        ((EditText) screen.findViewById(R.id.et_wechat)).setText("wu_wx");
        tap(screen.findViewById(R.id.tv_apply_agent));

        // Confirming the dialog sends the application; the result screen starts only once the
        // backend answers.
        tap(dialogButton(screen.getString(R.string.confirm)));

        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ApplyResultActivity result = open(started(), ApplyResultActivity.class);
        assertEquals("返回首页，你将看到每件商品的佣金", text(result, R.id.tv_tip));
        // The clock is moved on two seconds before waiting for the WeChat text, so work the result
        // screen schedules with a delay gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> text(result, R.id.tv_wechat).length() > 0);
        assertEquals("store7", text(result, R.id.tv_wechat));
    }

    @Test
    public void probationRefusesAnAgent() {
        signIn(AGENT);
        AppSteps.billsPaid(AGENT);
        InputXSJAgentActivity screen = tapMenu("xsj://action_mine", "申请试用", InputXSJAgentActivity.class);
        // With no WeChat entered, the tap stops at a toast and sends nothing.
        tap(screen.findViewById(R.id.tv_apply_agent));

        assertEquals("请输入微信号", toast());
        ((EditText) screen.findViewById(R.id.et_wechat)).setText("lin_wx");
        tap(screen.findViewById(R.id.tv_apply_agent));

        tap(dialogButton(screen.getString(R.string.confirm)));

        // The refusal comes back from the backend asynchronously, so the test polls for its toast
        // rather than reading it once.
        waitFor(() -> "你已经是合伙人".equals(toast()));
        // The button stays clickable after the refusal, so it can be tapped again.
        assertTrue(screen.findViewById(R.id.tv_apply_agent).isClickable());
    }

    @Test
    public void earnMoneyPageOffersApplyingToABuyer() {
        signIn(BUYER);
        IncomeActitiy screen = open("xsj://income", IncomeActitiy.class);
        // The buttons get their text only after the income data loads; for a buyer, the right-hand
        // one leads to the agent application.
        waitFor(() -> text(screen, R.id.btn_right).length() > 0);
        assertEquals("查看收入榜单", text(screen, R.id.btn_left));
        tap(screen.findViewById(R.id.btn_right));

        // Opening the started intent as AgentApplyActivity is what checks where the tap went.
        open(started(), AgentApplyActivity.class);
    }

    @Test
    @Config(shadows = AppSteps.FileImageDecoder.class)
    public void agentInvitesFriendsWithThePosterSavedToThePhotos() {
        signIn(AGENT);
        IncomeActitiy screen = open("xsj://income", IncomeActitiy.class);
        // The photo library is set up before the tap; its collected bytes and the media id 1 in
        // the shared Uri are checked below.
        ByteArrayOutputStream photos = AppSteps.photoLibrary(screen, 1);
        waitFor(() -> "邀请好友".equals(text(screen, R.id.btn_right)));
        tap(screen.findViewById(R.id.btn_right));

        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The started intent carries the actual share in EXTRA_INTENT, as a chooser does.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        // The poster is shared by its photo-library content Uri, so the saved image and the share
        // refer to the same item.
        assertEquals(Uri.parse("content://media/external/images/media/1"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(photos.size() > 0);
        assertEquals("已复制链接到粘贴板", toast());
        // The share's description ends with the invite link, which ends with the agent's code
        // 10001.
        assertTrue(share.getStringExtra("Kdescription").endsWith("/invite?code=10001"));
    }

    @Test
    public void incomeRankingListsTodayAndTheWeek() {
        signIn(AGENT);
        IncomeListActivity screen = open("xsj://income_list", IncomeListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        // Today's ranking has two rows in the backend's data; the 近7日 tab swaps in the week's
        // three rows.
        assertEquals(2, list.getAdapter().getItemCount());
        Screens.tapText(screen.getWindow().getDecorView(), "近7日");

        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void myTeamOpensThePartnerPage() {
        signInAtLevel(AGENT, 2);
        MyTeamActivity screen = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        String page = loaded(screen);
        // The page is the backend's jumpAgentH5 address; the current sign sits between other
        // parameters, hence the & on both sides.
        assertTrue(page.startsWith(ApiUrls.BASE_API_URL + "1/user/jumpAgentH5?"));
        assertTrue(page.contains("&sign=" + NetworkManager.getInstance().getSign() + "&"));
        // The wallet overlay shows over the page, and its close button finishes the whole screen
        // rather than only hiding the overlay.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_wallet_shad).getVisibility());
        tap(screen.findViewById(R.id.iv_close));

        assertTrue(screen.isFinishing());
    }

    @Test
    public void probationPageShowsPayingOnceItHasEnded() {
        signInAtLevel(AGENT, 2);
        AppSteps.billsPaid(AGENT);
        AgentInvitedActivity screen = tapMenu("xsj://action_mine", "合伙人系统", AgentInvitedActivity.class);
        // Only the path is compared, so query parameters don't matter; the message is the full
        // loaded URL, so a failure shows which page loaded instead.
        assertEquals(loaded(screen), "/h5/activity/probation", Uri.parse(loaded(screen)).getPath());
        // Once probation has ended, the pay-only button shows and the trial-agent block is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_only_pay).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_test_agent).getVisibility());
    }

    @Test
    public void personalMallShowsItsLinkToCopy() {
        signInAtLevel(AGENT, 2);
        AppSteps.billsPaid(AGENT);
        OrderNumActivity screen = tapMenu("xsj://action_mine", "个人商城", OrderNumActivity.class);
        // The notice text arrives with the mall data, so the test waits for it before checking the
        // how-to dialog.
        waitFor(() -> text(screen, R.id.tv_notice).length() > 0);
        assertEquals("Share your own mall and earn on every order", text(screen, R.id.tv_notice));
        // the how-to notice shows by itself once per user
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Clearing the dialog record lets the second open prove that no new dialog showed;
        // otherwise getLatestDialog would still return the first one.
        ShadowDialog.reset();
        OrderNumActivity again = open("xsj://order_num", OrderNumActivity.class);
        waitFor(() -> text(again, R.id.tv_notice).length() > 0);
        assertNull(ShadowDialog.getLatestDialog());
        // The copy is made from the first screen, and the copied mall link ends in the same 10001
        // as the invite code.
        tap(screen.findViewById(R.id.ll_copy_link));
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/mall/10001"));
    }

    @Test
    public void groupLeaderApplyGoesToReview() {
        signInAtLevel(AGENT, 3);
        TuanAppayActivity screen = open("xsj://tuan_apply", TuanAppayActivity.class);
        // The level-3 agent sees the apply prompt, and tapping it goes to the result screen.
        assertEquals("立即申请成为团长", text(screen, R.id.tv_not_agent));
        tap(screen.findViewById(R.id.ll_tui));

        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TuanResultActivity result = open(started(), TuanResultActivity.class);
        // A pending review shows the waiting panel, not the failed one.
        waitFor(() -> result.findViewById(R.id.ll_wait).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, result.findViewById(R.id.ll_fail).getVisibility());
    }

    @Test
    public void groupLeaderApplyNeedsABigEnoughTeam() {
        // This buyer also has level 3, so the refusal below is not down to the level.
        signInAtLevel(BUYER, 3);
        TuanAppayActivity screen = open("xsj://tuan_apply", TuanAppayActivity.class);
        tap(screen.findViewById(R.id.ll_tui));

        // The refusal toast comes asynchronously, so the test waits for any toast before comparing
        // it.
        waitFor(() -> toast() != null);
        assertEquals("您还不满足条件", toast());
        // Nothing was started, so the person stays on the apply page.
        assertNull(started());
    }
}
