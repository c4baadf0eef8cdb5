/*
 * Shows one rebate setup screen: a login panel, a banner, an optional pid row, copyable content
 * text, an auto-callback switch and a start/stop button with a countdown. Data arrives in two
 * stages: setUserInfo records the login state and then asks the presenter for rebate data, and
 * that result reaches setRebateData, which sets the switch, the button and the countdown. Button
 * taps and logout checks read the state both stages store, so they act on the latest loads.
 * EventBus registration in onCreate and removal in onDestroy bracket the fragment's life, and
 * onDestroy also releases the presenter and stops the timer.
 */
package com.belrilin.modules.cloud.view.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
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

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.modules.cloud.presenter.SingleRebatePresenter;
import com.belrilin.modules.cloud.entity.RebateEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.belrilin.modules.cloud.interactor.SingleRebateView;
import com.belrilin.modules.cloud.view.CloudLoginView;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.utils.ZoneJumpUtils;
import com.lorridor.utils.UIHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SingleRebateFragment extends BaseFragment implements SingleRebateView {
    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.login_view)
    CloudLoginView loginView;
    @BindView(R.id.switch_rebate_view)
    Switch switchRebateView;
    @BindView(R.id.rl_rebate_switch)
    RelativeLayout rlRebateSwitch;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_pid)
    TextView tvPid;
    @BindView(R.id.ll_pid)
    LinearLayout llPid;
    @BindView(R.id.tv_rebate_countdown)
    TextView tvRebateCountdown;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_rebate_switch)
    TextView tvRebateSwitch;
    @BindView(R.id.tv_status_text)
    TextView tvStatus;
    @BindView(R.id.tv_copy_text)
    TextView tvCopyText;

    @Inject
    SingleRebatePresenter present;
    private View rootView;
    Unbinder unbinder;
    /**
     * 1 or 0, seeded from the rebate data and then kept in step with the switch; it is the first
     * argument sent when starting or stopping.
     */
    private int isAutoCallBack;
    /**
     * Status from the rebate data; 1 puts the screen in its stop-button state and makes the next
     * button tap a stop request.
     */
    private int sendStatus;
    /**
     * Taken from the user info's own send status, which is separate from sendStatus; while true,
     * logout is refused with a prompt.
     */
    private boolean otherSwitchOpen;
    /**
     * Set once user info has arrived, so onResume reloads it only after the first load.
     */
    private boolean isUserLoad;
    /**
     * Copied from the user info status; only 1 lets the button send a request, and the value 2 set
     * below still counts as not logged in.
     */
    private int loginStatus;
    private String wxid;
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection and presenter wiring run on every view creation; without a ViewComponent,
        // present is never set here.
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setView(this);
        }
        // The inflated view is kept across view recreation; a reused view is detached from its old
        // parent first, since a View that already has a parent cannot be added to another
        // container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.cloud_fragment_single_rebate, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        } else {
            ViewGroup rootParent = (ViewGroup) rootView.getParent();
            if (rootParent != null) {
                rootParent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    protected void initReqAction() {
        present.loadUserInfo();
    }

    private void initView() {
        tvCopyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Only updates the local flag, and nothing is sent until the start/stop button is tapped;
        // setChecked in setRebateData also fires this listener with the same value.
        switchRebateView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isAutoCallBack = isChecked ? 1 : 0;
        });
        present.loadUserInfo();
    }

    @OnClick({R.id.tv_rebate_switch, R.id.rl_rebate_switch, R.id.tv_copy_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rebate_switch:
                if (loginStatus != 1) {
                    showToast("请先登录微信");
                    return;
                }
                // Toggles the requested state: while sendStatus is 1 this asks for 0, and from 0
                // or any other value it asks for 1.
                int status = sendStatus == 1 ? 0 : 1;
                present.powerRebate(isAutoCallBack, status, wxid);
                break;
            // This row is visible only while sendStatus is 1, so tapping it only prompts the user
            // to stop the rebate first.
            case R.id.rl_rebate_switch:
                showToast("请先停止返利");
                break;
            case R.id.tv_copy_text:
                if (getActivity() == null) {
                    return;
                }
                // Copying goes through BaseActivity; under any other host activity the tap does
                // nothing.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).copyContents(tvContent.getText().toString());
                }
                break;
        }
    }

    @Override
    public void setUserInfo(UserLoginInfoEntity entity) {
        isUserLoad = true;
        loginView.setVisibility(View.VISIBLE);
        otherSwitchOpen = (entity.getSendStatus() == 1);
        // The callback is replaced on each user info load, and its logout checks read sendStatus
        // and otherSwitchOpen when tapped, not when loaded.
        loginView.setCallBack(new CloudLoginView.CloudLoginCallBack() {
            @Override
            public void onLoginClick() {
                present.checkUserInfo();
            }

            @Override
            public void onLogoutClick() {
                if (sendStatus == 1) {
                    showToast("请先停止返利");
                    return;
                }
                if (otherSwitchOpen) {
                    showToast("请先停止云发单返利");
                } else {
                    showConfirmDialog();
                }
            }
        });
        loginView.setLoginViewData(entity);

        loginStatus = entity.getStatus();
        // Any status other than 1 shows the login prompt and the grey button; when a wxid is
        // present the status becomes 2, which still fails the button's check for 1.
        if (loginStatus != 1) {
            if (entity.getWechatInfo() != null) {
                if (!TextUtils.isEmpty(entity.getWechatInfo().getWxid())) {
                    loginStatus = 2;
                }
            }
            ivStatus.setVisibility(View.GONE);
            tvStatus.setText("请先登录微信");
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
            tvRebateSwitch.setBackground(ContextCompat.getDrawable(context, R.drawable.r30_dcdcdc));
        } else {
            if (entity.getWechatInfo() != null) {
                // wxid is refreshed only on a logged-in load, and it is the value sent for
                // start/stop and logout.
                wxid = entity.getWechatInfo().getWxid();
            }
            tvRebateSwitch.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_btn_sol_act_theme));
        }

        // Rebate data is requested only after user info has been applied, so setRebateData runs
        // with loginStatus and wxid already set.
        present.loadRebateData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUserLoad) {
            present.loadUserInfo();
        }
    }

    @Override
    public void logoutSuccess() {
        present.loadUserInfo();
    }

    @Override
    public void setCheckUserInfo(UserLoginInfoEntity entity) {
        if (entity != null) {
            // A checked user who is still not logged in is routed to the login page instead of
            // refreshing the screen; a null entity is ignored.
            if (entity.getStatus() != 1) {
                // 跳转登录页
                UIHelper.routeAny(context, "xsj://cloud/wechat/login");
                return;
            }
            setUserInfo(entity);
        }
    }

    @Override
    public void setRebateData(RebateEntity entity) {
        if (entity == null) {
            return;
        }

        ZoneJumpUtils.showBannerView(context, bannerView, 5, entity.getBanners());
        String pid = entity.getPid();
        if (!TextUtils.isEmpty(pid)) {
            llPid.setVisibility(View.VISIBLE);
            tvPid.setText(pid);
        } else {
            llPid.setVisibility(View.GONE);
        }
        // Both isAutoCallBack and the switch come from getIsAuthBack, and the switch is checked
        // only for 1.
        isAutoCallBack = entity.getIsAuthBack();
        sendStatus = entity.getStatus();
        tvContent.setText(entity.getContent());
        switchRebateView.setChecked(entity.getIsAuthBack() == 1);

        // In the running state the switch is locked and the blocking row shown; otherwise the
        // switch is editable and the status text cleared.
        if (sendStatus == 1) {
            switchRebateView.setEnabled(false);
            rlRebateSwitch.setVisibility(View.VISIBLE);
            tvRebateSwitch.setText("停止返利");
            ivStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("返利中");
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
        } else {
            switchRebateView.setEnabled(true);
            rlRebateSwitch.setVisibility(View.GONE);
            tvRebateSwitch.setText("开始返利");
            ivStatus.setVisibility(View.GONE);
            tvStatus.setText("");
        }

        setRebateCountDownView(entity.getCountdown());
    }

    @Override
    public void powerRebateSuccess() {
        present.loadRebateData();
    }

    @Subscribe
    public void onReceive(Object obj) {
        if (obj instanceof UserLoginInfoEntity) {
            // 接收广播，更新个人信息
            setUserInfo((UserLoginInfoEntity) obj);
        }
    }

    /**
     * func : 设置返利倒计时View
     */
    private void setRebateCountDownView(long countDown) {
        // Cancelling the previous timer keeps a single countdown running when rebate data reloads.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDown > 0) {
            tvRebateCountdown.setVisibility(View.VISIBLE);
            // countDown is in seconds: 90 gives a 90000 ms timer ticking each second, and each
            // tick turns millisUntilFinished back into whole seconds, such as 89000 into 89, for
            // the day, hour, minute and second text.
            countDownTimer = new CountDownTimer(countDown * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // getString needs an attached fragment, so ticks after detachment skip the
                    // update.
                    if (isAdded()){
                        TimeBean timeBean = TimeUtils.createTimeBean(millisUntilFinished / 1000);
                        tvRebateCountdown.setText(String.format(getString(R.string.free_to_use_time), timeBean.getDay(), timeBean.getHour(), timeBean.getMin(), timeBean.getSec()));
                    }
                }

                @Override
                public void onFinish() {
                    tvRebateCountdown.setVisibility(View.GONE);
                }
            }.start();
        } else {
            // Zero or negative values hide the countdown and leave no timer running.
            tvRebateCountdown.setVisibility(View.GONE);
        }
    }

    private void showConfirmDialog() {
        // The positive button logs out with the current wxid; logoutSuccess then reloads user
        // info.
        new AlertDialog.Builder(context)
                .setTitle("确认退出？")
                .setNegativeButton("取消", (di, i) -> di.dismiss())
                .setPositiveButton("退出", (di, i) -> present.logout(wxid))
                .create()
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (present != null) {
            present.release();
        }
        // Cancelling stops further ticks and the onFinish view change once the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
