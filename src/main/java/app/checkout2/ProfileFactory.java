/*
 * Builds a new ServerClock on every get call from two providers, one yielding BackendApi and the
 * other ProviderSet.
 */
package app.checkout2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.api.BackendApi;
import app.callbacks4.ProviderSet;

public final class ProfileFactory implements Factory {
    private final Provider tokenProvider;
    private final Provider userProvider;

    /**
     * The first provider, stored as tokenProvider, must yield a BackendApi and the second a
     * ProviderSet.
     */
    public ProfileFactory(Provider provider, Provider provider2) {
        this.tokenProvider = provider;
        this.userProvider = provider2;
    }

    public static ProfileFactory create(Provider provider, Provider provider2) {
        return new ProfileFactory(provider, provider2);
    }

    public static ServerClock newInstance(BackendApi backendApi, ProviderSet providerSet) {
        return new ServerClock(backendApi, providerSet);
    }

    @Override
    public ServerClock get() {
        return newInstance((BackendApi) this.tokenProvider.get(), (ProviderSet) this.userProvider.get());
    }
}
