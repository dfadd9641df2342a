package app.contacts.upload;

import RA.d_2;
import RA.h_2;

import app.api.BackendApi;

import app.callbacks4.ProviderSet;

import app.device.ContactsProvider;

import app.session.SessionStorage;

/**
 * Builds a new ContactsUploader on every get, pulling each dependency from its provider.
 */
public final class ComponentFactory implements d_2 {

    private final h_2 firstProvider;
    private final h_2 secondProvider;
    private final h_2 thirdProvider;
    private final h_2 fourthProvider;

    public ComponentFactory(h_2 firstProvider, h_2 secondProvider, h_2 thirdProvider, h_2 fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ComponentFactory create(h_2 firstProvider, h_2 secondProvider, h_2 thirdProvider, h_2 fourthProvider) {
        return new ComponentFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Argument order must match the constructor: contacts source, backend, session, then provider
     * set.
     */
    public static ContactsUploader newInstance(ContactsProvider store, BackendApi server, SessionStorage session, ProviderSet library) {
        return new ContactsUploader(store, server, session, library);
    }

    @Override
    public ContactsUploader get() {
        // Casts assume each provider yields the type in this position; a mismatch throws
        // ClassCastException here.
        return newInstance((ContactsProvider) firstProvider.get(), (BackendApi) secondProvider.get(), (SessionStorage) thirdProvider.get(), (ProviderSet) fourthProvider.get());
    }
}
