/*
 * Supplies TransactionsPresenter objects from two stored providers: a transactions interactor and
 * a coordinator for TransactionsFeature actions. Each get() resolves both providers and builds a
 * fresh presenter through newInstance.
 */
package com.ixbevex.wallet.presentation.transactions;

import com.ixbevex.core.model.interactor.wallet.TransactionsInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.wallet.ui.transactions.TransactionsFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsPresenter_Factory implements Factory<TransactionsPresenter> {
  private final Provider<TransactionsInteractor> transactionsInteractorProvider;

  private final Provider<FeatureCoordinator<TransactionsFeature.Action>> coordinatorProvider;

  public TransactionsPresenter_Factory(
      Provider<TransactionsInteractor> transactionsInteractorProvider,
      Provider<FeatureCoordinator<TransactionsFeature.Action>> coordinatorProvider) {
    this.transactionsInteractorProvider = transactionsInteractorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public TransactionsPresenter get() {
    // The interactor provider is called before the coordinator provider; if it throws, the
    // coordinator is never requested.
    return newInstance(transactionsInteractorProvider.get(), coordinatorProvider.get());
  }

  public static TransactionsPresenter_Factory create(
      Provider<TransactionsInteractor> transactionsInteractorProvider,
      Provider<FeatureCoordinator<TransactionsFeature.Action>> coordinatorProvider) {
    return new TransactionsPresenter_Factory(transactionsInteractorProvider, coordinatorProvider);
  }

  /**
   * Bypasses the providers, so callers holding concrete values can build the presenter without any
   * Provider wiring.
   */
  public static TransactionsPresenter newInstance(TransactionsInteractor transactionsInteractor,
      FeatureCoordinator<TransactionsFeature.Action> coordinator) {
    return new TransactionsPresenter(transactionsInteractor, coordinator);
  }
}
