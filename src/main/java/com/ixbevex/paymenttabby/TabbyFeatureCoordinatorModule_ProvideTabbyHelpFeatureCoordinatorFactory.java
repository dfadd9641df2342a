/*
 * Supplies the help-screen coordinator for the Tabby feature by asking
 * TabbyFeatureCoordinatorModule to build it around a Cicerone. get() resolves the Cicerone from
 * its provider and delegates to the static method, which a component may also call directly with a
 * Cicerone it already holds.
 */
package com.ixbevex.paymenttabby;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class TabbyFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TabbyHelpFeature.Action>> {
  private final TabbyFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public TabbyFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory(
      TabbyFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TabbyHelpFeature.Action> get() {
    // The Cicerone is fetched again on each call; whether it is the same instance depends on how
    // the provider is scoped.
    return provideTabbyHelpFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static TabbyFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory create(
      TabbyFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // Only wraps the arguments; neither the module nor the Cicerone provider is used until get().
    return new TabbyFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TabbyHelpFeature.Action> provideTabbyHelpFeatureCoordinator(
      TabbyFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // If the module method returns null, this throws NullPointerException instead of handing null
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTabbyHelpFeatureCoordinator(cicerone));
  }
}
