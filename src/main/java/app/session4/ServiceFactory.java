package app.session4;

import RA.d_2;
import RA.h_2;

import app.meta.AppStatus;

import schedule.Synchronizer;

/**
 * Builds a SessionIdGenerator from three providers; each get() call creates a new instance.
 */
public final class ServiceFactory implements d_2 {

    private final h_2 sourceProvider;
    private final h_2 sinkProvider;
    private final h_2 configProvider;

    public ServiceFactory(h_2 aSource, h_2 aSink, h_2 aConfig) {
        sourceProvider = aSource;
        sinkProvider = aSink;
        configProvider = aConfig;
    }

    public static ServiceFactory create(h_2 aStatus, h_2 aSuspendStringSink, h_2 aSynchronizer) {
        return new ServiceFactory(aStatus, aSuspendStringSink, aSynchronizer);
    }

    /**
     * Argument order matters: the status, then the sink, then the synchronizer, as the constructor
     * expects them.
     */
    public static SessionIdGenerator provideService(AppStatus aStatus, SuspendStringSink aSyncSignal, Synchronizer aLink) {
        return new SessionIdGenerator(aStatus, aSyncSignal, aLink);
    }

    @Override
    public SessionIdGenerator get() {
        // Casts each provider's value, so a provider wired to the wrong type fails here with a
        // ClassCastException.
        return provideService((AppStatus) sourceProvider.get(), (SuspendStringSink) sinkProvider.get(), (Synchronizer) configProvider.get());
    }
}
