/*
 * Sets the manage dialog's coordinator and localizator fields. An instance made through create
 * holds one Provider for each field and, in injectMembers, assigns the value each returns. The
 * static methods perform only the assignment, and the manage dialog component calls them with
 * values taken from its dependencies.
 */
package com.ixbevex.wallet.ui.subscriptions.manage;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionManageBottomSheetDialog_MembersInjector implements MembersInjector<SubscriptionManageBottomSheetDialog> {
  private final Provider<FeatureCoordinator<SubscriptionManageDialogFeature.Action>> coordinatorProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public SubscriptionManageBottomSheetDialog_MembersInjector(
      Provider<FeatureCoordinator<SubscriptionManageDialogFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<SubscriptionManageBottomSheetDialog> create(
      Provider<FeatureCoordinator<SubscriptionManageDialogFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new SubscriptionManageBottomSheetDialog_MembersInjector(coordinatorProvider, uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(SubscriptionManageBottomSheetDialog instance) {
    // Coordinator first, then localizator, which is the same order the component uses. Each
    // Provider is asked on every call.
    injectCoordinator(instance, coordinatorProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectCoordinator(SubscriptionManageBottomSheetDialog instance,
      FeatureCoordinator<SubscriptionManageDialogFeature.Action> coordinator) {
    // Writes the field directly with no null check, so the dialog's field must be visible outside
    // its own class.
    instance.coordinator = coordinator;
  }

  public static void injectUiLocalizator(SubscriptionManageBottomSheetDialog instance,
      UiLocalizator uiLocalizator) {
    // Same direct write for the localizator, which also needs a non-private field.
    instance.uiLocalizator = uiLocalizator;
  }
}
