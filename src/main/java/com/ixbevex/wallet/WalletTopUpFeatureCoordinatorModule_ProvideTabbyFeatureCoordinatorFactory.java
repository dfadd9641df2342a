/*
 * Supplies a Tabby feature coordinator from the top-up coordinator module. It returns the same
 * coordinator type as the Tabby factory built on the subscriptions coordinator module, but it asks
 * a different module for it. get() resolves a Cicerone and passes it through the static provide
 * method, which rejects null.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymenttabby.TabbyFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class WalletTopUpFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TabbyFeature.Action>> {
  private final WalletTopUpFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletTopUpFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TabbyFeature.Action> get() {
    // Every call looks up the Cicerone and calls the module anew; this class holds no coordinator.
    return provideTabbyFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletTopUpFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory create(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletTopUpFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TabbyFeature.Action> provideTabbyFeatureCoordinator(
      WalletTopUpFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTabbyFeatureCoordinator(cicerone));
  }
}
