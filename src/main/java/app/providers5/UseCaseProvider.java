package app.providers5;

import RA.d_2;
import RA.h_2;

import api.BackendApi;
import app.callbacks4.MediaStorage;
import app.callbacks4.ProviderSet;

import session.SessionStorage;

/**
 * Factory that builds a new UserProfileRepository on every get call from four injected providers.
 */
public final class UseCaseProvider implements d_2 {
    private final h_2 firstProvider;
    private final h_2 secondProvider;
    private final h_2 thirdProvider;
    private final h_2 fourthProvider;

    public UseCaseProvider(h_2 firstProvider, h_2 secondProvider, h_2 thirdProvider, h_2 fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static UseCaseProvider create(h_2 firstProvider, h_2 secondProvider, h_2 thirdProvider, h_2 fourthProvider) {
        return new UseCaseProvider(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static UserProfileRepository createInstance(MediaStorage firstProvider, SessionStorage secondProvider, BackendApi thirdProvider, ProviderSet fourthProvider) {
        return new UserProfileRepository(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    @Override
    public UserProfileRepository get() {
        // The casts assume the providers were wired in this exact order: media storage, session
        // storage, backend api, provider set; a swapped provider fails with a cast error here.
        return createInstance((MediaStorage) firstProvider.get(), (SessionStorage) secondProvider.get(), (BackendApi) thirdProvider.get(), (ProviderSet) fourthProvider.get());
    }
}
