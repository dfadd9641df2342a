package app.provider7;

/**
 * Creates a new PushDialogStore per get() from a single u2.h_2 provider.
 */
public final class SessionFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider provider;

    public SessionFactory(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static SessionFactory create(dagger.internal.Provider provider) {
        return new SessionFactory(provider);
    }

    /**
     * Direct construction path used when the store is already available.
     */
    public static PushDialogStore provide(u2.h_2 store) {
        return new PushDialogStore(store);
    }

    @Override
    public PushDialogStore get() {
        // The provider is read on each call, not once at construction.
        return provide((u2.h_2) this.provider.get());
    }
}
