/*
 * Sets the two injected fields of PaymentFailedFlowFragment, its feature coordinator and its
 * selected-payment-method ObservableValue, by assigning them directly from Providers.
 * injectMembers fetches and assigns both in turn. The static inject methods let a component assign
 * either field with a value it already holds.
 */
package com.ixbevex.paymentfailed.ui;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.paymentfailed.PaymentFailedFeature;
import com.ixbevex.paymentfailed.entity.SelectedPaymentMethod;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PaymentFailedFlowFragment_MembersInjector implements MembersInjector<PaymentFailedFlowFragment> {
  private final Provider<FeatureCoordinator<PaymentFailedFeature.Action>> coordinatorProvider;

  private final Provider<ObservableValue<SelectedPaymentMethod>> paymentMethodObservableValueProvider;

  public PaymentFailedFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<PaymentFailedFeature.Action>> coordinatorProvider,
      Provider<ObservableValue<SelectedPaymentMethod>> paymentMethodObservableValueProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.paymentMethodObservableValueProvider = paymentMethodObservableValueProvider;
  }

  public static MembersInjector<PaymentFailedFlowFragment> create(
      Provider<FeatureCoordinator<PaymentFailedFeature.Action>> coordinatorProvider,
      Provider<ObservableValue<SelectedPaymentMethod>> paymentMethodObservableValueProvider) {
    return new PaymentFailedFlowFragment_MembersInjector(coordinatorProvider, paymentMethodObservableValueProvider);
  }

  @Override
  public void injectMembers(PaymentFailedFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    // Runs after the coordinator is assigned. If this provider throws, the fragment keeps the new
    // coordinator but gets no payment method value.
    injectPaymentMethodObservableValue(instance, paymentMethodObservableValueProvider.get());
  }

  public static void injectCoordinator(PaymentFailedFlowFragment instance,
      FeatureCoordinator<PaymentFailedFeature.Action> coordinator) {
    // A direct field write, so the fragment field must be visible to this package. No null check
    // is made here.
    instance.coordinator = coordinator;
  }

  @Named("SelectedPaymentMethodObservableValue")
  public static void injectPaymentMethodObservableValue(PaymentFailedFlowFragment instance,
      ObservableValue<SelectedPaymentMethod> paymentMethodObservableValue) {
    instance.paymentMethodObservableValue = paymentMethodObservableValue;
  }
}
