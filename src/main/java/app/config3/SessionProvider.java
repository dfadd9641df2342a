/*
 * Dagger factory that, on each get(), resolves a ContextProvider from its delegate and wraps it in
 * a new ResourceStringProvider through the static wrap method.
 */
package app.config3;

import app.ui.ContextProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionProvider implements Factory {
    private final Provider delegate;

    public SessionProvider(Provider delegate) {
        this.delegate = delegate;
    }

    public static SessionProvider of(Provider delegate) {
        return new SessionProvider(delegate);
    }

    public static ResourceStringProvider wrap(ContextProvider contextProvider) {
        return new ResourceStringProvider(contextProvider);
    }

    @Override
    public ResourceStringProvider get() {
        return wrap((ContextProvider) delegate.get());
    }
}
