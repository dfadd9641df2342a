package app.checkout2;

import RA.d_2;
import RA.h_2;

import app.api.BackendApi;
import app.callbacks4.ProviderSet;

/**
 * Builds a ServerClock from the backend API and the provider set.
 */
public final class ProfileFactory implements d_2 {
    private final h_2 tokenProvider;
    private final h_2 userProvider;

    public ProfileFactory(h_2 provider, h_2 provider2) {
        this.tokenProvider = provider;
        this.userProvider = provider2;
    }

    public static ProfileFactory create(h_2 provider, h_2 provider2) {
        return new ProfileFactory(provider, provider2);
    }

    public static ServerClock newInstance(BackendApi backendApi, ProviderSet providerSet) {
        return new ServerClock(backendApi, providerSet);
    }

    @Override
    public ServerClock get() {
        // The first provider must supply BackendApi and the second ProviderSet.
        return newInstance((BackendApi) this.tokenProvider.get(), (ProviderSet) this.userProvider.get());
    }
}
