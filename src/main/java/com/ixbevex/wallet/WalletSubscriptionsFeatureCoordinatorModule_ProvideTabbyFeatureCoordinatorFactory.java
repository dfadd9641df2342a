/*
 * Supplies the Tabby feature coordinator from the subscriptions coordinator module: get() resolves
 * a Cicerone through its provider and hands it, with the stored module, to the static provide
 * method. That method delegates to the module and refuses a null result.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymenttabby.TabbyFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class WalletSubscriptionsFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TabbyFeature.Action>> {
  private final WalletSubscriptionsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletSubscriptionsFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TabbyFeature.Action> get() {
    // Each call asks the provider again and calls the module again; whether the same coordinator
    // comes back depends on the provider and the module, not on this class.
    return provideTabbyFeatureCoordinator(module, ciceroneProvider.get());
  }

  /**
   * Only stores its arguments and looks nothing up, so a null module or provider surfaces only
   * when get() runs.
   */
  public static WalletSubscriptionsFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory create(
      WalletSubscriptionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletSubscriptionsFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TabbyFeature.Action> provideTabbyFeatureCoordinator(
      WalletSubscriptionsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null return from the module raises a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideTabbyFeatureCoordinator(cicerone));
  }
}
