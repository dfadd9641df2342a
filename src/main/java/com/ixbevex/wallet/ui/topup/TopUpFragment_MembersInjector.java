/*
 * Sets the UI localizer field on a top-up fragment. The value comes either from a Provider held by
 * an instance or from a static setter that the top-up component calls directly.
 */
package com.ixbevex.wallet.ui.topup;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopUpFragment_MembersInjector implements MembersInjector<TopUpFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public TopUpFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<TopUpFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new TopUpFragment_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(TopUpFragment instance) {
    // Takes a value from the provider on every injection.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(TopUpFragment instance, UiLocalizator uiLocalizator) {
    // Field write with no null check; the field must be visible from this package.
    instance.uiLocalizator = uiLocalizator;
  }
}
