/*
 * Fills the UI localizer field of a subscription success fragment. It does this either through a
 * Provider-backed instance or through a static setter, which the success component calls with a
 * value it has already checked for null.
 */
package com.ixbevex.wallet.ui.subscriptions.success;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionSuccessFragment_MembersInjector implements MembersInjector<SubscriptionSuccessFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public SubscriptionSuccessFragment_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<SubscriptionSuccessFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new SubscriptionSuccessFragment_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(SubscriptionSuccessFragment instance) {
    // Fetches a value from the provider on every injection.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(SubscriptionSuccessFragment instance,
      UiLocalizator uiLocalizator) {
    // Direct field write, so the field must be visible within this package.
    instance.uiLocalizator = uiLocalizator;
  }
}
