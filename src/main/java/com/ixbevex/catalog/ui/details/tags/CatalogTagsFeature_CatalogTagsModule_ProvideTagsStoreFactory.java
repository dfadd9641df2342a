/*
 * Exposes the module's TagsListStore through Dagger's Factory interface; get() and the static
 * provideTagsStore both end in module.provideTagsStore(), which takes no inputs.
 */
package com.ixbevex.catalog.ui.details.tags;

import com.ixbevex.catalog.ui.details.tags.tagslist.TagsListStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogTagsFeature_CatalogTagsModule_ProvideTagsStoreFactory implements Factory<TagsListStore> {
  private final CatalogTagsFeature.CatalogTagsModule module;

  public CatalogTagsFeature_CatalogTagsModule_ProvideTagsStoreFactory(
      CatalogTagsFeature.CatalogTagsModule module) {
    this.module = module;
  }

  @Override
  public TagsListStore get() {
    return provideTagsStore(module);
  }

  public static CatalogTagsFeature_CatalogTagsModule_ProvideTagsStoreFactory create(
      CatalogTagsFeature.CatalogTagsModule module) {
    return new CatalogTagsFeature_CatalogTagsModule_ProvideTagsStoreFactory(module);
  }

  public static TagsListStore provideTagsStore(CatalogTagsFeature.CatalogTagsModule instance) {
    // If the module returns null, a NullPointerException is raised here, so no consumer receives a
    // null store.
    return Preconditions.checkNotNullFromProvides(instance.provideTagsStore());
  }
}
