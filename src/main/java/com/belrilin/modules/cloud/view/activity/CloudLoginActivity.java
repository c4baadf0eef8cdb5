/*
 * Shows a login QR code and polls the login status until it succeeds or the attempt limit is
 * reached. initActView registers for events, builds a main-looper handler and asks the presenter
 * for the QR data. showQrCode derives the attempt limit and starts the first status request. Each
 * result arrives in showLoginInfo or showLoginError, which either finishes on success or schedules
 * the next request through schedulePoll. The handler, the single PollRunnable and the attempt
 * counter are shared by these steps, and onDestroy cancels any pending poll.
 */
package com.belrilin.modules.cloud.view.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.cloud.entity.QrInfoEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.belrilin.modules.cloud.interactor.CloudLoginView;
import com.belrilin.modules.cloud.presenter.CloudLoginPresenter;
import com.belrilin.modules.cloud.repository.CloudRepository;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.utils.FrescoUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CloudLoginActivity extends MVPBaseActivity implements CloudLoginView {

    @Inject
    CloudRepository repository;
    @Inject
    CloudLoginPresenter presenter;

    @BindView(R.id.tv_open_push)
    TextView tvOpenPush;
    @BindView(R.id.rl_push)
    RelativeLayout rlPush;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_push_text)
    TextView tvPushText;
    private Handler handler;
    private PollRunnable pollRunnable;
    /**
     * Defaults used when the QR data lacks a positive interval and timeout; maxPollAttempts is
     * only set in showQrCode, so it stays 0 until then.
     */
    private int pollIntervalSeconds = 5;
    private int pollTimeoutSeconds = 30;
    private int maxPollAttempts;

    /**
     * Counts the delayed polls scheduled so far; it is never reset, so a reloaded QR code shares
     * the same budget.
     */
    int pollAttempts = 0;

    @Override
    protected void initActView() {
        super.initActView();

        setTextTitle("登录微信");

        EventBus.getDefault().register(this);

        // Main-looper handler, so delayed polls run on the UI thread.
        handler = new Handler(XsjApp.getAppContext().getMainLooper());
        pollRunnable = new PollRunnable();

        presenter.setView(this);

        presenter.loadQrInfo();
    }

    @Override
    protected void initReqAction() {
        presenter.loadQrInfo();
    }


    private void checkPushPermission() {
        if (!TradeUtils.areNotificationsEnabled(this)) {
            rlPush.setVisibility(View.VISIBLE);
            tvOpenPush.setVisibility(View.VISIBLE);
            tvPushText.setText(getString(R.string.cloud_push_tip1));
            tvOpenPush.setOnClickListener(v -> {
                TradeUtils.openNotificationSettings(this);
            });
        } else {
            tvPushText.setText(getString(R.string.cloud_push_tip2));
            tvOpenPush.setVisibility(View.GONE);
        }
    }

    @Override
    public void showQrCode(QrInfoEntity qrInfoEntity) {
        if (qrInfoEntity != null) {
            if (qrInfoEntity.getLoginInterval() > 0 && qrInfoEntity.getLoginTimeout() > 0) {
                pollIntervalSeconds = qrInfoEntity.getLoginInterval();
                pollTimeoutSeconds = qrInfoEntity.getLoginTimeout();
            }
            // Integer division: the defaults give 30/5 = 6, and an interval of 7 with a timeout of
            // 30 gives 4.
            maxPollAttempts = pollTimeoutSeconds/pollIntervalSeconds;
            // Polling starts with an immediate status request only when a QR code string is
            // present; otherwise no poll runs.
            if (!TextUtils.isEmpty(qrInfoEntity.getQrCode())) {
                FrescoUtils.loadImage(sdvImage, qrInfoEntity.getQrCode());
                presenter.loadUserLogin();
            }
            tvStep.setText(qrInfoEntity.getText());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPushPermission();
    }

    @Override
    public void showLoginInfo(UserLoginInfoEntity userLoginInfoEntity) {

        // Status 1 means logged in: the entity is posted to EventBus subscribers before the
        // activity finishes. Any other status, or a null entity, schedules another poll.
        if (userLoginInfoEntity != null && userLoginInfoEntity.getStatus() == 1) {
            EventBus.getDefault().post(userLoginInfoEntity);
            if (!TextUtils.isEmpty(userLoginInfoEntity.getMsg())) {
                showToast(userLoginInfoEntity.getMsg());
            }
            finish();
        } else {
            schedulePoll();
        }

    }

    @Override
    public void showLoginError(String msg) {
        showToast(msg);
        // An error uses up an attempt just like an unfinished login.
        schedulePoll();
    }

    private void schedulePoll() {
        // The strict greater-than lets maxPollAttempts + 1 polls be scheduled. With a limit of 6,
        // calls at counts 0 to 6 schedule and the next call at 7 finishes, giving 8 status
        // requests including the first immediate one.
        if (pollAttempts > maxPollAttempts) {
            finish();
        } else {
            pollAttempts++;
            handler.postDelayed(pollRunnable, pollIntervalSeconds * 1000);
        }
    }

    @Override
    public void finish() {
        // The presenter is disposed on every finish, both after a successful login and when
        // polling runs out.
        super.finish();
        if (presenter != null) {
            presenter.dispose();
        }
    }

    /**
     * Empty handler that gives EventBus.register a subscriber method; EventBus rejects registering
     * an object that has none.
     */
    @Subscribe
    public void onEventReceive(Object obj){
    }

    /**
     * One shared instance, so removeCallbacks in onDestroy can cancel the pending poll.
     */
    private class PollRunnable implements Runnable {
        @Override
        public void run() {
            presenter.loadUserLogin();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cloud_activity_login;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }
}
