/*
 * Adapts the module's select-payment coordinator method to Dagger's Factory interface. get() pulls
 * a Cicerone from the provider and passes it to the static method, which calls the module and
 * rejects a null result. The component uses only the static method, with its shared Cicerone.
 */
package com.ixbevex.paynow;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayNowFeatureCoordinatorModule_ProvideSelectPayNowPaymentFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SelectPayNowPaymentFeature.Action>> {
  private final PayNowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PayNowFeatureCoordinatorModule_ProvideSelectPayNowPaymentFeatureCoordinatorFactory(
      PayNowFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SelectPayNowPaymentFeature.Action> get() {
    // Each call repeats both the provider lookup and the module call; nothing is stored.
    return provideSelectPayNowPaymentFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PayNowFeatureCoordinatorModule_ProvideSelectPayNowPaymentFeatureCoordinatorFactory create(
      PayNowFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PayNowFeatureCoordinatorModule_ProvideSelectPayNowPaymentFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<SelectPayNowPaymentFeature.Action> provideSelectPayNowPaymentFeatureCoordinator(
      PayNowFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null return from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectPayNowPaymentFeatureCoordinator(cicerone));
  }
}
