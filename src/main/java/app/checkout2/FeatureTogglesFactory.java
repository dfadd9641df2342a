/*
 * Produces a new FeatureToggles object on each get call from five providers, following the same
 * create / newInstance / get pattern as its sibling factories. The types of the values pulled in
 * get are what connect each provider to a constructor parameter, and they do not match the field
 * names.
 */
package app.checkout2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callback.Listener;
import app.callbacks4.ProviderSet;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import schedule.TimeSlotProvider;
import com.ixbevex.coreentity.entity.settings.FeatureToggles;

public final class FeatureTogglesFactory implements Factory {
    private final Provider accountProvider;
    private final Provider analyticsProvider;
    private final Provider sessionProvider;
    private final Provider settingsProvider;
    private final Provider walletProvider;

    /**
     * Expected yields in order: Listener, TimeSlotProvider, DeliveryLocationsInteractor,
     * LocationInteractor, ProviderSet. The walletProvider slot, for instance, carries the
     * DeliveryLocationsInteractor.
     */
    public FeatureTogglesFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.accountProvider = provider;
        this.settingsProvider = provider2;
        this.walletProvider = provider3;
        this.analyticsProvider = provider4;
        this.sessionProvider = provider5;
    }

    public static FeatureTogglesFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new FeatureTogglesFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Constructs FeatureToggles directly from resolved dependencies, so it can be used without any
     * Provider.
     */
    public static FeatureToggles newInstance(Listener listener, TimeSlotProvider timeSlotProvider, DeliveryLocationsInteractor deliveryLocationsInteractor, LocationInteractor locationInteractor, ProviderSet providerSet) {
        return new FeatureToggles(listener, timeSlotProvider, deliveryLocationsInteractor, locationInteractor, providerSet);
    }

    @Override
    public FeatureToggles get() {
        // Every call resolves all five providers anew, so any caching depends on how those
        // providers were bound.
        return newInstance((Listener) this.accountProvider.get(), (TimeSlotProvider) this.settingsProvider.get(), (DeliveryLocationsInteractor) this.walletProvider.get(), (LocationInteractor) this.analyticsProvider.get(), (ProviderSet) this.sessionProvider.get());
    }
}
