/*
 * Assigns the four dependencies of a WalletTopUpFlowFragment via Dagger's MembersInjector: the
 * top-up coordinator, an observable holding an optional payment method, a payment state manager
 * typed to top-up states, and a card verification result manager. The providers are captured once
 * at construction. Each injectMembers call reads them in field order and passes each value to a
 * matching static setter. Only the card verification manager arrives wrapped in a Lazy, so it is
 * created on first use rather than during injection.
 */
package com.ixbevex.wallet.ui;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.wallet.WalletTopUpFeature;
import com.ixbevex.wallet.entity.TopUpPaymentState;
import com.ixbevex.wallet.presentation.utils.PaymentStateManager;
import com.ixbevex.wallet.ui.cardVerification.CardVerificationResultManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.Optional;

import javax.inject.Provider;

public final class WalletTopUpFlowFragment_MembersInjector implements MembersInjector<WalletTopUpFlowFragment> {
  private final Provider<FeatureCoordinator<WalletTopUpFeature.Action>> coordinatorProvider;

  /**
   * Because the value is an Optional, the observable can hold the absence of a payment method as a
   * value instead of null.
   */
  private final Provider<ObservableValue<Optional<PaymentMethod>>> paymentMethodObservableValueProvider;

  private final Provider<PaymentStateManager<TopUpPaymentState>> paymentStateManagerProvider;

  private final Provider<CardVerificationResultManager> cardVerificationResultManagerProvider;

  public WalletTopUpFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<WalletTopUpFeature.Action>> coordinatorProvider,
      Provider<ObservableValue<Optional<PaymentMethod>>> paymentMethodObservableValueProvider,
      Provider<PaymentStateManager<TopUpPaymentState>> paymentStateManagerProvider,
      Provider<CardVerificationResultManager> cardVerificationResultManagerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.paymentMethodObservableValueProvider = paymentMethodObservableValueProvider;
    this.paymentStateManagerProvider = paymentStateManagerProvider;
    this.cardVerificationResultManagerProvider = cardVerificationResultManagerProvider;
  }

  public static MembersInjector<WalletTopUpFlowFragment> create(
      Provider<FeatureCoordinator<WalletTopUpFeature.Action>> coordinatorProvider,
      Provider<ObservableValue<Optional<PaymentMethod>>> paymentMethodObservableValueProvider,
      Provider<PaymentStateManager<TopUpPaymentState>> paymentStateManagerProvider,
      Provider<CardVerificationResultManager> cardVerificationResultManagerProvider) {
    return new WalletTopUpFlowFragment_MembersInjector(coordinatorProvider, paymentMethodObservableValueProvider, paymentStateManagerProvider, cardVerificationResultManagerProvider);
  }

  @Override
  public void injectMembers(WalletTopUpFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    injectPaymentMethodObservableValue(instance, paymentMethodObservableValueProvider.get());
    injectPaymentStateManager(instance, paymentStateManagerProvider.get());
    // With DoubleCheck.lazy the manager is resolved at most once per injection, on the fragment's
    // first get(), and then cached. Injecting the same fragment again replaces it with a fresh
    // Lazy.
    injectCardVerificationResultManager(instance, DoubleCheck.lazy(cardVerificationResultManagerProvider));
  }

  public static void injectCoordinator(WalletTopUpFlowFragment instance,
      FeatureCoordinator<WalletTopUpFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectPaymentMethodObservableValue(WalletTopUpFlowFragment instance,
      ObservableValue<Optional<PaymentMethod>> paymentMethodObservableValue) {
    instance.paymentMethodObservableValue = paymentMethodObservableValue;
  }

  /**
   * The type parameter ties this manager to TopUpPaymentState, so a manager built for another
   * state type does not fit here.
   */
  public static void injectPaymentStateManager(WalletTopUpFlowFragment instance,
      PaymentStateManager<TopUpPaymentState> paymentStateManager) {
    instance.paymentStateManager = paymentStateManager;
  }

  public static void injectCardVerificationResultManager(WalletTopUpFlowFragment instance,
      Lazy<CardVerificationResultManager> cardVerificationResultManager) {
    instance.cardVerificationResultManager = cardVerificationResultManager;
  }
}
