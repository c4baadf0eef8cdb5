/*
 * Provides WechatOauthPresenter instances. get() calls the no-argument constructor and then
 * injects the interactor from the WechatOauthUseCase provider through
 * WechatOauthPresenterMembersInjector.
 */
package com.belrilin.modules.app.presenter.wechat;

import com.belrilin.modules.app.domain.wechat.WechatOauthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WechatOauthPresenterFactory implements Factory<WechatOauthPresenter> {
  private final Provider<WechatOauthUseCase> interactorProvider;

  public WechatOauthPresenterFactory(Provider<WechatOauthUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WechatOauthPresenter get() {
    WechatOauthPresenter instance = new WechatOauthPresenter();
    WechatOauthPresenterMembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  /**
   * Only wraps the provider; the provider is not asked for a use case until get() runs.
   */
  public static WechatOauthPresenterFactory create(
      Provider<WechatOauthUseCase> interactorProvider) {
    return new WechatOauthPresenterFactory(interactorProvider);
  }

  /** This factory creates the instance using the default, no-args constructor. */
  public static WechatOauthPresenter newInstance() {
    // No interactor is set here, so login and loginWithCode fail until one is injected.
    return new WechatOauthPresenter();
  }
}
