/*
 * Gives PaymentFailedFragment its UiLocalizator. injectMembers fetches one from the provider,
 * while the static injectUiLocalizator lets a component, such as the payment-failed internal
 * component, assign a value it already holds.
 */
package com.ixbevex.paymentfailed.ui.paymentfailed;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFailedFragment_MembersInjector implements MembersInjector<PaymentFailedFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public PaymentFailedFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<PaymentFailedFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new PaymentFailedFragment_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(PaymentFailedFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(PaymentFailedFragment instance,
      UiLocalizator uiLocalizator) {
    // A plain field assignment with no null check, so whatever the caller passes, null included,
    // is stored.
    instance.uiLocalizator = uiLocalizator;
  }
}
