/*
 * Supplies the alsalor widget's FeatureCoordinator by forwarding to
 * CatalogTagsFeatureCoordinatorModule. get() takes a Cicerone<HostRouter> from its provider at
 * call time, then hands it with the module to the static provide method. That method calls the
 * module and rejects a null result.
 */
package com.ixbevex.catalog.ui.details.tags;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.alsalor.AlsalorWidgetFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Dagger factory for the alsalor widget coordinator. Every get() produces whatever the module
 * returns, and this class adds no caching.
 */
public final class CatalogTagsFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AlsalorWidgetFeature.Action>> {
  private final CatalogTagsFeatureCoordinatorModule module;

  /**
   * Held as a Provider, not a Cicerone, so the Cicerone is looked up on each get() rather than
   * when the factory is built. The scope of its binding decides whether the same instance comes
   * back each time.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogTagsFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory(
      CatalogTagsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AlsalorWidgetFeature.Action> get() {
    return provideAlsalorWidgetFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogTagsFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory create(
      CatalogTagsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogTagsFeatureCoordinatorModule_ProvideAlsalorWidgetFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AlsalorWidgetFeature.Action> provideAlsalorWidgetFeatureCoordinator(
      CatalogTagsFeatureCoordinatorModule module,
      Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // caller of get() never receives null.
    return Preconditions.checkNotNullFromProvides(module.provideAlsalorWidgetFeatureCoordinator(cicerone));
  }
}
