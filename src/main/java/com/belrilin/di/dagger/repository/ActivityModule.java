/*
 * Holds the BaseActivity passed in at construction and offers it, under ViewScope, to the
 * component that installs this module.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.di.dagger.ViewScope;
import com.lorridor.base.BaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

  private BaseActivity activity;

  public ActivityModule(BaseActivity activity) {
    this.activity = activity;
  }

  @Provides
  @ViewScope
  BaseActivity provideActivity() {
    return activity;
  }
}
