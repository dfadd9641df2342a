/*
 * Stateless factory for GalveVoCallbacks, itself kept as one lazily created shared instance.
 */
package stories.session;

import app.provide.Provider;

public final class SingletonProvider implements Provider {

    /**
     * The holder class is initialized only on the first getInstance call, and the JVM runs class
     * initialization once under its own locking, so no explicit synchronization is needed.
     */
    private static final class SingletonHolder {
        static final SingletonProvider INSTANCE = new SingletonProvider();

        private SingletonHolder() {
        }
    }

    public static SingletonProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static GalveVoCallbacks newInstance() {
        return new GalveVoCallbacks();
    }

    /**
     * Each call returns a new GalveVoCallbacks; only the provider itself is shared.
     */
    @Override
    public GalveVoCallbacks get() {
        return newInstance();
    }
}
