/*
 * Supplies the product options dialog's FeatureCoordinator to Dagger by passing a
 * Cicerone<HostRouter> to CatalogTagItemListFeatureCoordinatorModule. get() pulls the Cicerone
 * from its provider and hands both to the static provide method. The component also calls that
 * static method directly, without creating this factory.
 */
package com.ixbevex.catalog.ui.details.tags.products;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.productoptions.ProductOptionsDialogFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CatalogTagItemListFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ProductOptionsDialogFeature.Action>> {
  private final CatalogTagItemListFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogTagItemListFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory(
      CatalogTagItemListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ProductOptionsDialogFeature.Action> get() {
    // Fetches the Cicerone and calls the module on every call. Nothing is kept here, so any reuse
    // depends on the caller's provider wrapping.
    return provideProductOptionsDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogTagItemListFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory create(
      CatalogTagItemListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogTagItemListFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ProductOptionsDialogFeature.Action> provideProductOptionsDialogFeatureCoordinator(
      CatalogTagItemListFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null return from the module method throws NullPointerException here instead of reaching
    // the code being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideProductOptionsDialogFeatureCoordinator(cicerone));
  }
}
