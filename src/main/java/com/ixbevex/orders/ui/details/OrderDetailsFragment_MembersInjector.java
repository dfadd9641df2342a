/*
 * Fills the uiLocalizator and coordinator fields of an OrderDetailsFragment. injectMembers
 * resolves both providers on each call and assigns them in that order. The static setters let a
 * component assign values it already holds.
 */
package com.ixbevex.orders.ui.details;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<FeatureCoordinator<OrderDetailsFeature.Action>> coordinatorProvider;

  public OrderDetailsFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<OrderDetailsFeature.Action>> coordinatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<OrderDetailsFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<OrderDetailsFeature.Action>> coordinatorProvider) {
    return new OrderDetailsFragment_MembersInjector(uiLocalizatorProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    // Each provider is read on every call, so injecting twice may give new objects if the
    // providers do not cache.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectUiLocalizator(OrderDetailsFragment instance,
      UiLocalizator uiLocalizator) {
    // Direct field write: the field must be visible from this class in the same package, and no
    // null check is made.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectCoordinator(OrderDetailsFragment instance,
      FeatureCoordinator<OrderDetailsFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
