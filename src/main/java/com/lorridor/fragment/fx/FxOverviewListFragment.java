/*
 * Shows overview figures for a single period in a vertical list. The caller must pass data through
 * setData and the period through setTimeId before the view is created. On the first onCreateView,
 * loadData picks the today, month, last-month or last-month-settle entries from both beans, tags
 * the main bean's entries as type 1 or 2, and hands them to a new adapter. No network request is
 * made; all data comes from the caller.
 */
package com.lorridor.fragment.fx;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.adapter.OverViewItemAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.base.OverViewTotalBean;
import com.lorridor.bean.OverviewBean;
import com.lorridor.bean.OverviewItemBean;

import java.util.ArrayList;
import java.util.List;

public class FxOverviewListFragment extends BaseFragment {

  private View rootView;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  private OverViewItemAdapter adapter;
  private boolean isLoading;
  /**
   * Must be non-null before onCreateView, while zyBean may be null.
   */
  private OverviewBean bean;
  private List<OverviewItemBean> list;
  private List<OverviewItemBean> zyList;
  private OverviewBean zyBean;
  /**
   * Stored one-based: values 1 to 4 select today, month, last month and last-month settle.
   */
  private int timeId;
  private OverViewTotalBean totalBean;

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The view is inflated once and reused; on reuse it is detached from its old parent first,
    // since a view can have only one parent.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_overview_list, container, false);
    } else {
      ViewGroup group = (ViewGroup) rootView.getParent();
      if (group != null) {
        group.removeView(rootView);
      }
    }

    ButterKnife.bind(this, rootView);

    initViews();
    // Builds the list only on the first creation; a reused view keeps its adapter.
    if(adapter == null) {
      loadData();
    }

    return rootView;
  }

  /**
   * Left empty because the data arrives through setData, not a request.
   */
  @Override protected void initReqAction() {

  }

  public void setData(OverViewTotalBean totalBean, OverviewBean bean, OverviewBean zyBean) {
    this.bean = bean;
    this.zyBean = zyBean;
    this.totalBean = totalBean;
  }

  public void setTimeId(int timeId) {
    // The caller's index is shifted by one: setTimeId(0) stores 1, which loadData treats as today.
    this.timeId = timeId + 1;
  }

  private void initViews() {
    final LinearLayoutManager manager = new LinearLayoutManager(getContext());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(manager);
  }

  private void loadData() {//数据加载
    list = new ArrayList<>();
    zyList = new ArrayList<>();
    // A timeId outside 1 to 4 leaves both lists empty, but an adapter is still created.
    if(timeId == 1){//今日
      // setType changes the entries inside bean itself, tagging mine as 1 and team as 2; entries
      // from zyBean are added without a tag.
      bean.getMineCount().getToday().setType(1);
      bean.getTeamCount().getToday().setType(2);
      list.add(bean.getMineCount().getToday());
      list.add(bean.getTeamCount().getToday());

      if(zyBean != null) {
        zyList.add(zyBean.getMineCount().getToday());
        zyList.add(zyBean.getTeamCount().getToday());
      }
    }else if(timeId == 2){//本月
      bean.getMineCount().getMonth().setType(1);
      bean.getTeamCount().getMonth().setType(2);
      list.add(bean.getMineCount().getMonth());
      list.add(bean.getTeamCount().getMonth());

      if(zyBean != null) {
        zyList.add(zyBean.getMineCount().getMonth());
        zyList.add(zyBean.getTeamCount().getMonth());
      }
    }else if(timeId == 3){//上月
      bean.getMineCount().getLastMonth().setType(1);
      bean.getTeamCount().getLastMonth().setType(2);
      list.add(bean.getMineCount().getLastMonth());
      list.add(bean.getTeamCount().getLastMonth());

      if(zyBean != null) {
        zyList.add(zyBean.getMineCount().getLastMonth());
        zyList.add(zyBean.getTeamCount().getLastMonth());
      }
    }else if(timeId == 4){//上月结算
      bean.getMineCount().getLastMonthSettle().setType(1);
      bean.getTeamCount().getLastMonthSettle().setType(2);
      list.add(bean.getMineCount().getLastMonthSettle());
      list.add(bean.getTeamCount().getLastMonthSettle());

      if(zyBean != null) {
        zyList.add(zyBean.getMineCount().getLastMonthSettle());
        zyList.add(zyBean.getTeamCount().getLastMonthSettle());
      }
    }

    // The adapter gets the raw beans and timeId as well as the two lists picked for the period.
    adapter = new OverViewItemAdapter(getContext());
    adapter.setData(totalBean, bean, list, zyList, timeId);
    recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }
}
