/*
 * Supplies the cart store as a Flow by reading a MutableSharedFlow from the held provider and
 * passing it to the module's provideCartStore. A null from the module fails the not-null check
 * with a NullPointerException.
 */
package com.ixbevex.toyou.android.ui.screens.app;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import dagger.internal.Provider;

public final class CartStoreFactory implements dagger.internal.Factory {
    private final AppScreenFactory.AppModule module;
    private final Provider provider;

    public CartStoreFactory(AppScreenFactory.AppModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CartStoreFactory create(AppScreenFactory.AppModule module, Provider provider) {
        return new CartStoreFactory(module, provider);
    }

    /**
     * The module's store passes through dagger.internal.Preconditions.e before being returned.
     */
    public static Flow provide(AppScreenFactory.AppModule module, MutableSharedFlow source) {
        return (Flow) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCartStore(source));
    }

    @Override
    public Flow get() {
        // The source flow is fetched from the provider again on every call, not stored.
        return provide(this.module, (MutableSharedFlow) this.provider.get());
    }
}
