/*
 * getInstance returns one shared factory, created lazily, but each get or create builds a new
 * VisibilityStore, so only the factory itself is shared.
 */
package app.provider.singleton;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory {
    public static VisibilityStore create() {
        return new VisibilityStore();
    }

    public static SingletonProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public VisibilityStore get() {
        return create();
    }

    private static abstract class InstanceHolder {
        static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
