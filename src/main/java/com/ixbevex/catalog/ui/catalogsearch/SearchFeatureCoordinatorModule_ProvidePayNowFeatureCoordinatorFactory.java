/*
 * Supplies the coordinator for pay-now actions by passing a Cicerone from its provider to the
 * module's providePayNowFeatureCoordinator. get() builds through the static method each time it is
 * called and keeps no result of its own. The static method can also be called directly when a
 * module and a Cicerone are already at hand. A null result from the module throws
 * NullPointerException instead of reaching callers.
 */
package com.ixbevex.catalog.ui.catalogsearch;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.PayNowFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SearchFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowFeature.Action>> {
  private final SearchFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SearchFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(
      SearchFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> get() {
    // The Cicerone is fetched from the provider on each call, so whether it is shared depends on
    // how that provider is scoped.
    return providePayNowFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SearchFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory create(
      SearchFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SearchFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowFeature.Action> providePayNowFeatureCoordinator(
      SearchFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.providePayNowFeatureCoordinator(cicerone));
  }
}
