/*
 * Hands PaymentMethodsTopUpFlowFragment its two dependencies, the shared observable holding an
 * optional payment method and the coordinator for top-up actions. injectMembers resolves one value
 * from each provider at call time and writes it through the static helpers, which a component can
 * also call directly with values it already holds.
 */
package com.ixbevex.paymentmethodstopup.ui;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;

import dagger.MembersInjector;

import java.util.Optional;

import javax.inject.Provider;

public final class PaymentMethodsTopUpFlowFragment_MembersInjector implements MembersInjector<PaymentMethodsTopUpFlowFragment> {
  private final Provider<ObservableValue<Optional<PaymentMethod>>> paymentMethodObservableValueProvider;

  private final Provider<FeatureCoordinator<PaymentMethodsTopUpFeature.Action>> coordinatorProvider;

  public PaymentMethodsTopUpFlowFragment_MembersInjector(
      Provider<ObservableValue<Optional<PaymentMethod>>> paymentMethodObservableValueProvider,
      Provider<FeatureCoordinator<PaymentMethodsTopUpFeature.Action>> coordinatorProvider) {
    this.paymentMethodObservableValueProvider = paymentMethodObservableValueProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<PaymentMethodsTopUpFlowFragment> create(
      Provider<ObservableValue<Optional<PaymentMethod>>> paymentMethodObservableValueProvider,
      Provider<FeatureCoordinator<PaymentMethodsTopUpFeature.Action>> coordinatorProvider) {
    // Only stores the providers; neither is asked for a value until injectMembers runs.
    return new PaymentMethodsTopUpFlowFragment_MembersInjector(paymentMethodObservableValueProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsTopUpFlowFragment instance) {
    // The observable is assigned before the coordinator. No null check happens here, so a null
    // from either provider is stored as is.
    injectPaymentMethodObservableValue(instance, paymentMethodObservableValueProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectPaymentMethodObservableValue(
      PaymentMethodsTopUpFlowFragment instance,
      ObservableValue<Optional<PaymentMethod>> paymentMethodObservableValue) {
    // Writes the field directly, so it must stay non-private and visible from this package for
    // this to compile.
    instance.paymentMethodObservableValue = paymentMethodObservableValue;
  }

  public static void injectCoordinator(PaymentMethodsTopUpFlowFragment instance,
      FeatureCoordinator<PaymentMethodsTopUpFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
