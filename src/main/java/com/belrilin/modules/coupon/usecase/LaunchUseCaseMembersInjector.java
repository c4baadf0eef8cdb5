/*
 * Writes the launchRepository field of a LaunchUseCase, using the held provider through
 * injectMembers and injectRepository, or a caller-supplied value through the static setRepository
 * that the factory uses.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.modules.coupon.impl.LaunchRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchUseCaseMembersInjector implements MembersInjector<LaunchUseCase> {
  private final Provider<LaunchRepositoryImpl> launchRepositoryProvider;

  public LaunchUseCaseMembersInjector(
      Provider<LaunchRepositoryImpl> launchRepositoryProvider) {
    this.launchRepositoryProvider = launchRepositoryProvider;
  }

  public static MembersInjector<LaunchUseCase> create(
      Provider<LaunchRepositoryImpl> launchRepositoryProvider) {
    return new LaunchUseCaseMembersInjector(launchRepositoryProvider);
  }

  @Override
  public void injectMembers(LaunchUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(LaunchUseCase instance) {
    // The provider is asked anew on each call; the field is package-private, so this same-package
    // class may assign it directly.
    instance.launchRepository = launchRepositoryProvider.get();
  }

  public static void setRepository(
      LaunchUseCase instance, LaunchRepositoryImpl launchRepository) {
    instance.launchRepository = launchRepository;
  }
}
