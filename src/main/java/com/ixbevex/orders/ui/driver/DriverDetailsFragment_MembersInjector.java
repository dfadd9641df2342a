/*
 * Sets the coordinator and uiLocalizator fields of a DriverDetailsFragment. injectMembers reads
 * each Provider once per call, coordinator first, and passes the values to the static setters. The
 * driver-details component calls those setters directly, with values it has already checked for
 * null. No null check happens here, so whatever a provider returns is assigned.
 */
package com.ixbevex.orders.ui.driver;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverDetailsFragment_MembersInjector implements MembersInjector<DriverDetailsFragment> {
  private final Provider<FeatureCoordinator<DriverDetailsFeature.Action>> coordinatorProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public DriverDetailsFragment_MembersInjector(
      Provider<FeatureCoordinator<DriverDetailsFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<DriverDetailsFragment> create(
      Provider<FeatureCoordinator<DriverDetailsFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new DriverDetailsFragment_MembersInjector(coordinatorProvider, uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(DriverDetailsFragment driverDetailsFragment) {
    // Both providers are asked again on every injectMembers call; the coordinator-then-localizator
    // order matches the component's own injection.
    injectCoordinator(driverDetailsFragment, coordinatorProvider.get());
    injectUiLocalizator(driverDetailsFragment, uiLocalizatorProvider.get());
  }

  public static void injectCoordinator(DriverDetailsFragment instance,
      FeatureCoordinator<DriverDetailsFeature.Action> coordinator) {
    // This is a direct field write, so the fragment field must be visible within this package and
    // must not be final.
    instance.coordinator = coordinator;
  }

  public static void injectUiLocalizator(DriverDetailsFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }
}
