/*
 * Builds an AppStateFlowSource around the AppStatus that the wrapped provider yields. get() reads
 * the provider and constructs a new AppStateFlowSource on every call. createComponent does the
 * same with a status passed in directly.
 */
package app.engagement;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.meta.AppStatus;

public final class SessionProviderFactory implements Factory {
    private final Provider provider;

    public SessionProviderFactory(Provider provider) {
        this.provider = provider;
    }

    public static SessionProviderFactory of(Provider provider) {
        return new SessionProviderFactory(provider);
    }

    public static AppStateFlowSource createComponent(AppStatus status) {
        return new AppStateFlowSource(status);
    }

    @Override
    public AppStateFlowSource get() {
        return createComponent((AppStatus) provider.get());
    }
}
