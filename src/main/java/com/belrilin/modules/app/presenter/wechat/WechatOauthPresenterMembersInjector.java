/*
 * Injects WechatOauthUseCase into an existing WechatOauthPresenter. It takes the value from a
 * stored Provider in injectMembers, or from the caller in the static injectInteractor, which the
 * factory also uses.
 */
package com.belrilin.modules.app.presenter.wechat;

import com.belrilin.modules.app.domain.wechat.WechatOauthUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WechatOauthPresenterMembersInjector
    implements MembersInjector<WechatOauthPresenter> {
  private final Provider<WechatOauthUseCase> interactorProvider;

  public WechatOauthPresenterMembersInjector(Provider<WechatOauthUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<WechatOauthPresenter> create(
      Provider<WechatOauthUseCase> interactorProvider) {
    return new WechatOauthPresenterMembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(WechatOauthPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(WechatOauthPresenter instance,
      WechatOauthUseCase interactor) {
    // A plain assignment to the package-private field, so this class must sit in the presenter's
    // package to compile.
    instance.interactor = interactor;
  }
}
