/*
 * Yields a CollectListRepository. The injected provider supplies a CollectListRepositoryImpl,
 * ApiModule.provideCollectListRepository converts it, and the result is null-checked before being
 * returned. The static create() and provide method repeat these steps for callers that hold no
 * factory instance.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.app.remote.CollectListRepositoryImpl;
import com.belrilin.modules.app.repository.CollectListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectListRepositoryFactory implements Factory<CollectListRepository> {
  private final ApiModule module;

  private final Provider<CollectListRepositoryImpl> collectListProvider;

  public CollectListRepositoryFactory(ApiModule module,
      Provider<CollectListRepositoryImpl> collectListProvider) {
    this.module = module;
    this.collectListProvider = collectListProvider;
  }

  @Override
  public CollectListRepository get() {
    // No field caches the outcome, so the scoping of the repository rests with the provider and
    // module.
    return provideCollectListRepository(module, collectListProvider.get());
  }

  public static CollectListRepositoryFactory create(ApiModule module,
      Provider<CollectListRepositoryImpl> collectListProvider) {
    return new CollectListRepositoryFactory(module, collectListProvider);
  }

  public static CollectListRepository provideCollectListRepository(ApiModule module,
      CollectListRepositoryImpl collectList) {
    return Preconditions.checkNotNull(module.provideCollectListRepository(collectList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
