/*
 * Supplies a new CacheSettingsMapper on every get call. Only the provider is shared, created once
 * through the holder class on the first getInstance call.
 */
package media.cachesettings;

import app.provide.Provider;

public final class SingletonProvider
        implements Provider {

    private static abstract class Holder {

        static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    public static SingletonProvider getInstance() {
        SingletonProvider result = Holder.INSTANCE;
        return result;
    }

    public static CacheSettingsMapper create() {
        return new CacheSettingsMapper();
    }

    @Override
    public CacheSettingsMapper get() {
        return create();
    }
}
