/*
 * Dagger factory that builds a ContactsProvider from a ContextHolder and a ProviderSet. get()
 * pulls one value from each held provider and passes them to provideAuthenticated, so every get()
 * call makes a new ContactsProvider.
 */
package app.device;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.ProviderSet;
import com.ixbevex.core.model.data.system.ContextHolder;

public final class AuthenticatedFactory implements Factory {

    /**
     * Must yield a ContextHolder, because get() casts its value to that type.
     */
    private final Provider sourceProvider;
    private final Provider authProvider;

    public AuthenticatedFactory(Provider aSource, Provider aAuth) {
        sourceProvider = aSource;
        authProvider = aAuth;
    }

    public static AuthenticatedFactory create(Provider aContextHolder, Provider aProviderSet) {
        return new AuthenticatedFactory(aContextHolder, aProviderSet);
    }

    public static ContactsProvider provideAuthenticated(ContextHolder aStorage, ProviderSet aHelper) {
        return new ContactsProvider(aStorage, aHelper);
    }

    @Override
    public ContactsProvider get() {
        return provideAuthenticated((ContextHolder) sourceProvider.get(), (ProviderSet) authProvider.get());
    }
}
