/*
 * Supplies an AnalyticsTagSelector that CatalogTagsFeature.CatalogTagsModule builds from an
 * ObservableValue<String>. get() resolves that observable value through its provider and passes it
 * to the static provideAnalyticsTagSelector, which calls the module and rejects null. Unlike the
 * coordinator factories, this one depends on no Cicerone.
 */
package com.ixbevex.catalog.ui.details.tags;

import com.ixbevex.catalog.entity.AnalyticsTagSelector;
import com.ixbevex.core.model.data.state.ObservableValue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogTagsFeature_CatalogTagsModule_ProvideAnalyticsTagSelectorFactory implements Factory<AnalyticsTagSelector> {
  private final CatalogTagsFeature.CatalogTagsModule module;

  /**
   * This is the selector's only input, and the module receives the ObservableValue object itself,
   * not its current string.
   */
  private final Provider<ObservableValue<String>> selectedTagObservableValueProvider;

  public CatalogTagsFeature_CatalogTagsModule_ProvideAnalyticsTagSelectorFactory(
      CatalogTagsFeature.CatalogTagsModule module,
      Provider<ObservableValue<String>> selectedTagObservableValueProvider) {
    this.module = module;
    this.selectedTagObservableValueProvider = selectedTagObservableValueProvider;
  }

  @Override
  public AnalyticsTagSelector get() {
    return provideAnalyticsTagSelector(module, selectedTagObservableValueProvider.get());
  }

  public static CatalogTagsFeature_CatalogTagsModule_ProvideAnalyticsTagSelectorFactory create(
      CatalogTagsFeature.CatalogTagsModule module,
      Provider<ObservableValue<String>> selectedTagObservableValueProvider) {
    return new CatalogTagsFeature_CatalogTagsModule_ProvideAnalyticsTagSelectorFactory(module, selectedTagObservableValueProvider);
  }

  public static AnalyticsTagSelector provideAnalyticsTagSelector(
      CatalogTagsFeature.CatalogTagsModule module,
      ObservableValue<String> selectedTagObservableValue) {
    // A null selector from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsTagSelector(selectedTagObservableValue));
  }
}
