package app.config3;

import app.ui.ContextProvider;

import RA.d_2;
import RA.h_2;

/**
 * Builds a new ResourceStringProvider on each get(); the delegate must yield a ContextProvider.
 */
public final class SessionProvider implements d_2 {
    private final h_2 delegate;

    public SessionProvider(h_2 delegate) {
        this.delegate = delegate;
    }

    public static SessionProvider of(h_2 delegate) {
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
