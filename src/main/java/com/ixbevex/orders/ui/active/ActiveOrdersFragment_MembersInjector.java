/*
 * Fills the uiLocalizator and coordinator fields of an ActiveOrdersFragment. injectMembers reads
 * one value from each stored provider and writes them through the two static setters, localizator
 * first. DaggerActiveOrdersFeature_Component calls those same setters directly with values from
 * its Dependencies instead of going through an instance of this injector.
 */
package com.ixbevex.orders.ui.active;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveOrdersFragment_MembersInjector implements MembersInjector<ActiveOrdersFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<FeatureCoordinator<ActiveOrdersFeature.Action>> coordinatorProvider;

  public ActiveOrdersFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<ActiveOrdersFeature.Action>> coordinatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ActiveOrdersFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<ActiveOrdersFeature.Action>> coordinatorProvider) {
    return new ActiveOrdersFragment_MembersInjector(uiLocalizatorProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(ActiveOrdersFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    // Runs after the localizator is set, so if this provider throws, the fragment keeps the new
    // localizator but not a coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectUiLocalizator(ActiveOrdersFragment instance,
      UiLocalizator uiLocalizator) {
    // A direct field write with no null check, so the field must not be private and any value
    // passed in, null included, is stored as is.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectCoordinator(ActiveOrdersFragment instance,
      FeatureCoordinator<ActiveOrdersFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
