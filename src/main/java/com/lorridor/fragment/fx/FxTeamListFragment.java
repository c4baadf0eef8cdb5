/*
 * Shows one agent-type page of a team list. It fetches grouped team data from API_3_FX_AGENT_INDEX
 * with agentType set to pos, fills a header title, an optional notice and an expandable list, and
 * appends more pages as the list is scrolled to its bottom. loadData builds a new adapter each
 * time, while loadMore adds groups to the existing one using the wp value saved from the last
 * response. Both check and set the shared isLoading flag, so a second request is never started
 * while one is pending. A broadcast with action agent_sort_by_income switches sort to "3" and
 * calls loadData.
 */
package com.lorridor.fragment.fx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.adapter.ExpandAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.TeamGroupResp;
import com.lorridor.ui.widget.CustomExpandListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.Map;

public class FxTeamListFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.expand_list_view)
    CustomExpandListView listView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_text)
    TextView tvText;
    private View rootView;
    private ExpandAdapter adapter;
    private TeamSortReceiver receiver;
    /**
     * Sent as agentType in both requests; in setViewData, values 1 to 4 pick the title format and
     * any other value leaves the title blank.
     */
    private int pos;
    private Map<String, Object> params;
    private boolean isPrepared;
    private boolean isDataLoaded;
    /**
     * Set before each request and cleared in its callback; while it is set, loadData and loadMore
     * return at once, so a scroll or broadcast during a load is dropped.
     */
    private boolean isLoading;
    private boolean isWeiquan = false;

    /**
     * Paging value from the latest response, sent back by loadMore to ask for the following page;
     * it is null until a response has set it.
     */
    private String wp;

    /**
     * Copied from each response; once true, the scroll listener stops calling loadMore.
     */
    private boolean isEnd;
    /**
     * Starts at "0" and is changed only by TeamSortReceiver, to "3"; loadData and loadMore both
     * send the current value.
     */
    private String sort = "0";//排序

    /**
     * pos is stored on the instance and in the arguments Bundle.
     */
    public static FxTeamListFragment getInstance(int pos) {
        FxTeamListFragment fragment = new FxTeamListFragment();
        fragment.pos = pos;
        Bundle args = new Bundle();
        // Keeping pos in the arguments lets onCreate restore it when the system recreates the
        // fragment through the default constructor, where the field would start at 0.
        args.putInt("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation; before reuse it is removed from its
        // old parent, because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fx_team, container, false);
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        // Binding and initViews run on every call, even for a reused rootView, so the refresh
        // handler and scroll listener are set again each time.
        ButterKnife.bind(this, rootView);
        initViews();
        // adapter is created only in setViewData, so a kept view is not fetched again; if the last
        // load failed, or returned no list, adapter is still null and this call retries.
        if (adapter == null) {
            loadData();
        }
        return rootView;
    }

    @Override
    protected void initReqAction() {
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The value stored in the arguments wins; the field is only the fallback when the key
            // is absent.
            pos = getArguments().getInt("pos", pos);
        }
        receiver = new TeamSortReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("agent_sort_by_income");
        // Registered in onCreate and removed in onDestroy, so sort changes also arrive while the
        // view itself is destroyed.
        context.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    private void initViews() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed before anything has loaded, or when the list is at
                // its very top: the first visible row is 0 and its top edge is at y 0. Example:
                // with row 0 scrolled 10 px up, getTop() is -10 and the pull goes to the list
                // instead.
                return adapter == null
                        || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0) != null && listView.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires on every scroll callback while the last item is visible, for example first
                // 5 plus 10 visible equals 15 total; isLoading absorbs the repeats, and an empty
                // list with total 0 never pages.
                if (totalItemCount > 0) {
                    if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                        if (!isEnd) {
                            loadMore();
                        }
                    }
                }
            }
        });
    }

    private void loadData() {
        if (isLoading) return;
        isLoading = true;
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_3_FX_AGENT_INDEX, TeamGroupResp.class, (success, response) -> {
            if (success && llEmpty != null) {
                hideNetErrorCover();
                TeamGroupResp resp = (TeamGroupResp) response;
                // Success without a list counts as empty, not as a failure, and switches to the
                // empty view.
                if (resp != null && resp.getList() != null) {
                    setViewData(resp);
                } else {
                    setEmptyView();
                }
            } else {
                showNetErrorCover();
                // On failure, the callback's second argument is shown as the toast text.
                showToast(response.toString());
            }
            // The flag, the progress indicator and the refresh header are reset on every outcome,
            // so the next refresh or page can start.
            isLoading = false;
            hideProgress();
            ptrFrameLayout.refreshComplete();
        }, new NameValuePair[]{new ParamPair("agentType", "" + pos), new ParamPair("sort", sort)});
    }

    private void setEmptyView() {
        // Does nothing unless the fragment is attached and its views are bound, since getString
        // needs an attached fragment.
        if (context != null && llEmpty != null && isAdded()) {
            // Hiding the whole refresh layout also removes pull-to-refresh while the empty view
            // shows.
            ptrFrameLayout.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.drawable.ic_team_empty);
            tvText.setText(getString(R.string.no_team_tip));
        }
    }

    private void setViewData(TeamGroupResp response) {
        if(llEmpty == null) {
            return ;
        }
        String text = "";
        // pos 1 and 2 show only the agent total, 4 shows the agent and tuan totals, and 3 shows
        // the customer total. Each number sits in a font tag that Html.fromHtml renders further
        // down.
        if (pos == 1) {
            text = String.format("共有<font color=\"#FF332C\">%d</font>人", response.getAgentSum());
        } else if (pos == 2) {
            text = String.format("共有<font color=\"#FF332C\">%d</font>人", response.getAgentSum());
        } else if (pos == 4) {
            text = String.format("共有合伙人<font color=\"#FF332C\">%d</font>人，团长<font color=\"#FF332C\">%d</font>人", response.getAgentSum(), response.getTuanSum());
        } else if (pos == 3) {
            text = String.format("共有消费者<font color=\"#FF332C\">%d</font>人", response.getCustomerSum());
        }

        // The notice appears only when it is non-empty and isLorridorUser() is true.
        if (!TextUtils.isEmpty(response.getNotice()) && XsjApp.getInstance().isLorridorUser()) {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(response.getNotice());
        } else {
            tvNotice.setVisibility(View.GONE);
        }

        tvTitle.setText(Html.fromHtml(text));
        // An empty list still goes on to build an adapter, so adapter becomes non-null and later
        // onCreateView calls do not fetch again.
        if (response.getList().size() <= 0) {
            setEmptyView();
        } else {
            ptrFrameLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        // Every full load makes a fresh adapter, which drops any groups that loadMore appended
        // before.
        adapter = new ExpandAdapter(getContext());
        adapter.setGroups(response.getList());
        adapter.setMode(pos);
        listView.setAdapter(adapter);
        // Paging state is taken from this first page; loadMore continues from wp.
        isEnd = response.isEnd();
        wp = response.getWp();
        // Returning true consumes group clicks, so the list never expands a group by itself;
        // expansion happens only through the adapter's click-expand callback below.
        listView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        listView.setGroupIndicator(null);
        adapter.setClickExpandListener(groupPosition -> {
            // expandGroup returns false when the group is already expanded, so a second tap
            // collapses it; the returned flag tells the adapter the new state.
            boolean isExpand = listView.expandGroup(groupPosition);
            if (!isExpand) {
                listView.collapseGroup(groupPosition);
            }
            return isExpand;
        });
        adapter.notifyDataSetChanged();
    }

    private void loadMore() {
        // Shares isLoading with loadData, so a page waits for a running refresh to finish, and the
        // reverse.
        if (isLoading) return;
        isLoading = true;
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_3_FX_AGENT_INDEX, TeamGroupResp.class, (success, result) -> {
            if (success) {
                TeamGroupResp resp = (TeamGroupResp) result;
                // A null result on success ends the load without changing isEnd or wp, so the next
                // scroll to the bottom asks for the same page again.
                if (resp == null) {
                    isLoading = false;
                    hideProgress();
                    ptrFrameLayout.refreshComplete();
                    return;
                }
                // isEnd and wp are updated even when no adapter exists yet to take the groups.
                isEnd = resp.isEnd();
                wp = resp.getWp();
                if (null != adapter && resp.getList() != null) {
                    adapter.addGroups(resp.getList());
                    adapter.notifyDataSetChanged();
                }
            } else {
                showToast(result.toString());
            }
            isLoading = false;
            hideProgress();
            ptrFrameLayout.refreshComplete();
        }, new NameValuePair[]{new ParamPair("agentType", "" + pos), new ParamPair("wp", wp), new ParamPair("sort", sort)});
    }

    /**
     * Reacts only to agent_sort_by_income. Nothing in this class sets sort back to "0", so every
     * later load and page keeps "3".
     */
    private class TeamSortReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals("agent_sort_by_income")) {
                sort = "3";
                // Ignored if a request is already running, although sort has already changed for
                // the next request.
                loadData();
            }
        }
    }

}
