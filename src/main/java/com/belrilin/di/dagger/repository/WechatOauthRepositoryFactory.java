/*
 * Supplies a WechatOauthrepository by taking an implementation from the provider and passing it
 * through the module's provide method. get() and the static provide method share one path, so a
 * caller holding only the module and an implementation can skip the factory instance. Nothing is
 * cached here: each get() asks the provider again, and whether the same object comes back is up to
 * the provider and the module.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.app.data.wechat.WechatOauthRepositoryImpl;
import com.belrilin.modules.app.repository.wechat.WechatOauthrepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps WechatOauthRepositoryImpl to the WechatOauthrepository interface through ApiModule. A null from the module throws
 * NullPointerException.
 */
public final class WechatOauthRepositoryFactory implements Factory<WechatOauthrepository> {
  /**
   * Its provideWechatOauthRepository does the actual binding; this factory only feeds it.
   */
  private final ApiModule module;

  private final Provider<WechatOauthRepositoryImpl> wechatOauthProvider;

  public WechatOauthRepositoryFactory(ApiModule module,
      Provider<WechatOauthRepositoryImpl> wechatOauthProvider) {
    this.module = module;
    this.wechatOauthProvider = wechatOauthProvider;
  }

  @Override
  public WechatOauthrepository get() {
    // The provider is resolved first, so an exception from building the implementation surfaces
    // before the module is called.
    return provideWechatOauthRepository(module, wechatOauthProvider.get());
  }

  public static WechatOauthRepositoryFactory create(ApiModule module,
      Provider<WechatOauthRepositoryImpl> wechatOauthProvider) {
    return new WechatOauthRepositoryFactory(module, wechatOauthProvider);
  }

  public static WechatOauthrepository provideWechatOauthRepository(ApiModule module,
      WechatOauthRepositoryImpl wechatOauth) {
    return Preconditions.checkNotNull(module.provideWechatOauthRepository(wechatOauth), "Cannot return null from a non-@Nullable @Provides method");
  }
}
