package com.belrilin.modules.fx;

import static com.belrilin.modules.app.AppSteps.AGENT;
import static com.belrilin.modules.app.AppSteps.BUYER;
import static com.belrilin.modules.app.AppSteps.open;
import static com.belrilin.modules.app.AppSteps.signIn;
import static com.belrilin.modules.app.AppSteps.started;
import static com.belrilin.modules.app.AppSteps.toast;
import static com.belrilin.modules.app.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belrilin.modules.fx.entity.event.TopPayEvent;
import com.belrilin.modules.fx.view.activity.FxOverViewActivity;
import com.belrilin.modules.fx.view.activity.FxTopCashActivity;
import com.belrilin.modules.fx.view.activity.OverViewActivity;
import com.belrilin.modules.fx.view.activity.OverViewDetailActivity;
import com.belrilin.modules.fx.view.activity.OverviewHistoryActivity;
import com.lorridor.R;
import com.pingplusplus.android.Pingpp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Distribution income: the income overview and paying a platform bill. */
@RunWith(RobolectricTestRunner.class)
public class FxJobsTest {

    @Test
    public void overviewShowsTheAgentsIncomeTotals() {
        signIn(AGENT);
        FxOverViewActivity screen = open("xsj://overview", FxOverViewActivity.class);
        TextView amount = screen.findViewById(R.id.tv_amount);
        waitFor(() -> "51.10".contentEquals(amount.getText()));
        assertEquals("51.10", amount.getText().toString());
    }

    @Test
    public void overviewRefusesABuyer() {
        signIn(BUYER);
        FxOverViewActivity screen = open("xsj://overview", FxOverViewActivity.class);
        waitFor(() -> toast() != null);
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void payingABillAsksPingppAndTheBillStaysUnpaid() {
        signIn(AGENT);
        FxTopCashActivity screen = open("xsj://fx/topcash/list", FxTopCashActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        EventBus.getDefault().post(new TopPayEvent(501));
        Intent[] pay = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && Pingpp.ACTION_PAY.equals(next.getAction())) pay[0] = next;
            return pay[0] != null;
        });
        assertTrue(pay[0].getStringExtra(Pingpp.EXTRA_CHARGE).contains("\"paid\":false"));
    }

    @Test
    public void overviewV2OpensTodaysDetailAndTheMonthHistory() {
        signIn(AGENT);
        OverViewActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), OverViewActivity.class), OverViewActivity.class);
        TextView waiting = screen.findViewById(R.id.wait_income);
        waitFor(() -> "30.10".contentEquals(waiting.getText()));
        assertEquals("30.10", waiting.getText().toString());

        screen.findViewById(R.id.tv_today_detail).performClick();
        OverViewDetailActivity detail = open(started(), OverViewDetailActivity.class);
        TextView income = detail.findViewById(R.id.tv_income_num);
        waitFor(() -> "15.70".contentEquals(income.getText()));
        assertEquals("15.70", income.getText().toString());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_month_more).performClick();
        OverviewHistoryActivity history = open(started(), OverviewHistoryActivity.class);
        RecyclerView months = history.findViewById(R.id.recycler_view);
        waitFor(() -> months.getAdapter() != null && months.getAdapter().getItemCount() > 0);
        assertTrue(months.getAdapter().getItemCount() >= 2);
    }
}
