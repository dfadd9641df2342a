package app.analytics4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.analytics2.AnalyticsManager;
import app.callbacks4.ProviderSet;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

/**
 * Builds a DeliveryLocationAnalyticsObserver from a locations interactor, an analytics manager and
 * a provider set.
 */
public final class StreamFactory implements Factory<DeliveryLocationAnalyticsObserver> {
    private final Provider<DeliveryLocationsInteractor> firstProvider;
    private final Provider<AnalyticsManager> secondProvider;
    private final Provider<ProviderSet> thirdProvider;

    public StreamFactory(Provider<DeliveryLocationsInteractor> firstProvider, Provider<AnalyticsManager> secondProvider, Provider<ProviderSet> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static StreamFactory create(Provider<DeliveryLocationsInteractor> firstProvider, Provider<AnalyticsManager> secondProvider, Provider<ProviderSet> thirdProvider) {
        return new StreamFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Parameter order mirrors the observer constructor; swapping providers of different types will
     * not compile, but keep the order aligned anyway.
     */
    public static DeliveryLocationAnalyticsObserver createStream(DeliveryLocationsInteractor deliveryLocationsInteractor, AnalyticsManager analyticsManager, ProviderSet providerSet) {
        return new DeliveryLocationAnalyticsObserver(deliveryLocationsInteractor, analyticsManager, providerSet);
    }

    @Override
    public DeliveryLocationAnalyticsObserver get() {
        // All three providers are resolved on every call, giving a fresh observer each time.
        return createStream(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
