/*
 * Builds the search-products presenter and fills the fragment's fields from one Dependencies
 * object handed to the nested Factory's create. Get a Factory from factory(), create a component
 * once, then call inject on the fragment and getPresenter as needed. Nothing is cached here: every
 * call reads the dependencies afresh and null-checks each value.
 */
package com.ixbevex.catalog.ui.catalogsearch;

import com.ixbevex.catalog.presentation.catalogsearch.product.SearchProductsPresenter;
import com.ixbevex.catalog.ui.catalogsearch.product.SearchProductsFragment;
import com.ixbevex.catalog.ui.catalogsearch.product.SearchProductsFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSearchProductsFeature_Component extends SearchProductsFeature.Component {
  private final SearchProductsFeature.Dependencies dependencies;

  private final DaggerSearchProductsFeature_Component component = this;

  /**
   * Reached only through Factory.create, which rejects a null dependencies object first.
   */
  private DaggerSearchProductsFeature_Component(SearchProductsFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static SearchProductsFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(SearchProductsFragment fragment) {
    injectSearchProductsFragment(fragment);
  }

  @Override
  public SearchProductsPresenter getPresenter() {
    // A new presenter on every call, built from five dependency values read in this fixed order; a
    // null among them throws NullPointerException.
    return new SearchProductsPresenter(Preconditions.checkNotNullFromComponent(dependencies.getSearchResultModel()), Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getSearchProductsCoordinator()));
  }

  private SearchProductsFragment injectSearchProductsFragment(SearchProductsFragment instance) {
    // Fields are set one at a time, so a null relay fails after the localizator has already been
    // assigned.
    SearchProductsFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    SearchProductsFragment_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay()));
    return instance;
  }

  private static final class Factory implements SearchProductsFeature.Component.Factory {
    @Override
    public SearchProductsFeature.Component create(SearchProductsFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new DaggerSearchProductsFeature_Component(dependencies);
    }
  }
}
