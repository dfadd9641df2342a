package app.device;

import RA.d_2;
import RA.h_2;

import app.callbacks4.ProviderSet;
import app.common.ContextHolder;

/**
 * Each get() builds a new ContactsProvider from a ContextHolder and a ProviderSet.
 */
public final class AuthenticatedFactory implements d_2 {

    private final h_2 sourceProvider;
    private final h_2 authProvider;

    public AuthenticatedFactory(h_2 aSource, h_2 aAuth) {
        sourceProvider = aSource;
        authProvider = aAuth;
    }

    public static AuthenticatedFactory create(h_2 aContextHolder, h_2 aProviderSet) {
        return new AuthenticatedFactory(aContextHolder, aProviderSet);
    }

    public static ContactsProvider provideAuthenticated(ContextHolder aStorage, ProviderSet aHelper) {
        return new ContactsProvider(aStorage, aHelper);
    }

    @Override
    public ContactsProvider get() {
        // The order of the casts must match the order of the constructor parameters.
        return provideAuthenticated((ContextHolder) sourceProvider.get(), (ProviderSet) authProvider.get());
    }
}
