/*
 * Sets the ZyIndexRepository field of IndexUseCase, which the class receives by field injection
 * rather than through its constructor. injectMembers reads the provider on each call. The static
 * injectRepository is the path IndexUseCase_Factory uses, with a value it already holds.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.modules.zy.repository.ZyIndexRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 功能描述: 首页相关接口
 */
public final class IndexUseCase_MembersInjector
    implements MembersInjector<IndexUseCase> {
  private final Provider<ZyIndexRepository> repositoryProvider;

  public IndexUseCase_MembersInjector(Provider<ZyIndexRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<IndexUseCase> create(
      Provider<ZyIndexRepository> repositoryProvider) {
    return new IndexUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(IndexUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(IndexUseCase instance,
      ZyIndexRepository repository) {
    // A plain assignment to a package-private field; the use case can make requests only after
    // this has run.
    instance.repository = repository;
  }
}
