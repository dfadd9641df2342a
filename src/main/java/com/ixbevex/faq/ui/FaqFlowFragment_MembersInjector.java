/*
 * Sets the coordinator field of a FaqFlowFragment from a provider, acting as a Dagger members
 * injector. injectMembers draws a value from the provider on each call and delegates to the static
 * injectCoordinator, which other code can also call to set the field directly.
 */
package com.ixbevex.faq.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.faq.FaqFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqFlowFragment_MembersInjector implements MembersInjector<FaqFlowFragment> {
  private final Provider<FeatureCoordinator<FaqFeature.Action>> coordinatorProvider;

  public FaqFlowFragment_MembersInjector(Provider<FeatureCoordinator<FaqFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<FaqFlowFragment> create(
      Provider<FeatureCoordinator<FaqFeature.Action>> coordinatorProvider) {
    return new FaqFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(FaqFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(FaqFlowFragment instance,
      FeatureCoordinator<FaqFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
