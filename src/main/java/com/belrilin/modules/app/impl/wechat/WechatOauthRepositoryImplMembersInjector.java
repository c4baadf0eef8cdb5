package com.belrilin.modules.app.impl.wechat;

import com.belrilin.modules.app.data.wechat.WechatOauthRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Fills the retrofit field of a WechatOauthRepositoryImpl that already exists; injectMembers pulls
 * one Retrofit from the provider per call and hands it to injectRetrofit. The factory calls
 * injectRetrofit directly, so both paths set the field the same way.
 */
public final class WechatOauthRepositoryImplMembersInjector implements MembersInjector<WechatOauthRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public WechatOauthRepositoryImplMembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<WechatOauthRepositoryImpl> create(Provider<Retrofit> retrofitProvider) {
    return new WechatOauthRepositoryImplMembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(WechatOauthRepositoryImpl instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(WechatOauthRepositoryImpl instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
