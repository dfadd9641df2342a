package com.ixbevex.toyou.android.ui.screens.app;

import RA.g_2;
import RA.h_2;
import app.dispatch.BaseDispatchedUseCase;
import app.loyalty.LoyaltyRewardStateProvider;

/**
 * Factory that builds the cart mapper use case from the module, pulling the loyalty reward state
 * from the given provider on every call.
 */
public final class CartMapperFactory implements RA.d_2 {
    private final AppScreenFactory.AppModule module;
    private final h_2 provider;

    public CartMapperFactory(AppScreenFactory.AppModule module, h_2 provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CartMapperFactory create(AppScreenFactory.AppModule module, h_2 provider) {
        return new CartMapperFactory(module, provider);
    }

    /**
     * Static entry so callers can build the use case without a factory instance; the module's
     * result passes through g_2.e before the cast.
     */
    public static BaseDispatchedUseCase provide(AppScreenFactory.AppModule module, LoyaltyRewardStateProvider loyaltyRewardStateProvider) {
        return (BaseDispatchedUseCase) g_2.e(module.provideCartMapper(loyaltyRewardStateProvider));
    }

    @Override
    public BaseDispatchedUseCase get() {
        // Each get asks the provider afresh, so no mapper is cached here.
        return provide(this.module, (LoyaltyRewardStateProvider) this.provider.get());
    }
}
