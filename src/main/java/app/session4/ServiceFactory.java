/*
 * Dagger factory that builds a SessionIdGenerator from an AppStatus, a SuspendStringSink and a
 * Synchronizer. It takes one value from each provider per get() and creates a new generator each
 * time.
 */
package app.session4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.meta.AppStatus;

import schedule.Synchronizer;

public final class ServiceFactory implements Factory {

    private final Provider sourceProvider;
    /**
     * Must yield a SuspendStringSink, such as SessionEventBus; get() casts its value to that
     * interface.
     */
    private final Provider sinkProvider;
    private final Provider configProvider;

    public ServiceFactory(Provider aSource, Provider aSink, Provider aConfig) {
        sourceProvider = aSource;
        sinkProvider = aSink;
        configProvider = aConfig;
    }

    public static ServiceFactory create(Provider aStatus, Provider aSuspendStringSink, Provider aSynchronizer) {
        return new ServiceFactory(aStatus, aSuspendStringSink, aSynchronizer);
    }

    /**
     * Static, so a caller holding all three values can construct a generator directly.
     */
    public static SessionIdGenerator provideService(AppStatus aStatus, SuspendStringSink aSyncSignal, Synchronizer aLink) {
        return new SessionIdGenerator(aStatus, aSyncSignal, aLink);
    }

    @Override
    public SessionIdGenerator get() {
        return provideService((AppStatus) sourceProvider.get(), (SuspendStringSink) sinkProvider.get(), (Synchronizer) configProvider.get());
    }
}
