/*
 * Shows the coupon results for one keyword search as a paged list, with an empty-state layout when
 * the first page has nothing. The injected presenter gets this fragment as its list view, so
 * requests go out through refreshCoupons and loadMoreCoupons and answers come back through
 * setAbListResult and setAbListMoreResult. The first load waits until the fragment has been
 * visible once, which isDateLoad tracks. Scrolling near the bottom asks for the next page with the
 * paging value kept in wp. The inflated view is cached and reused across view recreation, and the
 * EventBus registration made in onCreate is undone in onDestroy.
 */
package com.belrilin.modules.coupon.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.modules.coupon.entity.AbKeyWordsListEntity;
import com.belrilin.modules.coupon.interactor.AbListView;
import com.belrilin.modules.coupon.presenter.AbListCouponPresenter;
import com.belrilin.modules.coupon.view.adapter.SingleItemAdapter;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.network.bean.CouponItemResp;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AbSingleSearchResultFragment extends BaseFragment implements AbListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SingleItemAdapter adapter;
    /**
     * Mirrors the isEnd of the last response; while it is true, the scroll listener stops asking
     * for more pages.
     */
    private boolean isEnd;
    /**
     * Paging value taken from getWp() of the latest response and sent back unchanged by loadMore
     * to fetch the following page.
     */
    private String wp;
    /**
     * Kept across onCreateView calls so the list, adapter and bindings survive the view being torn
     * down and rebuilt.
     */
    private View rootView;

    @Inject
    AbListCouponPresenter abListPresent;
    /**
     * Set only through getInstance; while it is null, neither loadData nor loadMore sends a
     * request.
     */
    private AbKeyWordsListEntity mAbKeyWordsListEntity;
    private Unbinder unbinder;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Becomes true the first time the fragment is reported visible, after which loadData no longer
     * needs the visibility hint.
     */
    private boolean isDateLoad;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initReqAction() {
        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection happens here, before the loadData call below, so the presenter exists for the
        // first load; without a component the presenter stays null and both load methods do
        // nothing.
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            abListPresent.setListView(this);
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.coupon_fragment_ab_single_search_result, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            loadData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public static AbSingleSearchResultFragment getInstance(AbKeyWordsListEntity mAbKeyWordsListEntity) {
        AbSingleSearchResultFragment fragment = new AbSingleSearchResultFragment();
        fragment.mAbKeyWordsListEntity = mAbKeyWordsListEntity;
        return fragment;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Asks for the next page once the last visible row is among the final two. For
                // example, with 20 rows, position 18 or 19 exceeds 17; the size check keeps a list
                // of two or fewer rows from triggering it.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2
                        && layoutManager.findLastVisibleItemPosition() > (layoutManager.getItemCount() - 3)) {
                    loadMore();
                }
            }
        });
        adapter = new SingleItemAdapter(context);
        adapter.setShowPrice(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        // Example: if setUserVisibleHint(true) arrives before the view exists, the presenter is
        // still null so nothing is sent, but isDateLoad is set; the call from onCreateView then
        // passes this check and loads. The first argument is an empty string here, while loadMore
        // passes wp.
        if ((getUserVisibleHint() || isDateLoad)
                && abListPresent != null && mAbKeyWordsListEntity != null) {
            abListPresent.refreshCoupons("", mAbKeyWordsListEntity.getKeyWordsType(), mAbKeyWordsListEntity.getKeyWords());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible transition triggers a load; later visibility changes keep the
        // results already shown.
        if (!isDateLoad && isVisibleToUser) {
            loadData();
            isDateLoad = true;
        }
    }

    public void loadMore() {
        if (abListPresent != null && mAbKeyWordsListEntity != null) {
            abListPresent.loadMoreCoupons(wp, mAbKeyWordsListEntity.getKeyWordsType(), mAbKeyWordsListEntity.getKeyWords());
        }
    }


    @Override
    public void setAbListResult(CouponItemResp resp) {
        // A null or empty first page shows the empty layout and leaves the adapter, isEnd and wp
        // as they were.
        boolean isEmptyResp = (resp == null);
        boolean noData = (isEmptyResp || resp.getCouponItems() == null || resp.getCouponItems().size() < 1);
        if (isEmptyResp || noData) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        if (!isEmptyResp && !noData) {
            // A non-empty page replaces the adapter's items rather than appending to them, and
            // stores the end flag and paging value for the scroll listener.
            adapter.setShowGoodSource(true);
            adapter.setPreSaleItems(resp.getCouponItems());
            adapter.setEnd(resp.isEnd());
            adapter.notifyDataSetChanged();
            isEnd = resp.isEnd();
            wp = resp.getWp();
        }
    }

    @Override
    public void setAbListMoreResult(CouponItemResp resp) {
        // Appends without touching the empty layout; the end flag and paging value are updated
        // from every non-null response.
        if (resp != null && adapter != null) {
            adapter.appendItems(resp.getCouponItems());
            adapter.setEnd(resp.isEnd());
            isEnd = resp.isEnd();
            wp = resp.getWp();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Gives the EventBus registration a subscriber method, since registering an object without one
     * throws; the event itself is ignored.
     */
    @Subscribe
    public void onReceiveData(Object obj) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings, presenter and bus registration are released in onDestroy, which matches the
        // root view being kept across view recreation.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (abListPresent != null) {
            abListPresent.release();
        }
        EventBus.getDefault().unregister(this);
    }


}
