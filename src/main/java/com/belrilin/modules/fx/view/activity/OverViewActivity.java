/*
 * Shows an earnings summary: a total amount, three title and amount rows, an optional HTML notice,
 * and two two-column grids. onCreate sets the title and help button, hands this view to the
 * injected presenter, and requests the overview. The result arrives in onDayMonthOverviewLoaded,
 * which fills the views. initReqAction repeats the request. Clicks on the four labels open history
 * or detail pages for either day or month.
 */
package com.belrilin.modules.fx.view.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.fx.entity.DayMonthOverViewEntity;
import com.belrilin.modules.fx.interactor.OverviewView;
import com.belrilin.modules.fx.presenter.OverviewPresenter2;
import com.belrilin.modules.fx.view.adapter.DayMonthAdapter;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.ui.widget.RmbLayout;
import com.lorridor.utils.UIHelper;

import java.util.List;

import javax.inject.Inject;

public class OverViewActivity extends MVPBaseActivity implements OverviewView {

    @BindView(R.id.tv_total_num)
    RmbLayout tvTotalNum;
    @BindView(R.id.tv_total_text)
    TextView tvTotalText;
    @BindView(R.id.cur_month_title)
    TextView curMonthTitle;
    @BindView(R.id.cur_month_income)
    TextView curMonthIncome;
    @BindView(R.id.last_month_title)
    TextView lastMonthTitle;
    @BindView(R.id.last_month_income)
    TextView lastMonthIncome;
    @BindView(R.id.wait_title)
    TextView waitTitle;
    @BindView(R.id.wait_income)
    TextView waitIncome;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.recycler_today)
    RecyclerView recyclerToday;
    @BindView(R.id.recycler_month)
    RecyclerView recyclerMonth;
    @Inject
    OverviewPresenter2 presenter;
    @BindView(R.id.tv_today_detail)
    TextView tvTodayDetail;
    @BindView(R.id.tv_month_detail)
    TextView tvMonthDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("我的收益");
        setRightBackground(R.drawable.ic_faq_black);
        setRightImageOnclick(view -> {
            // The help route is built by appending a fixed path to the app's base URL.
            UIHelper.routeAny(getBaseContext(), XsjApp.getInstance().getBaseUrl() + "h5/hsq/help");
        });
        presenter.setView(this);
        presenter.loadOverview();
        tvTodayDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvMonthDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


    }

    @Override
    public void onDayMonthOverviewLoaded(DayMonthOverViewEntity info) {
        if (info != null) {
            String totalFee = info.getTotalFee();
            // Removes every ¥ sign so RmbLayout gets only the number; for example, ¥12.50 becomes
            // 12.50. Null or empty text is passed on unchanged.
            if (!TextUtils.isEmpty(totalFee) && totalFee.contains("¥")) {
                totalFee = totalFee.replace("¥", "");
            }
            tvTotalNum.setNumText(totalFee);
            tvTotalText.setText(info.getTotalFeeTtile());
            // The settle rows are used only when there are exactly three, each a list of title
            // then amount. With two or four rows, none is shown and the views keep their previous
            // text. A row with fewer than two entries is skipped on its own.
            if (info.getSettle() != null && info.getSettle().size() == 3) {
                List<String> curMonth = info.getSettle().get(0);
                List<String> lastMonth = info.getSettle().get(1);
                List<String> wait = info.getSettle().get(2);
                if (curMonth != null && curMonth.size() >= 2) {
                    curMonthTitle.setText(curMonth.get(0));
                    curMonthIncome.setText(curMonth.get(1));
                }
                if (lastMonth != null && lastMonth.size() >= 2) {
                    lastMonthTitle.setText(lastMonth.get(0));
                    lastMonthIncome.setText(lastMonth.get(1));
                }

                if (wait != null && wait.size() >= 2) {
                    waitTitle.setText(wait.get(0));
                    waitIncome.setText(wait.get(1));
                }


            }
            // Tips are rendered as HTML. A null or empty value hides the notice, and any text
            // makes it visible again.
            if (TextUtils.isEmpty(info.getTips())) {
                tvNotice.setVisibility(View.GONE);
            } else {
                tvNotice.setVisibility(View.VISIBLE);
                tvNotice.setText(Html.fromHtml(info.getTips()));
            }
            // Layout managers and adapters are recreated on every load, so a later load fully
            // replaces both grids. Turning off their nested scrolling makes them move with the
            // surrounding scroll.
            recyclerToday.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerToday.setNestedScrollingEnabled(false);
            recyclerToday.setAdapter(new DayMonthAdapter(this, info.getToday()));
            recyclerMonth.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerMonth.setNestedScrollingEnabled(false);
            recyclerMonth.setAdapter(new DayMonthAdapter(this, info.getThisMonth()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initReqAction() {
        // Requests the overview again, on top of the request already made in onCreate; the null
        // check covers a call before injection.
        if (presenter != null) {
            presenter.loadOverview();
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fx_activity_new_overview;
    }

    @OnClick({R.id.tv_today_more, R.id.tv_today_detail, R.id.tv_month_more, R.id.tv_month_detail})
    public void onViewClicked(View view) {
        // The more labels open history lists with an empty date string. The detail labels open
        // details for the current day or month, as given by TimeUtils.getTodayDate.
        switch (view.getId()) {
            case R.id.tv_today_more:
                UIHelper.openFxOverviewHistory(this, "day", "");
                break;
            case R.id.tv_today_detail:
                UIHelper.openFxOverviewDetail(this, "day", TimeUtils.getTodayDate("day"));
                break;
            case R.id.tv_month_more:
                UIHelper.openFxOverviewHistory(this, "month", "");
                break;
            case R.id.tv_month_detail:
                UIHelper.openFxOverviewDetail(this, "month", TimeUtils.getTodayDate("month"));
                break;
        }
    }
}
