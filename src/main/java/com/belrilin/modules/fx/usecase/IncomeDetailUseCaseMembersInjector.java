/*
 * Sets the repository on an IncomeDetailUseCase that is already built. The instance
 * injectRepository draws a new value from the provider on each call and forwards it to the static
 * overload, which the factory also calls directly. injectMembers simply runs that instance path.
 */
package com.belrilin.modules.fx.usecase;

import com.belrilin.modules.fx.repository.FxIncomeDetailRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeDetailUseCaseMembersInjector implements MembersInjector<IncomeDetailUseCase> {
  private final Provider<FxIncomeDetailRepository> repositoryProvider;

  public IncomeDetailUseCaseMembersInjector(Provider<FxIncomeDetailRepository> repositoryProvider) {

    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<IncomeDetailUseCase> create(Provider<FxIncomeDetailRepository> repositoryProvider) {
      return new IncomeDetailUseCaseMembersInjector(
            repositoryProvider);
  }

  @Override
  public void injectMembers(IncomeDetailUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(IncomeDetailUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(IncomeDetailUseCase instance,
      FxIncomeDetailRepository repository) {
    // This direct write depends on the field being package-private and on this class sitting in
    // the same package.
    instance.repository = repository;
  }
}
