/*
 * Injects a DeliverToContactFlowFragment with two values, a payment-method ObservableValue and a
 * feature coordinator, keeping one Provider for each field. On every call, injectMembers draws a
 * value from each Provider and passes it to a static setter that writes the fragment's field
 * directly. Those fields must therefore be reachable from this package.
 */
package com.ixbevex.delivery.ui;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.delivery.DeliverToContactFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.Pair;

public final class DeliverToContactFlowFragment_MembersInjector
    implements MembersInjector<DeliverToContactFlowFragment> {
  private final Provider<ObservableValue<Pair<PaymentMethod, Boolean>>> paymentMethodObservableValueProvider;

  private final Provider<FeatureCoordinator<DeliverToContactFeature.Action>> coordinatorProvider;

  public DeliverToContactFlowFragment_MembersInjector(
      Provider<ObservableValue<Pair<PaymentMethod, Boolean>>> paymentMethodObservableValueProvider,
      Provider<FeatureCoordinator<DeliverToContactFeature.Action>> coordinatorProvider) {
    this.paymentMethodObservableValueProvider = paymentMethodObservableValueProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<DeliverToContactFlowFragment> create(
      Provider<ObservableValue<Pair<PaymentMethod, Boolean>>> paymentMethodObservableValueProvider,
      Provider<FeatureCoordinator<DeliverToContactFeature.Action>> coordinatorProvider) {
    // Only forwards to the constructor; the result is typed as the interface.
    return new DeliverToContactFlowFragment_MembersInjector(paymentMethodObservableValueProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(DeliverToContactFlowFragment instance) {
    // The payment value is set before the coordinator. If the first get() throws, neither field
    // changes; if the second throws, only the payment field has been replaced.
    injectPaymentMethodObservableValue(instance, paymentMethodObservableValueProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectPaymentMethodObservableValue(DeliverToContactFlowFragment instance,
      ObservableValue<Pair<PaymentMethod, Boolean>> paymentMethodObservableValue) {
    // Stores the argument unchecked, including null.
    instance.paymentMethodObservableValue = paymentMethodObservableValue;
  }

  public static void injectCoordinator(DeliverToContactFlowFragment instance,
      FeatureCoordinator<DeliverToContactFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
