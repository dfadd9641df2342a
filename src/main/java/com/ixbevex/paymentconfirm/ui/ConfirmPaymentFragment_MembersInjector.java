/*
 * Assigns the confirm-payment fragment's coordinator and deeplink helper fields. An instance holds
 * two providers, and injectMembers asks each for a value and writes it through the static setters.
 * The confirm-payment component skips the providers and calls those static setters directly with
 * values from its dependencies.
 */
package com.ixbevex.paymentconfirm.ui;

import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmPaymentFragment_MembersInjector implements MembersInjector<ConfirmPaymentFragment> {
  private final Provider<FeatureCoordinator<ConfirmPaymentFeature.Action>> coordinatorProvider;

  private final Provider<PaymentDeeplinkHelper> paymentDeeplinkHelperProvider;

  public ConfirmPaymentFragment_MembersInjector(
      Provider<FeatureCoordinator<ConfirmPaymentFeature.Action>> coordinatorProvider,
      Provider<PaymentDeeplinkHelper> paymentDeeplinkHelperProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.paymentDeeplinkHelperProvider = paymentDeeplinkHelperProvider;
  }

  public static MembersInjector<ConfirmPaymentFragment> create(
      Provider<FeatureCoordinator<ConfirmPaymentFeature.Action>> coordinatorProvider,
      Provider<PaymentDeeplinkHelper> paymentDeeplinkHelperProvider) {
    return new ConfirmPaymentFragment_MembersInjector(coordinatorProvider, paymentDeeplinkHelperProvider);
  }

  @Override
  public void injectMembers(ConfirmPaymentFragment instance) {
    // Each provider is queried on every injection, so whether the fragment gets shared or new
    // objects depends on the providers; nothing is null-checked here.
    injectCoordinator(instance, coordinatorProvider.get());
    injectPaymentDeeplinkHelper(instance, paymentDeeplinkHelperProvider.get());
  }

  public static void injectCoordinator(ConfirmPaymentFragment instance,
      FeatureCoordinator<ConfirmPaymentFeature.Action> coordinator) {
    // The field is written directly, so it must stay non-private in the fragment.
    instance.coordinator = coordinator;
  }

  public static void injectPaymentDeeplinkHelper(ConfirmPaymentFragment instance,
      PaymentDeeplinkHelper paymentDeeplinkHelper) {
    instance.paymentDeeplinkHelper = paymentDeeplinkHelper;
  }
}
