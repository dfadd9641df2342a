/*
 * Supplies a SessionComponent through Dagger's Factory contract. get pulls a ConnectionFactory
 * from the injected provider and hands it to the static resolve. resolve builds the component from
 * that factory and runs it through Dagger's provides null check, which throws if the result is
 * null.
 */
package app.factory6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.network4.ConnectionFactory;
import app.network4.SessionComponent;

public final class CachedProvider implements Factory<SessionComponent> {

    private final Provider<ConnectionFactory> delegate;

    public CachedProvider(Provider<ConnectionFactory> delegate) {
        this.delegate = delegate;
    }

    public static CachedProvider of(Provider<ConnectionFactory> delegate) {
        return new CachedProvider(delegate);
    }

    public static SessionComponent resolve(ConnectionFactory instance) {
        // Builds a fresh component per call from the given factory and passes it through Preconditions.e
        // before returning.
        return Preconditions.checkNotNullFromProvides(FactoryHolder.Companion.create(instance));
    }

    @Override
    public SessionComponent get() {
        return resolve(delegate.get());
    }
}
