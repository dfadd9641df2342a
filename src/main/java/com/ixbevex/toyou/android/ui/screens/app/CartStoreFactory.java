package com.ixbevex.toyou.android.ui.screens.app;

import KB.g_2;
import KB.x_2;

import RA.h_2;

/**
 * Factory for the cart store; its only input comes from the provider, fetched anew on each get.
 */
public final class CartStoreFactory implements RA.d_2 {
    private final AppScreenFactory.AppModule module;
    private final h_2 provider;

    public CartStoreFactory(AppScreenFactory.AppModule module, h_2 provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CartStoreFactory create(AppScreenFactory.AppModule module, h_2 provider) {
        return new CartStoreFactory(module, provider);
    }

    /**
     * The module's store passes through RA.g_2.e before being returned.
     */
    public static g_2 provide(AppScreenFactory.AppModule module, x_2 source) {
        return (g_2) RA.g_2.e(module.provideCartStore(source));
    }

    @Override
    public g_2 get() {
        return provide(this.module, (x_2) this.provider.get());
    }
}
