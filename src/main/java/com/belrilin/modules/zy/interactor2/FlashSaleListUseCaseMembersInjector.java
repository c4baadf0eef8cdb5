/*
 * Assigns the seckill repository to an existing FlashSaleListUseCase. injectMembers takes a value
 * from the provider on each call. The static injectRepository accepts one the caller already
 * holds, as FlashSaleListUseCaseFactory does.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.modules.zy.di.ZySeckillListRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlashSaleListUseCaseMembersInjector implements MembersInjector<FlashSaleListUseCase> {
    private final Provider<ZySeckillListRepositoryImpl> flashSaleRepositoryProvider;

    public FlashSaleListUseCaseMembersInjector(Provider<ZySeckillListRepositoryImpl> flashSaleRepositoryProvider) {
        this.flashSaleRepositoryProvider = flashSaleRepositoryProvider;
    }

    @Override
    public void injectMembers(FlashSaleListUseCase instance) {
        injectRepository(instance, flashSaleRepositoryProvider.get());
    }

    public static MembersInjector<FlashSaleListUseCase> create(Provider<ZySeckillListRepositoryImpl> flashSaleRepositoryProvider) {
        return new FlashSaleListUseCaseMembersInjector(flashSaleRepositoryProvider);
    }

    public static void injectRepository(FlashSaleListUseCase instance, ZySeckillListRepositoryImpl flashSaleRepository) {
        // Writes the package-private field directly. A second call overwrites the first value, and
        // passing null leaves search unable to run.
        instance.flashSaleRepository = flashSaleRepository;
    }
}
