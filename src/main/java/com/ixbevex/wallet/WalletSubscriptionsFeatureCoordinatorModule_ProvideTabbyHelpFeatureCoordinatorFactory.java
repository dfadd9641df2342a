/*
 * Supplies the Tabby help feature coordinator from the subscriptions coordinator module. get()
 * resolves a Cicerone from its provider, then the static provide method asks the module for the
 * coordinator and rejects null. Only the module and the provider are kept as state.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class WalletSubscriptionsFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TabbyHelpFeature.Action>> {
  private final WalletSubscriptionsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletSubscriptionsFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TabbyHelpFeature.Action> get() {
    // Nothing is cached: every call resolves the Cicerone again and asks the module again for a
    // coordinator.
    return provideTabbyHelpFeatureCoordinator(module, ciceroneProvider.get());
  }

  /**
   * Static construction entry point; it performs no lookup, so an unusable provider shows up only
   * on the first get().
   */
  public static WalletSubscriptionsFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory create(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletSubscriptionsFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TabbyHelpFeature.Action> provideTabbyHelpFeatureCoordinator(
      WalletSubscriptionsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides turns a null from the module into an immediate NullPointerException
    // instead of a later failure in the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTabbyHelpFeatureCoordinator(cicerone));
  }
}
