/*
 * Hosts the cloud module's home screen: initActView sets the title, sizes or hides a notification
 * prompt bar, registers itself as the IndexPresenter's view and asks it to load the index data.
 * When showInitData receives a CloudInitEntity, it stores the entity, may show a full-screen image
 * dialog, and rebuilds the bottom tabs from CloudTab, skipping tabs the entity switches off. The
 * stored entity is readable through getInitEntity, and the presenter is released in onDestroy.
 */
package com.belrilin.modules.cloud.view.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.cloud.entity.CloudInitEntity;
import com.belrilin.modules.cloud.entity.DialogInfo;
import com.belrilin.modules.cloud.interactor.IndexView;
import com.belrilin.modules.cloud.presenter.IndexPresenter;
import com.belrilin.ui.MenuTab;
import com.belrilin.utils.TradeUtils;
import com.lorridor.CloudTab;
import com.lorridor.R;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.ui.widget.MyFragmentTabHost;
import com.lorridor.utils.UIHelper;

import javax.inject.Inject;

public class IndexActivity extends MVPBaseActivity implements HasComponent<ViewComponent>, IndexView {
    @Inject
    IndexPresenter presenter;
    @BindView(R.id.rl_push)
    RelativeLayout rlPush;
    @BindView(R.id.tab_host)
    MyFragmentTabHost mTabHost;
    private CloudInitEntity initEntity;
    @Override
    public ViewComponent getComponent() {
        return obtainViewComponent();
    }

    @Override
    protected void initActView() {
        super.initActView();
        setPageId("1114");
        setTextTitle("好省云发单系统");
        updatePushBar();
        // setView comes before loadIndex so the presenter already has a view to report results to
        // through showInitData.
        presenter.setView(this);
        presenter.loadIndex();
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    public void showInitData(CloudInitEntity entity) {
        // A null result returns before anything changes, so if the first load yields null no tabs
        // are built at all.
        if (entity == null) return;
        initEntity = entity;
        // The dialog is shown only when dialog info is present and its isShow flag equals exactly
        // 1; any other value skips it.
        if (entity.getDialogInfo() != null && entity.getDialogInfo().getIsShow() == 1) {
            showTipDialog(entity.getDialogInfo());
        }
        // initEntity is assigned before setupTabs because setupTabs reads it to decide which tabs
        // to skip.
        setupTabs();
    }

    public CloudInitEntity getInitEntity() {
        return initEntity;
    }

    private void showTipDialog(DialogInfo info) {
        Dialog dialog = new Dialog(this, R.style.pop_style_01);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.cloud_dialog_index_tip, null);

        dialog.setContentView(view);
        //设置布局的宽高为全屏
        LinearLayout rootView = view.findViewById(R.id.ll_main);
        // Replaces the root's width and height with the screen size so the dialog content fills
        // the whole display.
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.width = ScreenUtils.getInstance(getApplicationContext()).getScreenWidth();
        params.height = ScreenUtils.getInstance(getApplicationContext()).getScreenHeight();
        rootView.setLayoutParams(params);
        SimpleDraweeView imageView = view.findViewById(R.id.sdv_image);
        FrescoUtils.loadImage(imageView, info.getImage());
        // Tapping the root outside the image only closes the dialog; tapping the image first
        // routes to the info's link, then closes.
        view.setOnClickListener(v -> {
            dialog.dismiss();
        });
        imageView.setOnClickListener(v -> {
            UIHelper.routeAny(this, info.getLink());
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void setupTabs() {
        // Clears the host's child views before setup, so each call starts from an empty host.
        mTabHost.removeAllViews();
        mTabHost.setup(this, getSupportFragmentManager(), R.id.real_tab_content);
        mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        for (CloudTab tab : CloudTab.values()) {
            if (initEntity != null) {
                // With an entity present, the tab with index 1 is dropped when isShowRebate is 0,
                // and the one with index 2 when isShowPublicRebate is 0. A null entity keeps every
                // tab.
                if (initEntity.getIsShowRebate() == 0 && tab.getIdx() == 1) continue;
                if (initEntity.getIsShowPublicRebate() == 0 && tab.getIdx() == 2) continue;
            }
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(getString(tab.getResName()));
            MenuTab menuTab = new MenuTab(this);
            menuTab.setTab(getString(tab.getResName()), tab.getResIcon(), 0);
            tabSpec.setIndicator(menuTab);
            // A blank placeholder view is given as content, while addTab also receives the tab's
            // fragment class.
            tabSpec.setContent(v -> new View(IndexActivity.this));
            mTabHost.addTab(tabSpec, tab.getClz(), null);
        }
        mTabHost.setCurrentTab(0);
    }

    private void updatePushBar() {
        if (!TradeUtils.areNotificationsEnabled(this)) {
            rlPush.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlPush.getLayoutParams();
            // The cast requires rlPush's parent to be a FrameLayout. The height is the status bar
            // height plus 45 dp in pixels; for example, 72 px plus 45 dp at 3x density gives 207
            // px.
            layoutParams.height = ScreenUtils.getInstance(getApplicationContext()).getStatusBarHeight() + ScreenUtils.getInstance(getApplicationContext()).dpToPx(45);
            rlPush.setLayoutParams(layoutParams);
        } else {
            rlPush.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_open_push, R.id.iv_close_push})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_push:
                // The bar is hidden right after opening settings and is only shown again when
                // updatePushBar runs in initActView.
                TradeUtils.openNotificationSettings(this);
                rlPush.setVisibility(View.GONE);
                break;
            case R.id.iv_close_push:
                rlPush.setVisibility(View.GONE);
                break;
            default:
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Injection fills the presenter field, which initActView and onDestroy both use.
        getViewComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cloud_activity_new_index;
    }

    public ViewComponent obtainViewComponent() {
        return getViewComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before injection has set the presenter.
        if (presenter != null) {
            presenter.release();
        }
    }
}
