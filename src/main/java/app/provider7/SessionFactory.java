/*
 * Offers PushDialogStore construction both as a static provide for callers that already hold a
 * store and as get(), which reads the DataStore from its provider on every call.
 */
package app.provider7;

/**
 * Creates a new PushDialogStore per get() from a single androidx.datastore.core.DataStore provider.
 */
public final class SessionFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider provider;

    public SessionFactory(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static SessionFactory create(dagger.internal.Provider provider) {
        return new SessionFactory(provider);
    }

    public static PushDialogStore provide(androidx.datastore.core.DataStore store) {
        return new PushDialogStore(store);
    }

    @Override
    public PushDialogStore get() {
        return provide((androidx.datastore.core.DataStore) this.provider.get());
    }
}
