/*
 * Exposes one module method as a factory for the checkout feature's coordinator. get fetches a
 * Cicerone from its provider and passes it, with the stored module, to the static provide method.
 * That method calls the module and rejects a null result.
 */
package com.ixbevex.acceptorder.ui;

import com.ixbevex.acceptorder.ui.acceptdeliveryorder.AcceptOrderCheckoutFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class AcceptOrderCheckoutFlowFeatureCoordinatorModule_ProvideAcceptOrderCheckoutFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AcceptOrderCheckoutFeature.Action>> {
  /**
   * The same module instance serves every get call. Only the Cicerone is fetched anew each time.
   */
  private final AcceptOrderCheckoutFlowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public AcceptOrderCheckoutFlowFeatureCoordinatorModule_ProvideAcceptOrderCheckoutFeatureCoordinatorFactory(
      AcceptOrderCheckoutFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AcceptOrderCheckoutFeature.Action> get() {
    return provideAcceptOrderCheckoutFeatureCoordinator(module, ciceroneProvider.get());
  }

  /**
   * Equivalent to the constructor. Neither argument is checked here.
   */
  public static AcceptOrderCheckoutFlowFeatureCoordinatorModule_ProvideAcceptOrderCheckoutFeatureCoordinatorFactory create(
      AcceptOrderCheckoutFlowFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new AcceptOrderCheckoutFlowFeatureCoordinatorModule_ProvideAcceptOrderCheckoutFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AcceptOrderCheckoutFeature.Action> provideAcceptOrderCheckoutFeatureCoordinator(
      AcceptOrderCheckoutFlowFeatureCoordinatorModule instance,
      Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get never receive a null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideAcceptOrderCheckoutFeatureCoordinator(cicerone));
  }
}
