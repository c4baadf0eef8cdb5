/*
 * Sets the repository field of a RedUseCase from a ZyRedRepository provider. injectMembers reads
 * the provider once per call. The static injectRepository is shared with ZyRedUseCaseFactory.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.modules.zy.repository.ZyRedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZyRedUseCaseMembersInjector implements MembersInjector<RedUseCase> {
    private final Provider<ZyRedRepository> repositoryProvider;

    public ZyRedUseCaseMembersInjector(Provider<ZyRedRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(RedUseCase instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static MembersInjector<RedUseCase> create(Provider<ZyRedRepository> repositoryProvider) {
        return new ZyRedUseCaseMembersInjector(repositoryProvider);
    }

    public static void injectRepository(RedUseCase instance, ZyRedRepository repository) {
        // Writes the field directly, so the field must be reachable from this package for this
        // line to compile.
        instance.repository = repository;
    }
}
