/*
 * Dagger factory for UriSource. get takes a ContextUriProvider from its provider and hands it to
 * provideUriSource, which has the module build the UriSource and rejects a null result. create
 * builds the factory.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.navigation4.ContextUriProvider;
import app.navigation4.UriSource;

public final class UriSourceProvider implements Factory {
    private final AppComponentImpl module;
    private final Provider contextUriProviderProvider;

    public UriSourceProvider(AppComponentImpl module, Provider contextUriProviderProvider) {
        this.module = module;
        this.contextUriProviderProvider = contextUriProviderProvider;
    }

    public static UriSourceProvider create(AppComponentImpl module, Provider contextUriProviderProvider) {
        return new UriSourceProvider(module, contextUriProviderProvider);
    }

    /**
     * The module adapts the ContextUriProvider into a UriSource, and the result passes through
     * Preconditions.e.
     */
    public static UriSource provideUriSource(AppComponentImpl module, ContextUriProvider contextUriProvider) {
        return Preconditions.checkNotNullFromProvides(module.uriSource(contextUriProvider));
    }

    @Override
    public UriSource get() {
        // The ContextUriProvider is fetched anew on every call. A provider bound to the wrong type
        // fails at this runtime cast with ClassCastException.
        return provideUriSource(module, (ContextUriProvider) contextUriProviderProvider.get());
    }
}
