/*
 * Runs an order list screen whose tabs and filter popup are built from a server config. onCreate
 * works out isZiyingOrder, adds an OrderListFragment and asks OrderPresenter for the config.
 * showConfig then builds the notice, the order-type tabs and the filter popup before the first
 * refresh. Filter picks arrive as IntPair events on the event bus and change the selection flags
 * on the shared ConfigOptionBean objects. They only reach the list when the popup's reset or
 * confirm button calls refreshOrderList. That call rebuilds queryParams from the selected options
 * plus orderType and passes the map and isWeiquanOrder to the fragment.
 */
package com.belrilin.modules.fx.v2.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.event.BindEventBus;
import com.belrilin.modules.fx.v2.model.OrderModelImpl;
import com.belrilin.modules.fx.v2.presenter.OrderPresenter;
import com.belrilin.modules.fx.v2.bean.ConfigFilterBean;
import com.belrilin.modules.fx.v2.bean.ConfigOptionBean;
import com.belrilin.modules.fx.v2.bean.pair.IntPair;
import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.belrilin.modules.fx.v2.contract.OrderContract;
import com.belrilin.modules.fx.v2.view.adapter.FilterListAdapter;
import com.belrilin.modules.fx.v2.view.fragment.OrderListFragment;
import com.lorridor.R;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.ui.widget.DropDownPopupWindow;
import com.lorridor.ui.widget.tablayout.TabLayout;
import com.lorridor.utils.UIHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

