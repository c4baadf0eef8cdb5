/*
 * Sets the repository field of a CertificateDetailUseCase from a provider. The static
 * injectRepository is shared with CertificateDetailUseCase_Factory, which calls it straight after
 * construction, while injectMembers serves instances built some other way.
 */
package com.belrilin.modules.app.domain;

import com.belrilin.modules.app.remote.CertificateDetailRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificateDetailUseCaseMembersInjector implements MembersInjector<CertificateDetailUseCase> {
  private final Provider<CertificateDetailRepositoryImpl> repositoryProvider;

  public CertificateDetailUseCaseMembersInjector(Provider<CertificateDetailRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CertificateDetailUseCase> create(Provider<CertificateDetailRepositoryImpl> repositoryProvider) {
    return new CertificateDetailUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CertificateDetailUseCase instance) {
    // Each call resolves the provider again; what it returns replaces any repository set earlier.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(CertificateDetailUseCase instance, CertificateDetailRepositoryImpl repository) {
    // Direct field write, possible because the field is package-private in the same package; null
    // is not rejected.
    instance.repository = repository;
  }
}
