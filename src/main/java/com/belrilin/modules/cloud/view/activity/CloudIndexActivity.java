/*
 * Runs the cloud-sending home screen: it loads start-up data through the injected presenter, shows
 * balance, banners, an optional pop-up and free-use countdowns, and switches between a send tab
 * and a rebate tab. Loading is chained: showInitData asks the presenter for the user, showUserInfo
 * asks for groups and (when the rebate tab is visible) rebate data, and showGroupList feeds
 * applySendInfo. The send controls share the fields wxId, loginStatus, sendStatus and
 * timelineEnabled, plus a reused requestParams map passed to presenter.switchWechat. EventBus
 * messages about group toggles, login info, balance changes and group deletion update the same
 * state, and onDestroy releases timers, presenter and the subscription.
 */
package com.belrilin.modules.cloud.view.activity;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.cloud.entity.CloudInitEntity;
import com.belrilin.modules.cloud.entity.DialogInfo;
import com.belrilin.modules.cloud.entity.EventChangeBalance;
import com.belrilin.modules.cloud.entity.EventCloudIndex;
import com.belrilin.modules.cloud.entity.EventDelGroup;
import com.belrilin.modules.cloud.entity.GroupEntity;
import com.belrilin.modules.cloud.entity.GroupItemEntity;
import com.belrilin.modules.cloud.entity.RebateEntity;
import com.belrilin.modules.cloud.entity.SendInfoEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.belrilin.modules.cloud.interactor.CloudIndexView;
import com.belrilin.modules.cloud.presenter.CloudIndexPresenter;
import com.belrilin.modules.cloud.view.CloudLoginView;
import com.belrilin.modules.cloud.view.adapter.GroupListAdapter;
import com.belrilin.ui.DemiTextView;
import com.belrilin.utils.TradeUtils;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.ZoneJumpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fields are declared between the methods; each view field is filled by ButterKnife from
 * R.layout.cloud_activity_index, and the plain fields below the click handlers hold the state read
 * by the send and rebate logic.
 */
