/*
 * Supplies the checkout-flow coordinator for the accept-order feature by asking
 * AcceptOrderFeatureCoordinatorModule to build it from a Cicerone over HostRouter. The instance
 * method get() takes a Cicerone from the held provider and passes it, with the module, to the
 * static method. The component can also call that static method directly, without a factory
 * object. If the module returns null, checkNotNullFromProvides throws a NullPointerException
 * instead of handing the null on.
 */
package com.ixbevex.acceptorder;

import com.ixbevex.acceptorder.ui.AcceptOrderCheckoutFlowFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class AcceptOrderFeatureCoordinatorModule_ProvideAcceptOrderCheckoutFlowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AcceptOrderCheckoutFlowFeature.Action>> {
  private final AcceptOrderFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public AcceptOrderFeatureCoordinatorModule_ProvideAcceptOrderCheckoutFlowFeatureCoordinatorFactory(
      AcceptOrderFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AcceptOrderCheckoutFlowFeature.Action> get() {
    // Nothing is cached here: each call asks the provider again and calls the module again, so
    // whether the Cicerone is shared depends only on the provider passed in.
    return provideAcceptOrderCheckoutFlowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static AcceptOrderFeatureCoordinatorModule_ProvideAcceptOrderCheckoutFlowFeatureCoordinatorFactory create(
      AcceptOrderFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new AcceptOrderFeatureCoordinatorModule_ProvideAcceptOrderCheckoutFlowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AcceptOrderCheckoutFlowFeature.Action> provideAcceptOrderCheckoutFlowFeatureCoordinator(
      AcceptOrderFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideAcceptOrderCheckoutFlowFeatureCoordinator(cicerone));
  }
}
