/*
 * Shows a paged list of income records with pull-to-refresh and scroll-triggered paging, plus a
 * FAQ dialog and a separate overview request. loadData fetches the first page and replaces the
 * adapter. loadMore appends the next page, using the wp cursor that each response returns. Both
 * share the loading flag, so only one list request runs at a time, and isEnd stops further paging
 * once a response marks the last page. When the first page is empty, the list frame is hidden and
 * an empty-state icon and text are shown instead.
 */
package com.lorridor.activity.fx;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.adapter.IncomeDetailAdapter;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.IncomeDetailResp;
import com.lorridor.network.bean.OverviewResp;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 收入
 */
public class FxIncomeDetailActivty extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_text)
    TextView tvText;
    private IncomeDetailAdapter adapter;
    /**
     * Last-page flag copied from each list response. While it is true, the scroll listener
     * requests no more pages.
     */
    private boolean isEnd;
    /**
     * Paging cursor from the latest list response, sent back as the wp parameter by loadMore.
     * loadData sends none, so it always asks for the first page.
     */
    private String wp;
    private boolean loaded;
    /**
     * Set before both list requests and cleared in their callbacks, so a refresh and a load-more
     * never overlap.
     */
    private boolean loading;
    /**
     * Filled by applyOverview from the overview response.
     */
    private String notice;
    private boolean unused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        initViews();

        // The overview and the first page are requested independently, and their callbacks can
        // arrive in either order.
        loadOverview();
        loadData();
    }

    @Override
    protected void initReqAction() {
        // Repeats the requests from onCreate, so the overview and the list are both fetched again
        // from the first page.
        loadOverview();
        loadData();
    }

    private void loadOverview() {
        // Requests the overview with timeId fixed to "1". A failure covers the screen with the
        // network-error view, and a success removes it.
        NetworkManager.getInstance().get(ApiUrls.API_4_FX_OVERVIEW_DATA, OverviewResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isSucc, Object obj) {
                if (isSucc) {
                    hideNetErrorCover();
                    OverviewResp resp = (OverviewResp) obj;
                    // A successful call can still carry no body, in which case nothing is stored.
                    if (resp != null) {
                        applyOverview(resp);
                    }

                } else {
                    showNetErrorCover();
                    // On failure, obj carries the message shown in the toast.
                    showToast(obj.toString());
                }
            }
        }, new ParamPair("timeId", "1"));
    }

    private void applyOverview(OverviewResp resp) {
        this.notice = resp.getNotice();
    }

    private void initViews() {
        setTextTitle("收入");
        setRightBackground(R.drawable.ic_faq_black);
        // The right toolbar icon opens a FAQ dialog with fixed explanatory text and a formula
        // line.
        setRightImageOnclick(view -> {
            showFaqDialog("收入概念释义", " 可提现收入：可提现的实际收入。当月的结算收入在次月22日可发起提现。\n" +
                    " 总结算收入：当月确认收货订单所带来的收入的总金额。\n" +
                    " 退款维权金额：当月确认收货后发起退款并成功的订单收入。这部分收入不计入可提现收入。", "可提现收入 = 总结算收入 - 退款维权金额\n");
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Pull-to-refresh reloads from the first page through loadData.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Before the first response there is no adapter, so pulling is always allowed.
                if (adapter == null)
                    return true;

                // Otherwise a pull starts only when the list is scrolled fully to the top: the
                // first visible item is position 0 and its top edge sits at 0.
                return layoutManager.findFirstVisibleItemPosition() == 0
                        && layoutManager.getChildCount() > 0
                        && layoutManager.getChildAt(0).getTop() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page once the last visible position passes itemCount - 3, that
                // is, one of the last two rows is on screen. With 20 items the threshold is 17, so
                // showing position 18 triggers it. This runs on every scroll event, and the
                // loading guard in loadMore drops repeats. Lists of two or fewer items never page.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


        });
        recyclerView.setLayoutManager(layoutManager);
    }

    private void showEmpty() {
        // Hiding the refresh frame removes the list and its pull gesture from view.
        ptrFrameLayout.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(R.drawable.ic_order_empty);
        tvText.setText(getString(R.string.no_income_tip));
    }

    private void loadMore() {
        // A request already in flight, whether a refresh or a load-more, makes this a no-op.
        if (loading)
            return;

        loading = true;
        NetworkManager.getInstance().get(ApiUrls.API_1_FX_OVERVIEW_INCODEDETAIL, IncomeDetailResp.class, (isSucc, obj) -> {
            if (isSucc) {
                IncomeDetailResp res = (IncomeDetailResp) obj;
                // Pages are appended only to an existing adapter, and isEnd and wp advance only
                // when a page was applied.
                if (res != null && adapter != null) {
                    adapter.addBeans(res.getList());
                    adapter.setEnd(res.isEnd());
                    this.isEnd = res.isEnd();
                    wp = res.getWp();
                    adapter.notifyDataSetChanged();
                }

            } else {
                showToast(obj.toString());
            }
            // Cleared on both success and failure so paging can resume.
            loading = false;
        }, new ParamPair("wp", wp));
    }

    private void loadData() {
        // The pull gesture already started the header, so it has to be closed here or it would
        // stay in its refreshing state.
        if (loading) {
            ptrFrameLayout.refreshComplete();
            return;
        }

        loading = true;
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_1_FX_OVERVIEW_INCODEDETAIL, IncomeDetailResp.class, (isSucc, obj) -> {
            if (isSucc) {
                IncomeDetailResp res = (IncomeDetailResp) obj;
                // A null response, a null list and an empty list all count as empty.
                if (res == null || res.getList() == null || res.getList().size() <= 0) {
                    showEmpty();
                } else {
                    ptrFrameLayout.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                }
                // Any non-null response, even one with an empty list, builds a fresh adapter with
                // its footer turned off. This drops every page appended before.
                if (res != null) {
                    adapter = new IncomeDetailAdapter(getBaseContext());
                    adapter.setUseFooter(false);
                    adapter.setBeans(res.getList());
                    adapter.setEnd(res.isEnd());
                    this.isEnd = res.isEnd();
                    wp = res.getWp();
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            } else {
                showToast(obj.toString());
            }
            // Runs after both outcomes, so the guard, the progress indicator and the pull header
            // are always reset.
            loading = false;
            hideProgress();
            ptrFrameLayout.refreshComplete();
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_income_detail;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }
}
