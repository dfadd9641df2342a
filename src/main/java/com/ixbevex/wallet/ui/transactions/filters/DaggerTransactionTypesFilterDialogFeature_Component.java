/*
 * Builds the presenter for the transaction-types filter dialog from the feature's Args and its
 * external Dependencies. A caller gets a Factory through factory(), passes Args and Dependencies
 * to create, and then calls getPresenter on the returned component. Each getPresenter call
 * constructs a new presenter around the same stored Args and whatever coordinator Dependencies
 * returns at that moment, so nothing is cached between calls.
 */
package com.ixbevex.wallet.ui.transactions.filters;

import com.ixbevex.wallet.presentation.transactions.filters.TransactionTypesFilterPresenter;

import dagger.internal.Preconditions;

public final class DaggerTransactionTypesFilterDialogFeature_Component extends TransactionTypesFilterDialogFeature.Component {
  private final TransactionTypesFilterDialogFeature.Args args;

  private final TransactionTypesFilterDialogFeature.Dependencies dependencies;

  private final DaggerTransactionTypesFilterDialogFeature_Component component = this;

  private DaggerTransactionTypesFilterDialogFeature_Component(TransactionTypesFilterDialogFeature.Dependencies dependenciesParam,
      TransactionTypesFilterDialogFeature.Args argsParam) {
    this.args = argsParam;
    this.dependencies = dependenciesParam;
  }

  public static TransactionTypesFilterDialogFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public TransactionTypesFilterPresenter getPresenter() {
    // If Dependencies returns a null coordinator, this throws NullPointerException, so a
    // misconfigured host fails when the presenter is requested.
    return new TransactionTypesFilterPresenter(args, Preconditions.checkNotNullFromComponent(dependencies.getTransactionTypesCoordinator()));
  }

  private static final class Factory implements TransactionTypesFilterDialogFeature.Component.Factory {
    @Override
    public TransactionTypesFilterDialogFeature.Component create(TransactionTypesFilterDialogFeature.Args arguments,
        TransactionTypesFilterDialogFeature.Dependencies dependencies) {
      // Both inputs are required: a null Args or Dependencies throws NullPointerException here,
      // before any component exists.
      Preconditions.checkNotNull(arguments);
      Preconditions.checkNotNull(dependencies);
      return new DaggerTransactionTypesFilterDialogFeature_Component(dependencies, arguments);
    }
  }
}
