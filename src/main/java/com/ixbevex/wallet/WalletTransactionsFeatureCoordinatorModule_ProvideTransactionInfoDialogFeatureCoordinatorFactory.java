/*
 * Supplies the FeatureCoordinator for TransactionInfoDialogFeature actions to Dagger using
 * WalletTransactionsFeatureCoordinatorModule. Each get asks its provider for a Cicerone of
 * HostRouter, lets the module build the coordinator from it, and rejects a null result. Nothing is
 * cached, so the module method runs once per get.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class WalletTransactionsFeatureCoordinatorModule_ProvideTransactionInfoDialogFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TransactionInfoDialogFeature.Action>> {
  private final WalletTransactionsFeatureCoordinatorModule module;

  /**
   * This provider is left unresolved until get, so the Cicerone is looked up at request time
   * rather than when the factory is constructed.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletTransactionsFeatureCoordinatorModule_ProvideTransactionInfoDialogFeatureCoordinatorFactory(
      WalletTransactionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TransactionInfoDialogFeature.Action> get() {
    // Exceptions from the provider or the module are not caught and reach whoever asked for the
    // coordinator.
    return provideTransactionInfoDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletTransactionsFeatureCoordinatorModule_ProvideTransactionInfoDialogFeatureCoordinatorFactory create(
      WalletTransactionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletTransactionsFeatureCoordinatorModule_ProvideTransactionInfoDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TransactionInfoDialogFeature.Action> provideTransactionInfoDialogFeatureCoordinator(
      WalletTransactionsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // The static form takes an already resolved Cicerone; checkNotNullFromProvides still throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionInfoDialogFeatureCoordinator(cicerone));
  }
}
