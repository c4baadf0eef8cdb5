/*
 * Shows a row of category tabs above a pager for one sale type. onCreate reads the "type" argument
 * and builds the presenter. The first inflation of the view asks the presenter for categories.
 * When the list arrives through setCategory, the fragment stores it and builds the tabs and pages,
 * one SaleTypeListFragment per category. The root view is cached and handed back on later
 * onCreateView calls, and the presenter is disposed in onDestroy.
 */
package com.belrilin.modules.salelist.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.belrilin.modules.salelist.model.SaleCategoryRepository;
import com.belrilin.modules.salelist.presenter.SaleCategoryPresenter;
import com.belrilin.modules.salelist.contract.SaleCategoryContract;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.bean.TagBar;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;

import java.util.List;

/**
 * 第一层
 */
public class SaleTypeFragment extends BaseFragment implements SaleCategoryContract.View {

    /**
     * Inflated once and kept, so a recreated view reuses the same tabs and pager and does not load
     * categories again.
     */
    private View rootView;

    /**
     * Stays null if the fragment has no arguments; setTabView calls type.equals, so a null type
     * would throw there.
     */
    private String type;

    /**
     * Null until setCategory runs; the pager adapter reads this field on every getItem, getCount
     * and getPageTitle call rather than copying it.
     */
    private List<TagBar> catList;

    private SaleCategoryContract.Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // Created here because onCreateView runs after onCreate and its loadData call needs the
        // presenter.
        presenter = new SaleCategoryPresenter(new SaleCategoryRepository(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The category request is made only on the first inflation; initReqAction is a second path
        // that asks again.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.coupon_fragment_type_list, container, false);

            setEmptyLayout((EmptyFrameLayout) rootView.findViewById(R.id.empty_layout));
            loadData();

        } else {
            // A cached view may still be attached to its old parent, and adding a view that
            // already has a parent throws IllegalStateException, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Stores the type under the "type" key that onCreate reads back.
     */
    public static SaleTypeFragment getInstance(String type) {
        SaleTypeFragment fragment = new SaleTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs catList to be set first; it is called only from setCategory.
     */
    private void setTabView() {
        LinearLayout linearLayout = rootView.findViewById(R.id.ll_main);
        SlidingTabLayout sl_tab = rootView.findViewById(R.id.tab_layout);
        ViewPager mPager = rootView.findViewById(R.id.view_pager);

        // Sets the default background first so that type "15" can override it below.
        linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f8f8f8));

        // Types "2", "14" and "15" each get their own selected-text and indicator colour, and any
        // other type falls through to the last branch. Type "15" also turns unselected text white
        // and the background transparent.
        if (type.equals("2")) {
            sl_tab.setTextSelectColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_FD1414));
            sl_tab.setIndicatorColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_FD1414));

        } else if (type.equals("14")) {
            sl_tab.setTextSelectColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_E0036D));
            sl_tab.setIndicatorColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_E0036D));

        }else if (type.equals("15")) {
            linearLayout.setBackgroundColor(Color.TRANSPARENT);
            sl_tab.setTextUnselectColor(ContextCompat.getColor(context.getApplicationContext(), R.color.white));
            sl_tab.setTextSelectColor(ContextCompat.getColor(context.getApplicationContext(), R.color.white));
            sl_tab.setIndicatorColor(ContextCompat.getColor(context.getApplicationContext(), R.color.white));
        }
        else{
            sl_tab.setTextSelectColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_FF9A25));
            sl_tab.setIndicatorColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_FF9A25));
        }


        // The pages are nested fragments, so they go through the child fragment manager.
        mPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets this fragment's type, the id of the category at that position and
                // goodSource "1". For example, position 0 with category id "7" produces a list
                // fragment for ("2", "7", "1") when the type is "2".
                return SaleTypeListFragment.getInstance(type, catList.get(position).getId(), "1");
            }

            @Override
            public int getCount() {
                // An empty category list gives a pager with no pages and no tabs.
                return catList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return catList.get(position).getName();
            }
        });
        // The tab layout takes its titles and count from the pager's adapter, so the adapter has
        // to be set before this call.
        sl_tab.setViewPager(mPager);
    }

    @Override
    protected void initReqAction() {

        loadData();
    }

    private void loadData() {

        presenter.loadCategory(type);
    }

    @Override
    public void setCategory(List<TagBar> result) {
        // Stored before setTabView because the adapter reads the field lazily.
        catList = result;
        setTabView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            // Disposed in onDestroy, not onDestroyView, because the presenter and cached view live
            // as long as the fragment itself.
            presenter.dispose();
        }
    }
}
