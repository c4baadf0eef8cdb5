/*
 * Assigns a RedUseCase to an existing RedListPresenter. injectMembers pulls a value from the
 * provider. The static injectInteractor writes the package-private field directly, which
 * RedListPresenter_Factory uses after construction; the shared package is what makes that field
 * access legal.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.RedUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedListPresenter_MembersInjector implements MembersInjector<RedListPresenter> {
  private final Provider<RedUseCase> provider;

  public RedListPresenter_MembersInjector(Provider<RedUseCase> provider) {
    this.provider = provider;
  }

  public static MembersInjector<RedListPresenter> create(Provider<RedUseCase> provider) {
    return new RedListPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(RedListPresenter instance) {
    injectInteractor(instance, provider.get());
  }

  public static void injectInteractor(RedListPresenter instance, RedUseCase interactor) {
    instance.interactor = interactor;
  }
}
