/*
 * Sets four dependencies on a WalletSubscriptionsFlowFragment through Dagger's MembersInjector:
 * the subscriptions coordinator, a publish relay for checkout payment data, a card verification
 * result manager and a subscription payment status manager. The constructor or create keeps one
 * provider per field, and injectMembers resolves them in a fixed order, passing each result to its
 * own static setter. Three values are fetched during injection. The card verification manager is
 * handed over as a Lazy, so its provider is not asked until the fragment first calls get().
 */
package com.ixbevex.wallet.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.wallet.WalletSubscriptionsFeature;
import com.ixbevex.wallet.entity.SubscriptionCheckoutPaymentData;
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentStatusManager;
import com.ixbevex.wallet.ui.cardVerification.CardVerificationResultManager;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WalletSubscriptionsFlowFragment_MembersInjector implements MembersInjector<WalletSubscriptionsFlowFragment> {
  private final Provider<FeatureCoordinator<WalletSubscriptionsFeature.Action>> coordinatorProvider;

  private final Provider<PublishRelay<SubscriptionCheckoutPaymentData>> subscriptionCheckoutPaymentDataRelayProvider;

  private final Provider<CardVerificationResultManager> cardVerificationResultManagerProvider;

  private final Provider<SubscriptionPaymentStatusManager> paymentStateManagerProvider;

  public WalletSubscriptionsFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<WalletSubscriptionsFeature.Action>> coordinatorProvider,
      Provider<PublishRelay<SubscriptionCheckoutPaymentData>> subscriptionCheckoutPaymentDataRelayProvider,
      Provider<CardVerificationResultManager> cardVerificationResultManagerProvider,
      Provider<SubscriptionPaymentStatusManager> paymentStateManagerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.subscriptionCheckoutPaymentDataRelayProvider = subscriptionCheckoutPaymentDataRelayProvider;
    this.cardVerificationResultManagerProvider = cardVerificationResultManagerProvider;
    this.paymentStateManagerProvider = paymentStateManagerProvider;
  }

  public static MembersInjector<WalletSubscriptionsFlowFragment> create(
      Provider<FeatureCoordinator<WalletSubscriptionsFeature.Action>> coordinatorProvider,
      Provider<PublishRelay<SubscriptionCheckoutPaymentData>> subscriptionCheckoutPaymentDataRelayProvider,
      Provider<CardVerificationResultManager> cardVerificationResultManagerProvider,
      Provider<SubscriptionPaymentStatusManager> paymentStateManagerProvider) {
    return new WalletSubscriptionsFlowFragment_MembersInjector(coordinatorProvider, subscriptionCheckoutPaymentDataRelayProvider, cardVerificationResultManagerProvider, paymentStateManagerProvider);
  }

  @Override
  public void injectMembers(WalletSubscriptionsFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    // An unscoped provider hands this fragment its own relay, so the fragment shares a checkout
    // data stream with other code only if the provider returns a shared instance.
    injectSubscriptionCheckoutPaymentDataRelay(instance, subscriptionCheckoutPaymentDataRelayProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first get() on the fragment's Lazy resolves
    // the manager and later calls return that same cached instance, even when the provider itself
    // is unscoped.
    injectCardVerificationResultManager(instance, DoubleCheck.lazy(cardVerificationResultManagerProvider));
    injectPaymentStateManager(instance, paymentStateManagerProvider.get());
  }

  public static void injectCoordinator(WalletSubscriptionsFlowFragment instance,
      FeatureCoordinator<WalletSubscriptionsFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectSubscriptionCheckoutPaymentDataRelay(
      WalletSubscriptionsFlowFragment instance,
      PublishRelay<SubscriptionCheckoutPaymentData> subscriptionCheckoutPaymentDataRelay) {
    instance.subscriptionCheckoutPaymentDataRelay = subscriptionCheckoutPaymentDataRelay;
  }

  /**
   * Takes a Lazy rather than the manager itself, so a caller that supplies the value directly must
   * wrap it as well.
   */
  public static void injectCardVerificationResultManager(
      WalletSubscriptionsFlowFragment instance,
      Lazy<CardVerificationResultManager> cardVerificationResultManager) {
    instance.cardVerificationResultManager = cardVerificationResultManager;
  }

  public static void injectPaymentStateManager(WalletSubscriptionsFlowFragment instance,
      SubscriptionPaymentStatusManager paymentStateManager) {
    instance.paymentStateManager = paymentStateManager;
  }
}
