package app.di.providers;

import app.ui.ContextProvider;

import app.provide.Provider;
import app.di.internal.Provider2;

/**
 * Builds a new DeepLinkHandler on each get() from the current ContextProvider.
 */
public final class OrderRepositoryProvider implements Provider<DeepLinkHandler> {
    private final Provider2<ContextProvider> dataSourceProvider;

    public OrderRepositoryProvider(Provider2<ContextProvider> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static OrderRepositoryProvider create(Provider2<ContextProvider> dataSourceProvider) {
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
