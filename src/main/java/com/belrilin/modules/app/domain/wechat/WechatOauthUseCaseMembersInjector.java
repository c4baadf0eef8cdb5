/*
 * Sets the package-private repository field of a WechatOauthUseCase, either from the held provider
 * in injectMembers or from a value the caller already has in the static injectRepository, which
 * the factory calls.
 */
package com.belrilin.modules.app.domain.wechat;

import com.belrilin.modules.app.repository.wechat.WechatOauthrepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WechatOauthUseCaseMembersInjector implements MembersInjector<WechatOauthUseCase> {
  private final Provider<WechatOauthrepository> repositoryProvider;

  public WechatOauthUseCaseMembersInjector(Provider<WechatOauthrepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<WechatOauthUseCase> create(Provider<WechatOauthrepository> repositoryProvider) {
    return new WechatOauthUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(WechatOauthUseCase instance) {
    // The provider is consulted on every injection rather than once.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(WechatOauthUseCase instance, WechatOauthrepository repository) {
    instance.repository = repository;
  }
}
