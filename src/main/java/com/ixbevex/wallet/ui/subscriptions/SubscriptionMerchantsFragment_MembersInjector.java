/*
 * Sets a SubscriptionMerchantsFragment's uiLocalizator field. This is done either through an
 * injector instance that pulls from a Provider or through the static injectUiLocalizator, which
 * the merchants component calls with a localizer it has fetched.
 */
package com.ixbevex.wallet.ui.subscriptions;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionMerchantsFragment_MembersInjector implements MembersInjector<SubscriptionMerchantsFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public SubscriptionMerchantsFragment_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<SubscriptionMerchantsFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new SubscriptionMerchantsFragment_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(SubscriptionMerchantsFragment instance) {
    // Calls get on each injection; without caching in the provider, two fragments may receive
    // distinct localizers.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(SubscriptionMerchantsFragment instance,
      UiLocalizator uiLocalizator) {
    // The write is unchecked; a null argument simply leaves the field null.
    instance.uiLocalizator = uiLocalizator;
  }
}
