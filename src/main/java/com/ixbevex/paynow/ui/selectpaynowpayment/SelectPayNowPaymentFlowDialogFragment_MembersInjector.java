/*
 * Assigns the select pay-now dialog fragment's localizator and coordinator fields. injectMembers
 * resolves both providers at call time and hands the values to the two static setters, which the
 * component also calls directly with values from its Dependencies. Because the setters write the
 * fields straight onto the instance, those fields must stay visible within this package.
 */
package com.ixbevex.paynow.ui.selectpaynowpayment;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectPayNowPaymentFlowDialogFragment_MembersInjector implements MembersInjector<SelectPayNowPaymentFlowDialogFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<FeatureCoordinator<SelectPayNowPaymentFeature.Action>> coordinatorProvider;

  public SelectPayNowPaymentFlowDialogFragment_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<SelectPayNowPaymentFeature.Action>> coordinatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SelectPayNowPaymentFlowDialogFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<SelectPayNowPaymentFeature.Action>> coordinatorProvider) {
    return new SelectPayNowPaymentFlowDialogFragment_MembersInjector(uiLocalizatorProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(SelectPayNowPaymentFlowDialogFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    // Runs after the localizator is set; providers are queried on each injection, so a provider
    // without caching gives each fragment a fresh coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectUiLocalizator(SelectPayNowPaymentFlowDialogFragment instance,
      UiLocalizator uiLocalizator) {
    // Plain assignment with no null check; a null argument is stored as given.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectCoordinator(SelectPayNowPaymentFlowDialogFragment instance,
      FeatureCoordinator<SelectPayNowPaymentFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
