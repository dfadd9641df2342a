/*
 * Supplies a fresh ClientMessageCodec on every get() through create(), while getInstance() returns
 * one shared provider that the nested holder class creates on first use.
 */
package app.di.providers3;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
    public static RepositoryProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ClientMessageCodec create() {
        return new ClientMessageCodec();
    }

    @Override
    public ClientMessageCodec get() {
        return create();
    }

    private static abstract class InstanceHolder {
        static final RepositoryProvider INSTANCE = new RepositoryProvider();
    }
}
