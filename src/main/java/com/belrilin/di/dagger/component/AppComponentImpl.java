/*
 * Implements AppComponent by turning each AppModule-backed factory into a memoized provider inside
 * initialize, then answering every getter with that provider's get(). A builder must receive an
 * AppModule before build(), and the constructor reads it once. Objects are created lazily on the
 * first getter call and reused for the lifetime of that component instance. Building two
 * components therefore yields two separate sets of singletons.
 */
package com.belrilin.di.dagger.component;

import android.content.Context;

import com.google.gson.Gson;
import com.belrilin.di.dagger.repository.AppModule;
import com.belrilin.di.dagger.repository.ContextFactory;
import com.belrilin.di.dagger.repository.GsonFactory;
import com.belrilin.di.dagger.repository.PostExecutionThreadFactory;
import com.belrilin.di.dagger.repository.RetrofitBuilderFactory;
import com.belrilin.di.dagger.repository.RetrofitFactory;
import com.belrilin.di.dagger.repository.ThreadExecutorFactory;
import com.belrilin.di.dagger.repository.XsjAppFactory;
import com.belrilin.di.executor.AndroidPostExecutionThread;
import com.belrilin.di.executor.AndroidPostExecutionThread_Factory;
import com.belrilin.di.executor.BackgroundThreadExecutor_Factory;
import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  private Provider<XsjApp> xsjAppProvider;

  private Provider<Context> contextProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<AndroidPostExecutionThread> androidPostExecutionThreadProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Retrofit.Builder> retrofitapibuilderProvider;

  private Provider<Retrofit> retrofitapi_splashProvider;

  private AppComponentImpl(AppComponentBuilder builder) {
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {

    // Every provider is wrapped in DoubleCheck, which locks on the first get() so concurrent
    // callers still see one instance; this is what gives the @Singleton scope.
    this.xsjAppProvider = DoubleCheck.provider(XsjAppFactory.create(builder.appModule));
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
    // The background executor factory is handed in unwrapped; only the ThreadExecutor that
    // ThreadExecutorFactory yields is cached.
    this.threadExecutorProvider =
        DoubleCheck.provider(
            ThreadExecutorFactory.create(
                builder.appModule, BackgroundThreadExecutor_Factory.create()));
    // Must be assigned before postExecutionThreadProvider, which captures this field's value;
    // moving it below would pass null into that factory.
    this.androidPostExecutionThreadProvider = DoubleCheck.provider(AndroidPostExecutionThread_Factory.create());
    // Two cached layers: the AndroidPostExecutionThread instance and the PostExecutionThread this
    // factory returns are each built only once.
    this.postExecutionThreadProvider =
        DoubleCheck.provider(
            PostExecutionThreadFactory.create(
                builder.appModule, androidPostExecutionThreadProvider));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.appModule));
    this.retrofitapibuilderProvider = DoubleCheck.provider(RetrofitBuilderFactory.create(builder.appModule));
    // RetrofitFactory is built from the module alone, not from retrofitapibuilderProvider, so
    // getRetrofit() and getRetrofitBuilder() go through separate providers.
    this.retrofitapi_splashProvider = DoubleCheck.provider(RetrofitFactory.create(builder.appModule));
  }

  @Override
  public void inject(BaseActivity baseActivity) {

  }

  @Override
  public XsjApp getXsjApp() {
    return xsjAppProvider.get();
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public ThreadExecutor getThreadExecutor() {
    return threadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread getPostExecutionThread() {
    return postExecutionThreadProvider.get();
  }

  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  @Override
  public Retrofit.Builder getRetrofitBuilder() {
    return retrofitapibuilderProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return retrofitapi_splashProvider.get();
  }

  public static final class AppComponentBuilder {
    private AppModule appModule;

    private AppComponentBuilder() {}

    public AppComponent build() {
      // appModule(...) already rejects null, so this only fires when the setter was never called.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    public AppComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
