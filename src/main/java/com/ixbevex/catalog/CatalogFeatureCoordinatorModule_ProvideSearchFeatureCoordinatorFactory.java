/*
 * Supplies a FeatureCoordinator for SearchFeature actions from the catalogsearch package to the
 * Dagger graph. It resolves the Cicerone<HostRouter>, hands it to CatalogFeatureCoordinatorModule
 * and rejects a null result. Every get() call performs all three steps again.
 */
package com.ixbevex.catalog;

import com.ixbevex.catalog.ui.catalogsearch.SearchFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * The graph depends on Factory.get(), so this type can serve wherever a provider of this
 * coordinator is needed.
 */
public final class CatalogFeatureCoordinatorModule_ProvideSearchFeatureCoordinatorFactory implements Factory<FeatureCoordinator<SearchFeature.Action>> {
  private final CatalogFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogFeatureCoordinatorModule_ProvideSearchFeatureCoordinatorFactory(
      CatalogFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<SearchFeature.Action> get() {
    // Each call performs a fresh provider lookup; nothing from an earlier call is reused.
    return provideSearchFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogFeatureCoordinatorModule_ProvideSearchFeatureCoordinatorFactory create(
      CatalogFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogFeatureCoordinatorModule_ProvideSearchFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * A null from provideSearchFeatureCoordinator is rejected here with NullPointerException.
   */
  public static FeatureCoordinator<SearchFeature.Action> provideSearchFeatureCoordinator(
      CatalogFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchFeatureCoordinator(cicerone));
  }
}
