/*
 * Supplies Dagger with a FeatureCoordinator for WalletSubscriptionsFeature actions, obtained from
 * DeliverToMeFeatureCoordinatorModule. get pulls a Cicerone of HostRouter from its Provider on
 * every call and forwards it with the module to the static
 * provideWalletSubscriptionsFeatureCoordinator. That method also serves callers that already hold
 * a module and a Cicerone and need no factory instance. A null coordinator from the module becomes
 * a NullPointerException instead of being injected.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.WalletSubscriptionsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * A {@link Factory} generated from DeliverToMeFeatureCoordinatorModule.
 */
public final class DeliverToMeFeatureCoordinatorModule_ProvideWalletSubscriptionsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<WalletSubscriptionsFeature.Action>> {
  private final DeliverToMeFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  /**
   * References are stored unchecked, so a null module or provider only fails, with
   * NullPointerException, on the first get call.
   */
  public DeliverToMeFeatureCoordinatorModule_ProvideWalletSubscriptionsFeatureCoordinatorFactory(
      DeliverToMeFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<WalletSubscriptionsFeature.Action> get() {
    return provideWalletSubscriptionsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static DeliverToMeFeatureCoordinatorModule_ProvideWalletSubscriptionsFeatureCoordinatorFactory create(
      DeliverToMeFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DeliverToMeFeatureCoordinatorModule_ProvideWalletSubscriptionsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<WalletSubscriptionsFeature.Action> provideWalletSubscriptionsFeatureCoordinator(
      DeliverToMeFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideWalletSubscriptionsFeatureCoordinator(cicerone));
  }
}
