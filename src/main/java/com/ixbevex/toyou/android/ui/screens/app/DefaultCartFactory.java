/*
 * Supplies the default cart MutableSharedFlow straight from the module's provideDefaultCart, which
 * takes no inputs, so this factory holds only the module.
 */
package com.ixbevex.toyou.android.ui.screens.app;

import kotlinx.coroutines.flow.MutableSharedFlow;

import dagger.internal.Preconditions;

public final class DefaultCartFactory implements dagger.internal.Factory {
    private final AppScreenFactory.AppModule module;

    public DefaultCartFactory(AppScreenFactory.AppModule module) {
        this.module = module;
    }

    public static DefaultCartFactory create(AppScreenFactory.AppModule module) {
        return new DefaultCartFactory(module);
    }

    public static MutableSharedFlow provide(AppScreenFactory.AppModule module) {
        // The module's result passes through Preconditions.e before the cast.
        return (MutableSharedFlow) Preconditions.checkNotNullFromProvides(module.provideDefaultCart());
    }

    @Override
    public MutableSharedFlow get() {
        // Each call goes back to the module; a null result ends in a NullPointerException, not a
        // null return.
        return provide(this.module);
    }
}
