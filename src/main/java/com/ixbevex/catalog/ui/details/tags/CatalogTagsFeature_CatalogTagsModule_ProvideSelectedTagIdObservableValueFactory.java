/*
 * Supplies the ObservableValue<String> returned by the module's
 * provideSelectedTagIdObservableValue. The analytics tag selector factory takes the same type,
 * ObservableValue<String>, as its input, but the component, not this class, decides which binding
 * feeds it.
 */
package com.ixbevex.catalog.ui.details.tags;

import com.ixbevex.core.model.data.state.ObservableValue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogTagsFeature_CatalogTagsModule_ProvideSelectedTagIdObservableValueFactory implements Factory<ObservableValue<String>> {
  private final CatalogTagsFeature.CatalogTagsModule module;

  public CatalogTagsFeature_CatalogTagsModule_ProvideSelectedTagIdObservableValueFactory(
      CatalogTagsFeature.CatalogTagsModule module) {
    this.module = module;
  }

  @Override
  public ObservableValue<String> get() {
    // No dependencies are resolved first, so the module call is the whole of the work.
    return provideSelectedTagIdObservableValue(module);
  }

  public static CatalogTagsFeature_CatalogTagsModule_ProvideSelectedTagIdObservableValueFactory create(
      CatalogTagsFeature.CatalogTagsModule module) {
    return new CatalogTagsFeature_CatalogTagsModule_ProvideSelectedTagIdObservableValueFactory(module);
  }

  public static ObservableValue<String> provideSelectedTagIdObservableValue(
      CatalogTagsFeature.CatalogTagsModule module) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideSelectedTagIdObservableValue());
  }
}
