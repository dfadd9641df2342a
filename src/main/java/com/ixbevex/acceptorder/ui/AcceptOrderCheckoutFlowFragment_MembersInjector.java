/*
 * Fills the two injectable fields of the checkout flow fragment. injectMembers resolves the
 * coordinator provider first and then the delivery location container provider, assigning each
 * result through a static helper. The helpers can also be used on their own to set a single field.
 */
package com.ixbevex.acceptorder.ui;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class AcceptOrderCheckoutFlowFragment_MembersInjector implements MembersInjector<AcceptOrderCheckoutFlowFragment> {
  private final Provider<FeatureCoordinator<AcceptOrderCheckoutFlowFeature.Action>> coordinatorProvider;

  /**
   * Paired with the qualifier named on injectDeliveryLocationObservableValue, so the provider
   * passed here must be the one bound under that name.
   */
  private final Provider<ObservableValue<DeliveryLocation.Defined>> deliveryLocationObservableValueProvider;

  public AcceptOrderCheckoutFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<AcceptOrderCheckoutFlowFeature.Action>> coordinatorProvider,
      Provider<ObservableValue<DeliveryLocation.Defined>> deliveryLocationObservableValueProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.deliveryLocationObservableValueProvider = deliveryLocationObservableValueProvider;
  }

  public static MembersInjector<AcceptOrderCheckoutFlowFragment> create(
      Provider<FeatureCoordinator<AcceptOrderCheckoutFlowFeature.Action>> coordinatorProvider,
      Provider<ObservableValue<DeliveryLocation.Defined>> deliveryLocationObservableValueProvider) {
    return new AcceptOrderCheckoutFlowFragment_MembersInjector(coordinatorProvider, deliveryLocationObservableValueProvider);
  }

  @Override
  public void injectMembers(AcceptOrderCheckoutFlowFragment instance) {
    // The fragment's fields are assigned directly, so they cannot be private. The assignments
    // happen in this order, and nothing is written if the first provider throws.
    injectCoordinator(instance, coordinatorProvider.get());
    injectDeliveryLocationObservableValue(instance, deliveryLocationObservableValueProvider.get());
  }

  public static void injectCoordinator(AcceptOrderCheckoutFlowFragment instance,
      FeatureCoordinator<AcceptOrderCheckoutFlowFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  @Named("DeliverLocationObservableValue")
  public static void injectDeliveryLocationObservableValue(
      AcceptOrderCheckoutFlowFragment instance,
      ObservableValue<DeliveryLocation.Defined> deliveryLocationObservableValue) {
    instance.deliveryLocationObservableValue = deliveryLocationObservableValue;
  }
}
