/*
 * Supplies SubscriptionPaymentProgressPresenter instances to Dagger by holding one Provider per
 * constructor argument and resolving them only when a presenter is needed. create wraps four
 * providers in a factory, get pulls one value from each provider and hands them to newInstance,
 * and newInstance calls the presenter constructor directly. Only the providers are kept, so every
 * get call yields a separate presenter.
 */
package com.ixbevex.wallet.presentation.subscriptions.progress;

import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.wallet.ui.subscriptions.progress.SubscriptionPaymentProgressFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionPaymentProgressPresenter_Factory implements Factory<SubscriptionPaymentProgressPresenter> {
  /**
   * The request id is the only String argument, so its position alone binds it to the matching
   * constructor parameter.
   */
  private final Provider<String> paymentRequestIdProvider;

  private final Provider<SubscriptionCheckoutType> checkoutTypeProvider;

  private final Provider<SubscriptionPaymentStatusManager> paymentStateManagerProvider;

  private final Provider<FeatureCoordinator<SubscriptionPaymentProgressFeature.Action>> coordinatorProvider;

  public SubscriptionPaymentProgressPresenter_Factory(
      Provider<String> paymentRequestIdProvider,
      Provider<SubscriptionCheckoutType> checkoutTypeProvider,
      Provider<SubscriptionPaymentStatusManager> paymentStateManagerProvider,
      Provider<FeatureCoordinator<SubscriptionPaymentProgressFeature.Action>> coordinatorProvider) {
    // Providers are stored without being resolved or null-checked, so a null provider surfaces as
    // a NullPointerException only when get runs.
    this.paymentRequestIdProvider = paymentRequestIdProvider;
    this.checkoutTypeProvider = checkoutTypeProvider;
    this.paymentStateManagerProvider = paymentStateManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public SubscriptionPaymentProgressPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in field order: request
    // id, checkout type, status manager, coordinator. Every call resolves all four again.
    return newInstance(paymentRequestIdProvider.get(), checkoutTypeProvider.get(), paymentStateManagerProvider.get(), coordinatorProvider.get());
  }

  public static SubscriptionPaymentProgressPresenter_Factory create(
      Provider<String> paymentRequestIdProvider,
      Provider<SubscriptionCheckoutType> checkoutTypeProvider,
      Provider<SubscriptionPaymentStatusManager> paymentStateManagerProvider,
      Provider<FeatureCoordinator<SubscriptionPaymentProgressFeature.Action>> coordinatorProvider) {
    return new SubscriptionPaymentProgressPresenter_Factory(paymentRequestIdProvider, checkoutTypeProvider, paymentStateManagerProvider, coordinatorProvider);
  }

  public static SubscriptionPaymentProgressPresenter newInstance(String paymentRequestId,
      SubscriptionCheckoutType checkoutType, SubscriptionPaymentStatusManager paymentStateManager,
      FeatureCoordinator<SubscriptionPaymentProgressFeature.Action> coordinator) {
    // Lets callers that already hold resolved values build a presenter without providers; each
    // argument passes straight through in constructor order.
    return new SubscriptionPaymentProgressPresenter(paymentRequestId, checkoutType, paymentStateManager, coordinator);
  }
}
