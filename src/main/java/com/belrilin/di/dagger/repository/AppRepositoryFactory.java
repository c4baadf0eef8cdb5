/*
 * Produces an AppRepository by taking an AppRepositoryImpl from its provider and passing it
 * through ApiModule.provideAppRepository. The static create() and provideAppRepository() offer the
 * same steps without an instance.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.app.remote.AppRepositoryImpl;
import com.belrilin.modules.app.repository.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppRepositoryFactory implements Factory<AppRepository> {
  private final ApiModule module;

  private final Provider<AppRepositoryImpl> appRepositoryProvider;

  public AppRepositoryFactory(ApiModule module,
      Provider<AppRepositoryImpl> appRepositoryProvider) {
    this.module = module;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public AppRepository get() {
    return provideAppRepository(module, appRepositoryProvider.get());
  }

  public static AppRepositoryFactory create(ApiModule module,
      Provider<AppRepositoryImpl> appRepositoryProvider) {
    return new AppRepositoryFactory(module, appRepositoryProvider);
  }

  public static AppRepository provideAppRepository(ApiModule module,
      AppRepositoryImpl appRepository) {
    // Throws NullPointerException carrying this message if the module returns null, so a null
    // repository never reaches the injection site.
    return Preconditions.checkNotNull(module.provideAppRepository(appRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
