/*
 * Shows the day or month earnings detail screen. The period type and date come from saved state or
 * the launching intent, and month dates are cut down to year and month. The presenter first loads
 * a filter configuration. The callback puts a date filter at the front of that list, resets the
 * selections and requests the detail, sending the selected option values as query parameters. A
 * filter panel is toggled from the second title-bar icon, and IntPair or MutableIntPair events
 * from the event bus either pick an option or open the date picker. The shared filters list is
 * changed in place by the adapter, reset, date picker and query builder.
 */
package com.belrilin.modules.fx.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.event.BindEventBus;
import com.belrilin.modules.fx.entity.DayMonthOverViewDetailEntity;
import com.belrilin.modules.fx.interactor.OverviewDetailView;
import com.belrilin.modules.fx.presenter.OverviewDetailPresenter;
import com.belrilin.modules.fx.v2.bean.ConfigFilterBean;
import com.belrilin.modules.fx.v2.bean.ConfigOptionBean;
import com.belrilin.modules.fx.v2.bean.pair.IntPair;
import com.belrilin.modules.fx.v2.bean.pair.MutableIntPair;
import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.belrilin.modules.fx.v2.view.adapter.FilterListAdapter;
import com.belrilin.modules.fx.view.adapter.DayMonthDetailAdapter;
import com.belrilin.utils.TimePickUtil;
import com.lvfq.pickerview.TimePickerView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 日/月的概况详情
 */
@BindEventBus
public class OverViewDetailActivity extends MVPBaseActivity implements OverviewDetailView {


