/*
 * getInstance packs a title, a total and an income item into the arguments Bundle, and
 * onCreateView reads them back to fill two text views and two RecyclerViews. All state lives in
 * the arguments, so the fragment must be built through getInstance; onCreateView reads the Bundle
 * without a null check.
 */
package com.belrilin.modules.fx.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.fx.entity.IncomeItemEntity;
import com.belrilin.modules.fx.entity.OverviewItemEntity;
import com.belrilin.modules.fx.entity.OverviewTitleEntity;
import com.belrilin.modules.fx.view.adapter.OverviewItemAdapter;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;

import java.util.List;

/**
 * One period of the income overview: its title and total, then my own counts and my team's
 * counts, each list under its title.
 */
public class FxOverViewItemFragment extends BaseFragment {
    /**
     * These keys are shared by getInstance and onCreateView. A change on one side must be matched
     * on the other, or the values read back as null.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_TOTAL = "total";
    private static final String KEY_ITEM = "item";

    public static FxOverViewItemFragment getInstance(String title, String total, IncomeItemEntity item) {
        FxOverViewItemFragment fragment = new FxOverViewItemFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_TOTAL, total);
        // A null item is stored as is, and onCreateView then skips both lists.
        args.putSerializable(KEY_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fx_fragment_overview_item, container, false);
        Bundle args = getArguments();
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(args.getString(KEY_TITLE));
        ((TextView) rootView.findViewById(R.id.tv_total)).setText(args.getString(KEY_TOTAL));
        IncomeItemEntity item = (IncomeItemEntity) args.getSerializable(KEY_ITEM);
        // With no item only the title and total show, and both RecyclerViews stay without an
        // adapter.
        if (item != null) {
            bindList((RecyclerView) rootView.findViewById(R.id.rv_mine), item.getMyTtile(), item.getMineCount());
            bindList((RecyclerView) rootView.findViewById(R.id.rv_other), item.getOrtherTitle(), item.getOtherCount());
        }
        return rootView;
    }

    /**
     * Gives one RecyclerView a vertical list, with the title entity above its count rows.
     */
    private void bindList(RecyclerView recyclerView, OverviewTitleEntity title,
                          List<OverviewItemEntity> items) {
        // A fresh adapter is made on each call, so the mine and other lists never share rows or a
        // title.
        OverviewItemAdapter adapter = new OverviewItemAdapter(getContext());
        adapter.setTitle(title);
        adapter.setItems(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Empty, so nothing is loaded here; everything shown comes from the arguments.
     */
    @Override
    protected void initReqAction() {
    }
}