@BindEventBus
public class OrderV2Activity extends MVPBaseActivity implements OrderContract.View {

    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.img_question)
    ImageView ivFaq;

    /**
     * Chooses the title, whether the question icon shows, the fragment instance and the config
     * type passed to loadConfig ("2" when true, "1" when false).
     */
    private boolean isZiyingOrder;

    private OrderListFragment orderListFragment;

    private OrderContract.Presenter presenter;

    private FilterListAdapter filterAdapter;

    private List<ConfigFilterBean> filters;

    private PopupWindow filterPopup;

    /**
     * One map instance is reused. Every build clears and refills it, and the fragment is handed
     * this same object, not a copy.
     */
    private Map<String, String> queryParams = new HashMap<>();

    /**
     * Filter query name whose selected value sets isWeiquanOrder. SearchOrderV2Activity also uses
     * it as a request key.
     */
    public static final String STATUS_ROLE_KEY = "statusRole";
    /**
     * Sent as the "type" parameter. It stays "0" until a tab is selected.
     */
    private String orderType = "0";

    /**
     * True when the selected statusRole option has value "2". When true, the tabs are hidden and
     * the flag is forwarded to the fragment and to the search screen.
     */
    private boolean isWeiquanOrder;

    /**
     * Set by showConfig. refreshOrderList reads it so that tabs never reappear when the config had
     * no order types.
     */
    private boolean hasOrderTypes;

    @Override
    protected int getLayoutResId() {
        return R.layout.fx_activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            isZiyingOrder = getIntent().getBooleanExtra("bundle_ziying_order", false);
        }
        // Sources are read in a fixed order: the intent extra, then a URI parameter equal to "1"
        // that can only turn the flag on, then saved state, which is used only while the flag is
        // still false.
        if (mUriParams != null) {
            String isZiying = mUriParams.get("bundle_ziying_order");
            if (!TextUtils.isEmpty(isZiying) && isZiying.equals("1")) {
                isZiyingOrder = true;
            }
        }
        if (!isZiyingOrder && savedInstanceState != null) {
            isZiyingOrder = savedInstanceState.getBoolean("bundle_ziying_order", false);
        }
        setTextTitle(getString(isZiyingOrder ? R.string.miaosha_order : R.string.taobao_order));
        setRightBackground(R.drawable.ic_search_44);
        setRight2Background(R.drawable.ic_filter_44);
        // The filter button does nothing until showConfig has built the popup. Refreshing the
        // adapter before showing makes the popup show selections changed by reset or by events
        // since it was last open.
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
        // SearchOrderV2Activity reads both booleans back from its extras under these same keys.
        setRightImageOnclick(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_weiquan_order", isWeiquanOrder);
            bundle.putBoolean("bundle_ziying_order", isZiyingOrder);
            UIHelper.routeWithBundle(getBaseContext(), "xsj://fx/order/search", bundle);
        });

        ivFaq.setVisibility(isZiyingOrder ? View.VISIBLE : View.GONE);
        ivFaq.setOnClickListener(v -> UIHelper.routeAny(this, ApiUrls.SQB_BASE_URL + "/h5s/activeTemplate?id=261"));

        orderListFragment = OrderListFragment.getInstance(isZiyingOrder);
        addFragment(R.id.container_view, orderListFragment);
        presenter = new OrderPresenter(new OrderModelImpl(), this);
        // The answer comes back through showConfig. initReqAction repeats this request with the
        // same argument.
        presenter.loadConfig(isZiyingOrder ? "2" : "1");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the flag lets onCreate restore it when neither the intent nor the URI set it.
        if (outState != null) {
            outState.putBoolean("bundle_ziying_order", isZiyingOrder);
        }
    }

    /**
     * Rebuilds one tab per option, in list order, so a tab's position indexes straight into
     * options.
     */
    private void addOrderTypeTabs(List<ConfigOptionBean> options) {
        tabLayout.removeAllTabs();
        for (ConfigOptionBean option : options) {
            tabLayout.addTab(tabLayout.newTab().setText(option.getName()));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position selects the option value. For example, the second tab sets
                // orderType to options.get(1).getValue() and reloads the list at once.
                orderType = options.get(tab.getPosition()).getValue();
                refreshOrderList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    public void showConfig(ConfigEntity config) {
        if (config != null) {
            filters = config.getFilters();

            // The notice shows only for a non-empty presell title. It becomes clickable only if a
            // non-empty link is also present.
            if (config.getPresellBean() != null && !TextUtils.isEmpty(config.getPresellBean().getTitle())) {
                tvNotice.setVisibility(View.VISIBLE);
                tvNotice.setText(config.getPresellBean().getTitle());
                if (!TextUtils.isEmpty(config.getPresellBean().getLink())) {
                    tvNotice.setOnClickListener(v ->
                            UIHelper.routeAny(OrderV2Activity.this, config.getPresellBean().getLink())
                    );
                }
            } else {
                tvNotice.setVisibility(View.GONE);
            }

            // A null or empty orderTypes list hides the tab layout entirely.
            hasOrderTypes = config.getOrderTypes() != null && config.getOrderTypes().size() > 0;
            if (hasOrderTypes) {
                tabLayout.setVisibility(View.VISIBLE);
                addOrderTypeTabs(config.getOrderTypes());
            } else {
                tabLayout.setVisibility(View.GONE);
            }

            // The filter icon is cleared when there are no filters. The null check runs first, so
            // getFilters().size() is not reached on null.
            if (filters == null || config.getFilters().size() == 0) {
                setRight2Background(0);
            }

            // A non-null filter list, even an empty one, gets its selections reset and a fresh
            // popup. This replaces any adapter and popup from an earlier config.
            if (filters != null) {
                resetFilters();
                initFilterPopup();
            }

            // The first list load happens here, after the tabs and filters are set, so the
            // fragment gets the full parameters.
            refreshOrderList();
        }
    }

    /**
     * Returns every filter to its default, which is its first option. It recomputes isWeiquanOrder
     * from the statusRole filter's first option.
     */
    private void resetFilters() {
        queryParams.clear();
        if (filters != null) {
            for (ConfigFilterBean filter : filters) {
                if (STATUS_ROLE_KEY.equals(filter.getQueryName())) {
                    isWeiquanOrder = "2".equals(filter.getOptions().get(0).getValue());
                }
                // Selection is exclusive within each filter: only index 0 keeps selected == true.
                for (int i = 0; i < filter.getOptions().size(); i++) {
                    filter.getOptions().get(i).setSelected(i == 0);
                }
            }
            if (filterAdapter != null) {
                filterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * For each filter, the selected option's value goes under the filter's query name. If several
     * options are selected the last one wins, and a filter with none adds nothing. For example,
     * statusRole with its second option selected and orderType "0" gives {statusRole: "2", type:
     * "0"}.
     */
    private Map<String, String> buildQueryParams() {
        queryParams.clear();
        if (filters != null) {
            for (ConfigFilterBean filter : filters) {
                for (ConfigOptionBean option : filter.getOptions()) {
                    if (option.isSelected()) {
                        queryParams.put(filter.getQueryName(), option.getValue());
                    }
                }
            }
        }
        // Written last, so orderType overrides any filter whose query name is also "type".
        queryParams.put("type", orderType);
        return queryParams;
    }

    private void initFilterPopup() {
        View popupView = LayoutInflater.from(getBaseContext()).inflate(R.layout.fx_view_filter, null);
        // A tap on the popup's root view, outside the list and buttons, closes it.
        popupView.setOnClickListener(v -> {
            if (filterPopup != null) {
                filterPopup.dismiss();
            }
        });

        filterAdapter = new FilterListAdapter(this, filters);
        // Change animations are turned off so that notifyItemChanged from onReceiver redraws the
        // row in place.
        RecyclerView filterRecyclerView = popupView.findViewById(R.id.recycler_view);
        ((SimpleItemAnimator) filterRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Reset restores the defaults and reloads at once. Confirm reloads with the current
        // selections. Both then close the popup.
        popupView.findViewById(R.id.btn_reset).setOnClickListener(v -> {
            resetFilters();
            refreshOrderList();
            filterPopup.dismiss();
        });

        popupView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            refreshOrderList();
            filterPopup.dismiss();
        });

        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        filterRecyclerView.setAdapter(filterAdapter);

        filterPopup = new DropDownPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        filterPopup.setAnimationStyle(R.style.popmenu_animation);
        filterPopup.setTouchable(true);

        // Outside touches are not passed to the popup. It closes through its own root click, its
        // buttons, the toolbar toggle or onStop.
        filterPopup.setOutsideTouchable(false);
    }

    /**
     * Called on tab change, on popup reset or confirm, and at the end of showConfig.
     */
    private void refreshOrderList() {
        // Tabs show only when order types exist and the statusRole selection is not "2".
        tabLayout.setVisibility(isWeiquanOrder || !hasOrderTypes ? View.GONE : View.VISIBLE);
        orderListFragment.setParams(buildQueryParams(), isWeiquanOrder);
    }

    /**
     * Receives every posted object and acts only on IntPair.
     */
    @Subscribe
    public void onReceiver(Object o) {
        // Events are dropped while the activity is stopped, so selections made then are not
        // applied.
        if (mIsStop) {
            return;
        }
        if (o instanceof IntPair) {
            IntPair intPair = (IntPair) o;
            // getSecond() indexes the filter and getFirst() indexes the option within it. For
            // example, (first 1, second 0) selects option 1 of filter 0 and clears the others.
            List<ConfigOptionBean> options = filters.get(intPair.getSecond()).getOptions();
            if (STATUS_ROLE_KEY.equals(filters.get(intPair.getSecond()).getQueryName())) {
                isWeiquanOrder = "2".equals(options.get(intPair.getFirst()).getValue());
            }
            for (int i = 0; i < options.size(); i++) {
                options.get(i).setSelected(i == intPair.getFirst());
            }

            // Only that filter's row is redrawn. The list itself is not reloaded until confirm is
            // pressed.
            filterAdapter.notifyItemChanged(intPair.getSecond());
        }
    }

    /**
     * Repeats the onCreate config request. Its result runs through showConfig again, which
     * rebuilds the tabs, resets the filters and refreshes the list.
     */
    @Override
    protected void initReqAction() {
        presenter.loadConfig(isZiyingOrder ? "2" : "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter can be null only if onCreate stopped before creating it.
        if (presenter != null) {
            presenter.dispose();
        }
        if (queryParams != null) {
            queryParams.clear();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses an open filter popup when the activity stops.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }
}
