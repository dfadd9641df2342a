/*
 * Builds a WalletTopUpFlowPresenter from a provider of the top-up payment state manager and a
 * provider of the guest-mode delegate. get() pulls one value from each and passes them to
 * newInstance, which forwards them to the presenter constructor.
 */
package com.ixbevex.wallet.presentation;

import com.ixbevex.wallet.entity.TopUpPaymentState;
import com.ixbevex.wallet.presentation.utils.GuestModePresenterDelegate;
import com.ixbevex.wallet.presentation.utils.PaymentStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletTopUpFlowPresenter_Factory implements Factory<WalletTopUpFlowPresenter> {
  private final Provider<PaymentStateManager<TopUpPaymentState>> paymentStateManagerProvider;

  private final Provider<GuestModePresenterDelegate> guestModePresenterDelegateProvider;

  /**
   * Unlike the subscriptions flow factory, the payment state manager comes first and the
   * guest-mode delegate second, so callers of this constructor, of create and of newInstance must
   * keep that order.
   */
  public WalletTopUpFlowPresenter_Factory(
      Provider<PaymentStateManager<TopUpPaymentState>> paymentStateManagerProvider,
      Provider<GuestModePresenterDelegate> guestModePresenterDelegateProvider) {
    this.paymentStateManagerProvider = paymentStateManagerProvider;
    this.guestModePresenterDelegateProvider = guestModePresenterDelegateProvider;
  }

  @Override
  public WalletTopUpFlowPresenter get() {
    // A null provider passed in at construction only shows up here, as a NullPointerException when
    // its get() is called.
    return newInstance(paymentStateManagerProvider.get(), guestModePresenterDelegateProvider.get());
  }

  public static WalletTopUpFlowPresenter_Factory create(
      Provider<PaymentStateManager<TopUpPaymentState>> paymentStateManagerProvider,
      Provider<GuestModePresenterDelegate> guestModePresenterDelegateProvider) {
    return new WalletTopUpFlowPresenter_Factory(paymentStateManagerProvider, guestModePresenterDelegateProvider);
  }

  public static WalletTopUpFlowPresenter newInstance(
      PaymentStateManager<TopUpPaymentState> paymentStateManager,
      GuestModePresenterDelegate guestModePresenterDelegate) {
    return new WalletTopUpFlowPresenter(paymentStateManager, guestModePresenterDelegate);
  }
}
