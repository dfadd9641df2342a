/*
 * Supplies a FeatureCoordinator for TabbyHelpFeature actions to a Dagger graph by handing a
 * Cicerone to WalletTopUpFeatureCoordinatorModule. Each get call asks the provider for a Cicerone,
 * passes it to the module and rejects a null result. Nothing here caches the coordinator, so
 * sharing depends on the module and on any scope the component applies.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class WalletTopUpFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TabbyHelpFeature.Action>> {
  /**
   * This module instance is reused on every get, so any state it holds is shared by all
   * coordinators it builds.
   */
  private final WalletTopUpFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletTopUpFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TabbyHelpFeature.Action> get() {
    // The Cicerone provider is queried again on each call, so whether coordinators share a router
    // depends on that provider's scope.
    return provideTabbyHelpFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletTopUpFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory create(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletTopUpFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TabbyHelpFeature.Action> provideTabbyHelpFeatureCoordinator(
      WalletTopUpFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here rather
    // than letting null reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideTabbyHelpFeatureCoordinator(cicerone));
  }
}
