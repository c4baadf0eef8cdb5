/*
 * Reads a search type from the route parameters and, on first creation only, shows a
 * FindCouponFragment for it in R.id.container. It also builds a per-activity ViewComponent during
 * injector setup and returns it through HasComponent.
 */
package com.lorridor.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.fragment.FindCouponFragment;

/**
 * The search page (xsj://hs_search?searchType=N): hosts a FindCouponFragment for the search type
 * given in the route, 1 when it is absent.
 */
public class SearchHsActivity extends BaseActivity implements HasComponent<ViewComponent> {

    private ViewComponent viewComponent;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Only non-empty, all-digit strings are parsed: "3" gives 3, while "abc", "-2" or a
        // missing parameter leave the default of 1.
        int searchType = 1;
        String type = mUriParams == null ? null : mUriParams.get("searchType");
        if (!TextUtils.isEmpty(type) && TextUtils.isDigitsOnly(type)) {
            searchType = Integer.parseInt(type);
        }
        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only the first time.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, FindCouponFragment.getInstance(searchType))
                    .commit();
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // viewComponent stays null until this runs, so getComponent returns null before injection.
        this.viewComponent = ViewComponentImpl.builder().appComponent(getAppComponent()).viewModule(getViewModule()).apiModule(getApiModule()).build();
        this.viewComponent.inject(this);
    }

    @Override
    public ViewComponent getComponent() {
        return viewComponent;
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_hs;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
