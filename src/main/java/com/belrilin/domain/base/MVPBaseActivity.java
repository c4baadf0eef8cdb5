/*
 * Base activity that binds ButterKnife views on create and may tint the status bar. It then calls
 * two empty hooks that subclasses override, initActView first and then loadActData. It unbinds in
 * onDestroy. It builds a ViewComponent from the api module, view module and app component that the
 * parent class supplies.
 */
package com.belrilin.domain.base;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

public abstract class MVPBaseActivity extends BaseActivity{

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before the hooks, so subclasses find their views already set.
        unbinder = ButterKnife.bind(this);
        // The bar is tinted only when statusBar is non-null and the subclass returns true from
        // f8bg.
        if (statusBar != null && f8bg()) {
            statusBar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_f8f8f8));
        }
        initActView();
        loadActData();
    }

    protected void initActView() {
    }

    protected void loadActData() {
    }

    // Whether the status bar gets the #f8f8f8 background.
    protected boolean f8bg() {
        return false;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW ;
    }

    /**
     * 初始化Presenter的di组件
     */
    protected ViewComponent getViewComponent() {
        // Builds a new component on each call.
        return ViewComponentImpl.builder().apiModule(getApiModule()).viewModule(getViewModule())
                .appComponent(getAppComponent()).build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unbinder != null ){
            unbinder.unbind();
        }
    }

}
