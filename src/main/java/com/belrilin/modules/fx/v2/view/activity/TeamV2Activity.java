/*
 * Shows a team list whose notice, inviter row, sort bar and filter menu are all driven by a
 * configuration loaded through TeamPresenter. When the presenter delivers that config to
 * showTeamConfig, the sort bar and filter popup are built from it and the first list query is
 * sent. After that, each sort change, filter reset or filter confirm rebuilds the query with
 * collectParams and passes it to the embedded TeamListFragment. Filter taps arrive as IntPair
 * events on the event bus and flip selected flags on the shared option beans in place, so
 * selection state lives in those beans.
 */
package com.belrilin.modules.fx.v2.view.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.event.BindEventBus;
import com.belrilin.modules.fx.v2.model.TeamModelImpl;
import com.belrilin.modules.fx.v2.presenter.TeamPresenter;
import com.belrilin.modules.fx.v2.bean.ConfigFilterBean;
import com.belrilin.modules.fx.v2.bean.ConfigOptionBean;
import com.belrilin.modules.fx.v2.bean.pair.IntPair;
import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.belrilin.modules.fx.v2.contract.TeamContract;
import com.belrilin.modules.fx.v2.view.SortTextView;
import com.belrilin.modules.fx.v2.view.adapter.FilterListAdapter;
import com.belrilin.modules.fx.v2.view.adapter.SortItemAdapter;
import com.belrilin.modules.fx.v2.view.fragment.TeamListFragment;
import com.lorridor.R;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.ui.widget.CommonPopupWindow;
import com.lorridor.utils.UIHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

