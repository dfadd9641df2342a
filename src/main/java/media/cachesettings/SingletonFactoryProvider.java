/*
 * Hands out a new CacheSettingsSerializer on every get. Only the provider itself is shared: it is
 * a single instance created lazily by a nested holder class.
 */
package media.cachesettings;

import app.provide.Provider;

public final class SingletonFactoryProvider
        implements Provider {

    /**
     * The JVM initializes this holder once, on the first getInstance call, even when calls are
     * concurrent.
     */
    private static abstract class Holder {

        static final SingletonFactoryProvider INSTANCE = new SingletonFactoryProvider();
    }

    public static SingletonFactoryProvider getInstance() {
        SingletonFactoryProvider provider = Holder.INSTANCE;
        return provider;
    }

    public static CacheSettingsSerializer create() {
        return new CacheSettingsSerializer();
    }

    @Override
    public CacheSettingsSerializer get() {
        return create();
    }
}
