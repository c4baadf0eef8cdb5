/*
 * Lists past day or month overview records. The period type and date are restored from saved state
 * or the intent, and the presenter loads history for them. The callback shows the records in a
 * list, or an empty view when there are none. The calendar icon opens a picker, and the picked
 * date replaces the current one and reloads at once. Unlike the detail screen, the date is not
 * trimmed and may be empty when sent.
 */
package com.belrilin.modules.fx.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.fx.entity.DayMonthOverViewHistoryEntity;
import com.belrilin.modules.fx.interactor.OverviewHistoryView;
import com.belrilin.modules.fx.presenter.OverviewHistoryPresenter;
import com.belrilin.modules.fx.view.adapter.DayMonthHistoryAdapter;
import com.belrilin.utils.TimePickUtil;
import com.lvfq.pickerview.TimePickerView;
import com.lorridor.R;

import javax.inject.Inject;

/**
 * 日/月概况的历史详情
 */
public class OverviewHistoryActivity extends MVPBaseActivity implements OverviewHistoryView {

    @Inject
    OverviewHistoryPresenter presenter;

    private RecyclerView recyclerHistory;
    private LinearLayout emptyView;

    private String fromType = "";
    private String bundleDate = "";

    private static final String DAY_TYPE = "day";
    private static final String MONTH_TYPE = "month";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setView(this);
        // Saved values take precedence. The intent is read only when both saved values are empty.
        if (savedInstanceState != null) {
            fromType = savedInstanceState.getString("fromType");
            bundleDate = savedInstanceState.getString("bundle_date");
        }
        if (getIntent() != null && TextUtils.isEmpty(fromType) && TextUtils.isEmpty(bundleDate)) {
            fromType = getIntent().getStringExtra("fromType");
            bundleDate = getIntent().getStringExtra("bundle_date");
        }


        setTextTitle("历史概况");
        setRightBackground(R.drawable.ic_calendar);
        setRightImageOnclick(v -> {
            showDatePicker();
        });
        // These views are looked up directly rather than through field binding, after the layout
        // is set by the base class.
        recyclerHistory = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.ll_empty);
        recyclerHistory.setLayoutManager(new LinearLayoutManager(this));

        loadHistory();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fx_activity_overview_history;
    }

    @Override
    protected void initReqAction() {

    }

    /**
     * Only the type is required; an empty or null date is passed through to the presenter
     * unchanged.
     */
    private void loadHistory() {
        if (!TextUtils.isEmpty(fromType)) {
            presenter.loadOverviewHistory(fromType, bundleDate);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onOverviewHistoryLoaded(DayMonthOverViewHistoryEntity entity) {
        // A null entity, a null list or an empty list shows the empty view. Otherwise a new
        // adapter built with the current type replaces the list contents.
        if (entity != null && entity.getList() != null && entity.getList().size() != 0) {
            emptyView.setVisibility(View.GONE);
            DayMonthHistoryAdapter adapter = new DayMonthHistoryAdapter(this, entity.getList(), fromType);
            recyclerHistory.setAdapter(adapter);
        } else {
            // 显示空数据
            emptyView.setVisibility(View.VISIBLE);
            // Setting a listener makes the empty view clickable, so taps on it do not pass through
            // to views beneath.
            emptyView.setOnClickListener(v -> {

            });
        }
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
     * 数据筛选
     */
    private void showDatePicker() {

        TimePickerView.Type type;
        String pattern;
        // The picker format follows the period type: full date for days, year and month otherwise.
        if (DAY_TYPE.equals(fromType)) {
            type = TimePickerView.Type.YEAR_MONTH_DAY;
            pattern = "yyyy-MM-dd";
        } else {
            type = TimePickerView.Type.YEAR_MONTH;
            pattern = "yyyy-MM";
        }
        // Each pick reloads immediately; there is no confirm step as on the detail screen.
        TimePickUtil.showTimePicker(this, type, pattern, bundleDate, data -> {
            bundleDate = data;
            loadHistory();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }


    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }
}
