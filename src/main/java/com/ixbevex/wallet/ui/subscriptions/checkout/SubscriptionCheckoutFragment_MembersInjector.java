/*
 * Sets the checkout fragment's localizator and coordinator fields. An instance made through create
 * holds a Provider for each field; injectMembers asks each Provider for a value and assigns it.
 * The static inject methods do only the assignment, and the checkout component calls them directly
 * with values it already holds.
 */
package com.ixbevex.wallet.ui.subscriptions.checkout;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionCheckoutFragment_MembersInjector implements MembersInjector<SubscriptionCheckoutFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<FeatureCoordinator<SubscriptionCheckoutFeature.Action>> coordinatorProvider;

  public SubscriptionCheckoutFragment_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<SubscriptionCheckoutFeature.Action>> coordinatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SubscriptionCheckoutFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<SubscriptionCheckoutFeature.Action>> coordinatorProvider) {
    return new SubscriptionCheckoutFragment_MembersInjector(uiLocalizatorProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(SubscriptionCheckoutFragment instance) {
    // Each Provider.get() runs on every injection, so the fragment receives whatever the provider
    // returns at that moment. The localizator is assigned before the coordinator.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectUiLocalizator(SubscriptionCheckoutFragment instance,
      UiLocalizator uiLocalizator) {
    // Plain field write with no null check. Because another class writes this field, it cannot be
    // private in the fragment.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectCoordinator(SubscriptionCheckoutFragment instance,
      FeatureCoordinator<SubscriptionCheckoutFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
