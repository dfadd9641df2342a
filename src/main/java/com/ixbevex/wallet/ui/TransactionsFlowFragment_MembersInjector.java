/*
 * Fills the coordinator field of a TransactionsFlowFragment under Dagger's MembersInjector
 * contract. create or the constructor keeps a provider, and injectMembers takes one coordinator
 * from it per call and hands it to the static setter, which other code can also call directly with
 * a value it already holds.
 */
package com.ixbevex.wallet.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.wallet.WalletTransactionsFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionsFlowFragment_MembersInjector implements MembersInjector<TransactionsFlowFragment> {
  private final Provider<FeatureCoordinator<WalletTransactionsFeature.Action>> coordinatorProvider;

  public TransactionsFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<WalletTransactionsFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<TransactionsFlowFragment> create(
      Provider<FeatureCoordinator<WalletTransactionsFeature.Action>> coordinatorProvider) {
    return new TransactionsFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(TransactionsFlowFragment instance) {
    // Each call asks the provider again, so the provider's scope decides whether several fragments
    // end up with the same coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(TransactionsFlowFragment instance,
      FeatureCoordinator<WalletTransactionsFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
