/*
 * Obtains the ObservableValue container for defined delivery locations straight from the module.
 * Unlike a provider-backed factory, it depends only on the module stored at construction.
 */
package com.ixbevex.acceptorder.ui;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AcceptOrderCheckoutFlowFeature_Module_ProvideDeliverLocationObservableValueFactory implements Factory<ObservableValue<DeliveryLocation.Defined>> {
  private final AcceptOrderCheckoutFlowFeature.Module module;

  public AcceptOrderCheckoutFlowFeature_Module_ProvideDeliverLocationObservableValueFactory(
      AcceptOrderCheckoutFlowFeature.Module module) {
    this.module = module;
  }

  @Override
  public ObservableValue<DeliveryLocation.Defined> get() {
    // Every get calls the module again, so whether callers share one container depends on the
    // module method.
    return provideDeliverLocationObservableValue(module);
  }

  public static AcceptOrderCheckoutFlowFeature_Module_ProvideDeliverLocationObservableValueFactory create(
      AcceptOrderCheckoutFlowFeature.Module module) {
    return new AcceptOrderCheckoutFlowFeature_Module_ProvideDeliverLocationObservableValueFactory(module);
  }

  public static ObservableValue<DeliveryLocation.Defined> provideDeliverLocationObservableValue(
      AcceptOrderCheckoutFlowFeature.Module instance) {
    // Null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliverLocationObservableValue());
  }
}
