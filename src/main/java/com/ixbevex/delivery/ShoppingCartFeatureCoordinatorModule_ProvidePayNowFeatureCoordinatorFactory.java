/*
 * Builds the pay-now FeatureCoordinator for injection. get() reads a Cicerone<HostRouter> from its
 * provider, passes it to ShoppingCartFeatureCoordinatorModule.providePayNowFeatureCoordinator and
 * rejects a null result. Nothing is stored between calls, so each get() yields whatever the module
 * returns at that moment.
 */
package com.ixbevex.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ShoppingCartFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final ShoppingCartFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ShoppingCartFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      ShoppingCartFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // The Cicerone is fetched here at call time, so the provider is not used until a coordinator
    // is requested.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ShoppingCartFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      ShoppingCartFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ShoppingCartFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      ShoppingCartFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePayNowFeatureCoordinator(cicerone));
  }
}
