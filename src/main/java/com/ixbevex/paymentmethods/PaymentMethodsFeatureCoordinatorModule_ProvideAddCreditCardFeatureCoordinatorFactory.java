/*
 * Supplies the add-credit-card feature coordinator by passing a Cicerone from a provider to the
 * coordinator module's provide method. get fetches the Cicerone on each call and delegates to the
 * static method. A component can also call that static method directly with a Cicerone it holds,
 * as the payment methods component does with its memoized one.
 */
package com.ixbevex.paymentmethods;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymentmethods.ui.addcreditcard.AddCreditCardFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class PaymentMethodsFeatureCoordinatorModule_ProvideAddCreditCardFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AddCreditCardFeature.Action>> {
  private final PaymentMethodsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PaymentMethodsFeatureCoordinatorModule_ProvideAddCreditCardFeatureCoordinatorFactory(
      PaymentMethodsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AddCreditCardFeature.Action> get() {
    // Fetches a Cicerone on every call. Whether it is the same instance each time is up to
    // ciceroneProvider, not this factory.
    return provideAddCreditCardFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PaymentMethodsFeatureCoordinatorModule_ProvideAddCreditCardFeatureCoordinatorFactory create(
      PaymentMethodsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PaymentMethodsFeatureCoordinatorModule_ProvideAddCreditCardFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AddCreditCardFeature.Action> provideAddCreditCardFeatureCoordinator(
      PaymentMethodsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null coordinator never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAddCreditCardFeatureCoordinator(cicerone));
  }
}
