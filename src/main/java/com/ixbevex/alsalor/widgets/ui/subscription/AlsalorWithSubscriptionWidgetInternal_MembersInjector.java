/*
 * Supplies AlsalorWithSubscriptionWidgetInternal with its UiLocalizator. create wraps a provider
 * in a new injector. injectMembers asks that provider for a value and hands it to the static
 * injectUiLocalizator, which assigns the field.
 */
package com.ixbevex.alsalor.widgets.ui.subscription;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlsalorWithSubscriptionWidgetInternal_MembersInjector implements MembersInjector<AlsalorWithSubscriptionWidgetInternal> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public AlsalorWithSubscriptionWidgetInternal_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<AlsalorWithSubscriptionWidgetInternal> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new AlsalorWithSubscriptionWidgetInternal_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(AlsalorWithSubscriptionWidgetInternal instance) {
    // The provider is consulted only at this point. Whatever it returns, null included, is stored
    // without a check.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(AlsalorWithSubscriptionWidgetInternal instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }
}
