package app.checkout2;

import RA.d_2;
import RA.h_2;

import app.callback.Listener;
import app.callbacks4.ProviderSet;
import app.location.LocationInteractor;
import cart.recommendation2.DeliveryLocationsInteractor;
import schedule.TimeSlotProvider;

/**
 * Builds a new FeatureToggles on every get() call from five injected providers.
 */
public final class FeatureTogglesFactory implements d_2 {
    private final h_2 accountProvider;
    private final h_2 analyticsProvider;
    private final h_2 sessionProvider;
    private final h_2 settingsProvider;
    private final h_2 walletProvider;

    /**
     * The fields are named by role, not by type: the order here must match the argument order of
     * newInstance.
     */
    public FeatureTogglesFactory(h_2 provider, h_2 provider2, h_2 provider3, h_2 provider4, h_2 provider5) {
        this.accountProvider = provider;
        this.settingsProvider = provider2;
        this.walletProvider = provider3;
        this.analyticsProvider = provider4;
        this.sessionProvider = provider5;
    }

    public static FeatureTogglesFactory create(h_2 provider, h_2 provider2, h_2 provider3, h_2 provider4, h_2 provider5) {
        return new FeatureTogglesFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static FeatureToggles newInstance(Listener listener, TimeSlotProvider timeSlotProvider, DeliveryLocationsInteractor deliveryLocationsInteractor, LocationInteractor locationInteractor, ProviderSet providerSet) {
        return new FeatureToggles(listener, timeSlotProvider, deliveryLocationsInteractor, locationInteractor, providerSet);
    }

    /**
     * Each provider is cast to the type in its argument slot; a mismatched provider fails with
     * ClassCastException at this point, not at wiring time.
     */
    @Override
    public FeatureToggles get() {
        return newInstance((Listener) this.accountProvider.get(), (TimeSlotProvider) this.settingsProvider.get(), (DeliveryLocationsInteractor) this.walletProvider.get(), (LocationInteractor) this.analyticsProvider.get(), (ProviderSet) this.sessionProvider.get());
    }
}
