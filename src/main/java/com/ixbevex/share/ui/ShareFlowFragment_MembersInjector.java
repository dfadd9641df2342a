/*
 * Fills the coordinator field of a ShareFlowFragment from a Provider. injectMembers asks the
 * provider for a coordinator on each call and passes it to the static injectCoordinator, which a
 * component can also call directly with a coordinator it already holds.
 */
package com.ixbevex.share.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.share.ShareFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFlowFragment_MembersInjector implements MembersInjector<ShareFlowFragment> {
  private final Provider<FeatureCoordinator<ShareFeature.Action>> coordinatorProvider;

  public ShareFlowFragment_MembersInjector(Provider<FeatureCoordinator<ShareFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ShareFlowFragment> create(
      Provider<FeatureCoordinator<ShareFeature.Action>> coordinatorProvider) {
    return new ShareFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ShareFlowFragment instance) {
    // The provider is read on every injection, so whether two fragments share one coordinator
    // depends on how that provider is scoped.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(ShareFlowFragment instance,
      FeatureCoordinator<ShareFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
