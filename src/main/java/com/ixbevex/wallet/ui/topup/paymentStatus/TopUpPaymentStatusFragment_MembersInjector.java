/*
 * Sets the payment status fragment's two injected fields, uiLocalizator and a PaymentStateManager
 * typed to TopUpPaymentState. Callers can build an injector from two Providers and call
 * injectMembers. They can also call the static setters directly with values they already hold, as
 * the payment status component does.
 */
package com.ixbevex.wallet.ui.topup.paymentStatus;

import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.wallet.entity.TopUpPaymentState;
import com.ixbevex.wallet.presentation.utils.PaymentStateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopUpPaymentStatusFragment_MembersInjector implements MembersInjector<TopUpPaymentStatusFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  /**
   * The type argument limits this injector to a manager of TopUpPaymentState, so a manager for
   * another state type is rejected at compile time.
   */
  private final Provider<PaymentStateManager<TopUpPaymentState>> paymentStateManagerProvider;

  public TopUpPaymentStatusFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<PaymentStateManager<TopUpPaymentState>> paymentStateManagerProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.paymentStateManagerProvider = paymentStateManagerProvider;
  }

  public static MembersInjector<TopUpPaymentStatusFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<PaymentStateManager<TopUpPaymentState>> paymentStateManagerProvider) {
    return new TopUpPaymentStatusFragment_MembersInjector(uiLocalizatorProvider, paymentStateManagerProvider);
  }

  @Override
  public void injectMembers(TopUpPaymentStatusFragment instance) {
    // Each Provider is queried once per call, localizator first. If the second get throws, the
    // first field stays set and the second stays untouched.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectPaymentStateManager(instance, paymentStateManagerProvider.get());
  }

  public static void injectUiLocalizator(TopUpPaymentStatusFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectPaymentStateManager(TopUpPaymentStatusFragment instance,
      PaymentStateManager<TopUpPaymentState> paymentStateManager) {
    // Assigns directly without a null check.
    instance.paymentStateManager = paymentStateManager;
  }
}
