/*
 * Drives a bulk-sending screen: through the injected presenter it loads init data (banner,
 * countdown), the WeChat account and that account's group list, and renders each result in the
 * CloudSendView callbacks. The shared fields loginStatus, openWechatZone and sendStatus, together
 * with each adapter item's isOpen flag, decide whether the start/stop button is enabled and which
 * status panel is shown. Button clicks send a parameter map to switchConfig, and its success
 * reloads the group list, which also refreshes the send panel. EventBus events toggle groups, ask
 * to delete a group or supply new user info, from onCreate until onDestroy.
 */
package com.belrilin.modules.cloud.view.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.modules.cloud.presenter.CloudSendPresenter;
import com.belrilin.modules.cloud.entity.CloudInitEntity;
import com.belrilin.modules.cloud.entity.EventCloudIndex;
import com.belrilin.modules.cloud.entity.EventDelGroup;
import com.belrilin.modules.cloud.entity.GroupEntity;
import com.belrilin.modules.cloud.entity.GroupItemEntity;
import com.belrilin.modules.cloud.entity.SendInfoEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.belrilin.modules.cloud.interactor.CloudSendView;
import com.belrilin.modules.cloud.view.CloudLoginView;
import com.belrilin.modules.cloud.view.adapter.GroupListAdapter;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.utils.ZoneJumpUtils;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 群发
 */
public class SendFragment extends BaseFragment implements CloudSendView {

