/*
 * Provides the FeatureCoordinator for TagsListDialogFeature actions from
 * CatalogTagsFeatureCoordinatorModule. The factory holds no coordinator, and each get() asks the
 * module again through the static provide method. Whether callers share one coordinator therefore
 * depends on the module and the binding's scope, not on this class.
 */
package com.ixbevex.catalog.ui.details.tags;

import com.ixbevex.catalog.ui.details.tags.tagslist.TagsListDialogFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CatalogTagsFeatureCoordinatorModule_ProvideTagsListDialogFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TagsListDialogFeature.Action>> {
  private final CatalogTagsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CatalogTagsFeatureCoordinatorModule_ProvideTagsListDialogFeatureCoordinatorFactory(
      CatalogTagsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<TagsListDialogFeature.Action> get() {
    return provideTagsListDialogFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CatalogTagsFeatureCoordinatorModule_ProvideTagsListDialogFeatureCoordinatorFactory create(
      CatalogTagsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // create performs no checks, so a null module or provider fails only later, when get()
    // dereferences it.
    return new CatalogTagsFeatureCoordinatorModule_ProvideTagsListDialogFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<TagsListDialogFeature.Action> provideTagsListDialogFeatureCoordinator(
      CatalogTagsFeatureCoordinatorModule module,
      Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(module.provideTagsListDialogFeatureCoordinator(cicerone));
  }
}
