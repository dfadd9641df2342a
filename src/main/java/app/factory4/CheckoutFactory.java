/*
 * Dagger-style factory that builds a new OrderRepositoryImpl from three providers. create only
 * stores the providers; each get() reads a DeliveryApi, a SessionStorage and a ProviderSet, in
 * that order, and hands them to provide, which callers that already hold the values can call
 * directly.
 */
package app.factory4;

import app.api.DeliveryApi;

import app.callbacks4.ProviderSet;

import com.ixbevex.corestorage.model.session.SessionStorage;

public final class CheckoutFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider sourceProvider;
    private final dagger.internal.Provider settingsProvider;
    private final dagger.internal.Provider sessionProvider;

    public CheckoutFactory(dagger.internal.Provider sourceProvider, dagger.internal.Provider settingsProvider, dagger.internal.Provider sessionProvider) {
        this.sourceProvider = sourceProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
    }

    public static CheckoutFactory create(dagger.internal.Provider sourceProvider, dagger.internal.Provider settingsProvider, dagger.internal.Provider sessionProvider) {
        return new CheckoutFactory(sourceProvider, settingsProvider, sessionProvider);
    }

    public static OrderRepositoryImpl provide(DeliveryApi source, SessionStorage settings, ProviderSet sessionProvider) {
        return new OrderRepositoryImpl(source, settings, sessionProvider);
    }

    /**
     * No caching: every get() builds a new repository, and a provider yielding another type throws
     * ClassCastException.
     */
    @Override
    public OrderRepositoryImpl get() {
        return provide((DeliveryApi) this.sourceProvider.get(), (SessionStorage) this.settingsProvider.get(), (ProviderSet) this.sessionProvider.get());
    }
}
