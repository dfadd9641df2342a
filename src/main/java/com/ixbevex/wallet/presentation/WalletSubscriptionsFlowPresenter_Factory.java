/*
 * Builds a WalletSubscriptionsFlowPresenter from three providers held by the factory: the
 * guest-mode delegate, the subscription payment status manager and the action coordinator. get()
 * resolves all three and hands them to newInstance, which calls the presenter constructor with
 * them in that same order. create wraps the constructor for callers that hold providers rather
 * than a factory instance.
 */
package com.ixbevex.wallet.presentation;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.wallet.WalletSubscriptionsFeature;
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentStatusManager;
import com.ixbevex.wallet.presentation.utils.GuestModePresenterDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletSubscriptionsFlowPresenter_Factory implements Factory<WalletSubscriptionsFlowPresenter> {
  private final Provider<GuestModePresenterDelegate> guestModePresenterDelegateProvider;

  private final Provider<SubscriptionPaymentStatusManager> paymentStateManagerProvider;

  private final Provider<FeatureCoordinator<WalletSubscriptionsFeature.Action>> coordinatorProvider;

  public WalletSubscriptionsFlowPresenter_Factory(
      Provider<GuestModePresenterDelegate> guestModePresenterDelegateProvider,
      Provider<SubscriptionPaymentStatusManager> paymentStateManagerProvider,
      Provider<FeatureCoordinator<WalletSubscriptionsFeature.Action>> coordinatorProvider) {
    this.guestModePresenterDelegateProvider = guestModePresenterDelegateProvider;
    this.paymentStateManagerProvider = paymentStateManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public WalletSubscriptionsFlowPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // delegate, status manager, coordinator. A fresh presenter is built on every call; nothing is
    // cached here.
    return newInstance(guestModePresenterDelegateProvider.get(), paymentStateManagerProvider.get(), coordinatorProvider.get());
  }

  public static WalletSubscriptionsFlowPresenter_Factory create(
      Provider<GuestModePresenterDelegate> guestModePresenterDelegateProvider,
      Provider<SubscriptionPaymentStatusManager> paymentStateManagerProvider,
      Provider<FeatureCoordinator<WalletSubscriptionsFeature.Action>> coordinatorProvider) {
    return new WalletSubscriptionsFlowPresenter_Factory(guestModePresenterDelegateProvider, paymentStateManagerProvider, coordinatorProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the presenter without providers;
   * the parameter order must match the constructor.
   */
  public static WalletSubscriptionsFlowPresenter newInstance(
      GuestModePresenterDelegate guestModePresenterDelegate,
      SubscriptionPaymentStatusManager paymentStateManager,
      FeatureCoordinator<WalletSubscriptionsFeature.Action> coordinator) {
    return new WalletSubscriptionsFlowPresenter(guestModePresenterDelegate, paymentStateManager, coordinator);
  }
}
