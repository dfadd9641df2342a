/*
 * Assigns a TaldeMexFragment's locale manager and coordinator fields. injectMembers pulls one
 * value from each provider and hands it to the static setters, which the component also calls
 * directly with values from its dependencies. The setters write the fields with no null check, so
 * the fields must be visible from this package.
 */
package com.ixbevex.toyou.android.app.ui.catalog.main;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaldeMexFragment_MembersInjector implements MembersInjector<TaldeMexFragment> {
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<FeatureCoordinator<TaldeMexFeature.Action>> coordinatorProvider;

  public TaldeMexFragment_MembersInjector(Provider<LocaleManager> localeManagerProvider,
      Provider<FeatureCoordinator<TaldeMexFeature.Action>> coordinatorProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<TaldeMexFragment> create(
      Provider<LocaleManager> localeManagerProvider,
      Provider<FeatureCoordinator<TaldeMexFeature.Action>> coordinatorProvider) {
    return new TaldeMexFragment_MembersInjector(localeManagerProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(TaldeMexFragment instance) {
    // Locale manager is set before the coordinator, and each provider is queried once per
    // injectMembers call.
    injectLocaleManager(instance, localeManagerProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectLocaleManager(TaldeMexFragment instance,
      LocaleManager localeManager) {
    // Overwrites any value the field already held; a second injection replaces the first.
    instance.localeManager = localeManager;
  }

  public static void injectCoordinator(TaldeMexFragment instance,
      FeatureCoordinator<TaldeMexFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
