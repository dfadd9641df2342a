/*
 * Builds a DeepLinkHandler from a ContextProvider in the Dagger factory style. create or the
 * constructor stores the provider, and get resolves it and passes the value to newOrderRepository,
 * which calls the DeepLinkHandler constructor. Nothing is cached, so every get returns a new
 * handler.
 */
package app.di.providers;

import app.ui.ContextProvider;

import app.provide.Provider;

public final class OrderRepositoryProvider implements Provider<DeepLinkHandler> {
    private final dagger.internal.Provider<ContextProvider> contextManagerProvider;

    public OrderRepositoryProvider(dagger.internal.Provider<ContextProvider> contextManagerProvider) {
        this.contextManagerProvider = contextManagerProvider;
    }

    public static OrderRepositoryProvider create(dagger.internal.Provider<ContextProvider> contextManagerProvider) {
        return new OrderRepositoryProvider(contextManagerProvider);
    }

    public static DeepLinkHandler newOrderRepository(ContextProvider contextManager) {
        return new DeepLinkHandler(contextManager);
    }

    @Override
    public DeepLinkHandler get() {
        return newOrderRepository(contextManagerProvider.get());
    }
}
