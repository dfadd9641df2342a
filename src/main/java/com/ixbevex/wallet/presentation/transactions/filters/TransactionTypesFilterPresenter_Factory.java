/*
 * Supplies TransactionTypesFilterPresenter objects built from the filter dialog's Args and a
 * coordinator for that dialog's actions. Both providers are kept unresolved until get(), which
 * queries them and constructs a new presenter each time.
 */
package com.ixbevex.wallet.presentation.transactions.filters;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionTypesFilterPresenter_Factory implements Factory<TransactionTypesFilterPresenter> {
  private final Provider<TransactionTypesFilterDialogFeature.Args> argsProvider;

  private final Provider<FeatureCoordinator<TransactionTypesFilterDialogFeature.Action>> coordinatorProvider;

  public TransactionTypesFilterPresenter_Factory(
      Provider<TransactionTypesFilterDialogFeature.Args> argsProvider,
      Provider<FeatureCoordinator<TransactionTypesFilterDialogFeature.Action>> coordinatorProvider) {
    this.argsProvider = argsProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public TransactionTypesFilterPresenter get() {
    // Args are resolved on every call, so each presenter gets whatever Args value its provider
    // returns at that moment.
    return newInstance(argsProvider.get(), coordinatorProvider.get());
  }

  public static TransactionTypesFilterPresenter_Factory create(
      Provider<TransactionTypesFilterDialogFeature.Args> argsProvider,
      Provider<FeatureCoordinator<TransactionTypesFilterDialogFeature.Action>> coordinatorProvider) {
    return new TransactionTypesFilterPresenter_Factory(argsProvider, coordinatorProvider);
  }

  /**
   * Direct construction path for when Args and the coordinator are already at hand, skipping
   * provider lookup entirely.
   */
  public static TransactionTypesFilterPresenter newInstance(
      TransactionTypesFilterDialogFeature.Args args,
      FeatureCoordinator<TransactionTypesFilterDialogFeature.Action> coordinator) {
    return new TransactionTypesFilterPresenter(args, coordinator);
  }
}