public class CloudIndexActivity extends MVPBaseActivity implements CloudIndexView {
    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.tv_open_push)
    TextView tvOpenPush;
    @BindView(R.id.rl_push)
    RelativeLayout rlPush;
    @BindView(R.id.ll_push_top)
    FrameLayout llPushTop;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.tv_pid)
    TextView tvPid;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_rebate_status)
    TextView tvRebateStatus;
    @BindView(R.id.tv_rebate_countdown)
    TextView tvRebateCountDown;
    @BindView(R.id.tv_copy_text)
    TextView tvCopyText;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_send_tab)
    TextView tvSendTab;
    @BindView(R.id.fl_send_block)
    FrameLayout flSendBlock;
    @BindView(R.id.tv_rebate_tab)
    TextView tvRebateTab;
    @BindView(R.id.ll_rebate_tab)
    LinearLayout llRebateTab;
    @BindView(R.id.ll_pid)
    LinearLayout llPid;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.ll_send_bom)
    LinearLayout llSendBom;
    @BindView(R.id.rl_rebate_block)
    LinearLayout rlRebateBlock;
    @BindView(R.id.ll_rebate_bom)
    LinearLayout llRebateBom;

    @BindView(R.id.login_view)
    CloudLoginView loginView;

    @Inject
    CloudIndexPresenter presenter;
    /**
     * Timer started by startCountdown; kept so onDestroy can cancel it before it touches destroyed
     * views.
     */
    private CountDownTimer countDownTimer;
    /**
     * Timer for the rebate countdown; startRebateCountdown cancels the old one before replacing
     * it, and onDestroy cancels the last one.
     */
    private CountDownTimer rebateCountDownTimer;
    private LinearLayoutManager layoutManager;
    /**
     * Created in initRecyclerView; its item list decides whether sending may start (canStartSend
     * reads each isOpen flag), is changed by EventCloudIndex events, and is sent as JSON by
     * startSend.
     */
    private GroupListAdapter groupAdapter;

    @Override
    protected void initActView() {
        // The base class runs first; the presenter then gets its view and EventBus registration
        // happens before loadInit, so early callbacks and events have a receiver.
        super.initActView();
        presenter.setView(this);
        EventBus.getDefault().register(this);
        setTextTitle("示例云发单系统");

        setRightText("消费记录", 0);
        setRightTextSize(16);
        // The right-hand title text routes to the charge-record screen.
        setRightTextViewOnclick(v -> UIHelper.routeAny(this, "xsj://cloud/charge/record"));

        setupPushTip();
        // Only the tab label is marked here; the send and rebate blocks start with whatever
        // visibility the layout gives them until setSendTabSelected runs.
        tvSendTab.setSelected(true);
        // setFlags replaces all paint flags with the underline flag rather than adding it.
        tvCopyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        initRecyclerView();
        presenter.loadInit();
    }

    @Override
    protected void initReqAction() {
        // A reload restarts the whole chain of init, user, groups and rebate loading.
        presenter.loadInit();
    }

    @BindView(R.id.tv_balance)
    DemiTextView tvBalance;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    public void showInitData(CloudInitEntity entity) {
        // A null entity leaves the screen untouched and does not go on to load the user.
        if (entity != null) {
            // Rebate tab visibility is decided only here; showUserInfo later loads rebate data
            // only when this tab is visible, so init must come before the user callback.
            if (entity.getIsShowRebate() == 1) {
                llRebateTab.setVisibility(View.VISIBLE);
            } else {
                llRebateTab.setVisibility(View.GONE);
            }
            tvBalance.setText(entity.getBalance());
            if (entity.getDialogInfo() != null && entity.getDialogInfo().getIsShow() == 1) {
                showIndexTip(entity.getDialogInfo());
            }
            if (entity.getBanners() != null && entity.getBanners().size() > 0) {
                bannerView.setVisibility(View.VISIBLE);
                // The banner list goes to ZoneJumpUtils with the literal 5 as passed.
                ZoneJumpUtils.showBannerView(this, bannerView, 5, entity.getBanners());
            } else {
                bannerView.setVisibility(View.GONE);
            }
            startCountdown(entity.getCountdown());
            // The listener is attached before loadUser, so when showGroupList later calls
            // setChecked with the server value it fires here, copying the state into
            // timelineEnabled (1 or 0) and refreshing the send button.
            switchZoneView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                timelineEnabled = isChecked ? 1 : 0;
                refreshSendStatus();
            });
            // Only mirrors the switch into rebateSwitchOn; the value is sent later by the
            // rebate-switch click.
            switchRebateView.setOnCheckedChangeListener((buttonView, isChecked) -> rebateSwitchOn = isChecked ? 1 : 0);
            presenter.loadUser();
        }
    }

    @Override
    public void showRebateData(RebateEntity entity) {
        if (entity != null) {
            // pid is kept for setSendTabSelected, which shows the pid row only on the rebate tab
            // when pid is non-empty.
            pid = entity.getPid();
            tvPid.setText(pid);
            // setChecked just below can fire the rebate listener, which writes the same value
            // again.
            rebateSwitchOn = entity.getIsAuthBack();
            rebateStatus = entity.getStatus();
            tvContent.setText(entity.getContent());
            switchRebateView.setChecked(entity.getIsAuthBack() == 1);
            // Status 1 means rebate is running: the switch is locked and the overlay row is shown
            // so taps on it only produce a toast; any other status unlocks it.
            if (rebateStatus == 1) {
                switchRebateView.setEnabled(false);
                rlRebateSwitch.setVisibility(View.VISIBLE);
                tvRebateStatus.setVisibility(View.VISIBLE);
                tvRebateSwitch.setText("停止返利");
            } else {
                switchRebateView.setEnabled(true);
                rlRebateSwitch.setVisibility(View.GONE);
                tvRebateStatus.setVisibility(View.GONE);
                tvRebateSwitch.setText("开始返利");
            }
            // Restarted on each rebate load, which cancels the previous rebate timer first.
            startRebateCountdown(entity.getCountdown());
        }
    }

    @Override
    public void showSwitchSuccess() {
        // After a successful rebate toggle the rebate data is reloaded so status, switch and
        // countdown reflect the server.
        presenter.loadRebate();
    }

    @Override
    public void showUserInfo(UserLoginInfoEntity info) {
        // A new callback is set on every call; logout is refused only while sendStatus is 1, so
        // status 2 still reaches the exit dialog.
        loginView.setVisibility(View.VISIBLE);
        loginView.setCallBack(new CloudLoginView.CloudLoginCallBack() {
            @Override
            public void onLoginClick() {
                presenter.loadUserDetails();
            }

            @Override
            public void onLogoutClick() {
                if (sendStatus == 1) {
                    showToast(getString(R.string.please_stop_send_first));
                } else {
                    showExitDialog();
                }
            }
        });
        loginView.setLoginViewData(info);
        // loginStatus starts as the server status and becomes 2 when the status is not 1 but a
        // non-empty wxid exists; for example status 0 with a wxid gives 2. Only 1 counts as logged
        // in for refresh, send and rebate checks.
        loginStatus = info.getStatus();
        if (loginStatus != 1 && info.getWechatInfo() != null && !TextUtils.isEmpty(info.getWechatInfo().getWxid())) {
            loginStatus = 2;
        }
        // Any non-zero status, not only 1, shows the list and loads groups; wxId keeps its
        // previous value when no account info is present.
        if (info.getStatus() != 0) {
            if (info.getWechatInfo() != null) {
                wxId = info.getWechatInfo().getWxid();
            }
            recyclerView.setVisibility(View.VISIBLE);
            tvPleaseLogin.setVisibility(View.GONE);
            presenter.loadGroups();
        } else {
            tvPleaseLogin.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // With status 0 a blank SendInfoEntity with status 0 is applied so the send controls
            // fall back to the idle state.
            SendInfoEntity entity = new SendInfoEntity();
            entity.setStatus(0);
            applySendInfo(entity);
        }
        if (llRebateTab.getVisibility() == View.VISIBLE) {
            presenter.loadRebate();
        }
    }

    @Override
    public void showCheckUserInfo(UserLoginInfoEntity info) {
        if (info != null) {
            if (info.getStatus() != 1) {
                UIHelper.routeAny(this, "xsj://cloud/wechat/login");
            } else {
                showUserInfo(info);
            }
        }
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_group_empty)
    LinearLayout llGroupEmpty;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_tip_status)
    TextView tvTipStatus;

    @BindView(R.id.switch_zone_view)
    Switch switchZoneView;
    @BindView(R.id.rl_wechat_zone)
    RelativeLayout rlWechatZone;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.text0)
    TextView text0;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.rl_charge)
    RelativeLayout rlCharge;

    @Override
    public void showGroupList(GroupEntity entity) {
        if (entity != null) {
            switchZoneView.setChecked(entity.getTimeLineSwitch() == 1);
            List<GroupItemEntity> items = null;
            if (entity.getGroup() != null) {
                items = entity.getGroup().getList();
                tvTip.setText(entity.getGroup().getTitle());
                tvUpdateTime.setText(entity.getGroup().getUpdateTime());
            }
            // An empty or missing list also replaces the adapter items with a new empty list, so
            // canStartSend sees no groups and falls back to the timeline flag alone.
            if (items != null && items.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                llGroupEmpty.setVisibility(View.GONE);
                groupAdapter.setItems(items);
                groupAdapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                llGroupEmpty.setVisibility(View.VISIBLE);
                groupAdapter.setItems(new ArrayList<>());
                groupAdapter.notifyDataSetChanged();
                if (entity.getGroup() != null) {
                    tvReason.setText(entity.getGroup().getNotice());
                }
            }
            // Send status is applied after the list so the selectable and lock state land on the
            // new items.
            applySendInfo(entity.getSendInfo());
        }
    }

    @Override
    public void showEmptyState() {
        // Empty-state callback just reloads the groups.
        presenter.loadGroups();
    }

    @Override
    public void onLogoutSuccess() {
        // Reloads the groups before showing the toast.
        presenter.loadGroups();
        showToast("删除成功");
    }

    @Override
    public void showNotLogin() {
        // A not-logged-in callback re-fetches the user, which re-runs showUserInfo.
        presenter.loadUser();
    }

    @BindView(R.id.ll_send_tab)
    LinearLayout llSendTab;
    @BindView(R.id.iv_close_push)
    ImageView ivClosePush;
    @BindView(R.id.ll_rebate_switch)
    LinearLayout llRebateSwitch;
    @BindView(R.id.tv_rebate_switch)
    TextView tvRebateSwitch;
    @BindView(R.id.rl_rebate_switch)
    RelativeLayout rlRebateSwitch;
    @BindView(R.id.switch_rebate_view)
    Switch switchRebateView;

    @OnClick({R.id.tv_open_push, R.id.iv_close_push, R.id.tv_change, R.id.ll_rebate_switch, R.id.rl_rebate_switch,
            R.id.tv_copy_text, R.id.tv_refresh_list, R.id.tv_refresh, R.id.cover_view, R.id.ll_send_tab, R.id.ll_rebate_tab})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change:
                UIHelper.routeAny(this, "xsj://cloud/charge/index");
                break;
            case R.id.tv_open_push:
                TradeUtils.openNotificationSettings(this);
                rlPush.setVisibility(View.GONE);
                break;
            case R.id.iv_close_push:
                rlPush.setVisibility(View.GONE);
                break;
            case R.id.ll_rebate_switch:
                if (loginStatus != 1) {
                    showToast("请先登录微信");
                } else {
                    // Passes the current switch value, a target flag of 1 when rebate is not
                    // running and 0 when it is (rebateStatus 0 gives 1, rebateStatus 1 gives 0),
                    // and the account id.
                    presenter.switchRebate(rebateSwitchOn, rebateStatus != 1 ? 1 : 0, wxId);
                }
                break;
            // This overlay is visible only while rebate runs, so the tap just tells the user to
            // stop rebate first.
            case R.id.rl_rebate_switch:
                showToast("请先停止返利");
                break;
            case R.id.tv_copy_text:
                copyContents(tvContent.getText().toString());
                break;
            case R.id.tv_refresh_list:
            case R.id.tv_refresh:
                if (loginStatus != 1) {
                    showToast("请先登录微信");
                } else {
                    presenter.loadGroups();
                }
                break;
            // The cover is shown during sending statuses 1 and 2, so taps on the locked group area
            // only produce a toast.
            case R.id.cover_view:
                showToast("请先停止发单");
                break;
            case R.id.ll_send_tab:
                setSendTabSelected(true);
                break;
            case R.id.ll_rebate_tab:
                setSendTabSelected(false);
                break;
        }
    }

    /**
     * Switches the tab labels and both pairs of content and bottom blocks together; for example
     * isSend false with pid "" still hides the pid row.
     */
    private void setSendTabSelected(boolean isSend) {
        tvSendTab.setSelected(isSend);
        tvRebateTab.setSelected(!isSend);
        flSendBlock.setVisibility(isSend ? View.VISIBLE : View.GONE);
        rlRebateBlock.setVisibility(isSend ? View.GONE : View.VISIBLE);
        llSendBom.setVisibility(isSend ? View.VISIBLE : View.GONE);
        llRebateBom.setVisibility(isSend ? View.GONE : View.VISIBLE);
        if (isSend || TextUtils.isEmpty(pid)) {
            llPid.setVisibility(View.GONE);
        } else {
            llPid.setVisibility(View.VISIBLE);
        }
    }

    private void startSend() {
        // The toast uses the please_stop_send_first string even though the check here is about
        // having an open group or the timeline enabled.
        if (!canStartSend()) {
            showToast(getString(R.string.please_stop_send_first));
        } else {
            // The whole item list is serialized, closed groups included, under groupIds.
            if (groupAdapter != null && groupAdapter.getItems() != null) {
                Gson gson = new Gson();
                requestParams.put("groupIds", gson.toJson(groupAdapter.getItems()));
            }
            // requestParams is a field map, so keys written here stay in it for later stopSend
            // calls.
            requestParams.put("wechatTimeline", String.valueOf(timelineEnabled));
            requestParams.put("switch", "1");
            requestParams.put("wxId", wxId);
            presenter.switchWechat(requestParams);
        }
    }

    private void stopSend() {
        // Only switch and wxId are written; other keys left from an earlier startSend remain in
        // the map.
        requestParams.put("switch", "0");
        requestParams.put("wxId", wxId);
        presenter.switchWechat(requestParams);
    }

    /**
     * Account id from showUserInfo, sent with start, stop, logout, rebate and group-delete
     * requests.
     */
    private String wxId;
    private String pid;
    /**
     * Shared by startSend and stopSend and never cleared in the code shown.
     */
    private Map<String, String> requestParams = new HashMap<>();
    /**
     * 1 when the zone switch is on, else 0; a value of 1 alone lets sending start.
     */
    private int timelineEnabled = 0;
    private int rebateSwitchOn = 0;
    /**
     * 1 means rebate is running, as set from showRebateData.
     */
    private int rebateStatus;
    /**
     * 1 means logged in; 2 is derived in showUserInfo; anything else blocks actions.
     */
    private int loginStatus;

    /**
     * Last status stored by applySendInfo: 0 idle, 1 sending, 2 paused.
     */
    private int sendStatus;

    /**
     * Three cases in order: not logged in, logged in but nothing selected, or ready; the first two
     * disable the button with a tip, the last enables it and shows the status row.
     */
    private void refreshSendStatus() {
        if (loginStatus != 1) {
            rlSendStatus.setVisibility(View.GONE);
            tvTipStatus.setVisibility(View.VISIBLE);
            tvTipStatus.setText("请先登录微信");
            tvSwitch.setText(getString(R.string.start_cloud_send));
            tvSwitch.setEnabled(false);
            tvSwitch.setBackgroundResource(R.drawable.gradient_btn_sol_nor_theme);
        } else if (!canStartSend()) {
            rlSendStatus.setVisibility(View.GONE);
            tvTipStatus.setVisibility(View.VISIBLE);
            tvTipStatus.setText("请先配置群和朋友圈");
            tvSwitch.setText(getString(R.string.start_cloud_send));
            tvSwitch.setEnabled(false);
            tvSwitch.setBackgroundResource(R.drawable.gradient_btn_sol_nor_theme);
        } else {
            rlSendStatus.setVisibility(View.VISIBLE);
            tvTipStatus.setVisibility(View.GONE);
            tvSwitch.setBackgroundResource(R.drawable.gradient_btn_sol_act_theme);
            tvSwitch.setEnabled(true);
        }
        // An idle status always hides the status row, whatever the branch above chose.
        if (sendStatus == 0) {
            rlSendStatus.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.rl_send_status)
    RelativeLayout rlSendStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.cover_view)
    View coverView;
    @BindView(R.id.ll_cover_view)
    LinearLayout llCoverView;
    @BindView(R.id.ll_bom)
    LinearLayout llBom;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_refresh_list)
    TextView tvRefreshList;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * A null info leaves the controls unchanged; otherwise the button state is refreshed, then
     * everything is reset to editable before the status switch locks it again.
     */
    private void applySendInfo(SendInfoEntity info) {
        if (info != null) {
            // refreshSendStatus runs before sendStatus is updated, so it sees the previous value;
            // the switch below then sets the row visibility for the new one.
            refreshSendStatus();
            sendStatus = info.getStatus();
            if (groupAdapter != null) {
                groupAdapter.setSelectable(true);
                switchZoneView.setEnabled(true);
                coverView.setVisibility(View.GONE);
            }
            // Status 0 is idle; 1 and 2 lock the group list and zone switch and show the cover,
            // differing in icon and detail text; other values keep only the reset state.
            switch (info.getStatus()) {
                case 0:
                    rlSendStatus.setVisibility(View.GONE);
                    tvSwitch.setText(getString(R.string.start_cloud_send));
                    break;
                case 1:
                    groupAdapter.setSelectable(false);
                    coverView.setVisibility(View.VISIBLE);
                    switchZoneView.setEnabled(false);
                    rlSendStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.ic_cloud_start);
                    tvStatus.setText(info.getStatusName());
                    // The send amount is formatted into the today_send_num string and parsed as
                    // HTML.
                    tvGoodsNum.setText(Html.fromHtml(String.format(getString(R.string.today_send_num), info.getSendAmount())));
                    tvSwitch.setText(getString(R.string.stop_cloud_send));
                    break;
                case 2:
                    groupAdapter.setSelectable(false);
                    switchZoneView.setEnabled(false);
                    coverView.setVisibility(View.VISIBLE);
                    rlSendStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.ic_cloud_pause);
                    tvStatus.setText(info.getStatusName());
                    tvGoodsNum.setText(info.getStopDes());
                    tvSwitch.setText(getString(R.string.stop_cloud_send));
                    break;
            }
            groupAdapter.notifyDataSetChanged();
            // The listener captures this info, so the button acts on the status from the latest
            // applied info: 0 starts, 1 or 2 stops, anything else does nothing.
            tvSwitch.setOnClickListener(v -> {
                switch (info.getStatus()) {
                    case 0:
                        startSend();
                        break;
                    case 1:
                    case 2:
                        stopSend();
                        break;
                }
            });
        }
    }

    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_please_login)
    TextView tvPleaseLogin;
    @BindView(R.id.ll_group_list)
    LinearLayout llGroupList;

    /**
     * Returns true if the timeline is enabled, otherwise if any group has isOpen 1; for example
     * timeline 0 with flags [0, 1] gives true, and an empty list gives false.
     */
    private boolean canStartSend() {
        boolean can = false;
        if (timelineEnabled == 1) {
            can = true;
        } else if (groupAdapter != null && groupAdapter.getItems() != null && groupAdapter.getItems().size() > 0) {
            for (GroupItemEntity entity : groupAdapter.getItems()) {
                if (entity.getIsOpen() == 1) {
                    can = true;
                    break;
                }
            }
        }
        return can;
    }

    @Subscribe
    public void onEventReceive(Object msg) {
        if (msg != null) {
            if (msg instanceof EventCloudIndex) {
                EventCloudIndex eventCloudIndex = (EventCloudIndex) msg;
                // Only the upper bound of the position is checked against the list size before the
                // flag is written and the button refreshed.
                if (groupAdapter != null && groupAdapter.getItems() != null && groupAdapter.getItems().size() > eventCloudIndex.getPosition()) {
                    groupAdapter.getItems().get(eventCloudIndex.getPosition()).setIsOpen(eventCloudIndex.isCheck() ? 1 : 0);
                    refreshSendStatus();
                }
            }
            if (msg instanceof UserLoginInfoEntity) {
                showUserInfo((UserLoginInfoEntity) msg);
            }
            if (msg instanceof EventChangeBalance) {
                tvBalance.setText(((EventChangeBalance) msg).getBalance());
            }
            if (msg instanceof EventDelGroup) {
                // Deletion needs confirmation and uses the wxId current when the button is
                // pressed.
                new AlertDialog.Builder(this)
                        .setTitle("确认删除？")
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton("删除", (dialog, which) -> presenter.deleteGroup(wxId, ((EventDelGroup) msg).getGroupId())).create().show();
            }
        }
    }

    /**
     * gap is in seconds and becomes a millisecond timer ticking each second; for example gap 90
     * gives 90000 ms, and a tick at 45500 ms left passes 45 seconds to TimeUtils.createTimeBean
     * for the free_to_use_time text. Zero or negative gap just hides the label.
     */
    private void startCountdown(long gap) {
        if (gap > 0) {
            tvCountdown.setVisibility(View.VISIBLE);
            countDownTimer = new CountDownTimer(gap * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks skip the text update once the activity is finishing.
                    if (!isFinishing()) {
                        TimeBean timeBean = TimeUtils.createTimeBean(millisUntilFinished / 1000);
                        tvCountdown.setText(String.format(getString(R.string.free_to_use_time), timeBean.getDay(), timeBean.getHour(), timeBean.getMin(), timeBean.getSec()));
                    }
                }

                @Override
                public void onFinish() {
                    tvCountdown.setVisibility(View.GONE);
                }
            }.start();
        } else {
            tvCountdown.setVisibility(View.GONE);
        }
    }

    private void startRebateCountdown(long gap) {
        // Cancelled first because rebate data can be reloaded many times, for example after each
        // successful switch.
        if (rebateCountDownTimer != null) {
            rebateCountDownTimer.cancel();
        }
        if (gap > 0) {
            tvRebateCountDown.setVisibility(View.VISIBLE);
            rebateCountDownTimer = new CountDownTimer(gap * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!isFinishing()) {
                        TimeBean timeBean = TimeUtils.createTimeBean(millisUntilFinished / 1000);
                        tvRebateCountDown.setText(String.format(getString(R.string.free_to_use_time), timeBean.getDay(), timeBean.getHour(), timeBean.getMin(), timeBean.getSec()));
                    }
                }

                @Override
                public void onFinish() {
                    tvRebateCountDown.setVisibility(View.GONE);
                }
            }.start();
        } else {
            tvRebateCountDown.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        // Must run before any presenter callback, since showGroupList and applySendInfo use
        // groupAdapter; nested scrolling is off so the list scrolls with its parent.
        layoutManager = new LinearLayoutManager(this);
        groupAdapter = new GroupListAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(groupAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void setupPushTip() {
        // When notifications are off the tip is shown and sized to the status bar height plus
        // dpToPx(45); for example a 72 px status bar and a 135 px result give a 207 px tip.
        if (!TradeUtils.areNotificationsEnabled(this)) {
            rlPush.setVisibility(View.VISIBLE);
            // The cast assumes the tip's parent is a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rlPush.getLayoutParams();
            params.height = ScreenUtils.getInstance(getApplicationContext()).getStatusBarHeight() + ScreenUtils.getInstance(getApplicationContext()).dpToPx(45);
            rlPush.setLayoutParams(params);
        } else {
            rlPush.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled, the presenter disposed and the EventBus registration from
        // initActView undone.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (rebateCountDownTimer != null) {
            rebateCountDownTimer.cancel();
        }
        if (presenter != null) {
            presenter.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initializeInjector() {
        // Fills the @Inject presenter field through the view component after the base class setup.
        super.initializeInjector();
        getViewComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        // Layout whose ids back every @BindView field above.
        return R.layout.cloud_activity_index;
    }

    private void showExitDialog() {
        // Confirming logs out the account identified by the current wxId.
        new AlertDialog.Builder(this)
                .setTitle("确认退出？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("退出", (dialog, which) -> presenter.logoutWechat(wxId)).create().show();
    }

    private void showIndexTip(DialogInfo dialogInfo) {
        // Shows a dialog sized to the full screen width and height; tapping the backdrop dismisses
        // it, tapping the image routes to the dialog link first and then dismisses.
        final Dialog confirmDialog = new Dialog(this, R.style.pop_style_01);
        View layout = LayoutInflater.from(this).inflate(R.layout.cloud_dialog_index_tip, null);
        confirmDialog.setContentView(layout);
        LinearLayout llMain = (LinearLayout) layout.findViewById(R.id.ll_main);
        ViewGroup.LayoutParams params = llMain.getLayoutParams();
        params.width = ScreenUtils.getInstance(getApplicationContext()).getScreenWidth();
        params.height = ScreenUtils.getInstance(getApplicationContext()).getScreenHeight();
        llMain.setLayoutParams(params);
        SimpleDraweeView imageView = (SimpleDraweeView) layout.findViewById(R.id.sdv_image);
        FrescoUtils.loadImage(imageView, dialogInfo.getImage());
        layout.setOnClickListener(v -> confirmDialog.dismiss());
        imageView.setOnClickListener(v -> {
            UIHelper.routeAny(CloudIndexActivity.this, dialogInfo.getLink());
            confirmDialog.dismiss();
        });
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }
}