    /**
     * Injected in onCreateView only when a ViewComponent is found; the loads that follow in
     * onCreateView call it without a null check.
     */
    @Inject
    CloudSendPresenter present;

    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.login_view)
    CloudLoginView loginView;
    @BindView(R.id.switch_zone_view)
    Switch switchZoneView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_group_empty)
    LinearLayout llGroupEmpty;
    @BindView(R.id.tv_please_login)
    TextView tvPleaseLogin;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.cover_view)
    View coverView;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_tip_status)
    TextView tvTipStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.rl_send_status)
    RelativeLayout rlSendStatus;
    /**
     * Set by ButterKnife.bind on first view creation; unbinding in onDestroy nulls every bound
     * view field.
     */
    Unbinder unbinder;

    /**
     * Cached inflated view that is reused when the view is created again, so binding, listeners
     * and the first loads run once per fragment instance.
     */
    private View rootView;

    private GroupListAdapter adapter;
    /**
     * Becomes true on the first setUserInfo; onResume reloads only after that, so the first resume
     * does not repeat the load started in onCreateView.
     */
    private boolean isUserLoad;

    /**
     * 1 when the timeline switch is on, 0 otherwise; sent as wechatTimeline, and on its own it is
     * enough for isHaveCheck to pass.
     */
    private int openWechatZone = 0;
    /**
     * Taken from wechatInfo when the user status is non-zero; sent with start, stop, logout and
     * group deletion.
     */
    private String wxid;
    /**
     * 0 means idle; set from SendInfoEntity in setBomView, and a value of 1 blocks logout.
     */
    private int sendStatus;//1===投放中2===暂停中
    /**
     * Only 1 counts as logged in for refresh and the status panel; setUserInfo turns any non-1
     * status that has a wxid into 2.
     */
    private int loginStatus;
    private boolean otherSwitchOpen; //另一个开关是否打开
    /**
     * Reused by both start and stop, so keys an earlier start put in (groupIds, wechatTimeline)
     * are still in the map when stop sends it.
     */
    private Map<String, String> params = new HashMap<>();
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; onEventReceive receives every posted object and
        // filters by type.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Injection runs on every onCreateView, even when the cached rootView is reused.
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setView(this);
        }
        // First creation inflates, binds, wires the switch, builds the list and starts both loads;
        // later calls detach the cached view from its old parent, since a view can have only one
        // parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.cloud_fragment_send, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            present.loadCloudInit();
            // Fires on user toggles and on setChecked in setGroupList, keeping openWechatZone and
            // the button state in step.
            switchZoneView.setOnCheckedChangeListener((compoundButton, b) -> {
                openWechatZone = b ? 1 : 0;
                setStatusViewVisible();
            });
            initListView();
            present.loadUserInfo();
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    protected void initReqAction() {
        // The result reaches setUserInfo, which reloads the group list when the status is
        // non-zero.
        present.loadUserInfo();
    }

    @Override
    public void sendInitSuccess(CloudInitEntity entity) {
        if (entity != null) {
            dealBanner(entity);
            // The countdown is in seconds; setCountDownView turns it into milliseconds.
            setCountDownView(entity.getCountdown());
        }
    }

    @OnClick({R.id.tv_refresh_list, R.id.tv_refresh, R.id.cover_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh_list:
            case R.id.tv_refresh:
                // Refresh needs status 1, so status 2 (wxid known but not logged in) is refused as
                // well.
                if (loginStatus != 1) {
                    showToast("请先登录微信");
                    return;
                }
                present.loadGroupList();
                break;
            // The cover lies over the list while sending or paused, so a tap on it only shows a
            // toast asking the user to stop sending first.
            case R.id.cover_view:
                showToast("请先停止发单");
                break;
            default:
                break;
        }
    }

    /**
     * Enables the button only when logged in and at least one target is chosen; otherwise it shows
     * a tip naming the missing step and resets the button to its start text. The last check hides
     * the status panel whenever sendStatus is 0.
     */
    private void setStatusViewVisible() {
        if ((loginStatus == 1) && isHaveCheck()) {
            rlSendStatus.setVisibility(View.VISIBLE);
            tvTipStatus.setVisibility(View.GONE);
            tvSwitch.setBackgroundResource(R.drawable.gradient_btn_sol_act_theme);
            tvSwitch.setEnabled(true);
        } else {
            rlSendStatus.setVisibility(View.GONE);
            tvTipStatus.setVisibility(View.VISIBLE);
            tvSwitch.setBackgroundResource(R.drawable.gradient_btn_sol_nor_theme);
            tvTipStatus.setText(loginStatus != 1 ? "请先登录微信" : "请先配置群和朋友圈");
            tvSwitch.setText(getString(R.string.start_cloud_send));
            tvSwitch.setEnabled(false);
        }

        if (sendStatus == 0) {
            rlSendStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the banner only for a non-empty list; 5 is passed unchanged to
     * ZoneJumpUtils.showBannerView.
     */
    private void dealBanner(CloudInitEntity entity) {
        if (entity.getBanners() != null && entity.getBanners().size() > 0) {
            bannerView.setVisibility(View.VISIBLE);
            ZoneJumpUtils.showBannerView(context, bannerView, 5, entity.getBanners());
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * True when the timeline switch is on or any group has isOpen 1; with the switch off, an empty
     * or absent list gives false.
     */
    private boolean isHaveCheck() {
        if (openWechatZone == 1) {
            return true;
        }
        if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
            for (GroupItemEntity item : adapter.getItems()) {
                if (item.getIsOpen() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Ticks once a second; each tick divides the remaining milliseconds by 1000, e.g. 90061500
     * becomes 90061 seconds, before TimeUtils.createTimeBean splits it into the day/hour/min/sec
     * format.
     */
    private void setCountDownView(long countDown) {
        if (countDown > 0) {
            tvCountdown.setVisibility(View.VISIBLE);
            countDownTimer = new CountDownTimer(countDown * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Ticks can arrive after the fragment is detached, and getString needs an
                    // attached fragment.
                    if (isAdded()) {
                        TimeBean timeBean = TimeUtils.createTimeBean(l / 1000);
                        tvCountdown.setText(String.format(getString(R.string.free_to_use_time), timeBean.getDay(),
                                timeBean.getHour(), timeBean.getMin(), timeBean.getSec()));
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

    @Override
    public void setGroupList(GroupEntity entity) {
        if (entity != null) {
            // When the checked state changes, the listener set in onCreateView updates
            // openWechatZone.
            switchZoneView.setChecked(entity.getTimeLineSwitch() == 1);
            List<GroupItemEntity> list = null;
            if (entity.getGroup() != null) {
                list = entity.getGroup().getList();
                tvTip.setText(entity.getGroup().getTitle());
                tvUpdateTime.setText(entity.getGroup().getUpdateTime());
            }
            if (list != null && list.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                llGroupEmpty.setVisibility(View.GONE);
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                llGroupEmpty.setVisibility(View.VISIBLE);
                // Emptied rather than left stale, so isHaveCheck and start no longer see old
                // groups.
                adapter.setItems(new ArrayList<>());
                adapter.notifyDataSetChanged();
                if (entity.getGroup() != null) {
                    tvReason.setText(entity.getGroup().getNotice());
                }
            }

            // Runs after the adapter update, so the panel logic sees the new groups.
            setBomView(entity.getSendInfo());
        }
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        adapter = new GroupListAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void setSwitchSuccess() {
        // After start or stop succeeds, reloading the list also brings new sendInfo, which updates
        // the panel and button.
        present.loadGroupList();
    }

    @Override
    public void setUserInfo(UserLoginInfoEntity entity) {
        isUserLoad = true;
        loginView.setVisibility(View.VISIBLE);
        // A personal status of 1 blocks logout in the callback below.
        otherSwitchOpen = entity.getPersonalStatus() == 1;
        // The callback is replaced on each call and reads sendStatus and otherSwitchOpen when it
        // is clicked.
        loginView.setCallBack(new CloudLoginView.CloudLoginCallBack() {
            @Override
            public void onLoginClick() {
                present.checkUserInfo();
            }

            @Override
            public void onLogoutClick() {
                if (sendStatus == 1) {
                    showToast(getString(R.string.please_stop_send_first));
                } else if (otherSwitchOpen) {
                    showToast("请先停止个人号返利");
                } else {
                    showConfirmDialog();
                }
            }
        });
        loginView.setLoginViewData(entity);
        loginStatus = entity.getStatus();
        // The branch below tests the raw status, not loginStatus, so status 0 shows the login
        // prompt even when loginStatus became 2.
        if (loginStatus != 1 && entity.getWechatInfo() != null && !TextUtils.isEmpty(entity.getWechatInfo().getWxid())) {
            loginStatus = 2;
        }
        if (entity.getStatus() != 0) {
            // Reads wechatInfo without a null check whenever the status is non-zero.
            wxid = entity.getWechatInfo().getWxid();
            recyclerView.setVisibility(View.VISIBLE);
            tvPleaseLogin.setVisibility(View.GONE);
            present.loadGroupList();
        } else {
            tvPleaseLogin.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // A status-0 send info made here resets the bottom panel to the idle start state.
            SendInfoEntity infoEntity = new SendInfoEntity();
            infoEntity.setStatus(0);
            setBomView(infoEntity);
        }
    }

    @Override
    public void logoutSuccess() {
        present.loadUserInfo();
    }

    @Override
    public void setCheckUserInfo(UserLoginInfoEntity entity) {
        if (entity != null) {
            // Any status other than 1 opens the login route instead of updating the screen.
            if (entity.getStatus() != 1) {
                UIHelper.routeAny(context, "xsj://cloud/wechat/login");
            } else {
                setUserInfo(entity);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes when the user returns, such as from the login route, but only after the first
        // user info has arrived.
        if (isUserLoad) {
            present.loadUserInfo();
        }
    }

    @Override
    public void delGroupSuccess() {
        present.loadGroupList();
        showToast("删除成功");
    }

    /**
     * Resets the list to selectable and hides the cover, then for status 1 (sending) or 2 (paused)
     * locks the list and switch and fills the status panel; status 0 hides the panel.
     */
    private void setBomView(SendInfoEntity infoEntity) {
        if (infoEntity != null) {
            setStatusViewVisible();
            sendStatus = infoEntity.getStatus();
            if (adapter != null) {
                adapter.setSelectable(true);
                switchZoneView.setEnabled(true);
                coverView.setVisibility(View.GONE);
            }
            switch (infoEntity.getStatus()) {
                case 0:
                    rlSendStatus.setVisibility(View.GONE);
                    tvSwitch.setText(getString(R.string.start_cloud_send));
                    break;
                case 1:
                    adapter.setSelectable(false);
                    coverView.setVisibility(View.VISIBLE);
                    switchZoneView.setEnabled(false);
                    rlSendStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.ic_cloud_start);
                    tvStatus.setText(infoEntity.getStatusName());
                    // today_send_num is formatted with the send amount and then parsed as HTML for
                    // styled text.
                    tvGoodsNum.setText(Html.fromHtml(String.format(getString(R.string.today_send_num),
                            infoEntity.getSendAmount())));
                    tvSwitch.setText(getString(R.string.stop_cloud_send));
                    break;
                case 2:
                    adapter.setSelectable(false);
                    switchZoneView.setEnabled(false);
                    coverView.setVisibility(View.VISIBLE);
                    rlSendStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.ic_cloud_pause);
                    tvStatus.setText(infoEntity.getStatusName());
                    tvGoodsNum.setText(infoEntity.getStopDes());
                    tvSwitch.setText(getString(R.string.stop_cloud_send));
                    break;
                default:
                    break;
            }
            adapter.notifyDataSetChanged();

            // The listener captures this infoEntity, so a click acts on the latest status: 0
            // starts, while 1 or 2 stops.
            tvSwitch.setOnClickListener(v -> {
                switch (infoEntity.getStatus()) {
                    case 0:
                        start();
                        break;
                    case 1:
                    case 2:
                        stop();
                        break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * Receives every object posted on the default bus; each instanceof branch handles one event
     * type.
     */
    @Subscribe
    public void onEventReceive(Object object) {
        if (object != null) {
            if (object instanceof EventCloudIndex) {
                EventCloudIndex event = (EventCloudIndex) object;
                // Positions outside the list are ignored. The item is changed in place, so a later
                // start sends its new isOpen.
                if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > event.getPosition()) {
                    GroupItemEntity itemEntity = adapter.getItems().get(event.getPosition());
                    itemEntity.setIsOpen(event.isCheck() ? 1 : 0);
                    setStatusViewVisible();
                }
            }
            if (object instanceof UserLoginInfoEntity) {
                setUserInfo((UserLoginInfoEntity) object);
            }

            if (object instanceof EventDelGroup) {
                // Deletion is confirmed first; on success the presenter calls delGroupSuccess,
                // which reloads the list.
                new AlertDialog.Builder(context)
                        .setTitle("确认删除？")
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton("删除", (dialog, which) -> present.deleteGroup(wxid,
                                ((EventDelGroup) object).getGroupId()))
                        .create().show();
            }
        }
    }

    /**
     * With nothing chosen it only shows a toast. Otherwise Gson serialises the whole adapter list,
     * closed groups included, as groupIds, and adds the timeline flag, switch 1 and wxid.
     */
    private void start() {
        if (!isHaveCheck()) {
            showToast(getString(R.string.please_stop_send_first));
        } else {
            if (adapter != null && adapter.getItems() != null) {
                String groupStr = new Gson().toJson(adapter.getItems());
                params.put("groupIds", groupStr);
            }
            params.put("wechatTimeline", String.valueOf(openWechatZone));
            params.put("switch", "1");
            params.put("wxId", wxid);
            present.switchConfig(params);
        }
    }

    /**
     * Sends switch 0 with the wxid, along with any keys an earlier start left in params.
     */
    private void stop() {
        params.put("switch", "0");
        params.put("wxId", wxid);
        present.switchConfig(params);
    }

    private void showConfirmDialog() {
        // On success the presenter calls logoutSuccess, which reloads user info.
        new AlertDialog.Builder(context)
                .setTitle("确认退出？")
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton("退出", (dialogInterface, i) -> present.logout(wxid))
                .create().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // params is cleared and nulled here, so start or stop must not run after onDestroy.
        if (params != null) {
            params.clear();
            params = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (present != null) {
            present.release();
        }
        if (unbinder != null) {
            // Null only if no view was ever created; unbinding nulls the bound views.
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }
}
