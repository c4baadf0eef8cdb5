/*
 * Declares a Dagger component in ViewScope that depends on AppComponent, takes bindings from
 * ActivityModule and exposes a BaseActivity.
 */
package com.belrilin.di.dagger.component;

import com.belrilin.di.dagger.ViewScope;
import com.belrilin.di.dagger.repository.ActivityModule;
import com.lorridor.base.BaseActivity;

import dagger.Component;

@ViewScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    BaseActivity getActivity();

}
