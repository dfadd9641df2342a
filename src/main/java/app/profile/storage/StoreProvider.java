/*
 * Acts as a stateless factory for UserProfileProtoConverter. getInstance always hands out the same
 * factory, but every get() or create() call returns a new converter, and nothing is cached between
 * calls.
 */
package app.profile.storage;

import dagger.internal.Factory;

public final class StoreProvider implements Factory {
    public static StoreProvider getInstance() {
        return StoreProvider.InstanceHolder.instance;
    }

    public static UserProfileProtoConverter create() {
        return new UserProfileProtoConverter();
    }

    @Override
    public UserProfileProtoConverter get() {
        return create();
    }

    // Holds the shared factory, created on first access.
    private abstract static class InstanceHolder {
        static final StoreProvider instance = new StoreProvider();
    }
}
