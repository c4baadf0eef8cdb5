/*
 * Yields an IndexRedListRepository from a RedRepositoryImpl: the provider supplies the impl,
 * ApiModule.provideIndexRedListRepository converts it, and a null result throws. create() and the
 * static provide method give the same path to callers without an instance.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.app.data.nrw.RedRepositoryImpl;
import com.belrilin.modules.app.repository.nrw.IndexRedListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndexRedListRepositoryFactory implements Factory<IndexRedListRepository> {
  private final ApiModule module;

  /**
   * Typed as RedRepositoryImpl, not an IndexRedList-named class; the module method decides how
   * that impl becomes an IndexRedListRepository.
   */
  private final Provider<RedRepositoryImpl> indexRedListProvider;

  public IndexRedListRepositoryFactory(ApiModule module,
      Provider<RedRepositoryImpl> indexRedListProvider) {
    this.module = module;
    this.indexRedListProvider = indexRedListProvider;
  }

  @Override
  public IndexRedListRepository get() {
    return provideIndexRedListRepository(module, indexRedListProvider.get());
  }

  public static IndexRedListRepositoryFactory create(ApiModule module,
      Provider<RedRepositoryImpl> indexRedListProvider) {
    return new IndexRedListRepositoryFactory(module, indexRedListProvider);
  }

  public static IndexRedListRepository provideIndexRedListRepository(ApiModule module,
      RedRepositoryImpl indexRedList) {
    return Preconditions.checkNotNull(module.provideIndexRedListRepository(indexRedList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
