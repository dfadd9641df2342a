/*
 * Sets a SubscriptionsFragment's uiLocalizator field, either by an injector instance that reads a
 * Provider on each injectMembers call or by the static injectUiLocalizator, which the
 * subscriptions component uses with a localizer taken from its dependencies.
 */
package com.ixbevex.wallet.ui.subscriptions;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionsFragment_MembersInjector implements MembersInjector<SubscriptionsFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public SubscriptionsFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<SubscriptionsFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new SubscriptionsFragment_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(SubscriptionsFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(SubscriptionsFragment instance,
      UiLocalizator uiLocalizator) {
    // Direct field write without a null check; the field must be accessible from this package.
    instance.uiLocalizator = uiLocalizator;
  }
}
