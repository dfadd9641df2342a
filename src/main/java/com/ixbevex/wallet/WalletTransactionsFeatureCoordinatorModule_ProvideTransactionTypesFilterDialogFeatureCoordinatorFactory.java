/*
 * Provides the FeatureCoordinator for TransactionTypesFilterDialogFeature actions through Dagger.
 * A Cicerone of HostRouter is fetched from its provider on every get and passed to
 * WalletTransactionsFeatureCoordinatorModule, and a null coordinator is turned into an exception.
 * The factory keeps no result between calls.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class WalletTransactionsFeatureCoordinatorModule_ProvideTransactionTypesFilterDialogFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TransactionTypesFilterDialogFeature.Action>> {
  /**
   * This module instance is held for the factory's life, so every coordinator it produces comes
   * from the same module object.
   */
  private final WalletTransactionsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public WalletTransactionsFeatureCoordinatorModule_ProvideTransactionTypesFilterDialogFeatureCoordinatorFactory(
      WalletTransactionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TransactionTypesFilterDialogFeature.Action> get() {
    // The provider is read on each call; whether dialogs share one router depends on how the
    // Cicerone binding is scoped.
    return provideTransactionTypesFilterDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static WalletTransactionsFeatureCoordinatorModule_ProvideTransactionTypesFilterDialogFeatureCoordinatorFactory create(
      WalletTransactionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new WalletTransactionsFeatureCoordinatorModule_ProvideTransactionTypesFilterDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TransactionTypesFilterDialogFeature.Action> provideTransactionTypesFilterDialogFeatureCoordinator(
      WalletTransactionsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // If the module hands back null, checkNotNullFromProvides throws NullPointerException instead
    // of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionTypesFilterDialogFeatureCoordinator(cicerone));
  }
}
