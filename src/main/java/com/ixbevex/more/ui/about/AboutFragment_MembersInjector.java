/*
 * Fills the three fields an AboutFragment reads its app info, app environment and about-screen
 * coordinator from. A caller can build an instance around three providers and call injectMembers,
 * which asks each provider once per call and hands the value to the matching static setter. A
 * caller can also call the static setters directly, as DaggerAboutFeature_Component does. The
 * setters write straight into the fragment's fields, so those fields must be reachable from this
 * package and should not be read before injection has run.
 */
package com.ixbevex.more.ui.about;

import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AppInfo> appInfoProvider;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  private final Provider<FeatureCoordinator<AboutFeature.Action>> coordinatorProvider;

  public AboutFragment_MembersInjector(Provider<AppInfo> appInfoProvider,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<FeatureCoordinator<AboutFeature.Action>> coordinatorProvider) {
    this.appInfoProvider = appInfoProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<AppInfo> appInfoProvider,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<FeatureCoordinator<AboutFeature.Action>> coordinatorProvider) {
    return new AboutFragment_MembersInjector(appInfoProvider, appEnvironmentProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers( AboutFragment instance) {
    // Providers are read in a fixed order: app info, then environment, then coordinator. If one
    // provider throws, the fields after it stay unset while the ones before it are already
    // assigned.
    injectAppInfo(instance, appInfoProvider.get());
    injectAppEnvironment(instance, appEnvironmentProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectAppInfo( AboutFragment instance, AppInfo appInfo) {
    instance.appInfo = appInfo;
  }

  public static void injectAppEnvironment( AboutFragment instance,
      AppEnvironment appEnvironment) {
    instance.appEnvironment = appEnvironment;
  }

  public static void injectCoordinator( AboutFragment instance,
      FeatureCoordinator<AboutFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
