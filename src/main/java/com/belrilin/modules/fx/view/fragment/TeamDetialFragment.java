/*
 * Shows a paged, sortable list of team members for one of three team kinds, and lets the user
 * change the sort column, a validity filter and a tutor-only toggle. initView reads teamType,
 * entryMode and userId from the arguments. Header clicks and picks from a bubble dialog, which
 * come back as ItemRangeEvent through the event bus, update mType, sortField, mIsValid or isTutor
 * and then reload. loadAgentData and loadAgentMore build the same request map from that shared
 * state and pass it to the injected presenter, which answers through setTeamDataView for a first
 * page or setTeamMoreDataView for the next one. pageCursor and isEnd, copied from each response,
 * drive paging on scroll.
 */
package com.belrilin.modules.fx.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.event.BindEventBus;
import com.belrilin.event.ItemRangeEvent;
import com.belrilin.modules.fx.entity.AgentDetialEntity;
import com.belrilin.modules.fx.entity.TeamDialogEntity;
import com.belrilin.modules.fx.interactor.FxTeamDetailView;
import com.belrilin.modules.fx.presenter.TeamDetailPresenter;
import com.belrilin.modules.fx.view.adapter.MoreOrderAdapter;
import com.belrilin.modules.fx.view.adapter.TeamDetialAdapter;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class TeamDetialFragment extends BaseFragment implements FxTeamDetailView {

    @BindView(R.id.tv_month_forecast)
    TextView mTvMonthForecast;
    @BindView(R.id.tv_registration_time)
    TextView mTvRegistrationTime;
    @BindView(R.id.tv_today_forecast)
    TextView mTvTodayForecast;
    @BindView(R.id.tv_more_order)
    TextView mTvMoreOrder;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.tv_my_inviter)
    TextView mTvMyInviter;
    @BindView(R.id.tv_warning_tip)
    TextView mWarningTip;
    @BindView(R.id.total_count)
    TextView mTvtotalCount;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Set on every onCreateView and released in onDestroyView, so the bound view fields always
     * point into the current mRootView.
     */
    Unbinder unbinder;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    private LinearLayoutManager mLayoutManager;
    private TeamDetialAdapter mAdapter;
    /**
     * Kept across view recreation, so the layout is inflated and the empty layout registered only
     * once per fragment instance.
     */
    protected View mRootView;
    /**
     * Read from the arguments in initView. A value of 2 switches the header texts, sort fields,
     * bubble options, request type and which summary lines appear.
     */
    private int mTeamType = 0;
    /**
     * recoverData highlights a header from this value; 3, 4 and 5 all highlight the more-order
     * header.
     */
    private int mType = 0;//0-本月预估，1-注册时间/今日预估，2-今日预估/团队人数，3-今日新增，4-本月新增，5-升级进度

    /**
     * When it is 2 or 3, it takes precedence over mTeamType in the request type: 2 sends
     * direct_invitation and 3 sends header_team.
     */
    private int mEntryMode = 0; //入口来源，2、3 时隐藏排序栏
    private String userId;
    /**
     * Copied from getWp() of every response, first page or next page, and sent as wp by
     * loadAgentMore.
     */
    private String pageCursor;//分页游标
    /**
     * Once a response reports its end, the scroll listener stops asking for more pages until a
     * later response clears this flag.
     */
    private boolean isEnd;
    @BindView(R.id.ll_sort_bar)
    LinearLayout mLlSortBar;
    @BindView(R.id.ll_my_inviter)
    LinearLayout mLlMyInviter;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_see_tutor_only)
    TextView tvSeeTutorOnly;
    /**
     * Stays null when the host supplies no ViewComponent; both load methods and onDestroy check
     * for that.
     */
    @Inject
    TeamDetailPresenter present;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A view that still has a parent cannot be returned and added again, so a reused root is
        // first detached from its old container.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_team_detial, container, false);
            setEmptyLayout((EmptyFrameLayout) mRootView.findViewById(R.id.empty_layout));
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        unbinder = ButterKnife.bind(this, mRootView);
        // Runs on each view creation, so every listener and header text is reapplied to the reused
        // views.
        initView();
        return mRootView;
    }

    protected void initView() {
        // getArguments() must be non-null here. Missing int keys fall back to 0, and a missing
        // userId is simply not sent with requests.
        mTeamType = getArguments().getInt("teamType", 0);
        mEntryMode = getArguments().getInt("entryMode", 0);
        userId = getArguments().getString("userId");
        //0-直邀团队、1-间接团队、2-集团军
        if (mTeamType == 2) {
            mTvMonthForecast.setText(getString(R.string.fx_month));
            mTvRegistrationTime.setText(getString(R.string.fx_today));
            mTvTodayForecast.setText(R.string.fx_team_count);
        } else {
            mTvMonthForecast.setText(getString(R.string.fx_month));
            mTvRegistrationTime.setText(R.string.fx_register_time);
            mTvTodayForecast.setText(getString(R.string.fx_today));
        }
        // Built once per fragment, so selection flags survive view recreation. Order matters:
        // onEventMainThread maps positions 0, 1 and 2 to mType 3, 4 and 5.
        if (mTeamDataList == null) {
            mTeamDataList = new ArrayList<>();

            if (mTeamType == 2) {
                mTeamDataList.add(new TeamDialogEntity(getString(R.string.new_team_today), false));
                mTeamDataList.add(new TeamDialogEntity(getString(R.string.team_added_month), false));
                mTeamDataList.add(new TeamDialogEntity(getString(R.string.clouds_time), false));
            } else {
                mTeamDataList.add(new TeamDialogEntity(getString(R.string.today_straight_invited), false));
                mTeamDataList.add(new TeamDialogEntity(getString(R.string.month_straight_invited), false));
                mTeamDataList.add(new TeamDialogEntity(getString(R.string.Progress_lifting_head), false));
            }
        }

        // Positions 0, 1 and 2 map to mIsValid -1, 1 and 0 in onEventMainThread. The first item
        // starts selected, matching the initial mIsValid of -1.
        if (mFilterDataList == null) {
            mFilterDataList = new ArrayList<>();
            mFilterDataList.add(new TeamDialogEntity("全部", true));
            mFilterDataList.add(new TeamDialogEntity("有效", false));
            mFilterDataList.add(new TeamDialogEntity("无效", false));
        }

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Refresh is allowed when no adapter exists yet, or when item 0 is visible with
                // its top flush at 0. Because && binds tighter than ||, the layout manager is
                // queried only once an adapter exists.
                return mAdapter == null || mLayoutManager.findFirstVisibleItemPosition() == 0 && (mLayoutManager.getChildCount() > 0 && mLayoutManager.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Reloads the first page with the current sort, filter and tutor settings.
                loadAgentData();
            }
        });

        // The RecyclerView is reused with mRootView, so without clearing, each initView would
        // stack another listener and each scroll would trigger several page loads.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires when the last visible position passes itemCount - 3, that is, one of the
                // final two rows. With 20 items that is position 18 or 19. It needs more than two
                // adapter items and isEnd false.
                if (!isEnd && mAdapter != null && mAdapter.getItemCount() > 2 && mLayoutManager.findLastVisibleItemPosition() > mLayoutManager.getItemCount() - 3)
                    loadAgentMore();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Created anew on each initView. The refresh and scroll callbacks read the field, so they
        // use this instance.
        mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // recoverData highlights the header for the current mType and, for 0 to 5, requests the
        // first page. setFilterColor then restores the filter header colour from mIsValid.
        recoverData();
        setFilterColor();
    }

    /**
     * Values of the request's type field; loadAgentData and loadAgentMore write the same strings
     * as literals.
     */
    public static final String OTHER = "other";
    public static final String HEADER_TEAM = "header_team";
    public static final String DIRECT_INVITATION = "direct_invitation";
    public static final String GROUP = "group";

    /**
     * This group and the next are values sent as sortField, chosen by header clicks and bubble
     * picks.
     */
    public static final String CUR_MONTH_ESTIMATED = "cur_month_estimated";//本月预估收入
    public static final String TODAY_ESTIMATED = "today_estimated";//今日预估收入
    public static final String REG_TIME = "reg_time";//注册时间

    public static final String MONTH_TEAM_NEW_COUNT = "month_team_new_count";//本月新增团队
    public static final String TODAY_TEAM_NEW_COUNT = "today_team_new_count";//今日新增团队
    public static final String CUR_MONTH_INVITED = "cur_month_invited";//本月直邀
    public static final String TODAY_INVITED = "today_invited";//今日直邀

    public static final String LEADER_UPGRADE_PROCESS = "leader_upgrade_process";//团长升级进度
    public static final String GROUP_TIME = "group_time";//集团军注册时间
    public static final String TEAM_COUNT = "team_count";//团队人数
    public static final String DESC = "desc";//降序

    /**
     * Starts matching mType 0, the month header.
     */
    private String sortField = CUR_MONTH_ESTIMATED;
    private int mIsValid = -1;//是否有效 -1全部 1有效 0无效

    @OnClick({R.id.tv_month_forecast, R.id.tv_registration_time, R.id.tv_today_forecast, R.id.tv_more_order, R.id.tv_filter, R.id.tv_see_tutor_only})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each sort header sets mType and sortField, then calls recoverData to recolour and
            // reload. setSelectState then clears the more-order options, so that list shows no
            // selection.
            case R.id.tv_month_forecast:

                    mType = 0;
                    sortField = CUR_MONTH_ESTIMATED;
                    recoverData();
                    //选中以后所有跟排序有关的项目都应该重置为未选中状态
                    setSelectState();
                break;
            case R.id.tv_registration_time:
                    mType = 1;
                    // The same header means a different sort per team kind, following the header
                    // texts set in initView.
                    if (mTeamType == 2) {
                        sortField = TODAY_ESTIMATED;
                    } else {
                        sortField = REG_TIME;
                    }
                    recoverData();
                    setSelectState();
                break;
            case R.id.tv_today_forecast:

                    mType = 2;
                    if (mTeamType == 2) {
                        sortField = TEAM_COUNT;
                    } else {
                        sortField = TODAY_ESTIMATED;
                    }
                    recoverData();
                    setSelectState();
                break;
            // Flag 1 opens the sort options list and flag 2 opens the filter options list.
            case R.id.tv_more_order:
                showBubbleDialog(view, 1);
                break;
            case R.id.tv_filter:
                showBubbleDialog(view, 2);
                break;
            case R.id.tv_see_tutor_only:
                // Flips the toggle, recolours the label and reloads, sending isTutor as 1 or 0.
                isTutor = !isTutor;
                setSeeTutorOnlyViewColor();
                loadAgentData();
                break;
        }
    }

    @Override
    protected void initReqAction() {
        recoverData();
    }

    private void recoverData() {
        mTvMonthForecast.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
        mTvRegistrationTime.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
        mTvTodayForecast.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
        mTvMoreOrder.setTextColor(ContextCompat.getColor(context, R.color.color_141414));

        // All four headers are reset first so only one ends up red. For an mType outside 0 to 5,
        // the month header is highlighted but no request is sent.
        switch (mType) {
            case 0:
                mTvMonthForecast.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
                loadAgentData();
                break;
            case 1:
                mTvRegistrationTime.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
                loadAgentData();
                break;
            case 2:
                mTvTodayForecast.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
                loadAgentData();
                break;
            case 3:
            case 4:
            case 5:
                mTvMoreOrder.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
                loadAgentData();
                break;
            default:
                mTvMonthForecast.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private BubbleDialog mBubbleDialog;
    private BubbleLayout mBubbleLayout;
    List<TeamDialogEntity> mTeamDataList;
    List<TeamDialogEntity> mFilterDataList;

    //初始化气泡
    private void initBubbleLayout(){
        mBubbleLayout = new BubbleLayout(context);
        mBubbleLayout.setBubbleColor(context.getResources().getColor(R.color.white));
        mBubbleLayout.setBubbleRadius(ScreenUtils.getInstance(context).dpToPx(4));
        mBubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
        mBubbleLayout.setLookLength(0);
        mBubbleLayout.setLookWidth(0);
        mBubbleLayout.setShadowRadius(0);
        mBubbleLayout.setPadding(0,0,0,0);
    }

    private void showBubbleDialog(View view, int flag) {

        // A fresh layout and dialog are made on every open and replace mBubbleDialog, which
        // onEventMainThread later dismisses after a pick.
        initBubbleLayout();

        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_more_order, null);
        mBubbleDialog = new BubbleDialog(context).addContentView(customView)
                .setBubbleLayout(mBubbleLayout)
                .calBar(true)
                .setTransParentBackground()
                .setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0)
                .setThroughEvent(false,true)
                .setPosition(new BubbleDialog.Position[]{BubbleDialog.Position.BOTTOM})
                .setOffsetY(-ScreenUtils.getInstance(context).dpToPx(5));


        mBubbleDialog.setClickedView(view);
        mBubbleDialog.show();
        // A local variable that shadows the field; it refers to the list inside the dialog
        // content, not the fragment's list.
        RecyclerView mRecyclerView = (RecyclerView) customView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The same list objects are passed each time, so selection flags set in onEventMainThread
        // show up the next time the dialog opens.
        if (flag == 1) {
            mRecyclerView.setAdapter(new MoreOrderAdapter(context, mTeamDataList, mTeamType, 1));
        } else {
            mRecyclerView.setAdapter(new MoreOrderAdapter(context, mFilterDataList, mTeamType, 2));
        }
    }




    /**
     * Receives events of any type but acts only on an ItemRangeEvent labelled MoreOrderAdapter. A
     * total of 1 is handled as a sort pick; anything else is handled as a filter pick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {

        if (event instanceof ItemRangeEvent) {
            ItemRangeEvent mEvent = (ItemRangeEvent) event;
            if (mEvent == null)
                return;
            if (!"MoreOrderAdapter".equals(mEvent.getLabel()))
                return;

            // startIndex is used as the picked row, and endIndex must equal mTeamType for the
            // event to be applied; events carrying another team kind are ignored.
            int startPos = mEvent.getStartIndex();
            int endPos = mEvent.getEndIndex();
            if (mEvent.getTotal() == 1) {
                if (mTeamType == endPos) {
                    // Every sort option is cleared before the picked row is flagged, so only one
                    // stays selected.
                    setSelectState();
                    mTeamDataList.get(startPos).setSeleted(true);
                    // Example: with team kind 2, row 1 gives mType 4 and MONTH_TEAM_NEW_COUNT;
                    // with team kind 0, the same row gives CUR_MONTH_INVITED.
                    if (startPos == 0) {
                        //今日新增
                        mType = 3;
                        if (mTeamType == 2) {
                            sortField = TODAY_TEAM_NEW_COUNT;
                        } else {
                            sortField = TODAY_INVITED;
                        }
                    } else if (startPos == 1) {
                        //本月新增
                        mType = 4;
                        if (mTeamType == 2) {
                            sortField = MONTH_TEAM_NEW_COUNT;
                        } else {
                            sortField = CUR_MONTH_INVITED;
                        }
                    } else if (startPos == 2) {
                        //升级进度
                        mType = 5;
                        if (mTeamType == 2) {
                            sortField = GROUP_TIME;
                        } else {
                            sortField = LEADER_UPGRADE_PROCESS;
                        }
                    }

                    // Recolours the more-order header and reloads with the new sortField. It
                    // relies on mBubbleDialog being the dialog that showBubbleDialog opened.
                    recoverData();
                    mBubbleDialog.dismiss();
                }
            } else {
                //筛选分组
                if (mTeamType == endPos) {

                    // Example: picking row 2 sets mIsValid to 0, turns the filter header red and
                    // reloads the first page with isValid 0.
                    if (mFilterDataList != null) {
                        for (TeamDialogEntity st : mFilterDataList) {
                            st.setSeleted(false);
                        }
                    }
                    mFilterDataList.get(startPos).setSeleted(true);
                    if (startPos == 0) {
                        mIsValid = -1;
                    } else if (startPos == 1) {
                        mIsValid = 1;
                    } else if (startPos == 2) {
                        mIsValid = 0;
                    }
                    setFilterColor();
                    loadAgentData();
                    mBubbleDialog.dismiss();
                }
            }

        }
    }

    /**
     * Red for the 1 and 0 filters and the default colour for -1 or any other value, so the header
     * stays red whenever results are narrowed.
     */
    public void setFilterColor() {
        switch (mIsValid) {
            case 1:
            case 0:
                mTvFilter.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
                break;
            default:
                mTvFilter.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
                break;
        }
    }

    /**
     * Clears only the sort options; the filter selection is kept.
     */
    private void setSelectState() {
        if (mTeamDataList != null) {
            for (TeamDialogEntity st : mTeamDataList) {
                st.setSeleted(false);
            }
        }
    }


    @Override
    public void setTeamDataView(AgentDetialEntity entity) {
        // Ignores results that arrive after the fragment is detached, no longer added, or while its views are unbound.
        if (!isAdded() || isDetached() || entity == null || mTvFilter == null)
            return;
        // Shown first; team kind 2 hides it again further down.
        mTvFilter.setVisibility(View.VISIBLE);

        // A first-page response replaces the adapter's list instead of appending to it, so after a
        // refresh or a sort change the list starts from the new results.
        if (entity.getAgents() != null && entity.getAgents().size() > 0) {
            ptrFrameLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            // The adapter is created on the first non-empty response, with the team kind and entry
            // mode it has at that moment.
            if (mAdapter == null) {
                mAdapter = new TeamDetialAdapter(context, mTeamType,mEntryMode);
                mAdapter.setAgents(entity.getAgents());
                mAdapter.setEnd(entity.isIsEnd());
                isEnd = entity.isIsEnd();
                pageCursor = entity.getWp();
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setAgents(entity.getAgents());
                mAdapter.setEnd(entity.isIsEnd());
                isEnd = entity.isIsEnd();
                pageCursor = entity.getWp();
                mAdapter.notifyDataSetChanged();
            }
            ptrFrameLayout.refreshComplete();
        } else {
            // An empty agent list hides the list and shows the empty placeholder.
            setEmptyView();
        }

        // Entry modes 2 and 3 show a compact view: no notice, sort bar or inviter. The totals line
        // needs both counts; without them the method returns.
        if (mEntryMode == 2 || mEntryMode == 3) {
            mWarningTip.setVisibility(View.GONE);
            mLlSortBar.setVisibility(View.GONE);
            mLlMyInviter.setVisibility(View.GONE);
            if (TextUtils.isEmpty(entity.getAgentsNum()) || TextUtils.isEmpty(entity.getOrderAgentsNum())) {
                return;
            }
            String fx_agent_num = String.format(getString(R.string.total_count_people_order_agents), entity.getAgentsNum(),
                    entity.getOrderAgentsNum());
            mTvtotalCount.setText(Html.fromHtml(fx_agent_num));
        } else {
            mLlSortBar.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.getMyInviter())) {
                mLlMyInviter.setVisibility(View.VISIBLE);
                mTvMyInviter.setText(entity.getMyInviter());
            } else {
                mLlMyInviter.setVisibility(View.GONE);
            }

            // For team kind 2, only the member count is shown, and it is skipped when empty or
            // "0". The tutor toggle appears when the app-wide agent level is 6 or the init
            // response's platform flag is 1.
            if (mTeamType == 2) {
                mTvFilter.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(entity.getAgentsNum()) && !"0".equals(entity.getAgentsNum())) {
                    String fx_agent_num = String.format(getString(R.string.total_count_people), entity.getAgentsNum());
                    mTvtotalCount.setText(Html.fromHtml(fx_agent_num));
                }
                if (XsjApp.getInstance().getAgentLevel() == 6 || XsjApp.getInstance().getInitResp().getIsPlatform() == 1){
                    tvSeeTutorOnly.setVisibility(View.VISIBLE);
                }else{
                    tvSeeTutorOnly.setVisibility(View.GONE);
                }
            } else {
                tvSeeTutorOnly.setVisibility(View.GONE);
                mTvFilter.setVisibility(View.VISIBLE);
                // The totals line needs both counts; when either is empty, the previous text
                // stays.
                if (!TextUtils.isEmpty(entity.getAgentsNum()) && !TextUtils.isEmpty(entity.getOrderAgentsNum())) {
                    String fx_agent_num = String.format(getString(R.string.total_count_people_order_agents), entity.getAgentsNum(),
                            entity.getOrderAgentsNum());
                    mTvtotalCount.setText(Html.fromHtml(fx_agent_num));
                }
            }

            // The notice line shows only when the response carries non-empty text.
            if (!TextUtils.isEmpty(entity.getNotice())) {
                mWarningTip.setVisibility(View.VISIBLE);
                mWarningTip.setText(entity.getNotice());
            } else {
                mWarningTip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setTeamMoreDataView(AgentDetialEntity entity) {

        // Appends the next page. It is ignored when no adapter exists yet, because no first page
        // has arrived.
        if (entity == null || mAdapter == null)
            return;

        mAdapter.appendAgents(entity.getAgents());
        mAdapter.setEnd(entity.isIsEnd());
        isEnd = entity.isIsEnd();
        pageCursor = entity.getWp();
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Builds the same map as loadAgentMore but sends no wp. The answer arrives in setTeamDataView.
     */
    private void loadAgentData() {

        if (present != null) {
            Map<String, Object> params = new HashMap<>();
            // Entry mode is checked before team kind. Example: entry mode 3 with team kind 2 sends
            // header_team. A team kind outside 0 to 2 under another entry mode sends no type.
            if (mEntryMode == 2) {
                params.put("type", "direct_invitation");
            } else if (mEntryMode == 3) {
                params.put("type", "header_team");
            } else if (mTeamType == 0) {
                params.put("type", "direct_invitation");
            } else if (mTeamType == 1) {
                params.put("type", "other");
            } else if (mTeamType == 2) {
                params.put("type", "group");
            }
            // Always descending; only the field varies.
            params.put("sortField", sortField);
            params.put("sortOrder", DESC);
            if (!TextUtils.isEmpty(userId)) params.put("userId", userId);
            params.put("isValid", mIsValid);
            params.put("isTutor", isTutor ? 1 : 0);
            present.loadTeamDetail(params);
        }
    }

    private void loadAgentMore() {
        if (present != null) {
            Map<String, Object> params = new HashMap<>();
            if (mEntryMode == 2) {
                params.put("type", "direct_invitation");
            } else if (mEntryMode == 3) {
                params.put("type", "header_team");
            } else if (mTeamType == 0) {
                params.put("type", "direct_invitation");
            } else if (mTeamType == 1) {
                params.put("type", "other");
            } else if (mTeamType == 2) {
                params.put("type", "group");
            }
            params.put("sortField", sortField);
            params.put("sortOrder", DESC);
            if (!TextUtils.isEmpty(userId)) params.put("userId", userId);
            params.put("isValid", mIsValid);
            params.put("isTutor", isTutor ? 1 : 0);
            // The cursor from the last response; it is null if no response has set it yet.
            params.put("wp", pageCursor);
            present.loadMoreTeamDetail(params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released with the fragment rather than the view, because views may be recreated while
        // the same presenter keeps serving.
        if (present != null)
            present.release();
    }

    @Override
    public void showError(int tag, String message) {
        // Checked because an error can arrive after the views are unbound. It ends the
        // pull-to-refresh indicator so the list is not left stuck refreshing.
        if (ptrFrameLayout != null)
            ptrFrameLayout.refreshComplete();
        showToast(message);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    private void setEmptyView(){
        // Skips the update when the fragment is no longer added or its views are unbound.
        if (context == null || llEmpty == null || !isAdded())
            return;
        ptrFrameLayout.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(R.drawable.ic_team_empty);
        tvText.setText(getString(R.string.no_team_tip));
    }

    /**
     * 只看导师
     */
    private boolean isTutor = false;

    /**
     * Red while only tutors are shown and the default colour otherwise, mirroring the header
     * highlight.
     */
    private void setSeeTutorOnlyViewColor() {
        if (!isTutor) {
            tvSeeTutorOnly.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
        } else {
            tvSeeTutorOnly.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
        }
    }
}
