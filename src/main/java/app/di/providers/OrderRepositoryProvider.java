package app.di.providers;

import app.ui.ContextProvider;

import app.provide.Provider;

/**
 * Builds a new DeepLinkHandler on each get() from the current ContextProvider.
 */
public final class OrderRepositoryProvider implements Provider<DeepLinkHandler> {
    private final dagger.internal.Provider<ContextProvider> dataSourceProvider;

    public OrderRepositoryProvider(dagger.internal.Provider<ContextProvider> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static OrderRepositoryProvider create(dagger.internal.Provider<ContextProvider> dataSourceProvider) {
        return new OrderRepositoryProvider(dataSourceProvider);
    }

    /**
     * Static form for callers that already hold a ContextProvider instance.
     */
    public static DeepLinkHandler newOrderRepository(ContextProvider dataSource) {
        return new DeepLinkHandler(dataSource);
    }

    @Override
    public DeepLinkHandler get() {
        return newOrderRepository(dataSourceProvider.get());
    }
}
