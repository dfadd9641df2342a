/*
 * Supplies a BaseDispatchedUseCase by taking a LoyaltyRewardStateProvider from the held provider
 * and passing it to the module's provideCartMapper. The static provide does the same work with
 * explicit arguments. A null from the module raises a NullPointerException from the not-null check
 * rather than being returned.
 */
package com.ixbevex.toyou.android.ui.screens.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.dispatch.BaseDispatchedUseCase;
import app.loyalty.LoyaltyRewardStateProvider;

public final class CartMapperFactory implements dagger.internal.Factory {
    private final AppScreenFactory.AppModule module;
    private final Provider provider;

    public CartMapperFactory(AppScreenFactory.AppModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CartMapperFactory create(AppScreenFactory.AppModule module, Provider provider) {
        return new CartMapperFactory(module, provider);
    }

    /**
     * Static entry so callers can build the use case without a factory instance; the module's
     * result passes through Preconditions.e before the cast.
     */
    public static BaseDispatchedUseCase provide(AppScreenFactory.AppModule module, LoyaltyRewardStateProvider loyaltyRewardStateProvider) {
        return (BaseDispatchedUseCase) Preconditions.checkNotNullFromProvides(module.provideCartMapper(loyaltyRewardStateProvider));
    }

    @Override
    public BaseDispatchedUseCase get() {
        // The provider is read on each call, so this factory keeps no result between calls.
        return provide(this.module, (LoyaltyRewardStateProvider) this.provider.get());
    }
}
