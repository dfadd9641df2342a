/*
 * Sets the checkout fragment's uiLocalizator field in one of two ways. One is a Provider-backed
 * injector whose injectMembers pulls the value. The other is the static injectUiLocalizator, which
 * the checkout component calls with a value it has already null-checked.
 */
package com.ixbevex.wallet.ui.topup.checkout;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopUpCheckoutFragment_MembersInjector implements MembersInjector<TopUpCheckoutFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public TopUpCheckoutFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<TopUpCheckoutFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new TopUpCheckoutFragment_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(TopUpCheckoutFragment instance) {
    // Provider.get runs on every injection, so the fragment receives whatever the provider returns
    // at that moment.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(TopUpCheckoutFragment instance,
      UiLocalizator uiLocalizator) {
    // A plain field write with no null check; the field must be reachable from this package.
    instance.uiLocalizator = uiLocalizator;
  }
}
