/*
 * Creates ZySeckillListPresenter instances for Dagger: get() constructs one with the no-argument
 * constructor, then sets its useCase field through the members injector, fetching a
 * FlashSaleListUseCase from the provider on each call. newZySeckillListPresenter returns an
 * instance without that field set.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.FlashSaleListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZySeckillListPresenterFactory implements Factory<ZySeckillListPresenter> {
  private final Provider<FlashSaleListUseCase> useCaseProvider;

  public ZySeckillListPresenterFactory(Provider<FlashSaleListUseCase> useCaseProvider) { 
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ZySeckillListPresenter get() {  
    ZySeckillListPresenter instance = new ZySeckillListPresenter();
    // useCase must be set here because loadList and cancel call it without a check.
    ZySeckillListPresenterMembersInjector.injectUseCase(instance, useCaseProvider.get());
    return instance;
  }

  public static ZySeckillListPresenterFactory create(Provider<FlashSaleListUseCase> useCaseProvider) {
    return new ZySeckillListPresenterFactory(useCaseProvider);
  }

  /** Proxies {@link ZySeckillListPresenter#ZySeckillListPresenter()}. */
  public static ZySeckillListPresenter newZySeckillListPresenter() {
    return new ZySeckillListPresenter();
  }
}
