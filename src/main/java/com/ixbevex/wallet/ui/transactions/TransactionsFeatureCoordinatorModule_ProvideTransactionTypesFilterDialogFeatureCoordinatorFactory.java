/*
 * Wraps TransactionsFeatureCoordinatorModule's filter-dialog coordinator binding. The binding can
 * be used as a Factory that draws a Cicerone from a Provider on each get, or through a static
 * method given a Cicerone. Either route calls the module's
 * provideTransactionTypesFilterDialogFeatureCoordinator and turns a null result into an exception
 * via checkNotNullFromProvides. The transactions component calls the static method from
 * getTransactionTypesCoordinator with its single shared Cicerone.
 */
package com.ixbevex.wallet.ui.transactions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class TransactionsFeatureCoordinatorModule_ProvideTransactionTypesFilterDialogFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TransactionTypesFilterDialogFeature.Action>> {
  private final TransactionsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public TransactionsFeatureCoordinatorModule_ProvideTransactionTypesFilterDialogFeatureCoordinatorFactory(
      TransactionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TransactionTypesFilterDialogFeature.Action> get() {
    // Each get asks the provider for a Cicerone and the module for a coordinator anew; whether
    // those are shared depends on the provider and the module.
    return provideTransactionTypesFilterDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static TransactionsFeatureCoordinatorModule_ProvideTransactionTypesFilterDialogFeatureCoordinatorFactory create(
      TransactionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new TransactionsFeatureCoordinatorModule_ProvideTransactionTypesFilterDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TransactionTypesFilterDialogFeature.Action> provideTransactionTypesFilterDialogFeatureCoordinator(
      TransactionsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Guarantees callers never receive null from this binding; the module's return value is
    // otherwise passed through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionTypesFilterDialogFeatureCoordinator(cicerone));
  }
}
