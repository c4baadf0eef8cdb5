/*
 * Performs Dagger field injection of FlashSaleListUseCase into ZySeckillListPresenter.
 * injectMembers asks the provider for a use case on each call and delegates to the static
 * injectUseCase, which the factory also calls directly. The view is not injected and still needs
 * setView.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.FlashSaleListUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZySeckillListPresenterMembersInjector implements MembersInjector<ZySeckillListPresenter> {
  private final Provider<FlashSaleListUseCase> useCaseProvider;

  public ZySeckillListPresenterMembersInjector(Provider<FlashSaleListUseCase> useCaseProvider) { 
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<ZySeckillListPresenter> create(Provider<FlashSaleListUseCase> useCaseProvider) {
    return new ZySeckillListPresenterMembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(ZySeckillListPresenter instance) {  
    injectUseCase(instance, useCaseProvider.get());
  }

  public static void injectUseCase(ZySeckillListPresenter instance, FlashSaleListUseCase useCase) {
    instance.useCase = useCase;
  }
}
