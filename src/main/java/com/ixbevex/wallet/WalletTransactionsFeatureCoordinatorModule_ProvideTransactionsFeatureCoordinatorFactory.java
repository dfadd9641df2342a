/*
 * Creates the FeatureCoordinator for TransactionsFeature actions on demand for Dagger. Each get
 * resolves a Cicerone of HostRouter from its provider, passes it to
 * WalletTransactionsFeatureCoordinatorModule and checks the result for null. The static create and
 * provide methods give the same results without a factory instance held elsewhere.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.transactions.TransactionsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class WalletTransactionsFeatureCoordinatorModule_ProvideTransactionsFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TransactionsFeature.Action>> {
  private final WalletTransactionsFeatureCoordinatorModule module;

  /**
   * This provider is stored as is and only queried inside get.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletTransactionsFeatureCoordinatorModule_ProvideTransactionsFeatureCoordinatorFactory(
      WalletTransactionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TransactionsFeature.Action> get() {
    // Each call runs the module method again, so repeated gets can yield distinct coordinators.
    return provideTransactionsFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletTransactionsFeatureCoordinatorModule_ProvideTransactionsFeatureCoordinatorFactory create(
      WalletTransactionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletTransactionsFeatureCoordinatorModule_ProvideTransactionsFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TransactionsFeature.Action> provideTransactionsFeatureCoordinator(
      WalletTransactionsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException on a null coordinator from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionsFeatureCoordinator(cicerone));
  }
}
