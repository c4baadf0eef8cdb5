/*
 * Shows an order screen whose content fragment is picked from a popup list of order types and can
 * be narrowed by a date range chosen in a calendar popup. onCreate reads the ziying flag from the
 * intent extra or the URI parameters, then initViews either fills a fixed two-entry type list or
 * leaves it to loadFilterData's response, and builds both popups. A pick in the type popup arrives
 * as an IntValueEvent whose value indexes orderTypes; the handler moves the selection, sets
 * isWeiquan and orderType, and replaces the fragment in R.id.container. The calendar keeps
 * startTime and endTime in fields through its selection listener and broadcasts them when the
 * show-result button is tapped.
 */
package com.lorridor.activity.fx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrilin.event.BindEventBus;
import com.belrilin.event.IntValueEvent;
import com.velvovan.bean.OrderFilterBean;
import com.tubb.calendarselector.library.CalendarSelector;
import com.tubb.calendarselector.library.FullDay;
import com.tubb.calendarselector.library.MonthView;
import com.tubb.calendarselector.library.SCDateUtils;
import com.tubb.calendarselector.library.SCMonth;
import com.tubb.calendarselector.library.SegmentSelectListener;
import com.lorridor.R;
import com.lorridor.adapter.OtherOrderAdapter;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.OtherOrderBean;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.fragment.fx.TaobaoListFragment;
import com.lorridor.fragment.fx.WeiQuanOrderListFragment;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.widget.CalendarDayInflater;
import com.lorridor.ui.widget.CustomPopupWindow;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields marked with BindView are filled by ButterKnife.bind in onCreate. orderTypes, orderType
 * and isWeiquan together describe the type currently shown.
 */
@BindEventBus
public class OrderActivity extends BaseActivity {

