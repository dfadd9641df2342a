package app.analytics4;

import RA.d_2;
import RA.h_2;

import analytics.AnalyticsManager;
import app.callbacks4.ServiceProvider;
import installation.InstallationIdInteractor;

/**
 * Builds a new InstallationIdAnalyticsObserver on each get, resolving all three providers at that
 * moment.
 */
public final class ProcessorFactory implements d_2<InstallationIdAnalyticsObserver> {
    private final h_2<InstallationIdInteractor> firstProvider;
    private final h_2<AnalyticsManager> secondProvider;
    private final h_2<ServiceProvider> thirdProvider;

    public ProcessorFactory(h_2<InstallationIdInteractor> firstProvider, h_2<AnalyticsManager> secondProvider, h_2<ServiceProvider> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ProcessorFactory create(h_2<InstallationIdInteractor> firstProvider, h_2<AnalyticsManager> secondProvider, h_2<ServiceProvider> thirdProvider) {
        return new ProcessorFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Argument order must match the observer constructor: interactor, analytics manager, service
     * provider.
     */
    public static InstallationIdAnalyticsObserver createProcessor(InstallationIdInteractor installationIdInteractor, AnalyticsManager analyticsManager, ServiceProvider serviceProvider) {
        return new InstallationIdAnalyticsObserver(installationIdInteractor, analyticsManager, serviceProvider);
    }

    @Override
    public InstallationIdAnalyticsObserver get() {
        // Providers are resolved in declaration order each call, so no instance is cached here.
        return createProcessor(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
