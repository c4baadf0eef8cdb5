/*
 * Implements ActivityComponent. A builder collects an ActivityModule and an AppComponent, and
 * build() checks that both were given. The constructor then wires a single memoized provider from
 * the module, so every getActivity() call on one component instance returns the same BaseActivity.
 */
package com.belrilin.di.dagger.component;

import com.belrilin.di.dagger.repository.ActivityFactory;
import com.belrilin.di.dagger.repository.ActivityModule;
import com.lorridor.base.BaseActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityComponentImpl implements ActivityComponent {
  private Provider<BaseActivity> activityProvider;

  private ActivityComponentImpl(ActivityComponentBuilder builder) {
    initialize(builder);
  }

  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityComponentBuilder builder) {

    // DoubleCheck lets the factory run at most once, on the first get(), so repeated calls share
    // one instance; a second built component gets its own.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
  }

  @Override
  public BaseActivity getActivity() {
    return activityProvider.get();
  }

  public static final class ActivityComponentBuilder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private ActivityComponentBuilder() {}

    public ActivityComponent build() {
      // Both setters already reject null when they are called, so these checks only catch a setter
      // that was never called.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentImpl(this);
    }

    public ActivityComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
