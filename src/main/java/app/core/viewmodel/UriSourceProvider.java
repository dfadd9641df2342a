package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.navigation4.ContextUriProvider;
import app.navigation4.UriSource;

public final class UriSourceProvider implements d_2 {
    private final AppComponentImpl module;
    private final h_2 contextUriProviderProvider;

    public UriSourceProvider(AppComponentImpl module, h_2 contextUriProviderProvider) {
        this.module = module;
        this.contextUriProviderProvider = contextUriProviderProvider;
    }

    /**
     * Keeps the module and the ContextUriProvider provider; it is resolved only on get.
     */
    public static UriSourceProvider create(AppComponentImpl module, h_2 contextUriProviderProvider) {
        return new UriSourceProvider(module, contextUriProviderProvider);
    }

    /**
     * The module adapts the ContextUriProvider into a UriSource, and the result passes through
     * g_2.e.
     */
    public static UriSource provideUriSource(AppComponentImpl module, ContextUriProvider contextUriProvider) {
        return g_2.e(module.uriSource(contextUriProvider));
    }

    @Override
    public UriSource get() {
        return provideUriSource(module, (ContextUriProvider) contextUriProviderProvider.get());
    }
}
