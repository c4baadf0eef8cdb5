/*
 * Displays a paged list of team agents with an optional notice, forwarding refresh, paging and
 * query changes to a TeamListPresenter that answers through setList and setMoreList. A first load
 * removes "wp" from the params map and a load-more puts back the wp from the last response, so wp
 * works as the paging cursor. The params map belongs to the caller and is cleared when the
 * fragment is destroyed.
 */
package com.belrilin.modules.fx.v2.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belrilin.modules.fx.v2.model.TeamListModelImpl;
import com.belrilin.modules.fx.v2.presenter.TeamListPresenter;
import com.belrilin.modules.fx.v2.bean.entity.TeamListEntity;
import com.belrilin.modules.fx.v2.contract.TeamListContract;
import com.belrilin.modules.fx.v2.view.adapter.TeamListAdapter;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.uicomoponent.appcomponent.CommonRecyclerView;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;

import java.util.Map;

/**
 * Description: 团队页——团队列表
 **/
public class TeamListFragment extends BaseFragment implements TeamListContract.View {

    private View rootView;
    private TeamListContract.Presenter presenter;
    private CommonRecyclerView recyclerView;
    private TeamListAdapter adapter;
    /**
     * The caller's query map, kept by reference; this fragment adds and removes its "wp" key.
     */
    private Map<String, Object> params;
    /**
     * Paging cursor from the latest response, sent back as the "wp" param on load-more.
     */
    private String wp;
    private LinearLayout llEmpty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and presenter are made once and reused; later calls detach the old root from
        // its previous parent before returning it again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fx_fragment_team_list, container, false);
            setEmptyLayout((EmptyFrameLayout) rootView.findViewById(R.id.empty_layout));
            presenter = new TeamListPresenter(new TeamListModelImpl(), this);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Must run after onCreateView, since loadData uses the presenter made there; it reloads page
     * one at once.
     */
    public void setParams(Map<String, Object> params) {
        this.params = params;
        loadData();
    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.common_recycle_view);
        llEmpty = rootView.findViewById(R.id.ll_team_empty);
        adapter = new TeamListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnViewListener(new CommonRecyclerView.OnViewListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    private void loadData() {
        if (null != params) {
            params.remove("wp");
        }
        presenter.loadTeamList(params);
    }

    private void loadMore() {
        if (null != params) {
            params.put("wp", wp);
        }
        presenter.loadMoreTeamList(params);
    }

    @Override
    public void setList(TeamListEntity entity) {
        // The refresh indicator stops before the data is checked, so it stops even on a null or
        // empty result.
        recyclerView.setRefresh(false);
        if (null != entity) {
            if (null != entity.getAgents() && entity.getAgents().size() != 0) {
                llEmpty.setVisibility(View.GONE);
                wp = entity.getWp();
                // The notice is set before the agents because setAgents resets the cached row
                // plan, which is what brings the new notice into the list.
                adapter.setNotice(entity.getNotice());
                adapter.setAgents(entity.getAgents());
                adapter.setNoMore(entity.isEnd());
                adapter.notifyDataSetChanged();
                // After a fresh first page the list jumps back to the top.
                recyclerView.getRecyclerView().scrollToPosition(0);
            } else {
                // An empty result shows the empty layout while the adapter keeps its previous
                // rows.
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setMoreList(TeamListEntity entity) {
        // Expects a non-null entity; the new agents are appended and the row plan is rebuilt on
        // the next count.
        wp = entity.getWp();
        adapter.setNoMore(entity.isEnd());
        adapter.appendAgents(entity.getAgents());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initReqAction() {
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing also empties the caller's map, since it is the same object, and dropping the
        // reference keeps later loads from using it.
        if (null != params) {
            params.clear();
            params = null;
        }
        if (null != presenter) {
            presenter.dispose();
        }
    }
}
