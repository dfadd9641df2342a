/*
 * Supplies the payment-methods top-up feature coordinator by passing a Cicerone to the coordinator
 * module's provide method. get() takes a Cicerone from the held provider each time it is called.
 * The static method lets the component pass its own cached Cicerone directly. Both paths end in
 * the same null check on what the module returns.
 */
package com.ixbevex.paynow.ui.selectpaynoworder;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectPayNowOrderFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PaymentMethodsTopUpFeature.Action>> {
  private final SelectPayNowOrderFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SelectPayNowOrderFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory(
      SelectPayNowOrderFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> get() {
    // Calls the module anew on every get(), so whether callers share a coordinator depends only on
    // how the module builds it.
    return providePaymentMethodsTopUpFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SelectPayNowOrderFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory create(
      SelectPayNowOrderFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SelectPayNowOrderFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PaymentMethodsTopUpFeature.Action> providePaymentMethodsTopUpFeatureCoordinator(
      SelectPayNowOrderFeatureCoordinatorModule instance,
      Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module returns null, instead of handing null on to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsTopUpFeatureCoordinator(cicerone));
  }
}
