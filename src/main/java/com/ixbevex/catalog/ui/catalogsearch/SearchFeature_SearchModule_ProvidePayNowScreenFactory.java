/*
 * Supplies the pay-now AppScreen by calling the module's providePayNowScreen with no other inputs.
 * get() asks the module again on each call.
 */
package com.ixbevex.catalog.ui.catalogsearch;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFeature_SearchModule_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final SearchFeature.SearchModule module;

  public SearchFeature_SearchModule_ProvidePayNowScreenFactory(
      SearchFeature.SearchModule module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return providePayNowScreen(module);
  }

  public static SearchFeature_SearchModule_ProvidePayNowScreenFactory create(
      SearchFeature.SearchModule module) {
    return new SearchFeature_SearchModule_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(SearchFeature.SearchModule instance) {
    // A null screen from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
