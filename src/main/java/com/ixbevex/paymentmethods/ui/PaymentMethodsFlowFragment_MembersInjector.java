/*
 * Writes the two dependency-graph fields of a PaymentMethodsFlowFragment: an observable value
 * holding AddCreditCard3dsResult values, and a coordinator that takes PaymentMethodsFeature
 * actions. The injector keeps one Provider for each field. injectMembers asks each provider for a
 * value and passes it to a static setter, which stores it straight into the fragment. Other code
 * can call those setters on their own, without an injector instance.
 */
package com.ixbevex.paymentmethods.ui;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.paymentmethods.PaymentMethodsFeature;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PaymentMethodsFlowFragment_MembersInjector implements MembersInjector<PaymentMethodsFlowFragment> {
  private final Provider<ObservableValue<AddCreditCard3dsResult>> creditCard3dsResultObservableValueProvider;

  private final Provider<FeatureCoordinator<PaymentMethodsFeature.Action>> coordinatorProvider;

  public PaymentMethodsFlowFragment_MembersInjector(
      Provider<ObservableValue<AddCreditCard3dsResult>> creditCard3dsResultObservableValueProvider,
      Provider<FeatureCoordinator<PaymentMethodsFeature.Action>> coordinatorProvider) {
    this.creditCard3dsResultObservableValueProvider = creditCard3dsResultObservableValueProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<PaymentMethodsFlowFragment> create(
      Provider<ObservableValue<AddCreditCard3dsResult>> creditCard3dsResultObservableValueProvider,
      Provider<FeatureCoordinator<PaymentMethodsFeature.Action>> coordinatorProvider) {
    return new PaymentMethodsFlowFragment_MembersInjector(creditCard3dsResultObservableValueProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsFlowFragment instance) {
    // Each provider is asked again on every injectMembers call, so whether two fragments share an
    // object depends on how the provider was bound.
    injectCreditCard3dsResultObservableValue(instance, creditCard3dsResultObservableValueProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  @Named("AddCreditCard3dsResultObservableValue")
  public static void injectCreditCard3dsResultObservableValue(PaymentMethodsFlowFragment instance,
      ObservableValue<AddCreditCard3dsResult> creditCard3dsResultObservableValue) {
    // Plain field write with no null check, so the fragment field must be visible to this package
    // and a null argument is stored as given.
    instance.creditCard3dsResultObservableValue = creditCard3dsResultObservableValue;
  }

  public static void injectCoordinator(PaymentMethodsFlowFragment instance,
      FeatureCoordinator<PaymentMethodsFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
