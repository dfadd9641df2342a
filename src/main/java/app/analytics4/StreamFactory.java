package app.analytics4;

import RA.d_2;
import RA.h_2;

import analytics.AnalyticsManager;
import app.callbacks4.ProviderSet;
import cart.recommendation2.DeliveryLocationsInteractor;

/**
 * Builds a DeliveryLocationAnalyticsObserver from a locations interactor, an analytics manager and
 * a provider set.
 */
public final class StreamFactory implements d_2<DeliveryLocationAnalyticsObserver> {
    private final h_2<DeliveryLocationsInteractor> firstProvider;
    private final h_2<AnalyticsManager> secondProvider;
    private final h_2<ProviderSet> thirdProvider;

    public StreamFactory(h_2<DeliveryLocationsInteractor> firstProvider, h_2<AnalyticsManager> secondProvider, h_2<ProviderSet> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static StreamFactory create(h_2<DeliveryLocationsInteractor> firstProvider, h_2<AnalyticsManager> secondProvider, h_2<ProviderSet> thirdProvider) {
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
