/*
 * Loads a list from the platform-config endpoint into a three-column grid with pull-to-refresh,
 * and answers each TextEvent posted on the default EventBus by checking the account state before
 * opening the event's URL. The account check can route to a bind page, show an authorization
 * dialog that leads to onAuthorizeSuccess, or open the URL directly. The isRequesting flag is
 * shared by the check and the authorization request, so only one of them runs at a time. Every
 * network callback does nothing once mIsDestroy is set, so views are not touched after the
 * activity is destroyed.
 */
package com.belrilin.modules.app.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrilin.event.TextEvent;
import com.belrilin.modules.app.entity.GenerationPrivilegeEntity;
import com.belrilin.modules.app.view.adapter.GenerationPrivilegeAdapter;
import com.belrilin.modules.fx.view.dialog.CaiyuOauthDialog;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GenerationPrivilegeActivity extends BaseActivity {
    /**
     * Account-state codes compared in handleBindAction: 0 routes to the bind page, 1 shows the
     * authorization dialog and 2 opens the requested URL. Any other code only clears the busy
     * flag.
     */
    public static final int STATE_UNBOUND = 0;
    public static final int STATE_AUTHORIZING = 1;
    public static final int STATE_OPENED = 2;
    /**
     * Same value as the from query parameter written into the bind route in handleBindAction.
     */
    public static final String PAGE_ID = "page_gen_pri";
    private String title;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    private Unbinder unbinder;
    /**
     * Both stay null until a load returns a non-empty list, and layoutManager is always assigned
     * before adapter. So a non-null adapter means layoutManager can be used safely in
     * checkCanDoRefresh.
     */
    private GenerationPrivilegeAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * True while the state check or the authorization request is in flight. A second event or
     * confirm that arrives in that time is dropped, not queued.
     */
    private boolean isRequesting;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_generation_privilege;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("1038");
        // Binding must come before setupRefresh, which uses ptrFrameLayout straight away.
        unbinder = ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. Without it, onRecivce never receives
        // TextEvents.
        EventBus.getDefault().register(this);
        setupRefresh();
        // Reads the title from the URI parameters. An absent or empty value leaves the default
        // title in place.
        title = mUriParams.get("title");
        if (!TextUtils.isEmpty(title)) {
            setTextTitle(title);
        }
    }

    @Override
    protected void initReqAction() {
    }


    /**
     * Starts the first load with the progress indicator shown, then installs the pull handler.
     * Later pulls call loadPrivilege(false) because the pull header already shows activity.
     */
    private void setupRefresh() {
        loadPrivilege(true);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // A pull is allowed while no grid exists yet, or when item 0 is the first visible
                // child and its top edge sits at 0, meaning the grid is scrolled fully to the top.
                return adapter == null || ((layoutManager.findFirstVisibleItemPosition() == 0 &&
                        layoutManager.getChildCount() > 0) && layoutManager.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadPrivilege(false);
            }
        });
    }


    private void loadPrivilege(boolean showLoading) {
        if (showLoading) {
            showProgress();
        }
        // Each successful load with a non-empty list replaces the layout manager and adapter with
        // new ones. A null or empty list keeps whatever grid was already showing.
        NetworkManager.getInstance().get(ApiUrls.API_3_USER_GETPLATFORMCONFIG, GenerationPrivilegeEntity.class, (success, object) -> {
            if (!mIsDestroy) {
                if (success) {
                    GenerationPrivilegeEntity bean = (GenerationPrivilegeEntity) object;
                    if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                        layoutManager =
                                new GridLayoutManager(GenerationPrivilegeActivity.this, 3);
                        adapter = new GenerationPrivilegeAdapter(GenerationPrivilegeActivity.this, bean.getList());
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.setAdapter(adapter);
                    }
                } else {
                    showToast(object.toString());
                }
                // Runs on both success and failure, so the pull header and the progress indicator
                // are always dismissed while the activity is alive.
                ptrFrameLayout.refreshComplete();
                hideProgress();
            }
        });
    }


    /**
     * Ignored while another request is in flight. The flag is cleared in the callback before any
     * dialog confirm can call onAuthorizeSuccess, so that call is not blocked.
     */
    private void handleBindAction(final String url) {
        if (!isRequesting) {
            isRequesting = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_4_FX_PLATFORM_CHECKACCOUNTSTATE, BaseResp.class, (success, obj) -> {
                if (!mIsDestroy) {
                    if (success) {
                        int status = ((BaseResp) obj).getState();
                        if (status == STATE_UNBOUND) {
                            UIHelper.routeAny(getApplicationContext(), "xsj://fx/topcash/bindAli?from=page_gen_pri");
                        } else if (status == STATE_AUTHORIZING) {
                            new CaiyuOauthDialog(this, new CaiyuOauthDialog.OnOauthClickListener() {
                                @Override
                                public void onConfirm() {
                                    onAuthorizeSuccess(url);
                                }
                            }).show();
                        } else if (status == STATE_OPENED) {
                            UIHelper.routeAny(getApplicationContext(), url);
                        }
                    } else {
                        showToast(obj.toString());
                    }
                    isRequesting = false;
                    hideLoading();
                }
            });
        }
    }


    /**
     * Called from the dialog's confirm. It sends the authorization request, and on success shows a
     * toast and opens the same URL that handleBindAction was given.
     */
    private void onAuthorizeSuccess(final String url) {
        if (!isRequesting) {
            isRequesting = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_4_FX_PLATFORM_ACCREDITCAIYU, BaseResp.class, (success, obj) -> {
                if (!mIsDestroy) {
                    if (success) {
                        showToast("授权成功");
                        UIHelper.routeAny(getApplicationContext(), url);
                    } else {
                        showToast(obj.toString());
                    }
                    isRequesting = false;
                    hideLoading();
                }
            });
        }
    }

    /**
     * Runs for each TextEvent on the default EventBus. The event text is used as the route to open
     * once the account state allows it.
     */
    @Subscribe
    public void onRecivce(TextEvent event) {
        handleBindAction(event.getText());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Undoes the registration from onCreate, so the bus does not keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);

    }
}
