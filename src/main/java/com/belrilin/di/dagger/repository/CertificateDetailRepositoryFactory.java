/*
 * Builds a CertificateDetailRepository by fetching a CertificateDetailRepositoryImpl from the
 * provider and passing it to ApiModule.provideCertificateDetailRepository, rejecting a null
 * return. create() is a static shortcut for the constructor, and the static provide method lets
 * callers run the module step with an impl they already have.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.app.remote.CertificateDetailRepositoryImpl;
import com.belrilin.modules.app.repository.CertificateDetailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CertificateDetailRepositoryFactory implements Factory<CertificateDetailRepository> {
  private final ApiModule module;

  private final Provider<CertificateDetailRepositoryImpl> certificateDetailProvider;

  public CertificateDetailRepositoryFactory(ApiModule module,
      Provider<CertificateDetailRepositoryImpl> certificateDetailProvider) {
    this.module = module;
    this.certificateDetailProvider = certificateDetailProvider;
  }

  @Override
  public CertificateDetailRepository get() {
    // The provider is called first and the module second. Because no result is stored, two calls
    // may return different objects unless the provider or module reuses one.
    return provideCertificateDetailRepository(module, certificateDetailProvider.get());
  }

  public static CertificateDetailRepositoryFactory create(ApiModule module,
      Provider<CertificateDetailRepositoryImpl> certificateDetailProvider) {
    return new CertificateDetailRepositoryFactory(module, certificateDetailProvider);
  }

  public static CertificateDetailRepository provideCertificateDetailRepository(ApiModule module,
      CertificateDetailRepositoryImpl certificateDetail) {
    return Preconditions.checkNotNull(module.provideCertificateDetailRepository(certificateDetail), "Cannot return null from a non-@Nullable @Provides method");
  }
}
