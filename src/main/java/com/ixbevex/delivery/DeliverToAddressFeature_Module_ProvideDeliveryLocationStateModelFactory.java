/*
 * Supplies the StateModel of DeliveryLocation.Defined from DeliverToAddressFeature.Module, needing
 * no input besides the module itself; get and the static method both forward to the module method.
 */
package com.ixbevex.delivery;

import com.ixbevex.core.presentation.StateModel;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliverToAddressFeature_Module_ProvideDeliveryLocationStateModelFactory implements Factory<StateModel<DeliveryLocation.Defined>> {
    private final DeliverToAddressFeature.Module module;

    public DeliverToAddressFeature_Module_ProvideDeliveryLocationStateModelFactory(
            DeliverToAddressFeature.Module module) {
        this.module = module;
    }

    @Override
    public StateModel<DeliveryLocation.Defined> get() {
        // No caching here: each get calls the module again, so any sharing depends on the module
        // or on a caching wrapper around this factory.
        return provideDeliveryLocationStateModel(module);
    }

    public static DeliverToAddressFeature_Module_ProvideDeliveryLocationStateModelFactory create(
            DeliverToAddressFeature.Module module) {
        return new DeliverToAddressFeature_Module_ProvideDeliveryLocationStateModelFactory(module);
    }

    public static StateModel<DeliveryLocation.Defined> provideDeliveryLocationStateModel(
            DeliverToAddressFeature.Module instance) {
        // A null from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDeliveryLocationStateModel());
    }
}
