/*
 * Builds RedListPresenter instances. get creates one with the empty constructor and then sets its
 * RedUseCase from the provider through RedListPresenter_MembersInjector, taking a new provider
 * value per instance. newRedListPresenter returns a presenter whose interactor stays null until
 * something injects it.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.RedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedListPresenter_Factory implements Factory<RedListPresenter> {
  private final Provider<RedUseCase> provider;

  public RedListPresenter_Factory(Provider<RedUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public RedListPresenter get() {
    RedListPresenter instance = new RedListPresenter();
    RedListPresenter_MembersInjector.injectInteractor(instance, provider.get());
    return instance;
  }

  public static RedListPresenter_Factory create(Provider<RedUseCase> provider) {
    return new RedListPresenter_Factory(provider);
  }

  public static RedListPresenter newRedListPresenter() {
    return new RedListPresenter();
  }
}
