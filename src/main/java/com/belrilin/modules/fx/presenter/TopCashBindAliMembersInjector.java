/*
 * Dagger members injector for TopCashBindAliPresenter. It sets the presenter's repository field,
 * which the presenter's empty constructor leaves null. injectMembers takes a use case from the
 * provider. The static injectRepository writes the field directly, which compiles because that
 * field is package-private and this class is in the same package.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.FxIndexUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopCashBindAliMembersInjector implements MembersInjector<TopCashBindAliPresenter> {
  private final Provider<FxIndexUseCase> repositoryProvider;

  public TopCashBindAliMembersInjector(Provider<FxIndexUseCase> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TopCashBindAliPresenter> create(Provider<FxIndexUseCase> repositoryProvider) {
    return new TopCashBindAliMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TopCashBindAliPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(TopCashBindAliPresenter instance, FxIndexUseCase repository) {
    instance.repository = repository;
  }
}
