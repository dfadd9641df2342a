/*
 * Dagger factory that builds a FeatureTogglesStore from a FeatureGateFactory and a ProviderSet,
 * each taken from its own provider.
 */
package app.pair;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.ProviderSet;
import features.FeatureGateFactory;

public final class PairProvider implements Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public PairProvider(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairProvider of(Provider firstProvider, Provider secondProvider) {
        return new PairProvider(firstProvider, secondProvider);
    }

    public static FeatureTogglesStore createWith(FeatureGateFactory gateFactory, ProviderSet providerSet) {
        return new FeatureTogglesStore(gateFactory, providerSet);
    }

    @Override
    public FeatureTogglesStore get() {
        // Both providers are queried on every get, first then second, and a new store is built
        // each time. The casts throw ClassCastException if a provider yields another type.
        return createWith((FeatureGateFactory) this.firstProvider.get(), (ProviderSet) this.secondProvider.get());
    }
}
