/*
 * Sets the action coordinator on the unsubscribe bottom sheet dialog. The coordinator comes either
 * from a Provider held by an instance or from a static setter that takes it directly.
 */
package com.ixbevex.wallet.ui.subscriptions.unsubscribe;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionUnsubscribeBottomSheetDialog_MembersInjector implements MembersInjector<SubscriptionUnsubscribeBottomSheetDialog> {
  /**
   * Typed to coordinators of the dialog feature's Action, so only a coordinator for that action
   * type can be supplied.
   */
  private final Provider<FeatureCoordinator<SubscriptionUnsubscribeDialogFeature.Action>> coordinatorProvider;

  public SubscriptionUnsubscribeBottomSheetDialog_MembersInjector(
      Provider<FeatureCoordinator<SubscriptionUnsubscribeDialogFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SubscriptionUnsubscribeBottomSheetDialog> create(
      Provider<FeatureCoordinator<SubscriptionUnsubscribeDialogFeature.Action>> coordinatorProvider) {
    return new SubscriptionUnsubscribeBottomSheetDialog_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(SubscriptionUnsubscribeBottomSheetDialog instance) {
    // Gets a coordinator from the provider on every injection, so a repeated call replaces the one
    // the dialog already holds.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(SubscriptionUnsubscribeBottomSheetDialog instance,
      FeatureCoordinator<SubscriptionUnsubscribeDialogFeature.Action> coordinator) {
    // Writes the field directly with no null check, overwriting any coordinator already set.
    instance.coordinator = coordinator;
  }
}
