/*
 * Sets GuestFragment's coordinator and localizator fields from two Providers. injectMembers pulls
 * a value from each provider and passes it to the matching static setter. The component calls
 * those static setters itself with values it has already resolved, so the providers held here are
 * bypassed on that path.
 */
package com.ixbevex.auth.ui.guest;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GuestFragment_MembersInjector implements MembersInjector<GuestFragment> {
  private final Provider<FeatureCoordinator<GuestFeature.Action>> coordinatorProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public GuestFragment_MembersInjector(
      Provider<FeatureCoordinator<GuestFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<GuestFragment> create(
      Provider<FeatureCoordinator<GuestFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new GuestFragment_MembersInjector(coordinatorProvider, uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(GuestFragment instance) {
    // The coordinator is set before the localizator. Each provider is asked once per call, so
    // injecting twice can store different instances if the provider does not cache.
    injectCoordinator(instance, coordinatorProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  // Assigns directly to the fragment's field, so that field must be accessible from this package.
  // The value is stored exactly as passed, including null.
  public static void injectCoordinator(GuestFragment instance,
      FeatureCoordinator<GuestFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectUiLocalizator(GuestFragment instance, UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }
}
