package app.analytics4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.analytics2.AnalyticsManager;
import app.callbacks4.ServiceProvider;
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor;

/**
 * Builds a new InstallationIdAnalyticsObserver on each get, resolving all three providers at that
 * moment.
 */
public final class ProcessorFactory implements Factory<InstallationIdAnalyticsObserver> {
    private final Provider<InstallationIdInteractor> firstProvider;
    private final Provider<AnalyticsManager> secondProvider;
    private final Provider<ServiceProvider> thirdProvider;

    public ProcessorFactory(Provider<InstallationIdInteractor> firstProvider, Provider<AnalyticsManager> secondProvider, Provider<ServiceProvider> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ProcessorFactory create(Provider<InstallationIdInteractor> firstProvider, Provider<AnalyticsManager> secondProvider, Provider<ServiceProvider> thirdProvider) {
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
