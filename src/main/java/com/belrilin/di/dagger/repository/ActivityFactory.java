/*
 * Exposes the BaseActivity held by an ActivityModule as an injectable value; get() delegates to
 * the static provideActivity, which calls the module and rejects null.
 */
package com.belrilin.di.dagger.repository;

import com.lorridor.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<BaseActivity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    return provideActivity(module);
  }

  public static ActivityFactory create(ActivityModule module) {
    return new ActivityFactory(module);
  }

  public static BaseActivity provideActivity(ActivityModule module) {
    // If the module was constructed with a null activity, this throws NullPointerException.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
