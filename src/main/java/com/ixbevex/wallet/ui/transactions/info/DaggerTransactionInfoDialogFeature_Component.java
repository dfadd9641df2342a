/*
 * Wires the transaction-info bottom sheet. It holds the selected WalletTransaction and the host's
 * dependencies, builds the dialog presenter on demand and fills the dialog's localizator field.
 * Callers go through factory() and create, then call inject on the dialog and getPresenter as
 * needed. Both methods read from Dependencies on every call, so nothing is kept between them
 * except the transaction.
 */
package com.ixbevex.wallet.ui.transactions.info;

import com.ixbevex.coreentity.entity.wallet.WalletTransaction;
import com.ixbevex.wallet.presentation.transactions.info.TransactionInfoDialogPresenter;

import dagger.internal.Preconditions;

public final class DaggerTransactionInfoDialogFeature_Component extends TransactionInfoDialogFeature.Component {
  private final WalletTransaction transaction;

  private final TransactionInfoDialogFeature.Dependencies dependencies;

  private final DaggerTransactionInfoDialogFeature_Component component = this;

  private DaggerTransactionInfoDialogFeature_Component(TransactionInfoDialogFeature.Dependencies dependenciesParam,
      WalletTransaction transactionParam) {
    this.dependencies = dependenciesParam;
    this.transaction = transactionParam;
  }

  public static TransactionInfoDialogFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(TransactionInfoBottomSheetDialog bottomSheetDialog) {
    injectTransactionInfoBottomSheetDialog(bottomSheetDialog);
  }

  @Override
  public TransactionInfoDialogPresenter getPresenter() {
    // Each call returns a new presenter bound to the same transaction; a null coordinator from
    // Dependencies throws NullPointerException.
    return new TransactionInfoDialogPresenter(transaction, Preconditions.checkNotNullFromComponent(dependencies.getTransactionInfoDialogCoordinator()));
  }

  private TransactionInfoBottomSheetDialog injectTransactionInfoBottomSheetDialog(
      TransactionInfoBottomSheetDialog instance) {
    // Sets the field through the members injector's static helper with a ready value instead of a
    // Provider; a null localizator from Dependencies throws NullPointerException first.
    TransactionInfoBottomSheetDialog_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements TransactionInfoDialogFeature.Component.Factory {
    @Override
    public TransactionInfoDialogFeature.Component create(WalletTransaction transaction,
        TransactionInfoDialogFeature.Dependencies dependencies) {
      // Rejecting null here lets the component hold a non-null transaction and Dependencies for
      // its whole life.
      Preconditions.checkNotNull(transaction);
      Preconditions.checkNotNull(dependencies);
      return new DaggerTransactionInfoDialogFeature_Component(dependencies, transaction);
    }
  }
}
