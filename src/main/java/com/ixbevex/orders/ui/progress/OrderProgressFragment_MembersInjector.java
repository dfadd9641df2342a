/*
 * Sets the fragment's uiLocalizator and coordinator fields. injectMembers reads both providers and
 * writes the localizator first. The static setters let a caller that already holds the values,
 * such as the component, skip providers entirely. Because they assign the fields directly, those
 * fields must be accessible from this package.
 */
package com.ixbevex.orders.ui.progress;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderProgressFragment_MembersInjector implements MembersInjector<OrderProgressFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<FeatureCoordinator<OrderProgressFeature.Action>> coordinatorProvider;

  public OrderProgressFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<OrderProgressFeature.Action>> coordinatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<OrderProgressFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<OrderProgressFeature.Action>> coordinatorProvider) {
    return new OrderProgressFragment_MembersInjector(uiLocalizatorProvider, coordinatorProvider);
  }

  /**
   * Each call resolves both providers again, so the values injected depend on whether those
   * providers cache.
   */
  @Override
  public void injectMembers(OrderProgressFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectUiLocalizator(OrderProgressFragment instance,
      UiLocalizator uiLocalizator) {
    // No null check happens here; a null argument is stored as is.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectCoordinator(OrderProgressFragment instance,
      FeatureCoordinator<OrderProgressFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
