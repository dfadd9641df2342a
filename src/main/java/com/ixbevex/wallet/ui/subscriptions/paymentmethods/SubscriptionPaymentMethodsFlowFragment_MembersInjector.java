/*
 * Sets the two injectable fields of SubscriptionPaymentMethodsFlowFragment: the observable
 * selected payment method and the flow coordinator. injectMembers pulls one value from each
 * provider and assigns it. The two static methods let a component assign values it has already
 * resolved, which is how the component's inject path uses them. The fields are written directly,
 * so they must be accessible from this package, and no step here checks for null.
 */
package com.ixbevex.wallet.ui.subscriptions.paymentmethods;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import java.util.Optional;

import javax.inject.Provider;

public final class SubscriptionPaymentMethodsFlowFragment_MembersInjector implements MembersInjector<SubscriptionPaymentMethodsFlowFragment> {
  private final Provider<ObservableValue<Optional<PaymentMethod>>> paymentMethodObservableValueProvider;

  private final Provider<FeatureCoordinator<SubscriptionPaymentMethodsFeature.Action>> coordinatorProvider;

  public SubscriptionPaymentMethodsFlowFragment_MembersInjector(
      Provider<ObservableValue<Optional<PaymentMethod>>> paymentMethodObservableValueProvider,
      Provider<FeatureCoordinator<SubscriptionPaymentMethodsFeature.Action>> coordinatorProvider) {
    this.paymentMethodObservableValueProvider = paymentMethodObservableValueProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SubscriptionPaymentMethodsFlowFragment> create(
      Provider<ObservableValue<Optional<PaymentMethod>>> paymentMethodObservableValueProvider,
      Provider<FeatureCoordinator<SubscriptionPaymentMethodsFeature.Action>> coordinatorProvider) {
    return new SubscriptionPaymentMethodsFlowFragment_MembersInjector(paymentMethodObservableValueProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(SubscriptionPaymentMethodsFlowFragment instance) {
    // Both providers are queried on every call, so injecting the same fragment twice replaces its
    // fields, with new instances unless the providers cache them.
    injectPaymentMethodObservableValue(instance, paymentMethodObservableValueProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectPaymentMethodObservableValue(
      SubscriptionPaymentMethodsFlowFragment instance,
      ObservableValue<Optional<PaymentMethod>> paymentMethodObservableValue) {
    // Overwrites any earlier value; a null argument is stored unchanged.
    instance.paymentMethodObservableValue = paymentMethodObservableValue;
  }

  public static void injectCoordinator(SubscriptionPaymentMethodsFlowFragment instance,
      FeatureCoordinator<SubscriptionPaymentMethodsFeature.Action> coordinator) {
    // Assigned independently of the observable value, so either field can be set without the
    // other.
    instance.coordinator = coordinator;
  }
}
