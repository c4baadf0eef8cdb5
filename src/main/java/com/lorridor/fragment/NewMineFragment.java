/*
 * Drives a user profile page: a header with avatar, name, invite code, role card and earnings
 * panel, above a RecyclerView whose blocks are handed to MineBlockAdapter. Each onResume first
 * redraws the header from the init response cached in XsjApp, then starts several requests in
 * parallel: user info, agent overview, order counts and page config. The user-info reply is merged
 * into the cached InitResp and flows through dealInitAfter, which stores it, redraws the header
 * and decides which reminder dialogs to show. Every callback checks that the fragment is still
 * added and not stopped before it touches views. mIsHidden is shared by the header and two adapter
 * blocks to mask sensitive values, and mReducedTime, together with stored timestamps, limits how
 * often reminders reappear.
 */
package com.lorridor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.app.entity.MineConfigResp;
import com.belrilin.modules.app.entity.MineInitInfoEntity;
import com.belrilin.modules.app.entity.NormalEntity;
import com.belrilin.modules.app.entity.RegTimeInfoEntity;
import com.belrilin.modules.app.view.ui.NormalDialog;
import com.belrilin.ui.DemiTextView;
import com.belrilin.ui.dialog.MentorWechatDialog;
import com.velvovan.bean.OrderStatBean;
import com.velvovan.bean.OrderStatResp;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.activity.OtherGuideActivity;
import com.lorridor.activity.TaoBaoGuideActivity;
import com.lorridor.adapter.MineBlockAdapter;
import com.lorridor.base.BaseActivity;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.AlertBean;
import com.lorridor.bean.CertificateBean;
import com.lorridor.bean.MineBlockBean;
import com.lorridor.bean.MineBlockItemBean;
import com.lorridor.bean.PlatformOauthInfo;
import com.lorridor.bean.TutorWechatAlertInfo;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.ActiveResp;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.bean.UserInfo;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.init.AppInitializer;
import com.lorridor.network.bean.AgentInfoResp;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.network.bean.InitResp;
import com.lorridor.network.bean.MiddleBannerResp;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.ui.widget.MineScrollView;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.ZoneJumpUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class NewMineFragment extends BaseFragment {

    /**
     * Compared with TutorWechatAlertInfo.getType() in showTutorWechatAlert. Type 4 picks the
     * attention-icon dialog with a subtitle; any other type gets the non-dismissible dialog with
     * the tutor icon.
     */
    private static final int CANCEL_TUTOR = 4;

    /**
     * Reminder interval in seconds, copied from PlatformOauthInfo.getIntervalTime() only when that
     * value is nonzero, so a reply without it keeps the previous value. It starts at 0.
     */
    private long mInterval = 0;
    /**
     * Same interval in milliseconds, recomputed in dealInitAfter. While it is 0, every "now minus
     * last shown >= mReducedTime" check passes, so a reminder can show on every init. Example: an
     * interval of 86400 gives 86400000 ms, so a dialog last shown 12 hours ago (43200000 ms) is
     * held back.
     */
    private long mReducedTime = 0;
    /**
     * Privacy toggle flipped by tvShowState. When true, the invite code shows six asterisks, and
     * the fx_team item and the tutor-WeChat item in the adapter blocks show four. It is not saved,
     * so each new fragment instance starts unmasked.
     */
    private boolean mIsHidden = false;
    /**
     * Cleared by NewMineReceiver so that the next onResume skips all loading exactly once; that
     * onResume then sets it back to true.
     */
    private Boolean mIsRefresh = true;
    @BindView(R.id.iv_user_icon)
    SimpleDraweeView ivUserIcon;
    @BindView(R.id.ll_status_bar)
    RelativeLayout llStatusBar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_copy_code)
    TextView tvCopyCode;
    @BindView(R.id.tv_show_state)
    TextView tvShowState;
    @BindView(R.id.tv_has_no_code)
    TextView tvHasNoCode;
    @BindView(R.id.tv_has_code)
    LinearLayout tvHasCode;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_rmb)
    TextView mRmb;
    @BindView(R.id.tv_income)
    DemiTextView mTvIncome;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ll_last_month)
    LinearLayout llLastMonth;
    @BindView(R.id.tv_last_month)
    TextView tvLastMonth;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_withdraw)
    TextView mTvWithdraw;
    @BindView(R.id.sdv_ad_mine)
    SimpleDraweeView mSdvMine;
    @BindView(R.id.iv_role)
    SimpleDraweeView ivRole;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    MineScrollView scrollView;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_apply_code)
    ImageView ivApplyCode;
    @BindView(R.id.iv_tutor_privilege)
    ImageView ivTutorPrivilege;
    @BindView(R.id.ll_tutor_code_apply)
    LinearLayout llTutorAndCodeApply;
    @BindView(R.id.ll_user_name_role)
    LinearLayout llUserNameRole;
    @BindView(R.id.iv_close_push)
    ImageView ivClosePush;
    @BindView(R.id.tv_open_push)
    TextView tvOpenPush;
    @BindView(R.id.rl_push)
    RelativeLayout rlPush;
    @BindView(R.id.tv_set)
    ImageView tvSet;
    /**
     * Epoch millis of the last dismissal of the push-permission banner, or 0 if it was never
     * dismissed. With 0, the elapsed time in checkPush is the whole current epoch time, so the
     * banner depends only on whether notifications are off.
     */
    private long closeTime;
    @BindView(R.id.rl_card_view)
    LinearLayout llAgentInfo;
    @BindView(R.id.fl_top_view)
    FrameLayout flTopView;
    /**
     * Created once in initView and kept for the life of the fragment. Every block setter and
     * notifyDataSetChanged call goes through it.
     */
    private MineBlockAdapter adapter;
    private LinearLayoutManager llm;
    private Unbinder unbinder;
    private View view;
    /**
     * Latest order counts; null until loadOrderStatus succeeds. getZyConfig reads it for badges,
     * so a failed request keeps the previous counts.
     */
    private OrderStatBean mOrderStatBean;
    /**
     * Certificate data from getMineInitInfo. It is passed to the settings page by both the
     * settings button and the avatar click, and it is null before the first successful reply.
     */
    private CertificateBean mCertificateBean;
    private MineBlockBean orderBean;
    /**
     * mMemberCenter/mMemberInfo and their lists keep the same item objects the adapter was given.
     * The show/hide toggle can then rewrite remarks in place and push the blocks again without
     * another request.
     */
    private MineBlockBean mMemberCenter;
    private List<MineBlockItemBean> mMemberCenterList;
    private MineBlockBean mMemberInfo;
    private List<MineBlockItemBean> mMemberInfoList;
    /**
     * Unmasked remark of the fx_team item (the last match if several) and the unmasked
     * tutor-WeChat remark. They are saved before masking so that unhiding can restore the real
     * text.
     */
    private String mRemark;
    private String mMemberWechat;
    private RegTimeInfoEntity timeInfoEntity;//注册时间

    /**
     * Creates the receiver before registering it, because onDestroy checks the field for null
     * before unregistering. Registration happens once per fragment instance, not per view
     * creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("1082");
        receiver = new NewMineReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_main_item_action");
        intentFilter.addAction("refresh_new_mine_action");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in a field. The first call inflates it, binds ButterKnife
        // and sets up listeners. Later calls reuse it and first detach it from its old parent,
        // because a View can have only one parent and adding it again would throw
        // IllegalStateException.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_mine, container, false);
            statusBar = view.findViewById(R.id.status_bar);
            // Binding must come before initView, because initView dereferences the bound views.
            // Since the view is reused, this binding lives until onDestroy unbinds it.
            unbinder = ButterKnife.bind(this, view);
            initStatusBar();
            initView();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // closeTime is read here. The close button in checkPush writes the preference and also
        // updates this field.
        closeTime = PrefsUtils.getLong("join_agent_tip_mine_new", 0L);
        return view;
    }

    @Override
    protected void initReqAction() {
    }

    /**
     * Shows the banner when notifications are off and more than 604800000 ms (7 × 24 × 3600 ×
     * 1000) have passed since closeTime. Example: dismissed at time T and resumed at T plus 3
     * days, the elapsed 259200000 ms is below the limit, so the banner stays gone. Listeners are
     * rebound on every call.
     */
    private void checkPush() {
        //通知未开启且距上次关闭提示超过一周时，提示打开开关
        if (!isOpened() && System.currentTimeMillis() - closeTime > 604800000L) {
            rlPush.setVisibility(View.VISIBLE);
            // Closing updates the field as well as the preference, so later checkPush calls from
            // onResume during the same view lifetime see the new time without rereading storage.
            ivClosePush.setOnClickListener(view -> {
                rlPush.setVisibility(View.GONE);
                closeTime = System.currentTimeMillis();
                PrefsUtils.putLong("join_agent_tip_mine_new", closeTime);
            });
            tvOpenPush.setOnClickListener(view -> openPushPage());
        } else {
            rlPush.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only when the view is first inflated. The top frame is sized to the toolbar's default
     * height plus the status-bar height in pixels; the float sum is truncated to int after adding.
     * Click handlers read shared fields at click time, not at setup time.
     */
    private void initView() {
        llAgentInfo.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_fb366e_r8));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flTopView.getLayoutParams();
        layoutParams.height = (int) (context.getResources().getDimension(R.dimen.tool_bar_default_height) + ScreenUtils.getInstance(context).getStatusBarHeight());
        flTopView.setLayoutParams(layoutParams);

        mSdvMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // showLimitAlert returns true, and shows a toast, while CommonModule reports loading.
        // Navigation to the cash detail page happens only when it returns false.
        mTvWithdraw.setOnClickListener(view -> {
            if (!showLimitAlert()) {
                UIHelper.routeAny(context, "xsj://cash_detail");
            }
        });
        // Logged-in users reach settings with the certificate and registration-time objects, which
        // can still be null if getMineInitInfo has not answered yet. Guests are sent to login
        // instead.
        tvSet.setOnClickListener(view -> {
            if (XsjApp.getInstance().hasUserInfo()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_certificate", mCertificateBean);
                bundle.putSerializable("bundle_reg_time_info", timeInfoEntity);
                UIHelper.routeWithBundle(getActivity(), "xsj://setting_index", bundle);
                EventTracker.logEvent(XsjApp.getAppContext(), "click_personalcenter_set");
            } else {
                UIHelper.openWechatLogin(context);
            }
        });

        llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // Guarded so that only one decoration is ever attached. A second MineItemDecoration would
        // add its top offset twice.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new MineItemDecoration());
        }
        // The adapter is attached to the RecyclerView right after creation. Later calls reuse the
        // same instance, so data already set on it stays.
        if (adapter == null) {
            adapter = new MineBlockAdapter(getContext());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Reads the tutor link from the global init response when clicked, so it follows whatever
        // dealInitAfter or formatMineInitInfo stored last. Both null checks stop
        // navigateTutorWebPage from receiving null.
        ivTutorPrivilege.setOnClickListener(view -> {
            if (XsjApp.getInstance().getInitResp() != null && XsjApp.getInstance().getInitResp().getTutorApplyLink() != null) {
                navigateTutorWebPage(XsjApp.getInstance().getInitResp().getTutorApplyLink());
            }
        });
    }

    /**
     * Picks the settings intent by API level. From 21 to 25 it uses the app_package and app_uid
     * extras; below 21 it opens the app details page through a package: URI; from 26 up it uses
     * the android.provider.extra.APP_PACKAGE key. Example: a device on API 23 takes the first
     * branch.
     */
    public void openPushPage() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        }
        startActivity(intent);
    }

    /**
     * Asks NotificationManagerCompat whether notifications are enabled for the app. It needs a
     * non-null activity, which holds when it is called from onResume.
     */
    private boolean isOpened() {
        return NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
    }

    /**
     * Full init request. In this class it runs only as the fallback from getMineInitInfo when no
     * InitResp is cached. A success goes through dealInitAfter; a failure is only logged, and a
     * reply arriving after detach or stop is dropped.
     */
    private void loadInitData() {
        NetworkManager.getInstance().get(ApiUrls.API_4_APP_INITNEW, InitResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object object) {
                if (isAdded() && !isDetached() && !isStop()) {
                    if (success) {
                        InitResp initResp = (InitResp) object;
                        dealInitAfter(initResp);
                    } else {
                        AppLog.logInfo(object.toString());
                    }
                }
            }
        });
    }

    /**
     * Shared end point for both the full init and the merged user-info reply. It applies config,
     * broadcasts "sqb_agent", then stores the response globally before the header redraw, so click
     * handlers and loadMentorWeChat read the same object. Reminder dialogs are decided only when
     * user info is present.
     */
    private void dealInitAfter(InitResp initResp) {
        //在初始化接口成功之后，初始化获取到的配置
        AppInitializer.apply(initResp, getContext());

        Intent intent = new Intent("sqb_agent");
        context.sendBroadcast(intent);

        XsjApp.getInstance().setInitResp(initResp);
        loadMineData(initResp);

        loadMentorWeChat(initResp);

        if (initResp != null && initResp.getUserInfo() != null) {
            PlatformOauthInfo platformOauthInfo = initResp.getPlatformOauthInfo();
            // The interval is kept when oauth info is missing or reports 0. mReducedTime is
            // computed before setWeChatConfig, so both the WeChat prompt and the authorization
            // prompt use the same gate.
            if (platformOauthInfo != null && platformOauthInfo.getIntervalTime() != 0) {
                mInterval = platformOauthInfo.getIntervalTime();
            }
            mReducedTime = mInterval * 1000;
            setWeChatConfig(initResp);
            //进行淘宝弹窗提醒
            long lastShowTime = PrefsUtils.getLong("sp_tao_bao_auth_dialog_show_time", 0L);
            long showTimeReduced = System.currentTimeMillis() - lastShowTime;

            if (platformOauthInfo != null
                    && platformOauthInfo.getIsNeedOauth() == 1
                    && showTimeReduced >= mReducedTime) {
                this.setTaobaoUnionAuth(platformOauthInfo);
            }
        }

        //导师微信配置
        if (initResp.getTutorWechatAlertInfo() != null) {
            showTutorWechatAlert(initResp.getTutorWechatAlertInfo());
        }
    }

    /**
     * Shows nothing unless both title and navLink are non-empty. Both variants send the button tap
     * to navLink through navigateTutorWebPage. An empty button text falls back to a string
     * resource, and only the non-type-4 dialog is made non-dismissible.
     */
    private void showTutorWechatAlert(TutorWechatAlertInfo info) {
        if (info != null) {
            if (TextUtils.isEmpty(info.getTitle())
                    || TextUtils.isEmpty(info.getNavLink())) {
                return;
            }

            if (info.getType() == CANCEL_TUTOR) {
                List<NormalEntity> list = new ArrayList<>();
                list.add(new NormalEntity(TextUtils.isEmpty(info.getBtnText()) ? getString(R.string.see_tutor_privilege) : info.getBtnText()));
                NormalDialog dialog = new NormalDialog(context, list, R.drawable.attention, info.getTitle(), info.getSubTitle());

                dialog.setOnNormalItemClickListener(new NormalDialog.OnNormalItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, String title) {
                        navigateTutorWebPage(info.getNavLink());
                        dialog.dismiss();
                    }

                    @Override
                    public void onItemLongClick(View view, int position, String title) {

                    }
                });
                dialog.show();
            } else {//其他
                List<NormalEntity> list = new ArrayList<>();
                list.add(new NormalEntity(TextUtils.isEmpty(info.getBtnText()) ? getString(R.string.see_tutor_progress) : info.getBtnText(),
                        R.color.color_FFFFFF, R.color.color_FF0000, R.color.color_E60000));
                NormalDialog dialog = new NormalDialog(context, list, R.drawable.tutor_icon, info.getTitle(), "");
                dialog.setDialogType(4);
                dialog.setDismissible(false);

                dialog.setOnNormalItemClickListener(new NormalDialog.OnNormalItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, String title) {
                        navigateTutorWebPage(info.getNavLink());
                        dialog.dismiss();
                    }

                    @Override
                    public void onItemLongClick(View view, int position, String title) {

                    }
                });
                dialog.show();
            }
        }
    }

    private void navigateTutorWebPage(String link) {
        //链接统一追加forceRefresh参数
        StringBuffer sb = new StringBuffer(link);
        if (!link.contains("?")) {
            sb.append("?forceRefresh=1");
        } else {
            sb.append("&forceRefresh=1");
        }
        UIHelper.routeWithBundle(context, sb.toString(), null);
    }

    /**
     * Non-dismissible, so the button is the only way out. With a URL, it routes to the
     * authorization page with the URL percent-encoded and records the show time, which holds the
     * prompt back for mReducedTime. Without a URL it only dismisses and records nothing, so the
     * next init can show it again.
     */
    private void setTaobaoUnionAuth(PlatformOauthInfo info) {
        List<NormalEntity> list = new ArrayList<>();
        list.add(new NormalEntity("前往授权", R.color.color_FFFFFF, R.color.color_FF0000, R.color.color_E60000));
        NormalDialog dialog = new NormalDialog(context, list, R.drawable.ic_hs_to_union, "请进行淘宝联盟授权", "为了保证合伙人能正常下单，请立即进行淘宝联盟授权", "");
        dialog.setDismissible(false);
        dialog.setOnNormalItemClickListener(new NormalDialog.OnNormalItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String title) {
                if (!TextUtils.isEmpty(info.getOauthUrl())) {
                    UIHelper.routeAny(context, "xsj://app/taobaounion/auth?url=" + URLEncoder.encode(info.getOauthUrl()));
                    PrefsUtils.putLong("sp_tao_bao_auth_dialog_show_time", System.currentTimeMillis());
                }
                dialog.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position, String title) {

            }
        });
        dialog.show();
    }

    /**
     * Called from onResume only for agents. A reply with fee info fills the income, notice and
     * three amount fields, each prefixed with "¥". A reply without it hides the panel, and a
     * failed request leaves the panel as it was. billNotPayment equal to 1 opens the unpaid-bill
     * dialog.
     */
    private void loadAgentInfo() {
        NetworkManager.getInstance().get(ApiUrls.API_3_DISTRIBUTE_OVERVIEW, AgentInfoResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object obj) {
                if (isAdded() && !isDetached() && !isStop()) {
                    if (success) {
                        AgentInfoResp resp = (AgentInfoResp) obj;
                        if (resp != null && resp.getFeeInfo() != null && isAdded()) {
                            llAgentInfo.setVisibility(View.VISIBLE);
                            mTvIncome.setText(resp.getIncome());
                            mTvNotice.setText(resp.getNotice());
                            tvToday.setText("¥" + resp.getFeeInfo().getToday());
                            tvMonth.setText("¥" + resp.getFeeInfo().getMonth());
                            tvLastMonth.setText("¥" + resp.getFeeInfo().getLastMonth());
                            setOwePopInfo(resp.getBillNotPayment() == 1);
                        } else {
                            llAgentInfo.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置微信提示框
     *
     * @param initResp
     */
    private void setWeChatConfig(InitResp initResp) {
        // Prompts only when getIsPlatform() is 1, the user's own WeChat is empty, and the time
        // since the last successful save is at least mReducedTime. The time is written only on a
        // successful save, so an unsaved account passes the gate on every init.
        if (initResp != null) {
            long lastShowTime = PrefsUtils.getLong("sp_set_wechat_dialog_show_time", 0L);
            long showTimeReduced = System.currentTimeMillis() - lastShowTime;
            if (initResp.getIsPlatform() == 1 && showTimeReduced >= mReducedTime) {
                if (TextUtils.isEmpty(initResp.getMyWechat())) {
                    setWeChatDialog();
                }
            }
        }
    }

    /**
     * 展示个人微信设置对话框
     */
    private void setWeChatDialog() {
        // Dialog type 3 returns the typed text in the click callback's title argument. An empty
        // value keeps the dialog open with a toast. A non-empty value dismisses it at once and
        // sends the save request without waiting for the result.
        List<NormalEntity> list = new ArrayList<>();
        list.add(new NormalEntity("保存"));
        NormalDialog dialog = new NormalDialog(context, list, R.drawable.ic_dialog_wechat, "设置微信号", "", "以便合伙人联系你");
        dialog.setDialogType(3);
        dialog.setDismissible(false);
        dialog.setOnNormalItemClickListener(new NormalDialog.OnNormalItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String title) {
                if (!TextUtils.isEmpty(title)) {
                    setPlatformWechat(title);
                    dialog.dismiss();
                } else {
                    showToast("请输入微信号");
                }
            }

            @Override
            public void onItemLongClick(View view, int position, String title) {

            }
        });
        dialog.show();
    }

    /**
     * 设置平台微信
     *
     * @param wechat
     */
    private void setPlatformWechat(String wechat) {
        // Sends the value as the "wechat" parameter. Only success records the prompt time; a
        // failure shows the error text and leaves the prompt eligible on the next init.
        NetworkManager.getInstance().get(ApiUrls.API_4_APP_WECHATSET, BaseResp.class, (success, object) -> {
            if (isAdded() && !isDetached() && !isStop()) {
                if (success) {
                    PrefsUtils.putLong("sp_set_wechat_dialog_show_time", System.currentTimeMillis());
                } else {
                    showToast(object.toString());
                }
            }
        }, new ParamPair("wechat", wechat));
    }

    /**
     * 认证弹窗
     *
     * @param list
     * @param imageId
     */
    private void setCertificationDialog(List<NormalEntity> list, int imageId, String title, String msg) {
        // Every button, whatever its position, routes to the real-name authentication page and
        // dismisses. getMineInitInfo can call this twice in a row, for the status dialog and then
        // the alert dialog, and both calls get the same list, so the alert reuses the first
        // dialog's button label.
        NormalDialog dialog = new NormalDialog(context, list, imageId, title, msg);
        if (dialog != null) {
            dialog.setDismissible(false);
            dialog.setOnNormalItemClickListener(new NormalDialog.OnNormalItemClickListener() {
                @Override
                public void onItemClick(View view, int position, String title) {
                    UIHelper.routeAny(context, "xsj://app/realname/authentication");
                    dialog.dismiss();
                }

                @Override
                public void onItemLongClick(View view, int position, String title) {

                }
            });
            dialog.show();
        }
    }

    /**
     * Called only when activation is valid. The order block is rebuilt by getZyConfig after every
     * reply, including failures, as long as the fragment is still attached. A failed request
     * therefore shows the previous counts, or no badges.
     */
    private void loadOrderStatus() {
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ORDER_STAT, OrderStatResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object object) {
                if (isAdded() && !isDetached() && !isStop()) {
                    if (success) {
                        OrderStatResp orderStatResp = (OrderStatResp) object;
                        if (orderStatResp != null) {
                            OrderStatBean orderStatBean = orderStatResp.getBean();
                            mOrderStatBean = orderStatBean;
                        }
                    }
                    getZyConfig();
                }
            }
        });
    }

    /**
     * Saves the fx_team remark before masking so that the toggle can restore it later. The detail
     * text, detail link and title are always replaced with fixed values. A block with an empty
     * list is still handed to the adapter.
     */
    private void setDistributeConfig(MineBlockBean block) {
        if (block != null) {
            mMemberInfo = block;
            mMemberInfoList = block.getList();
            if (mMemberInfoList != null && mMemberInfoList.size() > 0) {
                for (MineBlockItemBean item : mMemberInfoList) {
                    if (item.getLink() != null && item.getLink().startsWith("xsj://fx_team")) {
                        mRemark = item.getRemark();
                        if (mIsHidden) {
                            item.setRemark("****");
                        }
                    }
                }
                mMemberInfo.setList(mMemberInfoList);
            }
            mMemberInfo.setDetail("查看概况");
            mMemberInfo.setDetailLink("xsj://overview");
            mMemberInfo.setTitle("会员详情");
            adapter.setPrimaryBlock(mMemberInfo);
        }
    }

    /**
     * Matches items by the exact text "导师微信", not by link, then saves and masks the remark the
     * same way setDistributeConfig does. The title is fixed before the block goes to the adapter.
     */
    private void setPromotionConfig(MineBlockBean block) {
        if (block != null) {
            mMemberCenter = block;
            mMemberCenterList = block.getList();
            if (mMemberCenterList != null && mMemberCenterList.size() > 0) {
                for (MineBlockItemBean item : mMemberCenterList) {
                    if ("导师微信".equals(item.getText())) {
                        mMemberWechat = item.getRemark();
                        //这里主要判断微信号显示与隐藏
                        if (mIsHidden) {
                            item.setRemark("****");
                        }
                    }
                }
                mMemberCenter.setList(mMemberCenterList);
            }
            mMemberCenter.setTitle("会员中心");
            adapter.setSecondaryBlock(mMemberCenter);
        }
    }

    /**
     * Sets a fixed title, then passes the block and its tips (the notice items) to the adapter.
     * Unlike the other two blocks, nothing here is masked.
     */
    private void setServiceConfig(MineBlockBean block) {
        if (block != null) {
            block.setList(block.getList());
            block.setTitle("我的服务");
            adapter.setTertiaryBlock(block);
            adapter.setNotices(block.getTips());
        }
    }

    /**
     * 构建订单区块
     */
    private void getZyConfig() {
        // Builds four fixed entries. The first three link to the order list at positions 1 to 3
        // and get a badge only for a count above 0; for example, a wait-pay count of 3 shows "3",
        // and 0 shows no badge. The refund entry never has a badge, and "more" opens position 0.
        orderBean = new MineBlockBean();
        List<MineBlockItemBean> infoList = new ArrayList<>();
        MineBlockItemBean one = new MineBlockItemBean();
        one.setImage(R.drawable.ic_mine_item_daifukuan);
        one.setText("待付款");
        one.setLink("xsj://sqb_order_list?pos=1");
        if (mOrderStatBean != null && mOrderStatBean.getWaitPayTotal() > 0) {
            one.setNewMsgNum(mOrderStatBean.getWaitPayTotal() + "");
        }
        infoList.add(one);
        MineBlockItemBean two = new MineBlockItemBean();
        two.setImage(R.drawable.ic_mine_item_daifahuo);
        two.setText("待发货");
        two.setLink("xsj://sqb_order_list?pos=2");
        if (mOrderStatBean != null && mOrderStatBean.getWaitDeliverTotal() > 0) {
            two.setNewMsgNum(mOrderStatBean.getWaitDeliverTotal() + "");
        }
        infoList.add(two);
        MineBlockItemBean three = new MineBlockItemBean();
        three.setImage(R.drawable.ic_mine_item_daishouhuo);
        three.setText("待收货");
        three.setLink("xsj://sqb_order_list?pos=3");
        if (mOrderStatBean != null && mOrderStatBean.getWaitReceiveTotal() > 0) {
            three.setNewMsgNum(mOrderStatBean.getWaitReceiveTotal() + "");
        }
        infoList.add(three);
        MineBlockItemBean four = new MineBlockItemBean();
        four.setImage(R.drawable.ic_mine_item_sale_return);
        four.setText("退款/售后");
        four.setLink("xsj://sqb_refund_list");
        four.setRemark("");
        infoList.add(four);
        orderBean.setList(infoList);
        orderBean.setDetail("查看更多订单");
        orderBean.setDetailLink("xsj://sqb_order_list?pos=0");
        orderBean.setTitle("我的秒杀订单");
        adapter.setExtraBlock(orderBean);
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds a top gap of space_15px by view type. Type 65538 gets it everywhere except adapter
     * position 0, so a block of that type at the top sits flush. Types 65539 and 65541 always get
     * it, and every other type gets none.
     */
    class MineItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            int childViewType = adapter.getItemViewType(childAdapterPosition);
            if (childViewType == 65538) {
                if (childAdapterPosition != 0) {
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.space_15px);
                }
            } else if (childViewType == 65539
                    || childViewType == 65541) {
                outRect.top = getResources().getDimensionPixelOffset(R.dimen.space_15px);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsRefresh) {

            checkPush();

            // Uses the cached init response, which can be null on first launch. initTopInfo then
            // shows whatever the XsjApp flags allow.
            loadMineData(XsjApp.getInstance().getInitResp());

            getMineInitInfo();

            if (XsjApp.getInstance().isAgent()) {
                loadAgentInfo();
            } else if (adapter != null) {
                adapter.setPrimaryBlock(null);
            }
            if (XsjApp.getInstance().isActiveValid()) {
                loadOrderStatus();
            } else if (adapter != null) {
                adapter.setExtraBlock(null);
            }

            getMineConfig();
        } else {
            mIsRefresh = true;
        }
    }

    /**
     * 获取设置
     */
    private void getMineConfig() {
        // Wraps the three config sections in MineBlockBean and hands them to the setters, which
        // apply the current mIsHidden mask. A null reply changes nothing; a failure shows a toast.
        NetworkManager.getInstance().get(ApiUrls.API_4_USER_GETMINECONFIG, MineConfigResp.class, (success, obj) -> {
            if (!isDetached() && isAdded() && !isStop()) {
                if (success) {
                    MineConfigResp resp = (MineConfigResp) obj;
                    if (resp != null) {
                        setDistributeConfig(new MineBlockBean(resp.getDistribute()));
                        setPromotionConfig(new MineBlockBean(resp.getPromotion()));
                        setServiceConfig(new MineBlockBean(resp.getService(), resp.getNoticeItemList()));
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    showToast(obj.toString());
                }
            }
        });
    }

    private void setOwePopInfo(boolean isOwe) {
        if (isOwe) {
            showTopCashDialog();
        }
    }

    /**
     * Header first, then banners from cache. It is called from onResume with cached data and again
     * from dealInitAfter with fresh data.
     */
    private void loadMineData(InitResp resp) {
        initTopInfo(resp);
        loadBannerData();
    }

    /**
     * Shows the mentor dialog once per user. A boolean preference keyed by the user id defaults to
     * true and is set to false right after showing. A user with an empty WeChat value never sees
     * it and keeps the flag.
     */
    private void loadMentorWeChat(InitResp resp) {
        if (null == resp) {
            resp = XsjApp.getInstance().getInitResp();
        }
        if (XsjApp.getInstance().hasUserInfo()) {
            if (resp != null && resp.getUserInfo() != null && PrefsUtils.getBoolean(resp.getUserInfo().getUserId(), true) && !TextUtils.isEmpty(resp.getWechat())) {
                new MentorWechatDialog(context, resp).show();
                PrefsUtils.putBoolean(resp.getUserInfo().getUserId(), false);
            }
        }
    }

    private void loadBannerData() {
        // Banners come from the cache entry "save_banner_data". A cached object with no personal
        // list clears the banners. When nothing is cached, ZoneJumpUtils.loadBannerData is started
        // and the adapter's banners are left as they were.
        MiddleBannerResp obj = (MiddleBannerResp) CacheManager.getInstance(context).getCache("save_banner_data");
        if (obj != null) {
            List<MiddleDetialResp> personal = obj.getPersonal();
            if (personal != null) {
                adapter.setActivityBanners(personal);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setActivityBanners(null);
                adapter.notifyDataSetChanged();
            }
        } else {
            ZoneJumpUtils.loadBannerData(context);
        }
    }

    /**
     * Chooses the role card first. A user with the isLorridorUser flag set and valid activation
     * gets a level-dependent agent card linking to the equity page, or an upgrade card if not an
     * agent. Otherwise a logged-in, activated non-agent gets the join card, and everyone else gets
     * none. It then draws the logged-in or guest header and the agent panel, then the apply-code
     * and tutor icons.
     */
    private void initTopInfo(final InitResp initResp) {
        final ActiveResp activeResp = XsjApp.getInstance().getActiveResp();
        final UserInfo userInfo = XsjApp.getInstance().getUserInfo();
        if (XsjApp.getInstance().isLorridorUser() && XsjApp.getInstance().isActiveValid()) {
            setCardVisiable();
            if (XsjApp.getInstance().isAgent()) {
                if (XsjApp.getInstance().isLevelSixAgent()) {//优秀团长6
                    ivCard.setImageResource(R.drawable.card_senior_colonel);
                } else if (XsjApp.getInstance().isLevelFourAgent()) {//优秀团长4
                    ivCard.setImageResource(R.drawable.card_be_senior_colonel);
                } else {//合伙人
                    ivCard.setImageResource(R.drawable.card_be_tuan);
                }
                ivCard.setOnClickListener(view -> UIHelper.openEquityIndex(context, XsjApp.getInstance().getPrivilegeUrl()));
            } else {
                ivCard.setImageResource(R.drawable.card_be_agent);
                ivCard.setOnClickListener(view -> UIHelper.routeAny(context, "xsj://hs_scheme/hs_fx/update_role"));
            }
        } else {
            if (!XsjApp.getInstance().isAgent() && XsjApp.getInstance().hasUserInfo() && XsjApp.getInstance().isActiveValid()) {
                setCardVisiable();
                ivCard.setImageResource(R.drawable.card_be_agent);
                ivCard.setOnClickListener(view -> UIHelper.routeAny(getContext(), "xsj://income?join=1"));
            } else {
                setCardViewGone();
            }
        }
        if (XsjApp.getInstance().hasUserInfo()) {
            llUserNameRole.setVisibility(View.VISIBLE);
            tvLoginRegister.setVisibility(View.GONE);
            tvUserName.setText(userInfo.getName());
            if (TextUtils.isEmpty(userInfo.getAvatar())) {
                FrescoUtils.loadImage(ivUserIcon, "res://com.quatenex.sqb/2130838448");
            } else {
                FrescoUtils.loadImage(ivUserIcon, userInfo.getAvatar());
            }
            // This avatar listener is replaced at 820 when there is no activation response,
            // because each setOnClickListener call overwrites the previous one.
            ivUserIcon.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_certificate", mCertificateBean);
                UIHelper.routeWithBundle(getActivity(), "xsj://setting_index", bundle);
                EventTracker.logEvent(XsjApp.getAppContext(), "click_personalcenter_set");
            });
            tvSet.setVisibility(View.VISIBLE);
            if (initResp != null && !TextUtils.isEmpty(initResp.getLevelImage())) {
                ivRole.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(ivRole, initResp.getLevelImage());
            } else {
                ivRole.setVisibility(View.GONE);
            }
            llCode.setVisibility(View.VISIBLE);
            // Without an activation response, both the "no code" text and the avatar open the
            // invite-code input instead of settings.
            if (activeResp == null) {
                tvHasCode.setVisibility(View.GONE);
                tvHasNoCode.setVisibility(View.VISIBLE);
                tvHasNoCode.setOnClickListener(view -> UIHelper.openSqbInputCode(context));
                ivUserIcon.setOnClickListener(view -> UIHelper.openSqbInputCode(context));
            } else {
                tvHasCode.setVisibility(View.VISIBLE);
                tvHasNoCode.setVisibility(View.GONE);
                // The initial text follows mIsHidden, so a toggle made earlier survives header
                // redraws from later onResume or dealInitAfter calls.
                if (mIsHidden) {
                    tvShowState.setText("显示");
                    tvCode.setText("******");
                } else {
                    tvShowState.setText("隐藏");
                    tvCode.setText(activeResp.getCode());
                }
                // setFlags replaces all paint flags, so anti-aliasing is listed along with the
                // underline to keep text smoothing.
                tvShowState.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvCopyCode.setOnClickListener(view -> ((BaseActivity) getActivity()).copyContents(activeResp.getCode()));
                tvCopyCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Flips the flag, then rewrites the masked fields in the header and in both stored
                // block lists, restoring mRemark and mMemberWechat when unhiding. Blocks that were
                // never loaded are skipped because of the null and size checks.
                tvShowState.setOnClickListener(view -> {
                    mIsHidden = !mIsHidden;
                    if (mIsHidden) {
                        tvShowState.setText("显示");
                        tvCode.setText("******");
                    } else {
                        tvShowState.setText("隐藏");
                        tvCode.setText(activeResp.getCode());
                    }

                    //修改会员详情隐藏和显示
                    if (mMemberInfo != null && mMemberInfoList != null && mMemberInfoList.size() > 0) {
                        for (MineBlockItemBean item : mMemberInfoList) {
                            if (item.getLink() != null && item.getLink().startsWith("xsj://fx_team")) {
                                if (mIsHidden) {
                                    item.setRemark("****");
                                } else {
                                    item.setRemark(mRemark);
                                }
                            }
                        }
                        mMemberInfo.setList(mMemberInfoList);
                        adapter.setPrimaryBlock(mMemberInfo);
                        adapter.notifyDataSetChanged();
                    }

                    if (mMemberCenter != null && mMemberCenterList != null && mMemberCenterList.size() > 0) {
                        for (MineBlockItemBean item : mMemberCenterList) {
                            if ("导师微信".equals(item.getText())) {
                                //这里主要判断微信号显示与隐藏
                                if (mIsHidden) {
                                    item.setRemark("****");
                                } else {
                                    item.setRemark(mMemberWechat);
                                }
                            }
                        }
                        mMemberCenter.setList(mMemberCenterList);
                        adapter.setSecondaryBlock(mMemberCenter);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        } else {
            tvSet.setVisibility(View.GONE);
            llUserNameRole.setVisibility(View.GONE);
            tvLoginRegister.setVisibility(View.VISIBLE);
            setCardViewGone();
            FrescoUtils.loadImage(ivUserIcon, "res://com.quatenex.sqb/2130838448");
            ivUserIcon.getHierarchy().setPlaceholderImage(R.drawable.mom_icon_sqb);
            ivUserIcon.setOnClickListener(view -> UIHelper.openWechatLogin(context));
            tvLoginRegister.setOnClickListener(view -> UIHelper.openWechatLogin(context));
            llCode.setVisibility(View.GONE);
        }

        //看班显示和绑定事件
        if (XsjApp.getInstance().isAgent()) {
            //显示合伙人详情
            llAgentInfo.setVisibility(View.VISIBLE);
            // The three amount rows open the overview page at tabs 0, 1 and 2. Each one checks
            // showLimitAlert first, the same way as withdraw.
            llToday.setOnClickListener(view -> {
                if (!showLimitAlert()) {
                    UIHelper.openOverview(context, 0);
                }
            });
            llMonth.setOnClickListener(view -> {
                if (!showLimitAlert()) {
                    UIHelper.openOverview(context, 1);
                }
            });
            llLastMonth.setOnClickListener(view -> {
                if (!showLimitAlert()) {
                    UIHelper.openOverview(context, 2);
                }
            });
        } else {
            //合伙人日数据不显示
            llAgentInfo.setVisibility(View.GONE);
        }

        boolean needApplyCode = false;
        if (userInfo != null && userInfo.getApplyCodeStatus() != 0) {
            ivApplyCode.setVisibility(View.VISIBLE);
            if (userInfo.getApplyCodeStatus() == 1) {
                ivApplyCode.setImageResource(R.drawable.apply_pri_code);
            } else if (userInfo.getApplyCodeStatus() == 2) {
                ivApplyCode.setImageResource(R.drawable.edit_pri_code);
            }
            ivApplyCode.setOnClickListener(view -> UIHelper.routeAny(context, "xsj://app/code/apply?type=" + userInfo.getApplyCodeStatus()));
            needApplyCode = true;
        } else {
            ivApplyCode.setVisibility(View.GONE);
        }

        boolean isTutor = false;
        // Shown only to logged-in users whose init response has a tutor link. getIsTutor() equal
        // to 1 selects the tutor image, and any other value selects the apply image.
        if (XsjApp.getInstance().hasUserInfo() && initResp != null && !TextUtils.isEmpty(initResp.getTutorApplyLink())) {
            //导师专属图标显示
            ivTutorPrivilege.setVisibility(View.VISIBLE);
            isTutor = true;
            if (initResp.getIsTutor() == 1) {//已成为导师
                ivTutorPrivilege.setBackgroundResource(R.drawable.tutor);
            } else {//未成为导师
                ivTutorPrivilege.setBackgroundResource(R.drawable.applytutor_btn);
            }
        } else {
            ivTutorPrivilege.setVisibility(View.GONE);
        }
        // Example: a logged-in user with applyCodeStatus 0 and no tutor link sets both booleans
        // false, so the shared container is hidden.
        if (!needApplyCode && !isTutor) {
            //都不显示，不显示背景
            llTutorAndCodeApply.setVisibility(View.GONE);
        } else {
            //至少一个才显示
            llTutorAndCodeApply.setVisibility(View.VISIBLE);
        }
    }

    private void setCardVisiable() {
        ivCard.setVisibility(View.VISIBLE);
    }

    private void setCardViewGone() {
        ivCard.setVisibility(View.GONE);
    }

    /**
     * Non-dismissible bill reminder whose only button routes to the top-cash list. It appears
     * after each successful agent-overview reply that reports an unpaid bill.
     */
    private void showTopCashDialog() {
        List<NormalEntity> list = new ArrayList<>();
        list.add(new NormalEntity("立即缴费", R.color.color_FFFFFF, R.color.color_FF0000, R.color.color_E60000));
        NormalDialog dialog = new NormalDialog(context, list, R.drawable.ic_dialog_bill, "您有待缴费的账单，请缴费", "");
        dialog.setDialogType(4);
        dialog.setDismissible(false);
        dialog.setOnNormalItemClickListener(new NormalDialog.OnNormalItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String title) {
                UIHelper.routeAny(context, "xsj://fx/topcash/list");
                dialog.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position, String title) {

            }
        });
        dialog.show();
    }

    /**
     * 获取我的页面初始化信息
     */
    private void getMineInitInfo() {
        // On success it saves the registration-time info, then merges the reply into the cached
        // InitResp. With nothing cached it falls back to the full init request on the UI thread;
        // otherwise it runs dealInitAfter with the merged object. Certificate dialogs and the
        // one-time guide come after.
        NetworkManager.getInstance().get(ApiUrls.API_4_USER_GETUSERINFO, MineInitInfoEntity.class, (success, object) -> {
            if (!isDetached() && !isStop() && isAdded()) {
                if (success) {
                    MineInitInfoEntity mineInitInfoEntity = (MineInitInfoEntity) object;
                    if (mineInitInfoEntity != null) {
                        timeInfoEntity = mineInitInfoEntity.getTimeInfo();
                        InitResp initResp = formatMineInitInfo(mineInitInfoEntity);
                        if (initResp == null) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    loadInitData();
                                });
                            }
                        } else {
                            dealInitAfter(initResp);
                        }
                        mCertificateBean = mineInitInfoEntity.getCertificate();
                        if (mCertificateBean != null) {
                            List<NormalEntity> normalEntities = new ArrayList<>();
                            // Status 0 with a notice asks for verification, and status 3 with a
                            // reject reason asks to verify again. Other statuses add no button, so
                            // the alert below falls back to its own label.
                            if (mCertificateBean.getStatus() == 0 && !TextUtils.isEmpty(mCertificateBean.getNotice())) {
                                normalEntities.add(new NormalEntity("立即认证", R.color.color_FFFFFF, R.color.color_FF0000, R.color.color_E60000));
                                setCertificationDialog(normalEntities, R.drawable.ic_real_name_authentication, "请进行实名认证", mCertificateBean.getNotice());
                            } else if (mCertificateBean.getStatus() == 3 && !TextUtils.isEmpty(mCertificateBean.getRejectReason())) {
                                normalEntities.add(new NormalEntity("重新认证", R.color.color_FFFFFF, R.color.color_FF0000, R.color.color_E60000));
                                setCertificationDialog(normalEntities, R.drawable.ic_real_name_authentication_failure, "实名认证未通过", mCertificateBean.getRejectReason());
                            }

                            //处理完前面的弹窗后添加通用弹窗处理
                            AlertBean alertBean = mCertificateBean.getAlert();
                            // The alert needs both title and message. It can show on top of a
                            // status dialog, since nothing here stops two dialogs from opening.
                            if (alertBean != null && !TextUtils.isEmpty(alertBean.getTitle()) && !TextUtils.isEmpty(alertBean.getMsg())) {
                                if (normalEntities.isEmpty()) {
                                    normalEntities.add(new NormalEntity("查看详情", R.color.color_FFFFFF, R.color.color_FF0000, R.color.color_E60000));
                                }
                                setCertificationDialog(normalEntities, R.drawable.ic_real_name_authentication_review, alertBean.getTitle(), alertBean.getMsg());
                            }
                        }
                        // The flag defaults to true and is cleared only after one of the two guide
                        // activities starts. A new-order flag of 1 with a type other than 1 or 2
                        // opens nothing and leaves the flag set.
                        if (PrefsUtils.getBoolean("new_mine_guide_count", true)) {
                            if (1 == mineInitInfoEntity.getHasNewCouponOrder()) {
                                if (1 == mineInitInfoEntity.getNewCouponOrderType()) {
                                    //淘宝订单
                                    startActivity(new Intent(getActivity(), TaoBaoGuideActivity.class));
                                    PrefsUtils.putBoolean("new_mine_guide_count", false);
                                } else if (2 == mineInitInfoEntity.getNewCouponOrderType()) {
                                    //非淘宝订单
                                    startActivity(new Intent(getActivity(), OtherGuideActivity.class));
                                    PrefsUtils.putBoolean("new_mine_guide_count", false);
                                }
                            }
                        }
                    }
                } else {
                    showToast(object.toString());
                }
            }
        });
    }

    //这是对新接口的单独处理
    private InitResp formatMineInitInfo(MineInitInfoEntity entity) {
        // Modifies the object returned by XsjApp.getInstance().getInitResp() and returns it, or
        // returns null when nothing is cached, which triggers the full init fallback. User fields
        // are copied into the existing UserInfo only when both the old and new user info are
        // non-null; otherwise the user info is left unchanged.
        InitResp initResp = XsjApp.getInstance().getInitResp();
        if (initResp != null) {
            initResp.setIsBindWechat(entity.getIsBindWechat());
            initResp.setCode(entity.getCode());
            initResp.setWechat(entity.getWechat());
            initResp.setOfficialQr(entity.getOfficialQr());
            initResp.setLevel(entity.getLevel());
            initResp.setLevelImage(entity.getLevelImage());
            initResp.setIsLorridorAgent(entity.getIsLorridorUser());
            initResp.setPlatformOauthInfo(entity.getPlatformOauthInfo());
            initResp.setTutorAvatar(entity.getTutorAvatar());
            initResp.setTutorNick(entity.getTutorNick());
            initResp.setTutorApplyLink(entity.getTutorApplyLink());
            initResp.setTutorWechatAlertInfo(entity.getTutorWechatAlertInfo());
            initResp.setMyWechat(entity.getMyWechat());
            initResp.setIsTutor(entity.getIsTutor());

            UserInfo preUserInfo = XsjApp.getInstance().getUserInfo();
            UserInfo userInfo = entity.getUserInfo();
            if (preUserInfo != null && userInfo != null) {
                preUserInfo.setAvatar(userInfo.getAvatar());
                preUserInfo.setMobile(userInfo.getMobile());
                preUserInfo.setUserId(userInfo.getUserId());
                preUserInfo.setName(userInfo.getName());
                preUserInfo.setShowAgent(userInfo.getShowAgent());
                preUserInfo.setApplyCodeStatus(userInfo.getApplyCodeStatus());
                preUserInfo.setIsOpenGoodsPush(userInfo.getIsOpenGoodsPush());
                initResp.setUserInfo(preUserInfo);
            }

        }
        return initResp;
    }

    @Override
    public void onDestroy() {
        // Unbinding happens here rather than when the view is destroyed, because the same view
        // object is reused across onCreateView calls. The receiver is unregistered only while a
        // context is still available.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (receiver != null && getContext() != null) {
            getContext().unregisterReceiver(receiver);
        }
    }

    /**
     * Returns true, after a toast, only while CommonModule reports loading and the context is a
     * BaseActivity. Callers use false as the signal to navigate.
     */
    private boolean showLimitAlert() {
        boolean isShow = false;
        if (CommonModule.getInstance().isLoading() && context instanceof BaseActivity) {
            ((BaseActivity) context).showToast(getString(R.string.limit_show_alert));
            isShow = true;
        }
        return isShow;
    }

    private NewMineReceiver receiver;

    /**
     * Only the "refresh_new_mine_action" action changes state here; the other registered action is
     * received and ignored. Example: a screen sends that action before returning here, so the next
     * onResume skips loading and resets the flag, and the resume after that loads normally.
     */
    class NewMineReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if ("refresh_new_mine_action".equals(intent.getAction())) {
                    mIsRefresh = false;
                }
            }
        }
    }
}
