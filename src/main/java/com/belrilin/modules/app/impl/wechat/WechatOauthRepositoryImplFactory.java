/*
 * Dagger factory for WechatOauthRepositoryImpl: each get() makes a new instance with the
 * no-argument constructor and then sets its retrofit field from retrofitProvider. newInstance
 * alone returns an object whose retrofit is still unset.
 */
package com.belrilin.modules.app.impl.wechat;

import com.belrilin.modules.app.data.wechat.WechatOauthRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WechatOauthRepositoryImplFactory implements Factory<WechatOauthRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public WechatOauthRepositoryImplFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WechatOauthRepositoryImpl get() {
    WechatOauthRepositoryImpl instance = newInstance();
    // This must run before the instance is returned, because without it the repository has no
    // Retrofit to create its service from.
    WechatOauthRepositoryImplMembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static WechatOauthRepositoryImplFactory create(Provider<Retrofit> retrofitProvider) {
    return new WechatOauthRepositoryImplFactory(retrofitProvider);
  }

  public static WechatOauthRepositoryImpl newInstance() {
    return new WechatOauthRepositoryImpl();
  }
}
