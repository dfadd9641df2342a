/*
 * Fills four dependency fields of a DeliverToAddressFlowFragment through Dagger's MembersInjector
 * contract. The injector holds one javax.inject Provider per field. On each injectMembers call it
 * asks every Provider for a value and hands it to a matching static setter, which writes the
 * fragment's field directly. The static setters can also be called on their own with ready values.
 * Because the fields are written from outside the fragment's class, they must not be private.
 */
package com.ixbevex.delivery.ui;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.presentation.StateModel;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.delivery.DeliverToAddressFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.Pair;

public final class DeliverToAddressFlowFragment_MembersInjector
    implements MembersInjector<DeliverToAddressFlowFragment> {
  /**
   * Providers are kept rather than values, so get() runs afresh on every injectMembers call and
   * one injector can serve several fragment instances.
   */
  private final Provider<FeatureCoordinator<DeliverToAddressFeature.Action>> coordinatorProvider;

  private final Provider<ObservableValue<Pair<PaymentMethod, Boolean>>> paymentMethodObservableValueProvider;

  private final Provider<StateModel<DeliveryLocation.Defined>> deliveryLocationStateModelProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public DeliverToAddressFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<DeliverToAddressFeature.Action>> coordinatorProvider,
      Provider<ObservableValue<Pair<PaymentMethod, Boolean>>> paymentMethodObservableValueProvider,
      Provider<StateModel<DeliveryLocation.Defined>> deliveryLocationStateModelProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.paymentMethodObservableValueProvider = paymentMethodObservableValueProvider;
    this.deliveryLocationStateModelProvider = deliveryLocationStateModelProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  /**
   * Only forwards to the constructor, but returns the MembersInjector interface type, so callers
   * need not refer to this class.
   */
  public static MembersInjector<DeliverToAddressFlowFragment> create(
      Provider<FeatureCoordinator<DeliverToAddressFeature.Action>> coordinatorProvider,
      Provider<ObservableValue<Pair<PaymentMethod, Boolean>>> paymentMethodObservableValueProvider,
      Provider<StateModel<DeliveryLocation.Defined>> deliveryLocationStateModelProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new DeliverToAddressFlowFragment_MembersInjector(coordinatorProvider, paymentMethodObservableValueProvider, deliveryLocationStateModelProvider, uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(DeliverToAddressFlowFragment instance) {
    // Fields are set in this fixed order, one get() at a time. If a get() throws, the fields
    // before it are already assigned and the rest keep their old values.
    injectCoordinator(instance, coordinatorProvider.get());
    injectPaymentMethodObservableValue(instance, paymentMethodObservableValueProvider.get());
    injectDeliveryLocationStateModel(instance, deliveryLocationStateModelProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectCoordinator(DeliverToAddressFlowFragment instance,
      FeatureCoordinator<DeliverToAddressFeature.Action> coordinator) {
    // Plain assignment with no null check, so a null coordinator is stored as is.
    instance.coordinator = coordinator;
  }

  public static void injectPaymentMethodObservableValue(DeliverToAddressFlowFragment instance,
      ObservableValue<Pair<PaymentMethod, Boolean>> paymentMethodObservableValue) {
    instance.paymentMethodObservableValue = paymentMethodObservableValue;
  }

  public static void injectDeliveryLocationStateModel(DeliverToAddressFlowFragment instance,
      StateModel<DeliveryLocation.Defined> deliveryLocationStateModel) {
    instance.deliveryLocationStateModel = deliveryLocationStateModel;
  }

  public static void injectUiLocalizator(DeliverToAddressFlowFragment instance,
      UiLocalizator uiLocalizator) {
    // Same direct write as the other setters; calling it again replaces the earlier UiLocalizator.
    instance.uiLocalizator = uiLocalizator;
  }
}
