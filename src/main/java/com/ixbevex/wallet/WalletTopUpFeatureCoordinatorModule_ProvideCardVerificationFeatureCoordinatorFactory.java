/*
 * Supplies the card verification feature coordinator from the top-up coordinator module. get()
 * resolves a Cicerone through its provider, then the static provide method asks the module for the
 * coordinator and rejects null. The module and provider set in the constructor are the only state.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.cardVerification.CardVerificationFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class WalletTopUpFeatureCoordinatorModule_ProvideCardVerificationFeatureCoordinatorFactory implements Factory<FeatureCoordinator<CardVerificationFeature.Action>> {
  private final WalletTopUpFeatureCoordinatorModule module;

  /**
   * Kept as a Provider so the Cicerone is looked up lazily, once per get() call.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletTopUpFeatureCoordinatorModule_ProvideCardVerificationFeatureCoordinatorFactory(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<CardVerificationFeature.Action> get() {
    // Each call resolves the Cicerone and calls the module again; this class keeps no coordinator
    // between calls.
    return provideCardVerificationFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletTopUpFeatureCoordinatorModule_ProvideCardVerificationFeatureCoordinatorFactory create(
      WalletTopUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletTopUpFeatureCoordinatorModule_ProvideCardVerificationFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<CardVerificationFeature.Action> provideCardVerificationFeatureCoordinator(
      WalletTopUpFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null coordinator from the module makes checkNotNullFromProvides throw a
    // NullPointerException immediately.
    return Preconditions.checkNotNullFromProvides(instance.provideCardVerificationFeatureCoordinator(cicerone));
  }
}
