/*
 * Dagger members injector that sets the locale manager and the force-update coordinator on an
 * AppUpdateDialogFragment. injectMembers pulls one value from each stored provider, locale manager
 * first, and hands it to a static inject method that writes the field directly.
 * DaggerForceUpdateFeature_Component calls those static methods itself, using values from its
 * dependencies object instead of the providers.
 */
package com.ixbevex.chatupdate;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdateDialogFragment_MembersInjector implements MembersInjector<AppUpdateDialogFragment> {
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<FeatureCoordinator<ForceUpdateFeature.Action>> coordinatorProvider;

  public AppUpdateDialogFragment_MembersInjector(Provider<LocaleManager> localeManagerProvider,
      Provider<FeatureCoordinator<ForceUpdateFeature.Action>> coordinatorProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<AppUpdateDialogFragment> create(
      Provider<LocaleManager> localeManagerProvider,
      Provider<FeatureCoordinator<ForceUpdateFeature.Action>> coordinatorProvider) {
    return new AppUpdateDialogFragment_MembersInjector(localeManagerProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(AppUpdateDialogFragment instance) {
    // Order only matters on failure: if the locale provider throws, the coordinator field is never
    // set.
    injectLocaleManager(instance, localeManagerProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectLocaleManager(AppUpdateDialogFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  /**
   * There is no null check here. The component verifies the value with checkNotNullFromComponent
   * before passing it.
   */
  public static void injectCoordinator(AppUpdateDialogFragment instance,
      FeatureCoordinator<ForceUpdateFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
