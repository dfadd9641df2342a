package com.ixbevex.toyou.android.ui.screens.app;

import KB.x_2;

import RA.g_2;

/**
 * Factory for the default cart, built from the module alone with no other inputs.
 */
public final class DefaultCartFactory implements RA.d_2 {
    private final AppScreenFactory.AppModule module;

    public DefaultCartFactory(AppScreenFactory.AppModule module) {
        this.module = module;
    }

    public static DefaultCartFactory create(AppScreenFactory.AppModule module) {
        return new DefaultCartFactory(module);
    }

    public static x_2 provide(AppScreenFactory.AppModule module) {
        // The module's result passes through g_2.e before the cast.
        return (x_2) g_2.e(module.provideDefaultCart());
    }

    @Override
    public x_2 get() {
        return provide(this.module);
    }
}
