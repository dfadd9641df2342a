package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.wallet.WalletTabFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Dagger factory that turns a WalletFeatureCoordinatorModule and a Cicerone provider into a wallet
 * tab coordinator. It holds no cache, so each get() builds a new coordinator.
 */
public final class WalletFeatureCoordinatorModule_ProvideWalletTabFeatureCoordinatorFactory
    implements Factory<FeatureCoordinator<WalletTabFeature.Action>> {
  private final WalletFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletFeatureCoordinatorModule_ProvideWalletTabFeatureCoordinatorFactory(
      WalletFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<WalletTabFeature.Action> get() {
    // The provider is queried on every get(). Whether successive calls share a Cicerone depends on
    // the provider that is passed in.
    return provideWalletTabFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletFeatureCoordinatorModule_ProvideWalletTabFeatureCoordinatorFactory create(
      WalletFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletFeatureCoordinatorModule_ProvideWalletTabFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<WalletTabFeature.Action> provideWalletTabFeatureCoordinator(
      WalletFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null returned by the module method throws here rather than flowing on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletTabFeatureCoordinator(cicerone));
  }
}