    @BindView(R.id.status_bar_custom)
    RelativeLayout customBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_sort_status)
    ImageView ivSortStatus;
    @BindView(R.id.iv_order_search)
    ImageView ivOrderSearch;
    @BindView(R.id.iv_order_screen)
    ImageView ivOrderScreen;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.img_question)
    ImageView mImgQuestion;

    PopupWindow orderTypePopup;
    PopupWindow calendarPopup;

    /**
     * Shared with orderTypeAdapter, so any change here reaches the popup list only after
     * notifyDataSetChanged. Outside ziying mode it starts with the Taobao entry at index 0 and the
     * weiquan entry at index 1.
     */
    private List<OtherOrderBean> orderTypes;
    private OtherOrderAdapter orderTypeAdapter;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Copied from the selected type. It picks the fragment, is sent with the search route, and
     * chooses which broadcast action the calendar sends.
     */
    private boolean isWeiquan = false;
    /**
     * Read by getTaobaoFragment, so it must be set before a Taobao fragment is created.
     */
    private String orderType;
    /**
     * Dates are built as year-month-day without zero padding, for example "2018-3-5". An empty
     * string means that end of the range is unset.
     */
    private String startTime = "";
    private String endTime = "";
    private String bufferTime = "";
    /**
     * Becomes true only when show-result is tapped with both dates set. While it is true,
     * reopening the calendar keeps the existing selector instead of rebuilding it. The clear
     * button resets it to false.
     */
    private boolean hasSelection = false;
    private boolean isZiyingOrder = false;

    @Override
    protected boolean setRealBar() {
        return false;
    }

    /**
     * Replaced by every setupCalendar call and saved in onSaveInstanceState under "selector".
     */
    CalendarSelector calendarSelector;
    RecyclerView calendarRecycler;
    List<SCMonth> months;

    /**
     * ButterKnife.bind has to run before initViews, because initViews writes to mImgQuestion and
     * tvOrderType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            calendarSelector = savedInstanceState.getParcelable("selector");
        }
        if (getIntent() != null) {
            isZiyingOrder = getIntent().getBooleanExtra("bundle_ziying_order", false);
        }
        // A URI parameter equal to "1" turns on ziying mode even when the intent extra was false.
        // Any other value leaves the intent's choice in place.
        if (mUriParams != null) {
            String key = mUriParams.get("bundle_ziying_order");
            if (!TextUtils.isEmpty(key) && key.equals("1")) {
                isZiyingOrder = true;
            }
        }
        initViews();

    }

    @Override
    protected void initReqAction() {
        loadFilterData();

    }

    /**
     * Outside ziying mode the two local entries are ready at once, so the first is shown and its
     * Taobao fragment committed here. In ziying mode the list stays empty until the filter request
     * answers.
     */
    private void initViews() {
        orderTypes = new ArrayList<>();
        if (!isZiyingOrder) {
            setPageId("1048");
            mImgQuestion.setVisibility(View.GONE);
            orderTypes.add(new OtherOrderBean(getString(R.string.taobao_order), true, false));
            orderTypes.add(new OtherOrderBean(getString(R.string.weiquan_order), false, true));
            orderType = orderTypes.get(0).getType();
            tvOrderType.setText(orderTypes.get(0).getTitle());
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, getTaobaoFragment());
            fragmentTransaction.commit();
        } else {
            setPageId("1046");
            mImgQuestion.setVisibility(View.VISIBLE);
            loadFilterData();
        }
        // The type popup spans the screen width. Its RecyclerView shows orderTypes through
        // orderTypeAdapter.
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_order_type_set, null);
        orderTypePopup = new CustomPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        orderTypePopup.setAnimationStyle(R.style.popmenu_animation);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // Tapping ll_main in the popup layout closes the popup without changing the selection.
        view.findViewById(R.id.ll_main).setOnClickListener(v -> orderTypePopup.dismiss());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderTypeAdapter = new OtherOrderAdapter(this, orderTypes);
        recyclerView.setAdapter(orderTypeAdapter);
        orderTypePopup.setTouchable(true);
        orderTypePopup.setOutsideTouchable(false);
        // Needs to run after initViews has set isZiyingOrder-dependent state. It builds
        // calendarRecycler, which the screen button's handler later scrolls.
        initCalendarPopup();

        mImgQuestion.setOnClickListener(view1 ->
                UIHelper.routeAny(OrderActivity.this, ApiUrls.SQB_BASE_URL + "/h5s/activeTemplate?id=261")
        );
    }

    /**
     * Requests the filter list and, if the request succeeds and the activity is still alive, turns
     * each item into an order type. Index 0 then becomes the selected type, and its Taobao
     * fragment is committed. On failure it shows the network error cover and a toast built from
     * the returned object. The mIsDestroy check keeps a late response from touching views after
     * the activity is destroyed.
     */
    private void loadFilterData() {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_4_FX_ZYORDER_FILTER, OrderFilterBean.class,
                new NetworkCallback() {
                    @Override
                    public void onResponse(boolean result, Object object) {
                        if (!mIsDestroy) {
                            if (result) {
                                if (object != null) {
                                    hideNetErrorCover();
                                    OrderFilterBean orderFilterBean = (OrderFilterBean) object;
                                    if (orderFilterBean != null && orderFilterBean.getItems() != null && orderFilterBean.getItems().size() > 0) {
                                        for (OrderFilterBean.ItemEntity itemEntity : orderFilterBean.getItems()) {
                                            // Items are appended after whatever orderTypes already
                                            // holds. A statusRole equal to "2" is passed as the
                                            // last boolean of the entry.
                                            orderTypes.add(new OtherOrderBean(itemEntity.getSortName(), itemEntity.getSource(), false, "2".equals(itemEntity.getStatusRole())));
                                        }
                                    }
                                    if (orderTypes != null && orderTypes.size() > 0) {
                                        orderType = orderTypes.get(0).getType();
                                        tvOrderType.setText(orderTypes.get(0).getTitle());
                                        orderTypes.get(0).setSeleted(true);
                                        if (orderTypeAdapter != null) {
                                            orderTypeAdapter.notifyDataSetChanged();
                                        }

                                        fragmentManager = getSupportFragmentManager();
                                        fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.container, getTaobaoFragment());
                                        // The response can arrive after the activity state has
                                        // been saved, which is why commitAllowingStateLoss is used
                                        // here rather than commit.
                                        fragmentTransaction.commitAllowingStateLoss();
                                    }
                                }

                            } else {
                                showNetErrorCover();
                                showToast(object.toString());
                            }
                            hideProgress();
                        }
                    }
                });
    }

    /**
     * Builds a new fragment on every call from the current isZiyingOrder and orderType.
     */
    private Fragment getTaobaoFragment() {
        return TaobaoListFragment.getInstance(isZiyingOrder, orderType);
    }

    private Fragment getWeiquanFragment() {
        return WeiQuanOrderListFragment.getInstance(isZiyingOrder);
    }

    /**
     * Reached through the debounced listeners that OrderActivity_ViewBinding attaches to these
     * four views.
     */
    @OnClick({R.id.iv_back, R.id.ll_change_order_type, R.id.iv_order_search, R.id.iv_order_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Acts as a toggle: a tap while the popup is open closes it. Otherwise the popup opens
            // anchored below customBar.
            case R.id.ll_change_order_type:
                if (orderTypePopup.isShowing()) {
                    orderTypePopup.dismiss();
                } else {
                    orderTypePopup.showAsDropDown(customBar);
                }
                break;
            case R.id.iv_order_search:
                // Sends the current weiquan and ziying flags so the search screen can look in the
                // same kind of order list.
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_weiquan_order", isWeiquan);
                bundle.putBoolean("bundle_ziying_order", isZiyingOrder);
                UIHelper.routeWithBundle(getBaseContext(), "xsj://fx/order/v1/search", bundle);
                break;
            case R.id.iv_order_screen: {
                if (calendarPopup.isShowing()) {
                    calendarPopup.dismiss();
                } else {
                    // Without a confirmed range, any half-made selection is thrown away by
                    // rebuilding the calendar, which then scrolls to this month. A confirmed range
                    // is shown as it was left.
                    if (!hasSelection) {
                        setupCalendar();
                        calendarRecycler.scrollToPosition(getCurrentMonthIndex());
                    }
                    calendarPopup.showAsDropDown(customBar);
                }
            }
            break;
        }
    }

    /**
     * 获取当前月份 months列表中 的位置，计算当前月份
     */
    private int getCurrentMonthIndex() {
        // The base value 2016 must match the first argument in getMonthList. For example,
        // SCDateUtils.getCurrentYear() = 2018 and SCDateUtils.getCurrentMonth() = 3 give
        // (2018 - 2016) * 12 + 3 - 1 = 26.
        int currentMonth = (SCDateUtils.getCurrentYear() - 2016) * 12 + SCDateUtils.getCurrentMonth() - 1;
        return currentMonth;
    }

    /**
     * currentMonth is taken once, when the popup is built, and the clear button reuses that
     * captured index. Clear empties the range, resets hasSelection and rebuilds the selector.
     */
    private void initCalendarPopup() {
        final int currentMonth = getCurrentMonthIndex();
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_calendar, null);
        calendarRecycler = (RecyclerView) view.findViewById(R.id.rvCalendar);
        View shoadowView = view.findViewById(R.id.shd_view);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view2 -> {
            if (calendarPopup.isShowing()) {
                calendarPopup.dismiss();
            }
        });
        // A click listener that does nothing makes the shadow view consume taps, so they change
        // nothing behind it.
        shoadowView.setOnClickListener(view2 -> {
        });
        TextView tvClear = (TextView) view.findViewById(R.id.tv_clear);
        TextView tvShow = (TextView) view.findViewById(R.id.tv_show_result);
        tvClear.setOnClickListener(v -> {
            startTime = "";
            endTime = "";
            bufferTime = "";
            hasSelection = false;
            setupCalendar();
            calendarRecycler.scrollToPosition(currentMonth);
        });
        tvShow.setOnClickListener(view1 -> {
            Intent intent;
            // If only one date is set, hasSelection keeps its previous value, but both strings,
            // even empty ones, are still broadcast.
            if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)) {
                hasSelection = true;
            }
            // The receiving list tells weiquan and other orders apart by the action string, so the
            // two must match what the fragments register for.
            if (isWeiquan) {
                intent = new Intent("change_order_screen_weiquan_time_action");
            } else {
                intent = new Intent("change_order_screen_time_action");
            }
            intent.putExtra("bundle_start_time", startTime);
            intent.putExtra("bundle_end_time", endTime);
            sendBroadcast(intent);
            calendarPopup.dismiss();
        });
        calendarRecycler.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) calendarRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        months = getMonthList();
        // The scroll is kept as a pending position and applied at the first layout after
        // setupCalendar sets the adapter.
        calendarRecycler.scrollToPosition(currentMonth);
        setupCalendar();

        calendarPopup = new PopupWindow(view);
        calendarPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        calendarPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(false);
    }

    /**
     * Builds a fresh month list, segment-mode selector and adapter on each call, so any earlier
     * selection on screen is discarded. The adapter is set last because its bindMonth reads
     * calendarSelector.
     */
    private void setupCalendar() {
        months = getMonthList();
        // segment 模式
        calendarSelector = new CalendarSelector(months, 1);
        calendarSelector.setSegmentSelectListener(new SegmentSelectListener() {
            @Override
            public void onSegmentSelect(FullDay fullDay, FullDay fullDay2) {
                startTime = "";
                endTime = "";
                try {
                    String firstDate = fullDay.getYear() + "-" + fullDay.getMonth() + "-" + fullDay.getDay();
                    String secondDate = fullDay2.getYear() + "-" + fullDay2.getMonth() + "-" + fullDay2.getDay();
                    // the earlier of the two dates becomes the start time
                    if (Long.parseLong(TimeUtils.parseDateToMillis(firstDate)) > Long.parseLong(TimeUtils.parseDateToMillis(secondDate))) {
                        startTime = secondDate;
                        endTime = firstDate;
                    } else {
                        startTime = firstDate;
                        endTime = secondDate;
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }

            @Override
            public boolean onInterceptSelect(FullDay fullDay) {
                AppLog.logTrace("seg2", fullDay.toString());
                if (fullDay.getYear() > SCDateUtils.getCurrentYear() || (fullDay.getYear() == SCDateUtils.getCurrentYear() && fullDay.getMonth() > SCDateUtils.getCurrentMonth())
                        || (fullDay.getYear() == SCDateUtils.getCurrentYear() && fullDay.getMonth() == SCDateUtils.getCurrentMonth() && fullDay.getDay() > SCDateUtils.getCurrentDay())) {
                    // 选择起始日期的时候 时间大于当期日期就不处理
                    return true;
                }
                try {
                    startTime = fullDay.getYear() + "-" + fullDay.getMonth() + "-" + fullDay.getDay();
                    endTime = fullDay.getYear() + "-" + fullDay.getMonth() + "-" + fullDay.getDay();
                } catch (Exception e) {
                    e.getStackTrace();
                }
                return super.onInterceptSelect(fullDay);
            }

            @Override
            public boolean onInterceptSelect(FullDay fullDay, FullDay fullDay2) {
                AppLog.logTrace("seg3", fullDay.toString() + "--" + fullDay2.toString());
                return super.onInterceptSelect(fullDay, fullDay2);
            }

            @Override
            public void selectedSameDay(FullDay fullDay) {
                super.selectedSameDay(fullDay);
            }
        });
        calendarRecycler.setAdapter(new CalendarAdapter(months));
    }

    public List<SCMonth> getMonthList() {
        // Runs from 2016 through the current year. getCurrentMonthIndex assumes position 0 corresponds to the 2016 start.
        return SCDateUtils.generateMonths(2016, SCDateUtils.getCurrentYear(), 1);
    }

    /**
     * Turns 1 to 12 into the Chinese numeral followed by 月, for example 3 gives "三月". bindMonth
     * puts it after the year to form titles such as "2018年三月".
     */
    private String getChineseMonth(int month) {
        String result;
        switch (month) {
            case 1:
                result = "一";
                break;
            case 2:
                result = "二";
                break;
            case 3:
                result = "三";
                break;
            case 4:
                result = "四";
                break;
            case 5:
                result = "五";
                break;
            case 6:
                result = "六";
                break;
            case 7:
                result = "七";
                break;
            case 8:
                result = "八";
                break;
            case 9:
                result = "九";
                break;
            case 10:
                result = "十";
                break;
            case 11:
                result = "十一";
                break;
            case 12:
                result = "十二";
                break;
            default:
                result = "null";
                break;
        }
        return result + "月";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mode, menu);
        return true;
    }

    /**
     * action_segment rebuilds the calendar and action_interval is consumed with no effect. Every
     * other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean result = true;

        switch (id) {
            case R.id.action_segment:
                setupCalendar();
                break;
            case R.id.action_interval:
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Stores the selector under the same "selector" key that onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("selector", calendarSelector);
        super.onSaveInstanceState(outState);
    }

    /**
     * The back key is routed to onBackPressed and reported as handled, so the superclass never
     * sees it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fx_order;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return super.getBackButton();
    }

    /**
     * The event value is used as an index into orderTypes. If the list is empty nothing happens
     * and the popup stays open. Otherwise every flag is cleared before the chosen entry is marked,
     * so only one row shows as selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntValueEvent event) {
        if (event == null) return;

        int position = event.getValue();
        if (orderTypes != null && orderTypes.size() > 0) {
            for (int i = 0; i < orderTypes.size(); i++) {
                orderTypes.get(i).setSeleted(false);
            }

            OtherOrderBean typeEntity = orderTypes.get(position);
            tvOrderType.setText(typeEntity.getTitle());
            typeEntity.setSeleted(true);
            orderTypeAdapter.notifyDataSetChanged();

            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            // isWeiquan and orderType must be updated before the fragment is created, since
            // getTaobaoFragment reads orderType and the calendar broadcast reads isWeiquan.
            isWeiquan = typeEntity.isWeiquan();
            orderType = typeEntity.getType();
            if (typeEntity.isWeiquan()) {
                fragmentTransaction.replace(R.id.container, getWeiquanFragment());
            } else {
                fragmentTransaction.replace(R.id.container, getTaobaoFragment());
            }
            fragmentTransaction.commit();

            orderTypePopup.dismiss();
        }
    }

    /**
     * 日历的adapter
     */
    class CalendarAdapter extends RecyclerView.Adapter {
        List<SCMonth> months;

        public CalendarAdapter(List<SCMonth> months) {
            this.months = months;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createMonthHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindMonth((CalendarViewHolder) holder, position);
        }

        public CalendarViewHolder createMonthHolder(ViewGroup parent, int viewType) {
            return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, parent,
                    false));
        }

        /**
         * For a month of March 2018 the title reads "2018年三月", and the month view is then
         * registered with the selector at its list position so taps can be tracked across rows.
         */
        public void bindMonth(CalendarViewHolder holder, int position) {
            SCMonth month = months.get(position);
            holder.monthTitle.setText(month.getYear() + "年" + getChineseMonth(month.getMonth()));
            holder.monthView.setSCMonth(month, new CalendarDayInflater(getBaseContext()));
            calendarSelector.bind(calendarRecycler, holder.monthView, position);
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }

    /**
     * 日历的viewHolder
     */
    class CalendarViewHolder extends RecyclerView.ViewHolder {
        TextView monthTitle;
        MonthView monthView;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            monthTitle = (TextView) itemView.findViewById(R.id.tvMonthTitle);
            monthView = (MonthView) itemView.findViewById(R.id.ssMv);
        }
    }
}
