/*
 * Dagger factory that assembles a ContactsUploader from four injected providers. Each get call
 * asks every provider for a value at that moment and passes the four, in order, to the
 * ContactsUploader constructor through newInstance. newInstance can also be called directly when
 * the four dependencies are already at hand.
 */
package app.contacts.upload;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.api.BackendApi;

import app.callbacks4.ProviderSet;

import app.device.ContactsProvider;

import com.ixbevex.corestorage.model.session.SessionStorage;

public final class ComponentFactory implements Factory {

    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;

    public ComponentFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ComponentFactory create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        return new ComponentFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static ContactsUploader newInstance(ContactsProvider store, BackendApi server, SessionStorage session, ProviderSet library) {
        return new ContactsUploader(store, server, session, library);
    }

    @Override
    public ContactsUploader get() {
        // The casts fix the provider order: first must yield a ContactsProvider, second a
        // BackendApi, third a SessionStorage and fourth a ProviderSet, or get throws
        // ClassCastException.
        return newInstance((ContactsProvider) firstProvider.get(), (BackendApi) secondProvider.get(), (SessionStorage) thirdProvider.get(), (ProviderSet) fourthProvider.get());
    }
}
