/*
 * Shows the zero-win index as a pull-to-refresh list that loads more items as the user nears the
 * bottom. loadIndex fetches the index and replaces the adapter's data, while loadMore sends the
 * stored wp value and appends items. Both share the loading flag, so a second request is refused
 * while one is running. Both also record isEnd, which stops further paging. The toolbar's right
 * text opens the rules URL from the latest index response. Adapter timers are cancelled on
 * refresh, on pause, on destroy and after appending, and the adapter's webView is destroyed along
 * with the activity.
 */
package com.lorridor.activity.win;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.adapter.WinIndexAdapter;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.WinIndexResp;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.net.URLEncoder;

public class WinActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    private WinIndexAdapter adapter;
    private LinearLayoutManager layoutManager;


    /**
     * Set through saveBarrageUrl only while it is still empty, so once a non-empty value is
     * stored, later refreshes leave it unchanged.
     */
    private String barrageUrl;


    /**
     * Replaced on every successful loadIndex. While it is empty, tapping the rules text does
     * nothing.
     */
    private String rulesUrl;
    /**
     * Becomes true once a response reports the end, which stops the scroll listener from calling
     * loadMore until a later response resets it.
     */
    private boolean isEnd;
    /**
     * Guards against overlapping requests. It is reset in each callback, unless the activity was
     * destroyed first.
     */
    private boolean loading;

    //加载更多时需要
    private String wp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        loadIndex();
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    private void initViews() {
        setTextTitle(getString(R.string.zero_win));

        toolbar.setBackgroundColor(
                ContextCompat.getColor(WinActivity.this, R.color.color_f8f8f8));

        // The click handler reads rulesUrl at click time, so it uses whatever the latest index
        // response stored. The URL is percent-encoded into the route's url parameter.
        setRightText(getString(R.string.activity_rules), 0);
        setRightTextSize(16);
        setRightTextViewOnclick(v -> {
            if (!TextUtils.isEmpty(rulesUrl)) {
                UIHelper.routeAny(getBaseContext(),
                        "xsj://win_rule?url=" + URLEncoder.encode(rulesUrl));
            }
        });
        setRightTextColor(R.color.color_141414);

        // Created before the refresh handler, which reads its positions, and attached to the list
        // further down.
        layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only at the very top: first visible position 0 and that row's
                // top edge at 0. A partly scrolled first row therefore blocks the pull.
                return adapter == null || (layoutManager.findFirstVisibleItemPosition() == 0
                        && layoutManager.getChildCount() > 0
                        && layoutManager.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (adapter != null) {
                    adapter.cancelTimers();
                }
                loadIndex();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isEnd || adapter == null) {
                    return;
                }

                // Loads more once the last visible row is among the final two positions. Example:
                // with 10 items, positions 8 and 9 exceed 10 - 3 = 7 and trigger loadMore.
                // onScrolled fires repeatedly, and the loading flag keeps this to one request.
                if (adapter.getItemCount() > 2 && layoutManager.findLastVisibleItemPosition() >
                        layoutManager.getItemCount() - 3) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        adapter = new WinIndexAdapter(getBaseContext());
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected boolean setStatusBarTran() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is set in onCreate, so this runs on every resume. If the request started in
        // onCreate is still in flight, the loading flag makes this call end early.
        if (adapter != null) {
            loadIndex();
        }
    }

    private void loadIndex() {

        // A refresh requested while another request is running is dropped, but refreshComplete
        // still closes the pull header.
        if (loading) {
            ptrFrameLayout.refreshComplete();
            return;
        }
        loading = true;

        // Sends no wp parameter, and the wp in the response becomes the value that loadMore sends
        // next.
        NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_INDEX, WinIndexResp.class,
                new NetworkCallback() {
                    @Override
                    public void onResponse(boolean success, Object msg) {
                        if (mIsDestroy) {
                            return;
                        }

                        if (success) {
                            WinIndexResp resp = (WinIndexResp) msg;
                            rulesUrl = resp.getRulesUrl();

                            isEnd = resp.isEnd();
                            saveBarrageUrl(resp.getBarrageUrl());
                            wp = resp.getWp();
                            // The adapter receives the end flag and the whole response, then
                            // redraws every row.
                            adapter.setEnd(resp.isEnd());
                            adapter.setIndexResp(resp);
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(msg.toString());
                        }
                        // loading, the progress indicator and the pull header are reset after both
                        // success and failure.
                        loading = false;
                        hideProgress();
                        ptrFrameLayout.refreshComplete();
                    }
                });
    }

    private void saveBarrageUrl(String url) {
        if (TextUtils.isEmpty(barrageUrl)) {
            barrageUrl = url;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            // Timers stop while the screen is hidden, and onResume's loadIndex brings the data
            // back afterwards.
            adapter.cancelTimers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.cancelTimers();
            // The adapter's webView is destroyed after the timers are cancelled, and only when it
            // exists.
            if (adapter.webView != null) {
                adapter.webView.destroy();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_win;
    }

    @Override
    protected void initReqAction() {

    }

    private void loadMore() {
        if (loading) {
            return;
        }
        loading = true;

        // Uses the same endpoint as loadIndex, with the stored wp value as its paging parameter.
        NetworkManager.getInstance().get(ApiUrls.API_2_TREASURE_INDEX, WinIndexResp.class,
                new NetworkCallback() {
                    @Override
                    public void onResponse(boolean success, Object msg) {
                        if (mIsDestroy) {
                            return;
                        }

                        if (success) {
                            WinIndexResp resp = (WinIndexResp) msg;
                            isEnd = resp.isEnd();
                            wp = resp.getWp();
                            adapter.setEnd(resp.isEnd());

                            // New items are appended rather than replacing the list, and timers
                            // are cancelled before the full redraw.
                            adapter.appendItems(resp.getList());
                            adapter.cancelTimers();
                            adapter.notifyDataSetChanged();

                        } else {
                            showToast(msg.toString());
                        }

                        // Only loading is reset here. The progress indicator and pull header are
                        // left untouched, unlike in loadIndex.
                        loading = false;
                    }
                }, new ParamPair("wp", wp));
    }


}
