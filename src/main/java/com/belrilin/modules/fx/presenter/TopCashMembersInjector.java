/*
 * Injects an FxIndexUseCase into the repository field of a TopCashNumPresenter, not into
 * TopCashPresenter. injectMembers and the instance injectUseCase each take one value from the
 * provider per call and pass it to the static injectUseCase, which does the field write.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.FxIndexUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TopCashMembersInjector
    implements MembersInjector<TopCashNumPresenter> {
  private final Provider<FxIndexUseCase> useCase;

  public TopCashMembersInjector(Provider<FxIndexUseCase> useCase) {
    this.useCase = useCase;
  }

  public static MembersInjector<TopCashNumPresenter> create(Provider<FxIndexUseCase> useCase) {
    return new TopCashMembersInjector(useCase);
  }

  @Override
  public void injectMembers(TopCashNumPresenter instance) {
    injectUseCase(instance);
  }

  public void injectUseCase(TopCashNumPresenter instance) {
    injectUseCase(instance, useCase.get());
  }

  public static void injectUseCase(TopCashNumPresenter instance, FxIndexUseCase useCase) {
    instance.repository=useCase;
  }
}
