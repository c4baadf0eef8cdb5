/*
 * Shows the agent income ranking with a today tab and a seven-day tab. One request to the ranking
 * API fills both the daily and weekly lists, and the tabs only switch which cached list the
 * RecyclerView shows, with no new request. The request runs in onCreate and again from
 * initReqAction.
 */
package com.lorridor.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorridor.R;
import com.lorridor.adapter.IncomeListAdapter;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.InComeBean;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.IncomeListResp;

import java.util.List;

public class IncomeListActivity extends BaseActivity{

    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_7day)
    TextView tv7Day;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private IncomeListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Either oneDay or sevenDays; starts at oneDay in onCreate and changes only through the tab
     * clicks.
     */
    private int dayRange;
    /**
     * Kept from the last successful response; null until one arrives.
     */
    private List<InComeBean> dayRankList;
    private List<InComeBean> weekRankList;
    private final int oneDay = 1;
    private final int sevenDays = 7;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_income_list;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        dayRange = oneDay;
        setTextTitle("收入榜单");
        setupRecyclerView();
        loadRankings();
    }

    @Override
    protected void initReqAction() {
        loadRankings();
    }

    @Override
    protected boolean setRealBar() {
        return false;
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void loadRankings() {
        NetworkManager.getInstance().get(ApiUrls.API_1_DISTRIBUTE_AGENTRANK, IncomeListResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object obj) {
                // Responses arriving after the activity is destroyed are ignored so no view is
                // touched.
                if (!mIsDestroy) {
                    if (isSuccess) {
                        // A success clears an error cover left by an earlier failure; a failure
                        // shows it and toasts the error text, keeping any lists already loaded.
                        hideNetErrorCover();
                        IncomeListResp incomeListResp = (IncomeListResp) obj;
                        dayRankList = incomeListResp.getDayRamk();
                        weekRankList = incomeListResp.getWeekRamk();
                        refreshAdapter();
                    } else {
                        showNetErrorCover();
                        showToast(obj.toString());
                    }
                }
            }
        });
    }

    private void refreshAdapter() {
        // Builds a fresh adapter for the selected range, or leaves it null when that list is null
        // or empty; a null adapter clears the rows, so switching to an empty week list shows a
        // blank list rather than the daily rows.
        adapter = null;
        if (dayRange == oneDay) {
            if (dayRankList != null && dayRankList.size() > 0) {
                adapter = new IncomeListAdapter(getBaseContext(), dayRankList);
            }
        } else if (weekRankList != null && weekRankList.size() > 0) {
            adapter = new IncomeListAdapter(getBaseContext(), weekRankList);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * A tab reacts only when it is not already selected: it swaps the highlight background and
     * text colors between the two tabs, stores the new range and rebuilds the adapter. Tapping the
     * active tab does nothing.
     */
    @OnClick({R.id.tv_today, R.id.tv_7day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                if (dayRange == sevenDays) {
                    tv7Day.setBackground(null);
                    tvToday.setBackground(getResources().getDrawable(R.drawable.border_income_left));
                    tvToday.setTextColor(getResources().getColor(R.color.text_color_23));
                    tv7Day.setTextColor(getResources().getColor(R.color.text_color_5));
                    dayRange = oneDay;
                    refreshAdapter();
                }
                break;
            case R.id.tv_7day:
                if (dayRange == oneDay) {
                    tv7Day.setBackground(getResources().getDrawable(R.drawable.border_income_right));
                    tvToday.setBackground(null);
                    tvToday.setTextColor(getResources().getColor(R.color.text_color_5));
                    tv7Day.setTextColor(getResources().getColor(R.color.text_color_23));
                    dayRange = sevenDays;
                    refreshAdapter();
                }
                break;
        }
    }
}
