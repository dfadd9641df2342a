/*
 * Sets the coordinator of a WalletFlowFragment through Dagger's MembersInjector. The stored
 * provider is read once per injectMembers call, and the result goes through the static setter,
 * which can also be called directly with a ready coordinator.
 */
package com.ixbevex.wallet.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.wallet.WalletFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletFlowFragment_MembersInjector implements MembersInjector<WalletFlowFragment> {
  private final Provider<FeatureCoordinator<WalletFeature.Action>> coordinatorProvider;

  public WalletFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<WalletFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<WalletFlowFragment> create(
      Provider<FeatureCoordinator<WalletFeature.Action>> coordinatorProvider) {
    return new WalletFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(WalletFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(WalletFlowFragment instance,
      FeatureCoordinator<WalletFeature.Action> coordinator) {
    // Overwrites any value set earlier, and no null check is made here.
    instance.coordinator = coordinator;
  }
}
