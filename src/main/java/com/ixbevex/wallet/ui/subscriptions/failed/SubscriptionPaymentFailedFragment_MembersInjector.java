/*
 * Sets the payment-failed fragment's coordinator field. An instance made through create holds one
 * Provider, and injectMembers asks it for a value on each call. The static injectCoordinator does
 * the bare assignment, and the payment-failed component calls it directly.
 */
package com.ixbevex.wallet.ui.subscriptions.failed;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionPaymentFailedFragment_MembersInjector implements MembersInjector<SubscriptionPaymentFailedFragment> {
  private final Provider<FeatureCoordinator<SubscriptionPaymentFailedFeature.Action>> coordinatorProvider;

  public SubscriptionPaymentFailedFragment_MembersInjector(
      Provider<FeatureCoordinator<SubscriptionPaymentFailedFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SubscriptionPaymentFailedFragment> create(
      Provider<FeatureCoordinator<SubscriptionPaymentFailedFeature.Action>> coordinatorProvider) {
    return new SubscriptionPaymentFailedFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(SubscriptionPaymentFailedFragment instance) {
    // The provider is queried on every injection, so injecting the same fragment twice may assign
    // a different coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(SubscriptionPaymentFailedFragment instance,
      FeatureCoordinator<SubscriptionPaymentFailedFeature.Action> coordinator) {
    // Direct field write with no null check; the fragment's field must not be private.
    instance.coordinator = coordinator;
  }
}
