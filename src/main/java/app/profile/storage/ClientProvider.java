/*
 * Acts as a stateless factory for UserProfileDataStoreSerializer. getInstance always hands out the
 * same factory, but every get() or create() call returns a new serializer, and nothing is cached
 * between calls.
 */
package app.profile.storage;

import dagger.internal.Factory;

public final class ClientProvider implements Factory {
    public static ClientProvider getInstance() {
        return ClientProvider.InstanceHolder.instance;
    }

    public static UserProfileDataStoreSerializer create() {
        return new UserProfileDataStoreSerializer();
    }

    @Override
    public UserProfileDataStoreSerializer get() {
        return create();
    }

    // Holds the shared factory, created on first access.
    private abstract static class InstanceHolder {
        static final ClientProvider instance = new ClientProvider();
    }
}
