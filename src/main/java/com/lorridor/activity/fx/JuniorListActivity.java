/*
 * Lists the partners invited under one agent as an expandable list, with a pull-to-refresh header
 * and paging when the last row comes into view. agentId and parentName come from the URI
 * parameters, and without agentId neither the listeners nor the first load are set up. loadTeam
 * fetches the first page, and bindTeam rebuilds the adapter and title from it, while loadMoreTeam
 * appends further pages using the wp cursor. The loading flag shared by both requests keeps a
 * single request in flight, and isEnd stops paging after the last page.
 */
package com.lorridor.activity.fx;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.adapter.ExpandAdapter;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.TeamGroupResp;
import com.lorridor.ui.widget.CustomExpandListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.Map;

public class JuniorListActivity extends BaseActivity {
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private boolean showEmpty = false;
    private ExpandAdapter adapter;
    /**
     * Paging cursor from the latest response; only loadMoreTeam sends it.
     */
    private String wp;
    /**
     * Guard shared by loadTeam and loadMoreTeam. It is set before a request and cleared in that
     * request's callback.
     */
    private boolean loading;
    /**
     * Required key for both requests, taken from the URI parameters in onCreate.
     */
    private String agentId;
    /**
     * Last-page flag from the latest response. While it is true, scrolling to the end loads
     * nothing.
     */
    private boolean isEnd;
    private boolean unused2;
    /**
     * Inserted into the title text by bindTeam.
     */
    private String parentName;
    private Map<String, Object> params;
    private boolean unused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTextTitle("邀请明细");
        // mUriParams may be null, in which case agentId stays null and nothing is loaded.
        if (mUriParams != null) {
            agentId = mUriParams.get("agentId");
            parentName = mUriParams.get("parentName");
        }
        if (!TextUtils.isEmpty(agentId)) {
            setupListeners();
            loadTeam();
        }
    }

    @Override
    protected void initReqAction() {
        if (!TextUtils.isEmpty(agentId)) {
            loadTeam();
        }
    }


    private void setupListeners() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // With no adapter yet, a pull is always allowed. After that, a pull starts only
                // when the first row is at position 0 with its top edge at 0.
                if (adapter == null)
                    return true;

                return listView.getFirstVisiblePosition() == 0
                        && listView.getChildAt(0).getTop() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadTeam();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Triggers when the last row is on screen: with firstVisibleItem 10 and 5 visible
                // rows out of 15, 10 + 5 == 15. onScroll fires repeatedly, and the loading guard
                // and isEnd drop the repeats.
                if (totalItemCount > 0
                        && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                    if (!isEnd) {
                        loadMoreTeam();
                    }
                }
            }
        });
    }

    private void showEmptyView() {
        ptrFrameLayout.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(R.drawable.ic_team_empty);
        tvText.setText(getString(R.string.no_junior_agent));
    }

    private void loadTeam() {
        if (loading)
            return;

        loading = true;
        showProgress();
        // Sends no wp, so the first page is requested.
        NetworkManager.getInstance().get(ApiUrls.API_1_FX_AGENT_JUNIOR, TeamGroupResp.class, (isSucc, obj) -> {
            if (isSucc) {
                hideNetErrorCover();
                TeamGroupResp resp = (TeamGroupResp) obj;
                // A null response or a null list shows the empty view without rebuilding the
                // adapter. An empty list goes on to bindTeam.
                if (resp == null || resp.getList() == null) {
                    showEmptyView();
                } else {
                    bindTeam(resp);
                }
            } else {
                showNetErrorCover();
                showToast(obj.toString());
            }
            // Reset after either outcome so that a later pull or scroll can request again.
            loading = false;
            hideProgress();
            ptrFrameLayout.refreshComplete();
        }, new ParamPair("agentId", agentId));
    }

    private void bindTeam(TeamGroupResp resp) {
        // The count from getAgentSum is wrapped in a coloured font tag and rendered by
        // Html.fromHtml. If parentName is null, String.format writes "null" in its place.
        String temp = String.format("%s共邀请合伙人<font color=\"#FF332C\">%d</font>人", parentName, resp.getAgentSum());
        tvTitle.setText(Html.fromHtml(temp));

        // An empty list shows the empty view but still builds the adapter below.
        if (resp.getList().size() <= 0) {
            showEmptyView();
        } else {
            ptrFrameLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        // A new adapter is created on every first-page load, which discards groups appended by
        // earlier loadMoreTeam calls.
        adapter = new ExpandAdapter(getBaseContext());
        adapter.setGroups(resp.getList());
        adapter.setMode(2);
        listView.setAdapter(adapter);
        this.isEnd = resp.isEnd();
        wp = resp.getWp();

        // Returning true consumes group clicks, so the list never expands or collapses a group on
        // its own. Toggling goes only through the adapter callback below.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        // Removes the list's default expand indicator.
        listView.setGroupIndicator(null);
        adapter.setClickExpandListener(position -> {
            boolean expanded;
            // expandGroup returns false when the group was already open, and that case collapses
            // it instead. The callback therefore returns true only when the group ends up
            // expanded.
            expanded = listView.expandGroup(position);
            if (!expanded) {
                listView.collapseGroup(position);
            }
            return expanded;
        });

        adapter.notifyDataSetChanged();
    }

    private void loadMoreTeam() {
        if (loading)
            return;

        loading = true;
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_1_FX_AGENT_JUNIOR, TeamGroupResp.class, (isSucc, obj) -> {
            if (isSucc) {
                TeamGroupResp resp = (TeamGroupResp) obj;
                // A null body returns early, so the cleanup from the end of the callback is
                // repeated here, and isEnd and wp stay unchanged.
                if (resp == null) {
                    loading = false;
                    hideProgress();
                    ptrFrameLayout.refreshComplete();
                    return;
                }

                // The cursor and the end flag advance even when the page has no list or no adapter
                // exists.
                isEnd = resp.isEnd();
                wp = resp.getWp();
                if (adapter != null && resp.getList() != null) {
                    adapter.addGroups(resp.getList());
                    adapter.notifyDataSetChanged();
                }
            } else {
                showToast(obj.toString());
            }
            loading = false;
            hideProgress();
            ptrFrameLayout.refreshComplete();
        }, new ParamPair("wp", wp), new ParamPair("agentId", agentId));
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_junior;
    }

}
