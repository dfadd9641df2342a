/*
 * Dagger members injector that fills the `coordinator` field of a
 * `PayNowSubscriptionFlowDialogFragment`. `injectMembers` fetches a coordinator from the provider
 * once per call and passes it to the static `injectCoordinator`, which components can also call
 * directly with a value they already hold.
 */
package com.ixbevex.paynow.ui.subscription;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayNowSubscriptionFlowDialogFragment_MembersInjector implements MembersInjector<PayNowSubscriptionFlowDialogFragment> {
  private final Provider<FeatureCoordinator<PayNowSubscriptionFeature.Action>> coordinatorProvider;

  public PayNowSubscriptionFlowDialogFragment_MembersInjector(
      Provider<FeatureCoordinator<PayNowSubscriptionFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<PayNowSubscriptionFlowDialogFragment> create(
      Provider<FeatureCoordinator<PayNowSubscriptionFeature.Action>> coordinatorProvider) {
    return new PayNowSubscriptionFlowDialogFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(PayNowSubscriptionFlowDialogFragment instance) {
    // Each injection pulls a fresh value from the provider, so injecting the same fragment twice
    // may replace its coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(PayNowSubscriptionFlowDialogFragment instance,
      FeatureCoordinator<PayNowSubscriptionFeature.Action> coordinator) {
    // Writes the field directly, so the fragment must keep `coordinator` visible within this
    // package and non-final.
    instance.coordinator = coordinator;
  }
}
