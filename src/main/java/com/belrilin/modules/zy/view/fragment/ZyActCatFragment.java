/*
 * Shows the activity items of one category, passed as cid, in a three-column grid. The first page
 * loads only once the fragment is both visible and its activity is created. The injected presenter
 * fetches pages and reports back through setActList for the first page and addActList for later
 * ones. Each reply stores the next-page cursor wp and the end flag that stops further paging, and
 * requests are cancelled in onDestroy.
 */
package com.belrilin.modules.zy.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.modules.zy.entity.ActCatListEntity;
import com.belrilin.modules.zy.interactor.ZyActCatListView;
import com.belrilin.modules.zy.presenter.ActCatListPresenter;
import com.belrilin.modules.zy.view.adapter.ActCatAdapter;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.network.request.ApiUrls;

import javax.inject.Inject;

public class ZyActCatFragment extends BaseFragment implements ZyActCatListView {

    @Inject
    ActCatListPresenter present;

    private View rootView;

    private ActCatAdapter adapter;

    private String cid;

    private String wp;

    private boolean isEnd;

    private boolean isActivityCreated;

    private boolean isVisibleToUser;

    /**
     * Set once the first page is requested, so tryLoadData requests at most once per fragment
     * instance.
     */
    private boolean isDataLoad;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cid is read only when the component was found and injection happened.
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setView(this);

            if (getArguments() != null) {
                cid = getArguments().getString("bundle_cid");
            }
        }
    }

    public static ZyActCatFragment getInstance(String cid) {
        ZyActCatFragment fragment = new ZyActCatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_cid", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Visibility and activity creation can arrive in either order, so each of the three
        // callers tries, and only the last condition to be met starts the load.
        tryLoadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        tryLoadData();
    }

    private void tryLoadData() {
        if (!isDataLoad && isVisibleToUser && isActivityCreated) {
            loadList();
            isDataLoad = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept across view recreation; a reused view is detached from its old parent before being
        // returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.zy_fragment_act_cat, container, false);
            initView();
            tryLoadData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView() {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ActCatAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging starts when the last visible position is within the last two rows. With
                // 30 items, position 28 > 27 triggers loadMore while position 27 does not; isEnd
                // stops it once the server reports the end.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 &&
                        layoutManager.findLastVisibleItemPosition() > (layoutManager.getItemCount() - 3)) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }

    @Override
    public void setActList(ActCatListEntity entity) {
        // A null reply leaves the list, cursor and end flag as they were.
        if (entity != null) {
            adapter.setItems(entity.getList());
            wp = entity.getWp();
            isEnd = entity.isEnd();
            adapter.setEnd(entity.isEnd());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addActList(ActCatListEntity entity) {
        if (entity != null) {
            // Same as setActList except rows are appended. The new wp replaces the old one so the
            // next loadMore asks for the following page.
            adapter.appendItems(entity.getList());
            wp = entity.getWp();
            isEnd = entity.isEnd();
            adapter.setEnd(entity.isEnd());
            adapter.notifyDataSetChanged();
        }
    }

    private void loadList() {
        // The first page is requested without a cursor; loadMore sends the wp from the last reply.
        present.loadActCatList(ApiUrls.getApiBaseFor(ApiUrls.API_EMPTY_B), cid);
    }

    private void loadMore() {
        present.loadMoreActCatList(ApiUrls.getApiBaseFor(ApiUrls.API_EMPTY_B), cid, wp);
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (present != null) {
            present.cancel();
        }
    }
}
