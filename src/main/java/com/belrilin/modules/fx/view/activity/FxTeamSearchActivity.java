/*
 * Searches team members by keyword within one of three types chosen by tabs. The search key on the
 * keyboard, the search button and a tab change each snapshot the text into keyword and call
 * loadTeam, which sends a first-page request to TeamDetailPresenter. Responses come back through
 * setTeamDataView, which replaces the list, or setTeamMoreDataView, which appends a page. The
 * state these paths share is keyword, tabType, paginationCursor and endReached. Pull-to-refresh
 * reruns the first page, and scrolling near the bottom requests the next page using the saved
 * cursor. An empty first page shows an empty view instead of the list.
 */
package com.belrilin.modules.fx.view.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.fx.entity.AgentDetialEntity;
import com.belrilin.modules.fx.interactor.FxTeamDetailView;
import com.belrilin.modules.fx.presenter.TeamDetailPresenter;
import com.belrilin.modules.fx.view.adapter.FxTeamSerchPagerAdapter;
import com.belrilin.modules.fx.view.adapter.TeamDetialAdapter;
import com.lorridor.R;
import com.lorridor.common.utils.AppLog;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.widget.tablayout.TabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FxTeamSearchActivity extends MVPBaseActivity implements HasComponent, FxTeamDetailView {

    /**
     * setView is called in initActView before any search can start.
     */
    @Inject
    TeamDetailPresenter presenter;

    @BindView(R.id.iv_search_clean)
    ImageView mImgSearchClean;
    @BindView(R.id.et_search_key)
    EditText mEtSearchValue;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Its pages come from FxTeamSerchPagerAdapter; switching tabs also changes the search type
     * through tabType.
     */
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Hidden until a first page with at least one member arrives.
     */
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_text)
    TextView tvText;


    private List<String> titles;

    private TeamDetialAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * When true, the scroll listener requests no further pages. It is set from each response's end
     * flag, and also set on a tab switch with empty text.
     */
    private boolean endReached;
    /**
     * Cursor returned by the last response, sent back as "wp" by loadMoreTeam.
     */
    private String paginationCursor;
    /**
     * Snapshot of the text at the last search trigger, not the live field, so later edits do not
     * affect paging.
     */
    private String keyword;
    /**
     * 0, 1 and 2 map to "direct_invitation", "other" and "group" in the request; it starts at 0 to
     * match the initially selected tab.
     */
    private int tabType = 0;

    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    @Override
    protected void initActView() {
        super.initActView();
        presenter.setView(this);

        // The results list stays hidden until setTeamDataView has members to show.
        ptrFrameLayout.setVisibility(View.GONE);

        titles = new ArrayList<>();
        titles.add(getString(R.string.straight_to_invite));
        titles.add(getString(R.string.other));
        titles.add(getString(R.string.regimental_commander));

        FxTeamSerchPagerAdapter pagerAdapter = new FxTeamSerchPagerAdapter(getSupportFragmentManager(), titles);
        mViewPager.setAdapter(pagerAdapter);

        // Creates one tab per pager page, using the pager's titles.
        mTabLayout.setupWithViewPager(mViewPager);

        // Tab 0 is selected before the listener below is added, so opening the screen does not
        // start a search.
        mViewPager.setCurrentItem(0);

        // Switching tabs reruns the search for the new type with the current text. With empty text
        // a toast is shown, and the previous results stay on screen without loading more pages.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabType = tab.getPosition();
                keyword = mEtSearchValue.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    loadTeam();
                } else {
                    endReached = true;
                    showToast(getString(R.string.please_input_search_value));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Hint for the search field.
        mEtSearchValue.setHint(getString(R.string.find_fx_team_search_hint));


        mEtSearchValue.setOnEditorActionListener((v, actionId, event) -> {            // 修改回车键功能
            // 先隐藏键盘
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = mEtSearchValue.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    // The keyboard is hidden only when the input method is active.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    loadTeam();
                } else {
                    showToast(getString(R.string.please_input_search_value));
                }

                // Returning true consumes the search action even when the text is empty; any other
                // action returns false and gets default handling.
                return true;
            }
            return false;
        });

    }

    @Override
    protected void initReqAction() {
    }

    /**
     * Uses the edit text's window token; any failure is only logged, so the search still proceeds.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtSearchValue.getWindowToken(), 0);
        } catch (Exception e) {
            AppLog.logInfo("隐藏键盘失败");
        }
    }


    @Override
    protected void loadActData() {
        // Pull-to-refresh is allowed freely before any results exist. After that, it is allowed
        // only when item 0 is fully at the top. For example, with item 0 scrolled to a top of -20,
        // refresh is refused.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (adapter == null) {
                    return true;
                }
                return layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.getChildCount() > 0
                        && layoutManager.getChildAt(0).getTop() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reruns the first page with the current keyword and type; the spinner stops in
                // setTeamDataView or showError.
                loadTeam();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Requests the next page when the last visible row is among the final two. For
                // example, with 20 items this fires once position 18 or 19 is visible. Lists of
                // two items or fewer never page.
                if (!endReached && adapter != null && adapter.getItemCount() > 2
                        && layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                    loadMoreTeam();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Both listeners above read layoutManager only after checking adapter, and adapter is set
        // only after results arrive, by which point this has run.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @OnClick({R.id.iv_search_back, R.id.iv_search_clean, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.iv_search_clean:
                // Clears only the text; the current results stay on screen.
                mEtSearchValue.setText("");
                break;
            case R.id.tv_search:
                // Same rule as the keyboard search: empty text only shows a toast, and the
                // keyboard is hidden after the request starts.
                keyword = mEtSearchValue.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    loadTeam();
                    hideKeyboard();
                } else {
                    showToast(getString(R.string.please_input_search_value));
                }
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fx_team_search;
    }

    private ViewComponent component;

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The built component is kept so getComponent can return it.
        component = ViewComponentImpl.builder()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build();
        component.inject(this);
    }

    public ViewComponent getViewComponent() {
        return component;
    }

    /**
     * Builds a first-page request, with no "wp", holding the type for tabType, descending sort and
     * the keyword when present. For example, tabType 2 with keyword "abc" sends {type=group,
     * sortOrder=desc, keyword=abc}.
     */
    private void loadTeam() {
        if (presenter != null) {
            Map<String, Object> map = new HashMap<>();
            if (tabType == 0) {
                map.put("type", "direct_invitation");
            } else if (tabType == 1) {
                map.put("type", "other");
            } else if (tabType == 2) {
                map.put("type", "group");
            }
            map.put("sortOrder", "desc");
            if (!TextUtils.isEmpty(keyword)) {
                map.put("keyword", keyword);
            }
            presenter.loadTeamDetail(map);
        }
    }


    /**
     * Same parameters as loadTeam plus "wp" set to the saved cursor, so the server continues from
     * the previous page.
     */
    private void loadMoreTeam() {
        if (presenter != null) {
            Map<String, Object> map = new HashMap<>();
            if (tabType == 0) {
                map.put("type", "direct_invitation");
            } else if (tabType == 1) {
                map.put("type", "other");
            } else if (tabType == 2) {
                map.put("type", "group");
            }
            map.put("sortOrder", "desc");
            if (!TextUtils.isEmpty(keyword)) {
                map.put("keyword", keyword);
            }
            // HashMap stores a null value here if the last response had no cursor.
            map.put("wp", paginationCursor);
            presenter.loadMoreTeamDetail(map);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base teardown.
        presenter.release();
    }

    @Override
    public void showError(int code, String msg) {
        // Stops any running pull-to-refresh spinner before the base class shows the error.
        ptrFrameLayout.refreshComplete();
        super.showError(code, msg);
    }

    @Override
    public void setTeamDataView(AgentDetialEntity entity) {
        if (entity != null) {
            if (entity.getAgents() != null && entity.getAgents().size() > 0) {
                ptrFrameLayout.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);

                // The adapter is built with tabType as it is when the response arrives.
                adapter = new TeamDetialAdapter(this, tabType, 1);
                adapter.setAgents(entity.getAgents());
                adapter.setEnd(entity.isIsEnd());
                endReached = entity.isIsEnd();
                paginationCursor = entity.getWp();

                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                ptrFrameLayout.refreshComplete();
            } else {
                showEmptyView();
            }
        }
    }

    @Override
    public void setTeamMoreDataView(AgentDetialEntity entity) {
        // A page is ignored if no first page has created an adapter yet; otherwise it is appended,
        // and the end flag and cursor are updated.
        if (entity != null && adapter != null) {
            adapter.appendAgents(entity.getAgents());
            adapter.setEnd(entity.isIsEnd());
            endReached = entity.isIsEnd();
            paginationCursor = entity.getWp();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Swaps the hidden list for the empty state with its icon and the no-team text.
     */
    private void showEmptyView() {
        ptrFrameLayout.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(R.drawable.ic_team_empty);
        tvText.setText(getString(R.string.no_team_tip));
    }
}
