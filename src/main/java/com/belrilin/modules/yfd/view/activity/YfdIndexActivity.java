/*
 * Drives a screen that runs in one of two modes chosen at creation: send mode (sendPage true) and
 * crawl mode. Loading goes through the presenter. Send mode asks for init data and crawl mode
 * checks login, and the presenter answers through the IndexContract.View methods here, which fill
 * banners, the login block, notices and group lists. Logging in opens a QR code dialog and starts
 * an RxJava interval that asks the presenter for the login result on each tick, refetching the
 * code after pollLimit checks. The poll is disposed when the dialog is dismissed or the activity
 * is destroyed, and the mode survives recreation through the saved instance state.
 */
package com.belrilin.modules.yfd.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.entity.LoginOutEntity;
import com.belrilin.modules.app.view.ui.LoginOutDialog;
import com.belrilin.modules.yfd.presenter.IndexPresenter;
import com.belrilin.modules.yfd.model.IndexModel;
import com.belrilin.modules.yfd.bean.YfdGroupInfo;
import com.belrilin.modules.yfd.bean.entity.YfdInitEntity;
import com.belrilin.modules.yfd.bean.entity.YfdQrcodeEntity;
import com.belrilin.modules.yfd.contract.IndexContract;
import com.belrilin.modules.yfd.view.adapter.CrawlGroupListAdapter;
import com.belrilin.modules.yfd.view.adapter.SendGroupListAdapter;
import com.belrilin.modules.yfd.view.ui.YfdLoginView;
import com.lorridor.R;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.uicomoponent.button.HsButton;
import com.lorridor.uicomoponent.dialog.HsAlertDialog;
import com.lorridor.uicomoponent.refreshlayout.HsRefreshLayout;
import com.lorridor.uicomoponent.refreshlayout.RefreshDefaultHandler;
import com.lorridor.utils.UIHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class YfdIndexActivity extends MVPBaseActivity implements IndexContract.View {
    /**
     * Only CRAWL_TYPE is compared with the page_type URI parameter in onCreate.
     */
    public static final String SEND_TYPE = "send";
    public static final String CRAWL_TYPE = "crawl";
    /**
     * True for send mode and false for crawl mode; it picks which sections initViews shows, which
     * request loadData makes and the type code (2 for send, 1 for crawl) passed with QR,
     * login-result and logout calls.
     */
    private boolean sendPage = true;
    private IndexContract.Presenter presenter;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.refresh_layout)
    HsRefreshLayout refreshLayout;
    @BindView(R.id.top_banner)
    SimpleDraweeView topBanner;
    @BindView(R.id.login_view)
    YfdLoginView loginView;
    @BindView(R.id.tv_less_time)
    TextView tvLessTime;
    @BindView(R.id.tv_charge)
    HsButton tvCharge;
    @BindView(R.id.ll_charge)
    LinearLayout llCharge;
    @BindView(R.id.middle_banner)
    SimpleDraweeView middleBanner;
    @BindView(R.id.tv_empty_title)
    TextView tvEmptyTitle;
    @BindView(R.id.tv_empty_content)
    TextView tvEmptyContent;
    @BindView(R.id.ll_empty_notice)
    LinearLayout llEmptyNotice;
    @BindView(R.id.recycler_crawl_group)
    RecyclerView recyclerCrawl;
    @BindView(R.id.ll_crawl)
    LinearLayout llCrawl;
    @BindView(R.id.tv_send_tip)
    TextView tvSendTip;
    @BindView(R.id.tv_process)
    TextView tvProcess;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerSend;
    @BindView(R.id.tv_bottom_notice)
    TextView tvBottomNotice;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_under_group_notice)
    TextView tvUnderGroupNotice;
    /**
     * Id of the logged-in account from the last init data; empty until showInitData sees login
     * info, then passed to the logout dialog and to every group switch request.
     */
    private String wxId = "";
    /**
     * One map reused for every group switch submission; each toggle overwrites the wxId, groupId
     * and switch keys before the map is handed to the presenter.
     */
    private Map<String, String> params = new HashMap<>();
    private AlertDialog qrcodeDialog;
    private SimpleDraweeView qrcodeView;
    /**
     * Handle of the running login poll, kept so cancelPoll can dispose it.
     */
    private Disposable pollDisposable;
    /**
     * Set once the no-usage dialog has been shown, so it appears at most once per activity
     * instance; it is not written to the saved state.
     */
    private boolean alertShown;
    /**
     * Login-result checks allowed before a fresh QR code is requested; starts at 10 and showQrcode
     * replaces it with loginTimeout / loginInterval, e.g. 60 / 5 gives 12, and integer division
     * makes 25 / 10 give 2.
     */
    private int pollLimit = 10;
    /**
     * Checks made since the last QR refetch; it goes back to 0 only when it reaches pollLimit.
     */
    private int pollCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved mode is restored first so that the URI parameter read next can still override
        // it.
        if (savedInstanceState != null) {
            //从保存的状态中恢复页面类型
            sendPage = savedInstanceState.getBoolean("isSendPage");
        }
        // Only the value "crawl" switches to crawl mode; any other value leaves the restored or
        // default mode in place.
        if (mUriParams.get("page_type") != null) {
            //若有请求参数，则覆盖
            if (mUriParams.get("page_type").equals(CRAWL_TYPE)) {
                sendPage = false;
            }
        }
        setTextTitle(sendPage ? "示例云发单" : "示例云发单·采集");
        // initViews runs before the presenter exists; its listeners only touch presenter when
        // clicked, after the next line has set it.
        initViews();
        presenter = new IndexPresenter(new IndexModel(), this);
        // First load; later loads come from pull-to-refresh, login timeout, login success and the
        // success dialog's confirm button.
        loadData();
    }

    private void initViews() {
        // Only the current mode's section is made visible here; showInitData hides it again when
        // its list is empty.
        if (!sendPage) {
            //采集页面
            llCharge.setVisibility(View.GONE);
            llCrawl.setVisibility(View.VISIBLE);
            llSend.setVisibility(View.GONE);
            // Nested scrolling is turned off so the list moves with the outer NestedScrollView
            // instead of scrolling on its own.
            recyclerCrawl.setNestedScrollingEnabled(false);
        } else {
            //发单页面
            llCharge.setVisibility(View.VISIBLE);
            llCrawl.setVisibility(View.GONE);
            llSend.setVisibility(View.VISIBLE);
            recyclerSend.setNestedScrollingEnabled(false);
            tvCharge.setOnClickListener(v -> UIHelper.openRechargePage(this, null));
        }
        refreshLayout.setPtrHandler(new RefreshDefaultHandler() {
            @Override
            public void onRefreshBegin(HsRefreshLayout hsRefreshLayout) {
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(HsRefreshLayout refreshLayout, View content, View header) {
                // Pull-to-refresh may start only while the scroll view is at its top; otherwise a
                // downward drag scrolls the content.
                return scrollView.getScrollY() == 0;
            }
        });

        // Both callbacks pass type 2 in send mode and 1 in crawl mode, the same mapping every
        // typed presenter call here uses.
        loginView.setCallBack(new YfdLoginView.YfdLoginViewCallBack() {
            @Override
            public void onLoginClick() {
                //登录时，拉取二维码
                presenter.loadQrcode(sendPage ? 2 : 1);
            }

            @Override
            public void onExitClick() {
                //显示退出弹窗
                showLogoutDialog(wxId, sendPage ? 2 : 1);
            }
        });
    }

    /**
     * Send mode fetches full init data, which comes back in showInitData; crawl mode asks the
     * presenter only to check login.
     */
    private void loadData() {
        if (sendPage) {
            presenter.loadInitData();
        } else {
            presenter.checkLogin();
        }
    }

    //弹窗提示充值, 仅弹窗一次
    private void showNoUsageDialog() {
        // Also skipped in crawl mode, so the recharge prompt never appears there.
        if (alertShown || !sendPage) return;
        alertShown = true;
        new HsAlertDialog.Builder(this)
                .setTitle("无法使用云发单")
                .setButtonLayout(1)
                .setContent("您云发单剩余使用时间为0，请先通过活动或充值获得使用时间。")
                .setRightTopButton("立即充值", (HsAlertDialog.OnRightTopButtonClickListener) dialog -> {
                    UIHelper.openRechargePage(this, null);//跳转到充值界面
                    dialog.dismiss();
                })
                .setLeftBottomButton("兑换使用时长", (HsAlertDialog.OnLeftBottomButtonClickListener) dialog -> {
                    UIHelper.openExchangeDurationPage(this, null);
                    dialog.dismiss();
                })
                .setThreeButton("我知道了", (HsAlertDialog.OnThreeButtonClickListener) dialog -> dialog.dismiss())
                .build()
                .show();
    }

    //展示二维码登陆弹窗, 没有二维码时不展示
    private void showLoginQrcode(YfdQrcodeEntity entity) {
        // Missing entity or empty QR url returns early, so no poll starts without a code to scan.
        if (entity == null || TextUtils.isEmpty(entity.getQrcode())) return;
        // The dialog and its image view are built once and reused; later calls only reload the
        // image.
        if (qrcodeDialog == null) {
            //二维码登陆弹窗
            View view = mInflater.inflate(R.layout.yfd_dialog_login_qrcode, null);
            qrcodeView = (SimpleDraweeView) view.findViewById(R.id.sdv_qrcode);
            ImageView closeView = (ImageView) view.findViewById(R.id.iv_close);
            qrcodeDialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .create();
            if (qrcodeDialog.getWindow() != null) {
                qrcodeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            //取消二维码对话框
            closeView.setOnClickListener(v -> qrcodeDialog.dismiss());
            // Outside touches cannot close it, so it closes through the close icon or from code,
            // and both go through the dismiss listener that stops polling.
            qrcodeDialog.setCanceledOnTouchOutside(false);
            //关闭对话框时，停止轮询登陆结果
            qrcodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //取消轮询
                    cancelPoll();
                }
            });
        }
        //加载二维码
        FrescoUtils.loadImage(qrcodeView, entity.getQrcode());
        // A new poll starts only when the dialog is not already showing; a refetched code arriving
        // while it is open just replaces the image and the running poll continues. The interval
        // first fires after 1 second, then every loginInterval seconds, delivered on the main
        // thread.
        if (!qrcodeDialog.isShowing()) {
            //请求间隔
            long delay = entity.getLoginInterval();
            //轮询接口
            Observable.interval(1L, delay, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored so that dismissal or destruction can stop the interval.
                            pollDisposable = d;
                        }

                        @Override
                        public void onNext(Object o) {
                            // The interval emits Long tick counts; the value itself is not used.
                            onPoll((Long) o);
                        }

                        public void onPoll(Long tick) {
                            // Example with pollLimit 12: ticks 1 to 12 each check the login
                            // result; on tick 13 pollCount is 12, so it is reset and a new QR code
                            // is requested, and the check still runs, leaving pollCount at 1.
                            if (pollCount >= pollLimit) {
                                //重置count，重新拉取二维码
                                pollCount = 0;
                                presenter.loadQrcode(sendPage ? 2 : 1);
                            }
                            pollCount++;
                            presenter.checkLoginResult(sendPage ? 2 : 1);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After an error the interval ends and only a log entry is written;
                            // the dialog stays open.
                            AppLog.logFatal("登录轮询", e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Shown on the main thread right after subscribing, so the dialog is up before the
            // first tick one second later.
            qrcodeDialog.show();
        }
    }

    @Override
    public void showLoginPrompt() {
        // Only ends the refresh indicator; no content changes.
        refreshLayout.refreshComplete();
    }

    @Override
    public void showInitData(YfdInitEntity data) {
        refreshLayout.refreshComplete();
        // With null data only the refresh indicator stops and the page keeps its previous content.
        if (data != null) {
            scrollView.setVisibility(View.VISIBLE);
            //剩余使用时间为0，弹窗
            if (data.getSendStatus() == 0) {
                showNoUsageDialog();
            }
            //顶部banner
            if (data.getBanner() != null && !TextUtils.isEmpty(data.getBanner().getImage())) {
                topBanner.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(topBanner, data.getBanner().getImage());
                topBanner.setOnClickListener(v -> UIHelper.routeAny(this, data.getBanner().getUrl()));
            } else {
                topBanner.setVisibility(View.GONE);
            }
            //中间banner
            if (data.getMiddleBanner() != null && !TextUtils.isEmpty(data.getMiddleBanner().getImage())) {
                middleBanner.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(middleBanner, data.getMiddleBanner().getImage());
                middleBanner.setOnClickListener(v -> UIHelper.routeAny(this, data.getMiddleBanner().getUrl()));
            } else {
                middleBanner.setVisibility(View.GONE);
            }
            //登陆模块
            if (data.getLoginInfo() != null) {
                // Remembered for logout and group switch requests; it keeps its old value when
                // login info is missing.
                wxId = data.getLoginInfo().getWxId();
                loginView.setVisibility(View.VISIBLE);
                loginView.setLoginData(data.getLoginInfo());
            } else {
                loginView.setVisibility(View.GONE);
            }
            //空状态提示文案
            if (data.getInitTip() != null) {
                llEmptyNotice.setVisibility(View.VISIBLE);
                tvEmptyTitle.setText(data.getInitTip().getTitle());
                tvEmptyContent.setText(Html.fromHtml(data.getInitTip().getContent()));
            } else {
                llEmptyNotice.setVisibility(View.GONE);
            }
            //发单页，整体提示
            if (!TextUtils.isEmpty(data.getSendNotice())) {
                tvNotice.setVisibility(View.VISIBLE);
                tvNotice.setText(Html.fromHtml(data.getSendNotice()));
            } else {
                tvNotice.setVisibility(View.GONE);
            }
            //剩余时间
            tvLessTime.setText(String.format(getString(R.string.less_time_format), data.getBalance()));

            //发单，群列表
            YfdGroupInfo sendInfo = data.getSendInfo();
            // The send list needs send mode and a non-empty group list; otherwise the section and
            // the under-group notice are hidden.
            if (sendPage && sendInfo != null && sendInfo.getGroupList() != null && sendInfo.getGroupList().size() > 0) {
                llSend.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(sendInfo.getSendTip())) {
                    tvUnderGroupNotice.setVisibility(View.VISIBLE);
                    tvUnderGroupNotice.setText(Html.fromHtml(sendInfo.getSendTip()));
                } else {
                    tvUnderGroupNotice.setVisibility(View.GONE);
                }
                //发单模式文案
                if (!TextUtils.isEmpty(sendInfo.getBindWay())) {
                    tvSendTip.setText(sendInfo.getBindWay());
                    tvSendTip.setVisibility(View.VISIBLE);
                } else {
                    tvSendTip.setVisibility(View.GONE);
                }
                //绑定个数限制文案
                if (!TextUtils.isEmpty(sendInfo.getLimitTip())) {
                    tvBottomNotice.setText(sendInfo.getLimitTip());
                    tvBottomNotice.setVisibility(View.VISIBLE);
                } else {
                    tvBottomNotice.setVisibility(View.GONE);
                }
                //进度
                if (!TextUtils.isEmpty(sendInfo.getPercentage())) {
                    tvProcess.setVisibility(View.VISIBLE);
                    tvProcess.setText(sendInfo.getPercentage());
                } else {
                    tvProcess.setVisibility(View.GONE);
                }

                // A new layout manager and adapter are set on every load, replacing the previous
                // list.
                recyclerSend.setLayoutManager(new LinearLayoutManager(this));
                // Each toggle in the list submits wxId, the toggled group id and switch as "1" or
                // "0" through the shared params map.
                SendGroupListAdapter adapter = new SendGroupListAdapter(this, sendInfo.getGroupList(), (pb, groupId) -> {
                    params.put("wxId", wxId);
                    params.put("groupId", groupId);
                    params.put("switch", String.valueOf(pb ? 1 : 0));
                    presenter.submitParams(params);
                });
                recyclerSend.setAdapter(adapter);
            } else {
                llSend.setVisibility(View.GONE);
                tvUnderGroupNotice.setVisibility(View.GONE);
            }

            // The crawl list uses the top-level group list, not the send info, and shows only in
            // crawl mode with a non-empty list.
            if (!sendPage && data.getGroupList() != null && data.getGroupList().size() > 0) {
                //采集，群列表
                llCrawl.setVisibility(View.VISIBLE);
                recyclerCrawl.setLayoutManager(new LinearLayoutManager(this));
                CrawlGroupListAdapter adapter = new CrawlGroupListAdapter(this, data.getGroupList());
                recyclerCrawl.setAdapter(adapter);
            } else {
                llCrawl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoginSuccess() {

    }

    /**
     * wx_id is the value wxId held when the exit button was clicked.
     */
    private void showLogoutDialog(String wx_id, int type) {
        List<LoginOutEntity> list = new ArrayList<>();
        list.add(new LoginOutEntity("退出登录", R.color.color_141414));
        list.add(new LoginOutEntity("取消"));
        LoginOutDialog logoutDialog = new LoginOutDialog(this, list);
        logoutDialog.setDialogTitle("确定要退出微信登录吗？");
        logoutDialog.setOnLoginOutItemClickListener(new LoginOutDialog.OnLoginOutItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the logout entry added first above; the cancel entry only closes
                // the dialog.
                if (position == 0) {
                    presenter.logoutWechat(type, wx_id);
                }
                logoutDialog.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        logoutDialog.show();
    }

    @Override
    public void showQrcode(YfdQrcodeEntity data) {
        // Guards the division; with a zero or negative interval the previous pollLimit stays.
        if (data.getLoginInterval() > 0) {
            //设置轮询次数
            pollLimit = data.getLoginTimeout() / data.getLoginInterval();
        }
        // Passed on even without a QR url, since showLoginQrcode ignores such data.
        showLoginQrcode(data);
    }

    @Override
    public void showLoginTimeout() {
        // On timeout the page reloads instead of showing a message.
        loadData();
    }

    @Override
    public void showLoginCountdown(int type) {
        // Polling stops before the data reloads and before the QR dialog is closed, so no further
        // login checks run.
        cancelPoll();
        loadData();
        //关闭二维码弹窗
        if (qrcodeDialog != null && qrcodeDialog.isShowing()) {
            qrcodeDialog.dismiss();
        }

        if (sendPage) {
            String message, title;
            // Type 1 gets a message that groups already bound need no rebinding; any other type
            // asks the user to bind groups, with empty content.
            if (type == 1) {
                title = "登录成功";
                message = "登录成功，已绑定的微信群无需再次绑定";
            } else {
                title = "登录成功，请绑定微信群";
                message = "";
            }
            showLoginSuccessDialog(title, message);
        }
    }

    /**
     * Confirming reloads the page a second time, after the reload showLoginCountdown has already
     * started.
     */
    private void showLoginSuccessDialog(String title, String message) {
        new HsAlertDialog.Builder(this)
                .setTitle(title)
                .setContent(message)
                .setLeftBottomButton("确定", (HsAlertDialog.OnLeftBottomButtonClickListener) dialog -> {
                    loadData();
                    dialog.dismiss();
                })
                .build().show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.yfd_activity_index;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.cancelRequest();
        }
        if (params != null) {
            params.clear();
            params = null;
        }
        // The dismiss listener runs only if the dialog was showing, so cancelPoll follows to stop
        // a poll in any case.
        if (qrcodeDialog != null && qrcodeDialog.isShowing()) {
            qrcodeDialog.dismiss();
        }
        cancelPoll();
    }

    private void cancelPoll() {
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before calling super and read back in onCreate before the URI parameter is
        // applied.
        outState.putBoolean("isSendPage", sendPage);
        super.onSaveInstanceState(outState);
    }
}
