/*
 * Supplies a ZySearchResultRepository: get() takes a ZySearchResultRepositoryImpl from
 * searchResultProvider and passes it through the module's provideZySearchResultRepository. The
 * static create and provide methods offer the same steps without needing a factory instance, and
 * get() simply combines them with the stored fields. No instance is kept between calls, so
 * repeated get() calls depend on the provider for any sharing.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.zy.di.ZySearchResultRepositoryImpl;
import com.belrilin.modules.zy.repository.ZySearchResultRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps ZySearchResultRepositoryImpl to the ZySearchResultRepository interface through ApiModule. A null from the module throws
 * NullPointerException.
 */
public final class ZySearchResultRepositoryFactory implements Factory<ZySearchResultRepository> {
  private final ApiModule module;

  private final Provider<ZySearchResultRepositoryImpl> searchResultProvider;

  public ZySearchResultRepositoryFactory(ApiModule module, Provider<ZySearchResultRepositoryImpl> searchResultProvider) {
    this.module = module;
    this.searchResultProvider = searchResultProvider;
  }

  @Override
  public ZySearchResultRepository get() {
    // Provider first, module second; an exception in either reaches the caller of get() directly.
    return provideZySearchResultRepository(module, searchResultProvider.get());
  }

  public static ZySearchResultRepositoryFactory create(ApiModule module, Provider<ZySearchResultRepositoryImpl> searchResultProvider) {
    return new ZySearchResultRepositoryFactory(module, searchResultProvider);
  }

  public static ZySearchResultRepository provideZySearchResultRepository(ApiModule module, ZySearchResultRepositoryImpl searchResult) {
    // The implementation is handed to the module as is, even if the provider returned null; the
    // check covers only the module's result.
    return Preconditions.checkNotNull(module.provideZySearchResultRepository(searchResult), "Cannot return null from a non-@Nullable @Provides method");
  }
}
