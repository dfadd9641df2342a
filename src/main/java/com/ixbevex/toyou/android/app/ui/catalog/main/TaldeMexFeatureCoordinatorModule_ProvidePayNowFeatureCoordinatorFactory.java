/*
 * Supplies a pay-now FeatureCoordinator from a TaldeMexFeatureCoordinatorModule and a Cicerone.
 * The instance get and the static providePayNowFeatureCoordinator share one path: the static
 * method calls the module and rejects a null result, and get only adds a Cicerone lookup. The
 * component above calls the static method directly with its memoized Cicerone.
 */
package com.ixbevex.toyou.android.app.ui.catalog.main;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaldeMexFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final TaldeMexFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public TaldeMexFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      TaldeMexFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // Not memoized: each call queries the Cicerone provider and runs the module method again.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static TaldeMexFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      TaldeMexFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new TaldeMexFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      TaldeMexFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module method returns null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
