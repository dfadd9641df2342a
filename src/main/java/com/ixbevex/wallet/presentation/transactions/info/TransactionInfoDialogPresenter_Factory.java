/*
 * Supplies TransactionInfoDialogPresenter objects, pairing one WalletTransaction with a
 * coordinator for the info dialog's actions. get() resolves both providers in that order and
 * builds a new presenter per call.
 */
package com.ixbevex.wallet.presentation.transactions.info;

import com.ixbevex.coreentity.entity.wallet.WalletTransaction;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionInfoDialogPresenter_Factory implements Factory<TransactionInfoDialogPresenter> {
  /**
   * The transaction shown by the dialog is supplied through this provider, so which transaction a
   * presenter describes depends entirely on what it returns when get() runs.
   */
  private final Provider<WalletTransaction> transactionProvider;

  private final Provider<FeatureCoordinator<TransactionInfoDialogFeature.Action>> coordinatorProvider;

  public TransactionInfoDialogPresenter_Factory(Provider<WalletTransaction> transactionProvider,
      Provider<FeatureCoordinator<TransactionInfoDialogFeature.Action>> coordinatorProvider) {
    this.transactionProvider = transactionProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public TransactionInfoDialogPresenter get() {
    // Two calls to get() build two separate presenters, even if the providers return the same
    // transaction.
    return newInstance(transactionProvider.get(), coordinatorProvider.get());
  }

  public static TransactionInfoDialogPresenter_Factory create(
      Provider<WalletTransaction> transactionProvider,
      Provider<FeatureCoordinator<TransactionInfoDialogFeature.Action>> coordinatorProvider) {
    return new TransactionInfoDialogPresenter_Factory(transactionProvider, coordinatorProvider);
  }

  public static TransactionInfoDialogPresenter newInstance(WalletTransaction transaction,
      FeatureCoordinator<TransactionInfoDialogFeature.Action> coordinator) {
    return new TransactionInfoDialogPresenter(transaction, coordinator);
  }
}
