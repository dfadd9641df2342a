/*
 * Sets the payment state manager field on a payment progress fragment. The value comes either from
 * a Provider held by an instance or from a static method that takes it directly.
 */
package com.ixbevex.wallet.ui.subscriptions.progress;

import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentStatusManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionPaymentProgressFragment_MembersInjector implements MembersInjector<SubscriptionPaymentProgressFragment> {
  /**
   * Source of the manager used by injectMembers. The progress component bypasses it and calls the
   * static setter.
   */
  private final Provider<SubscriptionPaymentStatusManager> paymentStateManagerProvider;

  public SubscriptionPaymentProgressFragment_MembersInjector(
      Provider<SubscriptionPaymentStatusManager> paymentStateManagerProvider) {
    this.paymentStateManagerProvider = paymentStateManagerProvider;
  }

  public static MembersInjector<SubscriptionPaymentProgressFragment> create(
      Provider<SubscriptionPaymentStatusManager> paymentStateManagerProvider) {
    return new SubscriptionPaymentProgressFragment_MembersInjector(paymentStateManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionPaymentProgressFragment instance) {
    // Asks the provider for a manager on every injection. Whether two fragments share one manager
    // depends on that provider.
    injectPaymentStateManager(instance, paymentStateManagerProvider.get());
  }

  public static void injectPaymentStateManager(SubscriptionPaymentProgressFragment instance,
      SubscriptionPaymentStatusManager paymentStateManager) {
    // Writes the field directly, so the field must be accessible from this package. The value is
    // not checked for null here.
    instance.paymentStateManager = paymentStateManager;
  }
}
