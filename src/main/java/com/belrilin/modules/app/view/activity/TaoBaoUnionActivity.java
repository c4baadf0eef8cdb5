/*
 * Lists platform authorisation entries from one GET request in a pull-to-refresh recycler view. A
 * banner is shown only when the response carries no pid info. loadData is the single path to the
 * server: onCreate calls it with a progress dialog, and both a pull-to-refresh and a successful
 * return from SetChannelPositionActivity call it without one. Each successful reply replaces the
 * layout manager and adapter, and both stay null until the first success.
 */
package com.belrilin.modules.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.app.entity.PlatformOauthListEntity;
import com.belrilin.modules.app.view.adapter.TaoBaoUnionAdapter;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * "淘宝联盟账号"的Activity
 */
public class TaoBaoUnionActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_channel_position)
    RelativeLayout mRlChannel;
    @BindView(R.id.iv_close_channel)
    ImageView mImgClose;
    @BindView(R.id.tv_open_channel)
    TextView mTvOpen;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    private LinearLayoutManager layoutManager;

    private TaoBaoUnionAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_taobao_union;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        setTextTitle("\u6dd8\u5b9d\u8054\u76df\u8d26\u53f7");
        // Banner height is the status bar height plus 45 dp in pixels. For example, a 24 px status
        // bar and a dpToPx(45) of 135 give 159 px.
        int status = getStatusBarHeight() + ScreenUtils.getInstance(this).dpToPx(45);
        if (status > 0) {
            // Fresh layout params replace the ones from the layout, so any rules or margins set
            // there for this view are dropped.
            mRlChannel.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, status));
        }
        loadData(true);
        mImgClose.setOnClickListener(v -> {
            mRlChannel.setVisibility(View.GONE);
        });
        mTvOpen.setOnClickListener(v -> {
            // Request code 104 is matched in onActivityResult to reload once a channel has been
            // set.
            startActivityForResult(new Intent(this, SetChannelPositionActivity.class), 104);
        });

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed before any data has loaded (adapter null), or when the list
                // sits at the very top, with the first item visible and its top edge at 0.
                // layoutManager is set together with adapter, so it is non-null in the second
                // test.
                return adapter == null || (layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.getChildCount() > 0 && layoutManager.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with code 104 reloads, and the reload skips the progress dialog.
        if (resultCode == RESULT_OK && requestCode == 104) {
            loadData(false);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadData(boolean showProgress) {
        if (showProgress)
            showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_3_USER_GETPLATFORMOAUTHLIST, PlatformOauthListEntity.class, (success, data) -> {
            // The result is dropped once the activity is destroyed, so no views are touched after
            // that.
            if (!mIsDestroy) {
                if (success) {
                    PlatformOauthListEntity entity = (PlatformOauthListEntity) data;
                    if (entity != null) {
                        if (entity.getPidInfo() != null) {
                            mRlChannel.setVisibility(View.GONE);
                        } else {
                            mRlChannel.setVisibility(View.VISIBLE);
                        }
                        layoutManager = new LinearLayoutManager(this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        adapter = new TaoBaoUnionAdapter(this, entity);
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.setAdapter(adapter);
                    }
                } else {
                    // On failure data is shown as text; on success with a null entity nothing
                    // changes, but the refresh still ends below.
                    showToast(data.toString());
                }
                // Both outcomes end the pull gesture and hide any dialog, so neither stays stuck
                // after a failed request.
                ptrFrameLayout.refreshComplete();
                hideProgress();
            }
        }, new NameValuePair[0]);
    }
}
