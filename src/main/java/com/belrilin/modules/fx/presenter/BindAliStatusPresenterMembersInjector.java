/*
 * Assigns the useCase field of a BindAliStatusPresenter after construction. injectMembers and the
 * instance injectUseCase each take one value from the provider per call and pass it to the static
 * injectUseCase, which does the plain field write. BindAliStatusPresenterFactory calls that same
 * static method, so both ways of creating a presenter set the field the same way.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.AliPayBindInfoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BindAliStatusPresenterMembersInjector
    implements MembersInjector<BindAliStatusPresenter> {
  private final Provider<AliPayBindInfoUseCase> useCase;

  public BindAliStatusPresenterMembersInjector(Provider<AliPayBindInfoUseCase> useCase) {
    this.useCase = useCase;
  }

  public static MembersInjector<BindAliStatusPresenter> create(
      Provider<AliPayBindInfoUseCase> useCase) {
    return new BindAliStatusPresenterMembersInjector(useCase);
  }

  @Override
  public void injectMembers(BindAliStatusPresenter instance) {
    injectUseCase(instance);
  }

  public void injectUseCase(BindAliStatusPresenter instance) {
    injectUseCase(instance, useCase.get());
  }

  public static void injectUseCase(BindAliStatusPresenter instance,
      AliPayBindInfoUseCase useCase) {
    instance.useCase=useCase;
  }
}
