package com.lorridor.activity.win;

import static com.belrilin.modules.app.AppSteps.AGENT;
import static com.belrilin.modules.app.AppSteps.BUYER;
import static com.belrilin.modules.app.AppSteps.open;
import static com.belrilin.modules.app.AppSteps.signIn;
import static com.belrilin.modules.app.AppSteps.started;
import static com.belrilin.modules.app.AppSteps.toast;
import static com.belrilin.modules.app.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belrilin.modules.app.AppSteps;
import com.lorridor.R;
import com.lorridor.activity.Screens;
import com.lorridor.bean.ShareWInBean;
import com.lorridor.utils.UIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The 0-yuan lottery: prizes, entering a draw, winners, my draws and the prize address. */
@RunWith(RobolectricTestRunner.class)
public class WinJobsTest {

    /**
     * Counts adapter items rather than visible rows, so overview and footer rows count too; it is
     * 0 while no adapter is set, which lets waitFor poll it before the list loads.
     */
    private static int rows(android.app.Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void prizesListTheOpenDraws() {
        signIn(AGENT);
        WinActivity screen = open("xsj://app/win/index", WinActivity.class);
        // Polls past 1 rather than 0 so the count below is taken on a populated list.
        waitFor(() -> rows(screen) > 1);
        // the overview row, the two draws still open (303 is full) and the list's footer
        assertEquals(4, rows(screen));
        // everyone's entries in the five draws, and this user's draw (303) still to be drawn
        String overview = Screens.shown(screen, "累计参与");
        assertTrue(overview, overview.contains("累计参与 81 人"));
        assertTrue(overview, overview.contains("1 个待开奖"));
    }

    @Test
    public void enteringADrawSpendsATicketAndShowsTheCode() {
        signIn(AGENT);
        WinItemDetailActivity screen = open("xsj://app/win/detail?activityId=302", WinItemDetailActivity.class);
        // The button is found by its string resource, so the tap follows whatever text
        // win_draw_now holds.
        Screens.tapText(screen.getWindow().getDecorView(), screen.getString(R.string.win_draw_now));
        waitFor(() -> AppSteps.dialogButton("确定") != null);
        // one ticket more, then back to one
        Screens.tapThrough(AppSteps.dialogButton("+"));
        Screens.tapThrough(AppSteps.dialogButton("-"));
        Screens.tapThrough(AppSteps.dialogButton("确定"));
        // Confirming starts the result route; the wait ensures the intent exists before started()
        // reads it.
        waitFor(() -> shadowOfApp().peekNextStartedActivity() != null);
        Intent result = started();
        // The route's host names the screen, win_result here, and the extra carries how many codes
        // were issued.
        assertEquals("win_result", result.getData().getHost());
        assertEquals(1, result.getIntExtra("total_win_code_count", 0));
        // the code fitted the draw's last place: no ticket is left unused by a full draw
        WinResultActivity done = open(result, WinResultActivity.class);
        String shown = Screens.shown(done, "0元抽奖成功");
        assertTrue(shown, shown.contains("恭喜获得1个抽奖码"));
        assertFalse(shown, shown.contains("名额已满"));
        // The rule link on the result screen opens the win_rule route.
        Screens.tapText(done.getWindow().getDecorView(), done.getString(R.string.word_rule_detail));
        assertEquals("win_rule", started().getData().getHost());
    }

    /**
     * Runs with AppSteps.FileImageDecoder installed as a Robolectric shadow for the image work
     * done when the card is saved.
     */
    @Test
    @Config(shadows = AppSteps.FileImageDecoder.class)
    public void withoutTicketsTheDrawOpensTheShareCardWhichIsSaved() {
        // BUYER is the user this test expects to hold no tickets, so tapping tv_win starts the
        // share route instead of opening the entry dialog.
        signIn(BUYER);
        WinItemDetailActivity screen = open("xsj://app/win/detail?activityId=301", WinItemDetailActivity.class);
        Screens.tapThrough(screen.findViewById(R.id.tv_win));
        waitFor(() -> shadowOfApp().peekNextStartedActivity() != null);
        Intent share = started();
        assertEquals("win_share", share.getData().getHost());
        // The bundle_date extra carries a ShareWInBean, and this path sets its type to 1.
        assertEquals(1, ((ShareWInBean) share.getSerializableExtra("bundle_date")).getType());
        WinShareActivity card = open(share, WinShareActivity.class);
        Screens.tapText(card.getWindow().getDecorView(), card.getString(R.string.share_save_images));
        // The toast is polled because saving finishes after the tap returns.
        waitFor(() -> "图片保存成功".equals(toast()));
        assertEquals("图片保存成功", toast());

        // the rules page shares the user's invitation card too
        WinRuleWebViewActivity rules = open("xsj://win_rule?url=" + Uri.encode("http://localhost/h5s/win/rules"), WinRuleWebViewActivity.class);
        Screens.tapThrough(rules.findViewById(R.id.tv_share));
        waitFor(() -> shadowOfApp().peekNextStartedActivity() != null);
        ShareWInBean invitation = (ShareWInBean) started().getSerializableExtra("bundle_date");
        // The invitation's image must be a path ending in .png.
        assertTrue(invitation.getImg().endsWith(".png"));
    }

    @Test
    public void winnersAndMyDraws() {
        signIn(AGENT);
        RecordActivity record = open("xsj://win_record", RecordActivity.class);
        waitFor(() -> rows(record) > 0);
        // the two drawn prizes and the list's footer
        assertEquals(3, rows(record));
        MyWinActivity mine = open("xsj://sqb_my_lottery?type=3", MyWinActivity.class);
        TextView count = mine.findViewById(R.id.tv_count);
        // The counter is filled after the load, so the test waits for a '3' before asserting its
        // full text.
        waitFor(() -> count.getText().toString().contains("3"));
        assertEquals("抽奖券剩余 3 张", count.getText().toString());
        // a drawn row tells when it was drawn and opens the draw's page
        String drawn = Screens.shown(mine, "开奖时间：");
        // A draw time that was never filled would print as "null" in the row, so its absence shows
        // the time was set.
        assertFalse(drawn, drawn.contains("null"));
        assertTrue(drawn, drawn.contains("100004\n中奖码")); // the winning code of 304, beside its lost one
        assertTrue(drawn, drawn.contains("100005\n未中奖"));
        View row = AppSteps.find(mine.getWindow().getDecorView(), "恭喜中奖");
        // Climbs from the 恭喜中奖 label to the list's direct child, the row itself, so tv_btn_left is
        // looked up within that row only.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Screens.tapThrough(row.findViewById(R.id.tv_btn_left));
        // The row's left button opens a web route.
        assertEquals("web", started().getData().getHost());
    }

    @Test
    public void thePrizeAddressIsKeptAndAnEmptyFieldIsRefused() {
        signIn(AGENT);
        // Opened through route, so the screen gets the won draw's bundle.
        InputAdressActivity input = open(route("xsj://input_ads"), InputAdressActivity.class);
        ((TextView) input.findViewById(R.id.et_adress)).setText("Lin");
        ((TextView) input.findViewById(R.id.et_detail_adress)).setText("1 Tea Road");
        Screens.tapThrough(input.findViewById(R.id.tv_apply));
        // With the phone still empty, the apply tap is refused with this toast.
        assertEquals("请输入完整信息", toast());
        ((TextView) input.findViewById(R.id.et_phone)).setText("13800000001");
        Screens.tapThrough(input.findViewById(R.id.tv_apply));
        waitFor(() -> "提交成功".equals(toast()));
        assertEquals("提交成功", toast());
        // A fresh AdressActivity reads the address back, so the check covers what was saved and
        // not just the first screen's fields.
        AdressActivity shown = open(route("xsj://win_ads"), AdressActivity.class);
        TextView receiver = shown.findViewById(R.id.et_adress);
        // contentEquals takes a CharSequence, so the field's text needs no toString before the
        // comparison.
        waitFor(() -> "Lin".contentEquals(receiver.getText()));
        assertEquals("1 Tea Road", ((TextView) shown.findViewById(R.id.et_detail_adress)).getText().toString());
    }

    /** The prize screens are opened with the won draw in the bundle, as MyWinOpenViewHolder does. */
    private static Intent route(String uri) {
        Bundle bundle = new Bundle();
        // Title, code and activityId describe the won draw 304.
        bundle.putString("title", "Green tea 250g");
        bundle.putInt("code", 100004);
        bundle.putInt("activityId", 304);
        // Starts the route from the application; started() then returns the resulting intent for
        // the caller to open.
        UIHelper.routeWithBundle(RuntimeEnvironment.getApplication(), uri, bundle);
        return started();
    }

    /**
     * Shortcut to the application's shadow, used to peek at started activities without consuming
     * them.
     */
    private static org.robolectric.shadows.ShadowApplication shadowOfApp() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }
}