@BindEventBus
public class TeamV2Activity extends MVPBaseActivity implements TeamContract.View {
    private TeamContract.Presenter presenter;
    /**
     * Filter groups from the config; each option's selected flag is what collectParams reads.
     */
    private List<ConfigFilterBean> filters;
    /**
     * The sort option currently applied; it starts as the first configured option and is sent as
     * "sortField".
     */
    private ConfigOptionBean sortOption;
    private SortItemAdapter sortAdapter;
    private FilterListAdapter filterAdapter;
    private PopupWindow filterPopup, sortPopup;
    private TeamListFragment listFragment;
    /**
     * Reused for every query: collectParams clears and refills it, so the fragment always receives
     * this same instance.
     */
    private Map<String, Object> params = new HashMap<String, Object>();
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.sort_01)
    SortTextView sort01;
    @BindView(R.id.sort_02)
    SortTextView sort02;
    @BindView(R.id.sort_03)
    SortTextView sort03;
    @BindView(R.id.ll_sort_bar)
    LinearLayout llSortBar;
    @BindView(R.id.tv_inviter)
    TextView tvInviter;
    @BindView(R.id.ll_my_inviter)
    LinearLayout llInviter;
    @BindView(R.id.ll_sort_03)
    LinearLayout llSort03;
    @BindView(R.id.iv_sort)
    ImageView ivSort;

    @Override
    protected int getLayoutResId() {
        return R.layout.fx_activity_team_list;
    }

    @Override
    protected void initReqAction() {
        presenter.loadTeamConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle(getString(R.string.team));

        setRightBackground(R.drawable.ic_search_44);
        setRight2Background(R.drawable.ic_filter_44);
        // Toggles the filter popup, refreshing the adapter before showing it so that selections
        // changed while hidden are drawn. It does nothing until a config with filters has created
        // the popup.
        setRightImage2Onclick(v -> {
            if (filterPopup != null) {
                if (filterPopup.isShowing()) {
                    filterPopup.dismiss();
                } else {
                    if (filterAdapter != null) {
                        filterAdapter.notifyDataSetChanged();
                    }
                    filterPopup.showAsDropDown(toolbar);
                }
            }
        });

        setRightImageOnclick(v -> {
            EventTracker.logEvent(TeamV2Activity.this, "click_app_teammemberlist_searchmember", new NameValuePair[0]);
            UIHelper.routeAny(getBaseContext(), "xsj://fx/team/search");
        });

        listFragment = new TeamListFragment();
        addFragment(R.id.container_view, listFragment);
        presenter = new TeamPresenter(new TeamModelImpl(), this);
        presenter.loadTeamConfig();
    }

    @Override
    public void showTeamConfig(ConfigEntity entity) {
        if (entity != null) {
            if (TextUtils.isEmpty(entity.getNotice())) {
                tvNotice.setVisibility(View.GONE);
            } else {
                tvNotice.setVisibility(View.VISIBLE);
                tvNotice.setText(entity.getNotice());
            }

            if (TextUtils.isEmpty(entity.getMyInviter())) {
                llInviter.setVisibility(View.GONE);
            } else {
                tvInviter.setText(entity.getMyInviter());
                llInviter.setVisibility(View.VISIBLE);
            }

            setupSortBar(entity.getSortFields());
            filters = entity.getFilters();

            // When there are no filter groups, passing 0 clears the filter icon.
            if (filters == null || entity.getFilters().size() == 0) {
                setRight2Background(0);
            }
            if (filters != null) {
                // Selects the first option of each group, so the first query carries a default
                // value for every group.
                resetFilters();
                showFilterMenu();
            }
            reloadList();
        }

    }

    /**
     * Rebuilds the query from the current sort and filter state and pushes it to the list
     * fragment.
     */
    private void reloadList() {
        listFragment.setParams(collectParams());
    }

    /**
     * 初始化排序菜单
     *
     * @param options
     */
    private void setupSortBar(final List<ConfigOptionBean> options) {
        // Needs at least two options; otherwise the bar is hidden and sortOption stays null, so no
        // sortField is sent. With two options the third slot is hidden. With three, the third slot
        // shows the third name. With four or more, the third slot becomes a menu entry with an
        // arrow; for example, five options put options 2 to 4 into the popup.
        if (options != null && options.size() > 1) {
            sort01.setSelected(true);
            sort01.setText(options.get(0).getName());
            sort02.setText(options.get(1).getName());
            if (options.size() == 2) {
                llSort03.setVisibility(View.GONE);
            } else if (options.size() == 3) {
                sort03.setText(options.get(2).getName());
            } else {
                ivSort.setVisibility(View.VISIBLE);
                sort03.setText("更多排序");
            }
            sortOption = options.get(0);

            sort01.setOnClickListener(v -> {
                // Tapping the slot that is already selected does nothing, so an unchanged sort
                // does not reload the list.
                if (!sort01.isSelected()) {
                    resetSortSelection();
                    selectSortOption(options.get(0));
                    sort01.setSelected(true);
                }
            });

            sort02.setOnClickListener(v -> {
                if (!sort02.isSelected()) {
                    resetSortSelection();
                    selectSortOption(options.get(1));
                    sort02.setSelected(true);
                }
            });

            llSort03.setOnClickListener(v -> {
                if (options.size() == 3) {
                    if (!sort03.isSelected()) {
                        resetSortSelection();
                        selectSortOption(options.get(2));
                        sort03.setSelected(true);
                    }
                } else if (options.size() > 3) {
                    // With more than three options this slot only opens the popup; the choice is
                    // applied later in onSortItemClickCallback.
                    showSortMenu(options.subList(2, options.size()));//点击时弹出其他
                }
            });
        } else {
            llSortBar.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a sort picked from the popup and highlights sort03, since every popup option sits
     * behind that slot.
     */
    private SortItemAdapter.OnSortItemClick onSortItemClickCallback = new SortItemAdapter.OnSortItemClick() {
        @Override
        public void onItemClick(ConfigOptionBean option) {
            selectSortOption(option);
            resetSortSelection();
            sort03.setSelected(true);
            sortPopup.dismiss();
        }
    };

    private void showSortMenu(final List<ConfigOptionBean> options) {
        // The popup and its adapter are built on the first open and reused afterwards, keeping the
        // option list given the first time.
        if (sortPopup == null) {
            sortAdapter = new SortItemAdapter(this, options, onSortItemClickCallback);
            View contentView = LayoutInflater.from(this).inflate(R.layout.fx_menu_sort, null);
            RecyclerView viewRecycler = (RecyclerView) contentView.findViewById(R.id.menu_recycler_view);
            viewRecycler.setLayoutManager(new LinearLayoutManager(this));
            viewRecycler.setAdapter(sortAdapter);

            sortPopup = new CommonPopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sortPopup.setTouchable(true);
            sortPopup.setFocusable(true);
            // Below Android M, a PopupWindow closes on an outside tap only if it has a background,
            // so an empty BitmapDrawable is set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                sortPopup.setBackgroundDrawable(new BitmapDrawable());
            }
            sortPopup.setOutsideTouchable(true);
        }

        if (sortOption != null)
            sortAdapter.setSelectedValue(sortOption.getValue());

        sortAdapter.notifyDataSetChanged();
        sortPopup.showAsDropDown(sort03);
    }

    private void resetSortSelection() {
        sort01.setSelected(false);
        sort02.setSelected(false);
        sort03.setSelected(false);
    }

    private void selectSortOption(ConfigOptionBean option) {
        sortOption = option;

        reloadList();
    }

    /**
     * Builds a new filter popup on each call, replacing the earlier one. Reset selects each
     * group's first option and reloads. Confirm reloads with the current selections. Both buttons
     * dismiss the popup, and so does a tap on the content background.
     */
    private void showFilterMenu() {
        View contentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.fx_view_filter, null);
        contentView.setOnClickListener(v -> {
            if (filterPopup != null)
                filterPopup.dismiss();
        });
        filterAdapter = new FilterListAdapter(this, filters);
        RecyclerView viewRecycler = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        ((SimpleItemAnimator) viewRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        contentView.findViewById(R.id.btn_reset).setOnClickListener(v -> {
            resetFilters();
            reloadList();
            filterPopup.dismiss();
        });
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            reloadList();
            filterPopup.dismiss();
        });
        viewRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewRecycler.setAdapter(filterAdapter);

        filterPopup = new CommonPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setAnimationStyle(R.style.popmenu_animation);
        filterPopup.setTouchable(true);
        // Outside touches do not close this popup; it is closed by its own buttons, its
        // background, the toolbar icon or onStop.
        filterPopup.setOutsideTouchable(false);
    }

    /**
     * Handles only IntPair events, and only while the activity is not stopped. The second value is
     * the filter group index and the first is the option to select. Example: first 1, second 0
     * selects option 1 of group 0, clears that group's other options and redraws row 0. The list
     * is not reloaded until the user confirms.
     */
    @Subscribe
    public void onReceiver(Object object) {
        if (mIsStop)
            return;
        if (object instanceof IntPair) {
            IntPair intPair = (IntPair) object;
            List<ConfigOptionBean> data = filters.get(intPair.getSecond()).getOptions();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelected(i == intPair.getFirst());
            }
            filterAdapter.notifyItemChanged(intPair.getSecond());
        }
    }

    /**
     * For each group, every selected option's value is put under the group's query name. If
     * several options in a group are selected, the last one overwrites the others.
     */
    private Map<String, Object> collectParams() {
        params.clear();

        if (filters != null) {
            for (ConfigFilterBean filter : filters) {
                for (ConfigOptionBean option : filter.getOptions()) {
                    if (option.isSelected())
                        params.put(filter.getQueryName(), option.getValue());
                }
            }
        }

        if (sortOption != null)
            params.put("sortField", sortOption.getValue());

        return params;
    }

    private void resetFilters() {
        // Also empties the shared query map; the next collectParams refills it.
        params.clear();

        if (filters != null) {
            for (ConfigFilterBean filter : filters) {
                for (int i = 0; i < filter.getOptions().size(); i++) {
                    // Selects only option 0 in each group; an empty group gets no selection and
                    // adds nothing to the query.
                    filter.getOptions().get(i).setSelected(i == 0);
                }
            }
            if (filterAdapter != null)
                filterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (params != null)
            params.clear();
        if (presenter != null)
            presenter.dispose();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Open popups are dismissed when the activity stops, so none is left showing over a window
        // that is no longer visible.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }

        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
    }

}
