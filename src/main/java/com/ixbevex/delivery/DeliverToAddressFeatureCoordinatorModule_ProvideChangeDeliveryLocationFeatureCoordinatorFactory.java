/*
 * Supplies a ChangeDeliveryLocationFeature coordinator by asking
 * DeliverToAddressFeatureCoordinatorModule to build one from a Cicerone. get pulls the Cicerone
 * from its provider on each call, and the static method lets callers do the same with a Cicerone
 * they already hold.
 */
package com.ixbevex.delivery;

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DeliverToAddressFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChangeDeliveryLocationFeature.Action>> {
    private final DeliverToAddressFeatureCoordinatorModule module;

    /**
     * Held as a provider and resolved only when get runs, so its scoping decides whether calls
     * share one Cicerone.
     */
    private final Provider<Cicerone<HostRouter>> ciceroneProvider;

    public DeliverToAddressFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory(
            DeliverToAddressFeatureCoordinatorModule module,
            Provider<Cicerone<HostRouter>> ciceroneProvider) {
        this.module = module;
        this.ciceroneProvider = ciceroneProvider;
    }

    @Override
    public FeatureCoordinator<ChangeDeliveryLocationFeature.Action> get() {
        return provideChangeDeliveryLocationFeatureCoordinator(module, ciceroneProvider.get());
    }

    /**
     * Same as the constructor: it stores both arguments without calling either.
     */
    public static DeliverToAddressFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory create(
            DeliverToAddressFeatureCoordinatorModule module,
            Provider<Cicerone<HostRouter>> ciceroneProvider) {
        return new DeliverToAddressFeatureCoordinatorModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory(module,
                ciceroneProvider);
    }

    /**
     * Throws a NullPointerException if the module method returns null, so this factory never hands
     * out a null coordinator.
     */
    public static FeatureCoordinator<ChangeDeliveryLocationFeature.Action> provideChangeDeliveryLocationFeatureCoordinator(
            DeliverToAddressFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
        return Preconditions.checkNotNullFromProvides(instance.provideChangeDeliveryLocationFeatureCoordinator(cicerone));
    }
}