    @Inject
    OverviewDetailPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_income_title)
    TextView tvIncomeTitle;

    @BindView(R.id.tv_income_num)
    TextView tvIncomeNum;

    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;

    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;

    @BindView(R.id.recycler_mine)
    RecyclerView recyclerMine;

    @BindView(R.id.tv_income_bounty)
    TextView tvIncomeBounty;

    @BindView(R.id.tv_pay_bounty)
    TextView tvPayBounty;

    @BindView(R.id.ll_main)
    LinearLayout filterPopWindow;

    /**
     * Reused for every request: it is cleared and refilled by buildQueryParams and cleared again
     * by resetFilterSelection.
     */
    private Map<String, String> queryParams = new HashMap<>();
    /**
     * The value "day" selects day granularity for the picker and date handling; any other value is
     * treated as month.
     */
    private String fromType = "";
    private String bundleDate = "";
    private FilterListAdapter filterAdapter;
    private List<ConfigFilterBean> filters;
    private View shadowView;

    private static final String DAY_TYPE = "day";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setView(this);

        // Saved state wins. The intent extras are read only when both restored values are empty,
        // so a date picked before recreation is not lost.
        if (savedInstanceState != null) {
            fromType = savedInstanceState.getString("fromType");
            bundleDate = savedInstanceState.getString("bundle_date");
        }
        if (getIntent() != null && TextUtils.isEmpty(fromType) && TextUtils.isEmpty(bundleDate)) {
            fromType = getIntent().getStringExtra("fromType");
            bundleDate = getIntent().getStringExtra("bundle_date");

        }

        // Runs before the filters are built, so the date filter is created with the trimmed value.
        trimBundleDate();

        setTextTitle("收益详情");
        setRightBackground(R.drawable.ic_faq_black);
        setRight2Background(R.drawable.ic_filter_44);
        setRightImageOnclick(v -> {
            UIHelper.routeAny(getBaseContext(), XsjApp.getInstance().getBaseUrl() + "h5/hsq/help");
        });
        setRightImage2Onclick(v -> {
            // Toggles the panel. Notifying the adapter before showing it redraws any selection
            // changes made while it was hidden.
            if (filterPopWindow != null) {
                if (filterPopWindow.getVisibility() == View.VISIBLE) {
                    filterPopWindow.setVisibility(View.GONE);
                } else {
                    if (filterAdapter != null) {
                        filterAdapter.notifyDataSetChanged();
                    }
                    filterPopWindow.setVisibility(View.VISIBLE);
                }
            }
        });

        filterPopWindow.setVisibility(View.GONE);

        // The detail is not requested here. requestDetail first runs from onOverviewConfigLoaded,
        // once the filters exist.
        presenter.loadConfig();
    }

    /**
     * For non-day types, a date with more than two dash-separated parts loses its last part:
     * "yyyy-MM-dd" is cut at lastIndexOf("-") to "yyyy-MM". A value already in "yyyy-MM" splits
     * into two parts and is kept. Any exception leaves bundleDate as it was.
     */
    private void trimBundleDate() {
        try {
            if (!TextUtils.isEmpty(bundleDate) && !fromType.equals(DAY_TYPE)) {
                if (bundleDate.split("-").length > 2) {
                    // trim yyyy-MM-dd to yyyy-MM
                    bundleDate = bundleDate.substring(0, bundleDate.lastIndexOf("-"));
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fx_overview_detail;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putString("fromType", fromType);
            outState.putString("bundle_date", bundleDate);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Sends nothing unless both the type and the date are non-empty, so the detail stays blank
     * until a date is known.
     */
    private void requestDetail() {
        if (!TextUtils.isEmpty(fromType) && !TextUtils.isEmpty(bundleDate)) {
            presenter.loadOverviewDetail(buildQueryParams());
        }
    }

    /**
     * 选择日期
     */
    private void showDatePicker() {
        TimePickerView.Type type;
        String pattern;
        // Day screens pick a full date; all other types pick only year and month, matching the
        // trimmed bundleDate format.
        if (DAY_TYPE.equals(fromType)) {
            type = TimePickerView.Type.YEAR_MONTH_DAY;
            pattern = "yyyy-MM-dd";
        } else {
            type = TimePickerView.Type.YEAR_MONTH;
            pattern = "yyyy-MM";
        }

        // The picked date becomes both the label and the query value of the date filter's single
        // option, and that option is marked selected. Nothing is reloaded until the confirm button
        // calls requestDetail.
        TimePickUtil.showTimePicker(this, type, pattern, bundleDate, data -> {
            bundleDate = data;
            if (filters != null) {
                // 0是第一项日期的筛选
                filters.get(0).getOptions().get(0).setName(bundleDate);
                filters.get(0).getOptions().get(0).setValue(bundleDate);
                filters.get(0).getOptions().get(0).setSelected(true);

                filterAdapter.notifyItemChanged(0);
            }
        });
    }

    /**
     * The estimate must hold exactly two lists, income first and pay second. Each list is laid out
     * as title, amount and an optional bounty text. For example, a three-item list whose third
     * item is empty still sets the title and amount but hides the bounty. A list shorter than two
     * items only hides the bounty and leaves the earlier texts in place.
     */
    @Override
    public void onOverviewDetailLoaded(DayMonthOverViewDetailEntity entity) {
        if (entity != null) {
            tvTitle.setText(entity.getTitle());

            if (entity.getEstimate() != null && entity.getEstimate().size() == 2) {
                List<String> incomeEstimate = entity.getEstimate().get(0);
                List<String> payEstimate = entity.getEstimate().get(1);

                if (incomeEstimate != null) {
                    if (incomeEstimate.size() == 2) {
                        tvIncomeTitle.setText(incomeEstimate.get(0));
                        tvIncomeNum.setText(incomeEstimate.get(1));
                        tvIncomeBounty.setVisibility(View.GONE);
                    } else if (incomeEstimate.size() > 2) {
                        tvIncomeTitle.setText(incomeEstimate.get(0));
                        tvIncomeNum.setText(incomeEstimate.get(1));
                        if (!TextUtils.isEmpty(incomeEstimate.get(2))) {
                            tvIncomeBounty.setVisibility(View.VISIBLE);
                            tvIncomeBounty.setText(incomeEstimate.get(2));
                        } else {
                            tvIncomeBounty.setVisibility(View.GONE);
                        }
                    } else {
                        tvIncomeBounty.setVisibility(View.GONE);
                    }
                }

                if (payEstimate != null) {
                    if (payEstimate.size() == 2) {
                        tvPayTitle.setText(payEstimate.get(0));
                        tvPayNum.setText(payEstimate.get(1));
                        tvPayBounty.setVisibility(View.GONE);
                    } else if (payEstimate.size() > 2) {
                        tvPayTitle.setText(payEstimate.get(0));
                        tvPayNum.setText(payEstimate.get(1));
                        if (!TextUtils.isEmpty(payEstimate.get(2))) {
                            tvPayBounty.setVisibility(View.VISIBLE);
                            tvPayBounty.setText(payEstimate.get(2));
                        } else {
                            tvPayBounty.setVisibility(View.GONE);
                        }
                    } else {
                        tvPayBounty.setVisibility(View.GONE);
                    }
                }

            }

            // A new layout manager and adapter are set on every load, replacing the previous rows.
            recyclerMine.setLayoutManager(new LinearLayoutManager(this));
            recyclerMine.setNestedScrollingEnabled(false);

            DayMonthDetailAdapter adapter = new DayMonthDetailAdapter(this, entity.getMine());
            recyclerMine.setAdapter(adapter);


        }
    }


    /**
     * A null entity or null filter list is replaced with an empty list, so the date filter can
     * still be put at index 0. Everything else in the code relies on index 0 being the date
     * filter.
     */
    @Override
    public void onOverviewConfigLoaded(ConfigEntity entity) {
        if (entity == null || entity.getFilters() == null) {
            entity = new ConfigEntity();
            filters = new ArrayList<>();
            entity.setFilters(filters);
        }
        filters = entity.getFilters();
        filters.add(0, buildDateFilter());

        resetFilterSelection();
        initFilterViews();
        requestDetail();
    }

    /**
     * The date option is selected only when a date is known, and every other filter falls back to
     * its first option. This relies on the date filter having exactly one option, which
     * buildDateFilter guarantees.
     */
    private void resetFilterSelection() {
        queryParams.clear();
        if (filters != null) {
            // options size > 0
            filters.get(0).getOptions().get(0).setSelected(!TextUtils.isEmpty(bundleDate));
            if (filters.size() > 1) {
                for (int i = 1; i < filters.size(); i++) {
                    for (int j = 0; j < filters.get(i).getOptions().size(); j++) {
                        filters.get(i).getOptions().get(j).setSelected(j == 0);
                    }
                }
            }

            if (filterAdapter != null) {
                filterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The shadow hides the panel. Reset restores the default selections and reloads, while confirm
     * reloads with the current selections. Both then close the panel.
     */
    private void initFilterViews() {
        shadowView = findViewById(R.id.shad_view);

        shadowView.setOnClickListener(v -> {
            if (filterPopWindow != null) {
                filterPopWindow.setVisibility(View.GONE);
            }
        });


        filterAdapter = new FilterListAdapter(this, filters);
        filterAdapter.setWideFirstRow(true);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        findViewById(R.id.btn_reset).setOnClickListener(v -> {
            resetFilterSelection();
            requestDetail();

            filterPopWindow.setVisibility(View.GONE);
        });

        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            requestDetail();

            filterPopWindow.setVisibility(View.GONE);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(filterAdapter);
    }

    /**
     * Each selected option's value is stored under its filter's query name, and when several
     * options in a filter are selected the last one wins. "type" is written last, so it overrides
     * any filter that uses that name. Example: a selected date "yyyy-MM" with no other filters
     * gives {date: yyyy-MM, type: fromType}.
     */
    private Map<String, String> buildQueryParams() {
        queryParams.clear();
        if (filters != null) {
            for (ConfigFilterBean f : filters) {
                List<ConfigOptionBean> options = f.getOptions();
                for (ConfigOptionBean o : options) {
                    if (o.isSelected()) {
                        queryParams.put(f.getQueryName(), o.getValue());
                    }
                }
            }
        }
        queryParams.put("type", fromType);
        return queryParams;
    }


    /**
     * The single option carries the known date as both label and value. With no date, the option
     * is a placeholder whose value is empty; resetFilterSelection leaves it unselected, so it is
     * not sent.
     */
    private ConfigFilterBean buildDateFilter() {
        List<ConfigOptionBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(bundleDate)) {
            list.add(new ConfigOptionBean(bundleDate, bundleDate));
        } else {
            list.add(new ConfigOptionBean("选择日期", ""));
        }
        return new ConfigFilterBean("日期", "date", list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * Events are ignored while the activity is stopped. For an IntPair, second is the filter row
     * and first is the option index: row 0 opens the date picker, and any other row becomes
     * single-select on the chosen option. A MutableIntPair only reacts to row 0.
     */
    @Subscribe
    public void onReceiver(Object object) {
        if (mIsStop) {
            return;
        }
        if (object instanceof IntPair) {
            IntPair intPair = (IntPair) object;
            if (intPair.getSecond() == 0) {
                showDatePicker();
            } else {
                // 筛选
                List<ConfigOptionBean> data = filters.get(intPair.getSecond()).getOptions();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(i == intPair.getFirst());
                }
                filterAdapter.notifyItemChanged(intPair.getSecond());
            }
        } else if (object instanceof MutableIntPair) {
            MutableIntPair intPair = (MutableIntPair) object;
            if (intPair.getSecond() == 0) {
                // 第一项是日期选择
                showDatePicker();
            }
        }
    }


    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }
}
