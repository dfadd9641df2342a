/*
 * Supplies the coordinator for the product-options dialog's actions. get() fetches a
 * Cicerone<HostRouter> from its provider and hands it to the module's
 * provideProductOptionsDialogFeatureCoordinator through the static helper. The factory stores only
 * the module and the provider, so each call returns whatever the module yields then, not a cached
 * coordinator. create only wraps the constructor.
 */
package com.ixbevex.catalog.ui.catalogsearch;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.productoptions.ProductOptionsDialogFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SearchFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ProductOptionsDialogFeature.Action>> {
  private final SearchFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SearchFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory(
      SearchFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ProductOptionsDialogFeature.Action> get() {
    // The Cicerone is resolved before the module method runs, so a failure in the provider stops
    // the call before any coordinator is built.
    return provideProductOptionsDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SearchFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory create(
      SearchFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SearchFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ProductOptionsDialogFeature.Action> provideProductOptionsDialogFeatureCoordinator(
      SearchFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null returned by the module throws NullPointerException here rather than being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideProductOptionsDialogFeatureCoordinator(cicerone));
  }
}
