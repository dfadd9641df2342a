/*
 * Supplies the FeatureCoordinator for ShareDialogFeature actions, following the same pattern as
 * the other coordinator factories in this package. get() fetches a Cicerone<HostRouter> from its
 * provider and forwards it with the stored module to provideShareDialogFeatureCoordinator. That
 * method delegates to the module and enforces a non-null result.
 */
package com.ixbevex.catalog.ui.details.tags;

import com.ixbevex.chatshare.ShareDialogFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CatalogTagsFeatureCoordinatorModule_ProvideShareDialogFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ShareDialogFeature.Action>> {
  private final CatalogTagsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogTagsFeatureCoordinatorModule_ProvideShareDialogFeatureCoordinatorFactory(
      CatalogTagsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ShareDialogFeature.Action> get() {
    // The Cicerone is resolved here, when a coordinator is requested, not when the factory is
    // created through create.
    return provideShareDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogTagsFeatureCoordinatorModule_ProvideShareDialogFeatureCoordinatorFactory create(
      CatalogTagsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CatalogTagsFeatureCoordinatorModule_ProvideShareDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ShareDialogFeature.Action> provideShareDialogFeatureCoordinator(
      CatalogTagsFeatureCoordinatorModule module,
      Cicerone<HostRouter> cicerone) {
    // The null check is the only logic added on top of the module call.
    return Preconditions.checkNotNullFromProvides(module.provideShareDialogFeatureCoordinator(cicerone));
  }
}
