/*
 * Hosts the app's main screen: a fragment tab host with five tabs whose icons come from cached
 * image URIs, plus startup work run once in onCreate (device id files, notification channel, init
 * request, receiver registration, tab icon caching, deep-link tab selection, upgrade prompt,
 * privacy check). Deep links arriving through onCreate or onNewIntent pick a tab from the URI
 * host. A broadcast receiver reacts to download completion, tab switches, agent changes and push
 * messages. Delayed work (upgrade dialog, push tip, zone selection) is posted on one shared
 * Handler that onDestroy clears, so those tasks never run after the activity is destroyed.
 */
package com.lorridor.activity;

import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.google.gson.Gson;
import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.entity.TabInfo;
import com.belrilin.entity.event.EventSendZyCid;
import com.belrilin.event.ClearEvent;
import com.belrilin.event.ResetEvent;
import com.belrilin.modules.app.entity.zone.DotEventAction;
import com.belrilin.modules.zy.view.fragment.ZyIndexFragment;
import com.belrilin.ui.TabConfigView;
import com.belrilin.utils.TabIconManager;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.Notice;
import com.lorridor.bean.PushInfo;
import com.lorridor.bean.Upgrade;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.DeviceInfo;
import com.lorridor.common.utils.FileUtils;
import com.lorridor.common.utils.Md5Utils;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.common.utils.threadpool.ThreadPoolManager;
import com.lorridor.fragment.CategoryFragment;
import com.lorridor.fragment.HomeIndexFragment;
import com.lorridor.fragment.NewMineFragment;
import com.lorridor.fragment.zone.ShareZoneFragment;
import com.lorridor.init.AppInitializer;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.network.bean.InitResp;
import com.lorridor.ui.widget.MyFragmentTabHost;
import com.lorridor.uicomoponent.dialog.HsAlertDialog;
import com.lorridor.utils.CpsJumpHelper;
import com.lorridor.utils.UIHelper;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements HasComponent {
    private static final String TAG = "MainActivity";

    private MyFragmentTabHost tabHost;
    private TabConfigView indexTabView;
    private TabConfigView zoneTabView;
    private TabConfigView ziyingTabView;
    private TabConfigView mineTabView;
    private TabConfigView categoryTabView;

    /**
     * Fragment class for each tab, indexed by tab position: 0 home, 1 zone, 2 ziying, 3 category,
     * 4 mine; setupTabs and every setCurrentTab call rely on this order.
     */
    private final Class<?>[] tabFragmentClasses = new Class[]{HomeIndexFragment.class, ShareZoneFragment.class,
            ZyIndexFragment.class, CategoryFragment.class, NewMineFragment.class};
    private boolean unusedFlag = false;
    private MainReceiver mainReceiver;
    public FrameLayout tabContent;
    IntentFilter intentFilter;
    private DownloadManager downloadManager;
    /**
     * Times of the last non-firing tap on the ziying and home tabs, used for double-tap detection;
     * zero means no tap recorded yet.
     */
    private long lastZiyingClickTime = 0;
    private long lastIndexClickTime = 0;
    /**
     * Set in onPause and compared in onResume to detect a long absence; zero until the first
     * pause.
     */
    private long lastPauseTime;
    private ViewComponent viewComponent;
    /**
     * Shared by all delayed tasks so onDestroy can cancel them together with
     * removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler();
    /**
     * True only for the first MainActivity created after some other code sets the "cold_boot"
     * preference, because onCreate clears the preference as it reads it.
     */
    private boolean coldBoot = false;
    private static final String FILE_PREFIX = "file://";
    @Inject
    Gson gson;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so events posted during the rest of onCreate reach this activity;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        writeDeviceIds();
        createNotificationChannel();
        requestInit();
        //升级
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        //注册广播
        mainReceiver = new MainReceiver();
        // App-internal actions; "dot_main_hide" is registered but MainReceiver has no case for it,
        // so it is ignored.
        intentFilter = new IntentFilter();
        intentFilter.addAction("dot_main_hide");
        intentFilter.addAction("switch_index_tag");
        intentFilter.addAction("sqb_agent");
        intentFilter.addAction("load_hox_fix");
        intentFilter.addAction("notification_broadcast_action");

        // On Android 13+ a receiver needs an export flag: the internal actions stay not exported,
        // while the download-complete broadcast comes from the system DownloadManager and so needs
        // its own exported registration. Older versions take all actions through a single
        // registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mainReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(mainReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            registerReceiver(mainReceiver, intentFilter);
        }

        // Consumes the cold-boot flag: a true value is copied into coldBoot and reset in
        // preferences, so a later recreation of the activity sees false.
        if (PrefsUtils.getBoolean("cold_boot", false)) {
            coldBoot = true;
            PrefsUtils.putBoolean("cold_boot", false);
        } else {
            coldBoot = false;
        }

        TabInfo info = XsjApp.getInstance().getTabInfo();
        if (info != null) {
            String tabVersion = PrefsUtils.getString("sp_tab_version", "");
            // Icons are re-downloaded on the secondary pool when the stored tab version differs
            // from the current TabInfo or when any tab icon is missing from the cache; setupTabs
            // still runs now using whatever URIs are already available.
            if (!info.getVersion().equals(tabVersion) || !TabIconManager.getInstance(getApplicationContext()).isAllTabsCached()) {
                //后台缓存底部栏图标
                ThreadPoolManager.getInstance().getSecondaryPool().execute(() -> {
                    TabIconManager.getInstance(getApplicationContext()).downloadTabIcons(info.getTabs());
                });
            }
        }
        setupTabs();

        // The URI host maps to a tab index: "index" and "action_main" to 0, "action_zone" to 1
        // (plus the zone selection broadcast), "action_ziying" to 2, "action_mine" to 4; other
        // hosts keep the default tab.
        if (getUri() != null) {
            String host = getUri().getHost();
            if (!TextUtils.isEmpty(host)) {
                switch (host) {
                    case "index":
                        tabHost.setCurrentTab(0);
                        break;
                    case "action_main":
                        tabHost.setCurrentTab(0);
                        break;
                    case "action_zone":
                        tabHost.setCurrentTab(1);
                        sendZoneItemBroadcast();
                        break;
                    case "action_ziying":
                        tabHost.setCurrentTab(2);
                        break;
                    case "action_mine":
                        tabHost.setCurrentTab(4);
                        break;
                }
            }
        }

        // 检查升级
        checkUpgrade(XsjApp.getInstance().getNotice());

        if (XsjApp.getInstance().hasUserInfo()) {
            checkPrivacyAgreement();
        }

    }

    /**
     * Calls the privacy policy API only when the dialog preference is true and the agreement flag
     * equals 1. Success clears the dialog preference so the call is not repeated; failure shows
     * the error as a toast. The mIsDestroy check skips both when the response arrives after the
     * activity is gone.
     */
    private void checkPrivacyAgreement() {
        boolean isShowPrivacyAgreementDialog = PrefsUtils.getBoolean("sp_app_privacy_agreement_dialog", false);
        if (isShowPrivacyAgreementDialog && 1 == PrefsUtils.getInt("sp_app_is_privacy_agreement", 0)) {
            NetworkManager.getInstance().get(ApiUrls.API_5_USER_PRIVACYPOLICY, BaseResp.class, (succ, t) -> {
                if (mIsDestroy) return;
                if (succ) {
                    PrefsUtils.putBoolean("sp_app_privacy_agreement_dialog", false);
                } else {
                    showToast(t.toString());
                }
            }, new NameValuePair[0]);
        }
    }

    /**
     * Writes the device id and device UUID into two text files at the external storage root, each
     * named by the MD5 of a fixed label plus ".txt" and overwritten rather than appended. Empty
     * values are skipped, and any exception is logged instead of stopping onCreate.
     */
    private void writeDeviceIds() {
        try {
            String devId = DeviceInfo.getDeviceId(getApplicationContext());
            String uuid = DeviceInfo.getDeviceUuid(getApplicationContext());

            if (!TextUtils.isEmpty(devId)) {
                File file = new File(Environment.getExternalStorageDirectory(), Md5Utils.md5("phone_dev_id") + ".txt");
                FileUtils.writeStringToFile(file, devId, false);
            }

            if (!TextUtils.isEmpty(uuid)) {
                File file = new File(Environment.getExternalStorageDirectory(), Md5Utils.md5("phone_device_id") + ".txt");
                FileUtils.writeStringToFile(file, uuid, false);
            }

        } catch (Exception e) {
            AppLog.logFatal("LorriDor", e.getMessage());
        }
    }

    private void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; creating one whose id already exists does not
        // reset settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && null != notificationManager) {
            String id = "notification_channel_id";
            NotificationChannel notificationChannel = new NotificationChannel(id, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Stores the "cid" query parameter as the share link and posts it on the EventBus; an empty or
     * absent cid does nothing. Called only from the ziying deep link in onNewIntent.
     */
    private void handleCidIntent() {
        String cid = getUri().getQueryParameter("cid");
        if (!TextUtils.isEmpty(cid)) {
            XsjApp.getInstance().setShareLink(cid);
            EventBus.getDefault().post(new EventSendZyCid(cid));
        }
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected boolean haveNetView() {
        return false;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent() and the URI reads below see the new deep
        // link instead of the one that first launched the activity.
        setIntent(intent);

        if (getUri() != null && !TextUtils.isEmpty(getUri().getHost())) {
            switch (getUri().getHost()) {
                case "index":
                    tabHost.setCurrentTab(0);
                    break;
                case "action_main":
                    tabHost.setCurrentTab(0);
                    break;
                case "action_zone":
                    tabHost.setCurrentTab(1);
                    sendZoneItemBroadcast();
                    break;
                case "action_ziying":
                    tabHost.setCurrentTab(2);
                    handleCidIntent();
                    break;
                case "action_mine":
                    tabHost.setCurrentTab(4);
                    break;
            }
        }
        if (getIntent() != null) {
            // 登录成功之后，刷新首页数据
            if (getIntent().getBooleanExtra("login", false) && tabHost != null) {

                // After a login the refresh broadcast is sent one second later, and the privacy
                // check is repeated for the now-known user.
                new Handler().postDelayed(() -> {
                    Intent refreshIntent = new Intent("refresh_main_item_action");
                    sendBroadcast(refreshIntent);
                }, 1000);
                if (XsjApp.getInstance().hasUserInfo()) {
                    checkPrivacyAgreement();
                }
            }
            // An explicit "position" extra, defaulting to -1 for none, is applied after the URI
            // handling, so it wins if both are present.
            int position = getIntent().getIntExtra("position", -1);
            if (position >= 0) {
                tabHost.setCurrentTab(position);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (lastPauseTime > 0) {
            // 1800000 ms is 30 minutes: a resume after a longer pause returns to the home tab and
            // broadcasts the home-tab click action. The first resume after onCreate is skipped
            // because lastPauseTime is still zero.
            if (System.currentTimeMillis() - lastPauseTime > 1800000) {
                tabHost.setCurrentTab(0);
                Intent intent = new Intent("on_tab_index_click_action");
                sendBroadcast(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the receiver and EventBus registrations made in onCreate, then drops pending
        // delayed tasks such as the upgrade dialog, push tip and zone broadcast.
        unregisterReceiver(mainReceiver);
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        lastPauseTime = System.currentTimeMillis();
    }

    /**
     * Needs exactly ten icon URIs, a normal and a selected image for each of the five tabs; any
     * other count returns before tabs or click listeners are set up, leaving the tab view fields
     * null. The URI pairs are taken two at a time: for i = 6, tabIndex = 3, so the category tab
     * gets URIs 6 and 7 and fragment class tabFragmentClasses[3].
     */
    private void setupTabs() {
        tabContent = findViewById(R.id.real_tab_content);
        tabHost = findViewById(android.R.id.tabhost);
        // Clears any existing children before setup so tabs are not added twice.
        tabHost.removeAllViews();
        tabHost.setup(MainActivity.this, getSupportFragmentManager(), R.id.real_tab_content);

        //去系统默认tabHost分割线
        tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        List<Uri> typeImgs;
        // Users with an app id who are not Lorridor users get the type tab icon set; everyone else
        // gets the default set. updateTabData makes the same choice.
        if (CommonModule.getInstance().hasAppId() && !XsjApp.getInstance().isLorridorUser() ) {
            typeImgs = TabIconManager.getInstance(getApplicationContext()).getTypeTabUris();
        } else {
            typeImgs = TabIconManager.getInstance(getApplicationContext()).getTabUris();
        }
        if (typeImgs == null || typeImgs.size() != 10) {
            return;
        }
        // 每个tab占两张图：普通态与选中态
        for (int i = 0; i < typeImgs.size(); i = i + 2) {
            if (i % 2 == 0) {
                int tabIndex = i / 2;
                TabHost.TabSpec spec = tabHost.newTabSpec(String.valueOf(tabIndex));
                TabConfigView configView = new TabConfigView(this);

                configView.setUriData(typeImgs.get(i),typeImgs.get(i+1));
                spec.setIndicator(configView);
                switch (tabIndex) {
                    case 0:
                        indexTabView = configView;
                        break;
                    case 1:
                        zoneTabView = configView;
                        break;
                    case 2:
                        ziyingTabView = configView;
                        break;
                    case 3:
                        categoryTabView = configView;
                        break;
                    case 4:
                        mineTabView = configView;
                        break;
                }
                // The content factory returns an empty placeholder view; the visible content comes
                // from the fragment class passed to addTab.
                spec.setContent(v -> new View(MainActivity.this));
                tabHost.addTab(spec, tabFragmentClasses[tabIndex], null);
            }
        }

        // Tapping home while another tab is selected switches to it. Tapping it while selected
        // records the time, and a tap within 500 ms of the recorded time posts ClearEvent; the
        // time is only updated by taps that do not fire, so rapid further taps inside that window
        // fire again.
        indexTabView.setOnClickListener(v -> {
            if (tabHost.getCurrentTab() != 0) {
                tabHost.setCurrentTab(0);
            } else {
                if (lastIndexClickTime != 0 && (System.currentTimeMillis() - lastIndexClickTime) <= 500) {
                    EventBus.getDefault().post(new ClearEvent());
                } else {
                    lastIndexClickTime = System.currentTimeMillis();
                }
            }
        });
        // The ziying tab is gated: a logged-in but inactive user is sent to code entry, a
        // logged-out user to WeChat login, and only an active user reaches the tab, where a second
        // tap within 500 ms while selected posts ResetEvent.
        ziyingTabView.setOnClickListener(v -> {
            if (XsjApp.getInstance().hasUserInfo() && !XsjApp.getInstance().isActiveValid()) {
                //未激活
                UIHelper.openSqbInputCode(getBaseContext());
            } else if (!XsjApp.getInstance().hasUserInfo()) {
                UIHelper.openWechatLogin(getBaseContext());
            } else {
                if (tabHost.getCurrentTab() != 2) {
                    tabHost.setCurrentTab(2);
                } else {
                    if (lastZiyingClickTime != 0 && (System.currentTimeMillis() - lastZiyingClickTime) <= 500) {
                        EventBus.getDefault().post(new ResetEvent());
                    } else {
                        lastZiyingClickTime = System.currentTimeMillis();
                    }
                }
            }
        });

        // For app-id, non-Lorridor users the category tab simply switches to tab 3. Otherwise it
        // never switches tabs: it routes to code entry, login, the role upgrade page for
        // non-agents, or the college page with newTask=1 when init data exists.
        categoryTabView.setOnClickListener(v -> {
            if (CommonModule.getInstance().hasAppId() && !XsjApp.getInstance().isLorridorUser()) {
                tabHost.setCurrentTab(3);
            } else if ((XsjApp.getInstance().hasUserInfo() && !XsjApp.getInstance().isActiveValid())) {
                //未激活
                UIHelper.openSqbInputCode(getBaseContext());
            }  else if (!XsjApp.getInstance().hasUserInfo()) {
                UIHelper.openWechatLogin(getBaseContext());
            }else if(!XsjApp.getInstance().isAgent()){//未成为代理
                UIHelper.routeAny(this,"xsj://hs_scheme/hs_fx/update_role");
            } else {
                if(XsjApp.getInstance().getInitResp()!=null){
                    UIHelper.routeAny(this,"xsj://app/college/index?newTask=1");

                }
            }
        });

    }

    /**
     * Reapplies icons after an agent change using the same set choice as setupTabs; pairs map as
     * 0-1 home, 2-3 zone, 4-5 ziying, 6-7 category, 8-9 mine. It also replaces the category click
     * listener with one that opens the college page without the newTask parameter.
     */
    private void updateTabData(){
        List<Uri> typeImgs;
        if (CommonModule.getInstance().hasAppId() && !XsjApp.getInstance().isLorridorUser()) {
            typeImgs = TabIconManager.getInstance(getApplicationContext()).getTypeTabUris();
        } else {
            typeImgs = TabIconManager.getInstance(getApplicationContext()).getTabUris();
        }
        if (typeImgs.size() != 10) {
            return;
        }else{
            if (indexTabView != null)
                indexTabView.setUriData(typeImgs.get(0),typeImgs.get(1));
            if (zoneTabView != null)
                zoneTabView.setUriData(typeImgs.get(2),typeImgs.get(3));
            if (ziyingTabView != null)
                ziyingTabView.setUriData(typeImgs.get(4),typeImgs.get(5));
            if (mineTabView != null)
                mineTabView.setUriData(typeImgs.get(8),typeImgs.get(9));
            if(categoryTabView!=null){
                categoryTabView.setUriData(typeImgs.get(6),typeImgs.get(7));
                categoryTabView.setOnClickListener(v -> {
                    if (CommonModule.getInstance().hasAppId() && !XsjApp.getInstance().isLorridorUser()) {
                        tabHost.setCurrentTab(3);
                    } else if ((XsjApp.getInstance().hasUserInfo() && !XsjApp.getInstance().isActiveValid())) {
                        //未激活
                        UIHelper.openSqbInputCode(getBaseContext());
                    }  else if (!XsjApp.getInstance().hasUserInfo()) {
                        UIHelper.openWechatLogin(getBaseContext());
                    }else if(!XsjApp.getInstance().isAgent()){//未成为代理
                        UIHelper.routeAny(this,"xsj://hs_scheme/hs_fx/update_role");
                    } else {
                        if(XsjApp.getInstance().getInitResp()!=null){
                            UIHelper.routeAny(this,"xsj://app/college/index");

                        }
                    }
                });
            };
        }
    }

    @Override
    protected boolean getScrollToFinish() {
        return false;
    }

    /**
     * Switches to the given tab index; the uri argument is not read.
     */
    public void selectTab(int index, Uri uri) {
        tabHost.setCurrentTab(index);
    }

    public void checkUpgrade(Notice notice) {
        if (notice == null) {
            return;
        }
        // The installed version code is divided by ten with integer division before comparison, so
        // version code 3390 becomes 339 and a notice with latest version 340 triggers the prompt.
        // The dialog is shown after the notice's delay in seconds times 1000 ms; when no newer
        // version exists the push permission tip is checked instead.
        if (notice.getLatestVersion() > DeviceInfo.getVersionCode(this) / 10) {
            if (notice.getUpgrade() != null && notice.getUpgrade().isShow()) {
                Upgrade upgrade = notice.getUpgrade();
                handler.postDelayed(() -> {
                    HsAlertDialog build = new HsAlertDialog.Builder(this)
                            .setImageResource(R.drawable.dialog_title_update)
                            .setTitle(String.format(getString(R.string.find_new_version), upgrade.getVersionName()))
                            .setSubtitle(upgrade.getVersionInfo())
                            .setRightTopButton(getString(R.string.update_now), (HsAlertDialog.OnRightTopButtonClickListener) dialog -> {
                                // 可直接下载时下载安装包，否则跳转
                                if (upgrade.isDownload()) {
                                    // Downloadable upgrades are fetched in place through
                                    // DownloadManager; otherwise the user is sent to a blank
                                    // activity.
                                    downloadUpgrade(upgrade.getUrl());
                                    showToast("开始下载");
                                } else {
                                    UIHelper.openBlankActivity(this);
                                }
                                dialog.dismiss();
                            }).build();
                    build.show();
                }, upgrade.getDelay() * 1000);

            }
        } else {
            showPushOpenTip();
        }

    }


    /**
     * Deletes any previous file at the same target so the new download is written to the same
     * fixed name under the public "com.lorridor" directory. Mobile and Wi-Fi are allowed but not
     * roaming, and the download id is saved in preferences so handleDownloadComplete can look it
     * up.
     */
    private void downloadUpgrade(String url) {
        File destFile = new File(Environment.getExternalStorageDirectory()
                + "/com.lorridor/" + getString(R.string.app_name_en) + "_3.3.9.0.apk");

        if (destFile.exists()) {
            destFile.delete();
        }

        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        request.setTitle(getString(R.string.app_name));
        request.setDescription(FileUtils.getCacheDirPath(getApplicationContext()));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir("com.lorridor", getString(R.string.app_name_en) + "_3.3.9.0.apk");
        long downloadId = downloadManager.enqueue(request);
        PrefsUtils.putLong("upgrade_download_id", downloadId);
    }


    /**
     * Looks up the download by the id stored in preferences rather than by the broadcast's own
     * extra. On success it launches the package installer for the downloaded file, granting read
     * permission from API 24, and then broadcasts the app-exit action. On failure it removes the
     * download and the stored id; other statuses do nothing.
     */
    private void handleDownloadComplete() {
        DownloadManager.Query query = new DownloadManager.Query();
        long id = PrefsUtils.getLong("upgrade_download_id", 0L);
        query.setFilterById(id);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int columnIndex = c.getColumnIndex((DownloadManager.COLUMN_STATUS));
            switch (c.getInt(columnIndex)) {
                case DownloadManager.STATUS_SUCCESSFUL: {
                    try {
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (android.os.Build.VERSION.SDK_INT >= 24) {
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        Uri uri = downloadManager.getUriForDownloadedFile(id);
                        install.setDataAndType(uri,
                                "application/vnd.android.package-archive");
                        startActivity(install);
                        sendBroadcast(new Intent("INTENT_ACTION_EXIT_APP"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                }
                case DownloadManager.STATUS_FAILED:
                    AppLog.logTrace("down", "STATUS_FAILED");
                    downloadManager.remove(PrefsUtils.getLong("upgrade_download_id", 0L));
                    PrefsUtils.remove("upgrade_download_id");
                    break;
            }
        }
        // The cursor is closed on every path, including when no row matches.
        c.close();

    }


    public void showPushOpenTip() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(getBaseContext());
        boolean isOpen = manager.areNotificationsEnabled();
        long lastOpenTipTime = PrefsUtils.getLong("push_open_tip_new", 0L);
        // 7 * 24 * 3600 * 1000 = 604800000 ms, one week, which still fits in an int. The tip opens
        // NewPushActivity after 3 seconds only for agents whose notifications are disabled and
        // whose stored last tip time is more than a week old.
        if (!isOpen && System.currentTimeMillis() - lastOpenTipTime > 7 * 24 * 3600 * 1000 && XsjApp.getInstance().isAgent()) {
            // jump to setting

            handler.postDelayed(() -> {
                Intent intent = new Intent(MainActivity.this, NewPushActivity.class);
                startActivity(intent);
            }, 3000);
        }
    }

    /**
     * 初始化接口
     */
    private void requestInit() {
        // On success the response is cast to InitResp and handed to AppInitializer; a non-null
        // response also sets the network timeout and broadcasts "notification_init_finsh".
        // Failures are only logged.
        NetworkManager.getInstance().get(ApiUrls.API_4_APP_INITNEW, InitResp.class, (succ, t) -> {
            if (succ) {
                InitResp initEntity = (InitResp) t;

                AppInitializer.apply(initEntity, getApplicationContext());

                if (initEntity != null) {
                    CommonModule.getInstance().setTimeoutTime(initEntity.getTimeout());

                    Intent intent = new Intent("notification_init_finsh");
                    sendBroadcast(intent);
                }
            } else {
                AppLog.logInfo(t.toString());
            }
        }, new NameValuePair[0]);
    }


    /**
     * Forwards every field of the push message to CpsJumpHelper, with this activity as the context
     * for the jump; a null message does nothing.
     */
    private void handlePushMessage(PushInfo.MessageInfoBean pushInfo) {
        if (pushInfo != null) {
            CpsJumpHelper.handleCpsJump(pushInfo.getIsOauth(), pushInfo.getIsLogin(),
                    pushInfo.getCpsId(), pushInfo.getLinkParams(), pushInfo.getShareImage(), pushInfo.getShareText(),
                    pushInfo.getShareRequest(), pushInfo.getLink(), pushInfo.getIsAddParamrter(), this);
        }
    }

    /**
     * Runs on the main thread for both registrations made in onCreate and dispatches by action;
     * null intents, empty actions and actions without a case are ignored.
     */
    class MainReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    switch (action) {
                        case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                            handleDownloadComplete();
                            break;
                        case "switch_index_tag":
                            tabHost.setCurrentTab(0);
                            break;
                        case "sqb_agent":
                            updateTabData();
                            break;
                        case "load_hox_fix":
                            PushInfo pushInfo = (PushInfo) intent.getSerializableExtra("hotfix");
                            // Only a hotfix payload with the load flag set and a non-empty
                            // download URL is checked against the installed version code.
                            if (pushInfo != null && pushInfo.isLoadHotFix() && !TextUtils.isEmpty(pushInfo.getDownloadUrl())) {
                                if (DeviceInfo.getVersionCode(context) == pushInfo.getAppVersionCode()) {
                                    //新版与热修版本号一致
                                }
                            }
                            break;

                        case "notification_broadcast_action":
                            PushInfo.MessageInfoBean messageInfo = (PushInfo.MessageInfoBean) intent.getSerializableExtra("messageinfo");
                            if (messageInfo != null) {
                                handlePushMessage(messageInfo);
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the view-scoped Dagger component from the base activity's app, view and API
        // modules, then injects this activity, which fills gson; getComponent returns this same
        // instance.
        viewComponent = ViewComponentImpl.builder().appComponent(this.
                getAppComponent()).viewModule(getViewModule()).apiModule(getApiModule()).build();

        viewComponent.inject(this);
    }

    public ViewComponent getViewComponent() {
        return viewComponent;
    }

    @Subscribe
    public void onEvent(DotEventAction event) {

    }

    /**
     * Passes "itemIdx" and "cid" from the current URI, either of which may be null, in a
     * "select_zone_action" broadcast. The broadcast is sent 200 ms later on the shared handler,
     * after the tab switch requested just before, and is dropped if the activity is destroyed
     * first.
     */
    private void sendZoneItemBroadcast() {
        //发送广播切换分区
        String itemIdx = getUri().getQueryParameter("itemIdx");
        String cid = getUri().getQueryParameter("cid");
        final Intent intent = new Intent("select_zone_action");
        intent.putExtra("itemIdx", itemIdx);
        intent.putExtra("cid", cid);

        //延时
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendBroadcast(intent);
            }
        }, 200);
    }

}
