/*
 * Dagger factory for InstallationIdAnalyticsObserver that keeps three providers and asks each of
 * them once on every get(), handing the results to the observer's constructor. create is a static
 * shortcut for the constructor. createProcessor builds the observer from values the caller already
 * has, so get() and direct callers share one construction path. Nothing is cached, so every get()
 * returns a new observer.
 */
package app.analytics4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.analytics2.AnalyticsManager;
import app.callbacks4.ServiceProvider;
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor;

public final class ProcessorFactory implements Factory<InstallationIdAnalyticsObserver> {
    private final Provider<InstallationIdInteractor> installationIdInteractorProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<ServiceProvider> serviceProviderProvider;

    public ProcessorFactory(Provider<InstallationIdInteractor> installationIdInteractorProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<ServiceProvider> serviceProviderProvider) {
        this.installationIdInteractorProvider = installationIdInteractorProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.serviceProviderProvider = serviceProviderProvider;
    }

    public static ProcessorFactory create(Provider<InstallationIdInteractor> installationIdInteractorProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<ServiceProvider> serviceProviderProvider) {
        return new ProcessorFactory(installationIdInteractorProvider, analyticsManagerProvider, serviceProviderProvider);
    }

    public static InstallationIdAnalyticsObserver createProcessor(InstallationIdInteractor installationIdInteractor, AnalyticsManager analyticsManager, ServiceProvider serviceProvider) {
        return new InstallationIdAnalyticsObserver(installationIdInteractor, analyticsManager, serviceProvider);
    }

    @Override
    public InstallationIdAnalyticsObserver get() {
        // Providers are queried left to right, in the same order the observer's constructor takes
        // its parameters. If any provider throws, no observer is built.
        return createProcessor(this.installationIdInteractorProvider.get(), this.analyticsManagerProvider.get(), this.serviceProviderProvider.get());
    }
}
