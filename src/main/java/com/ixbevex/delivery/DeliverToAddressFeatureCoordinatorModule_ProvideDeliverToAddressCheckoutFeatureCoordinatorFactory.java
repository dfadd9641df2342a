/*
 * Produces the checkout coordinator for DeliverToAddressCheckoutFeature from
 * DeliverToAddressFeatureCoordinatorModule and a Cicerone. Each get resolves the Cicerone provider
 * and calls the static provide method, which forwards to the module and null-checks its result.
 * Every call therefore yields whatever the module builds for that Cicerone.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.delivery.ui.delivertoaddresscheckout.DeliverToAddressCheckoutFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DeliverToAddressFeatureCoordinatorModule_ProvideDeliverToAddressCheckoutFeatureCoordinatorFactory implements Factory<FeatureCoordinator<DeliverToAddressCheckoutFeature.Action>> {
    private final DeliverToAddressFeatureCoordinatorModule module;

    /**
     * Not resolved at construction, so it only has to supply a Cicerone once get is first called.
     */
    private final Provider<Cicerone<HostRouter>> ciceroneProvider;

    public DeliverToAddressFeatureCoordinatorModule_ProvideDeliverToAddressCheckoutFeatureCoordinatorFactory(
            DeliverToAddressFeatureCoordinatorModule module,
            Provider<Cicerone<HostRouter>> ciceroneProvider) {
        this.module = module;
        this.ciceroneProvider = ciceroneProvider;
    }

    @Override
    public FeatureCoordinator<DeliverToAddressCheckoutFeature.Action> get() {
        // No caching in this factory: a second get calls the provider and the module again.
        return provideDeliverToAddressCheckoutFeatureCoordinator(module, ciceroneProvider.get());
    }

    public static DeliverToAddressFeatureCoordinatorModule_ProvideDeliverToAddressCheckoutFeatureCoordinatorFactory create(
            DeliverToAddressFeatureCoordinatorModule module,
            Provider<Cicerone<HostRouter>> ciceroneProvider) {
        return new DeliverToAddressFeatureCoordinatorModule_ProvideDeliverToAddressCheckoutFeatureCoordinatorFactory(module,
                ciceroneProvider);
    }

    public static FeatureCoordinator<DeliverToAddressCheckoutFeature.Action> provideDeliverToAddressCheckoutFeatureCoordinator(
            DeliverToAddressFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
        // A null result from the module throws here instead of reaching callers.
        return Preconditions.checkNotNullFromProvides(instance.provideDeliverToAddressCheckoutFeatureCoordinator(cicerone));
    }
}
