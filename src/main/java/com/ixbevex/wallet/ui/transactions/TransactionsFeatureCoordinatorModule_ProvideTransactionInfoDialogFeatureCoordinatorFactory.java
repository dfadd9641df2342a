/*
 * Exposes TransactionsFeatureCoordinatorModule's info-dialog coordinator binding in two forms. One
 * is a Factory object whose get pulls a Cicerone from its Provider. The other is a static method
 * that takes a Cicerone directly. Both end in the module's
 * provideTransactionInfoDialogFeatureCoordinator, and a null return there throws from
 * checkNotNullFromProvides. The transactions component uses the static form with its memoized
 * Cicerone.
 */
package com.ixbevex.wallet.ui.transactions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class TransactionsFeatureCoordinatorModule_ProvideTransactionInfoDialogFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TransactionInfoDialogFeature.Action>> {
  private final TransactionsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public TransactionsFeatureCoordinatorModule_ProvideTransactionInfoDialogFeatureCoordinatorFactory(
      TransactionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TransactionInfoDialogFeature.Action> get() {
    // No caching: every get queries the Cicerone provider and calls the module again, so repeated
    // calls may yield different coordinators.
    return provideTransactionInfoDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static TransactionsFeatureCoordinatorModule_ProvideTransactionInfoDialogFeatureCoordinatorFactory create(
      TransactionsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new TransactionsFeatureCoordinatorModule_ProvideTransactionInfoDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TransactionInfoDialogFeature.Action> provideTransactionInfoDialogFeatureCoordinator(
      TransactionsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Routing through here instead of calling the module directly adds the null check on the
    // provided coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionInfoDialogFeatureCoordinator(cicerone));
  }
}
