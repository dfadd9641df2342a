/*
 * Dagger factory for DeliveryLocationAnalyticsObserver that holds providers for a
 * DeliveryLocationsInteractor, an AnalyticsManager and a ProviderSet. Each get() pulls one value
 * from every provider and passes them to createStream, which only calls the constructor. Nothing
 * is cached, so every call yields a new observer. create is a static shortcut for the constructor.
 */
package app.analytics4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.analytics2.AnalyticsManager;
import app.callbacks4.ProviderSet;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

public final class StreamFactory implements Factory<DeliveryLocationAnalyticsObserver> {
    private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<ProviderSet> providerSetProvider;

    public StreamFactory(Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<ProviderSet> providerSetProvider) {
        this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.providerSetProvider = providerSetProvider;
    }

    public static StreamFactory create(Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<ProviderSet> providerSetProvider) {
        return new StreamFactory(deliveryLocationsInteractorProvider, analyticsManagerProvider, providerSetProvider);
    }

    public static DeliveryLocationAnalyticsObserver createStream(DeliveryLocationsInteractor deliveryLocationsInteractor, AnalyticsManager analyticsManager, ProviderSet providerSet) {
        return new DeliveryLocationAnalyticsObserver(deliveryLocationsInteractor, analyticsManager, providerSet);
    }

    @Override
    public DeliveryLocationAnalyticsObserver get() {
        // Arguments are resolved left to right, matching the order of the constructor's
        // parameters. A provider that throws stops construction before the observer exists.
        return createStream(this.deliveryLocationsInteractorProvider.get(), this.analyticsManagerProvider.get(), this.providerSetProvider.get());
    }
}
