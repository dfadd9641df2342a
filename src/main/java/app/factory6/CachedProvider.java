package app.factory6;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import app.network4.ConnectionFactory;
import app.network4.SessionComponent;

public final class CachedProvider implements d_2<SessionComponent> {

    private final h_2<ConnectionFactory> delegate;

    public CachedProvider(h_2<ConnectionFactory> delegate) {
        this.delegate = delegate;
    }

    public static CachedProvider of(h_2<ConnectionFactory> delegate) {
        return new CachedProvider(delegate);
    }

    public static SessionComponent resolve(ConnectionFactory instance) {
        // Builds a fresh component per call from the given factory and passes it through g_2.e
        // before returning.
        return g_2.e(FactoryHolder.instance.create(instance));
    }

    @Override
    public SessionComponent get() {
        // Pulls the delegate on every get, so caching depends on what the delegate itself returns.
        return resolve(delegate.get());
    }
}
