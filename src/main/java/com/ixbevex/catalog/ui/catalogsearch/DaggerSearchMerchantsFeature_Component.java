/*
 * Builds the search-merchants presenter and fills the fragment's fields, reading every object from
 * one Dependencies instance passed to the nested Factory. Callers get a Factory from factory(),
 * call create once with the dependencies, then use the returned component for inject and
 * getPresenter. The component keeps no built objects of its own: each call asks the dependencies
 * again and null-checks each value before using it.
 */
package com.ixbevex.catalog.ui.catalogsearch;

import com.ixbevex.catalog.presentation.catalogsearch.merchant.SearchMerchantsPresenter;
import com.ixbevex.catalog.ui.catalogsearch.merchant.SearchMerchantsFragment;
import com.ixbevex.catalog.ui.catalogsearch.merchant.SearchMerchantsFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSearchMerchantsFeature_Component extends SearchMerchantsFeature.Component {
  private final SearchMerchantsFeature.Dependencies dependencies;

  private final DaggerSearchMerchantsFeature_Component component = this;

  /**
   * Private, so the only way in is Factory.create, which has already rejected a null dependencies
   * object.
   */
  private DaggerSearchMerchantsFeature_Component(SearchMerchantsFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static SearchMerchantsFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(SearchMerchantsFragment fragment) {
    injectSearchMerchantsFragment(fragment);
  }

  @Override
  public SearchMerchantsPresenter getPresenter() {
    // Each call constructs a new presenter and re-reads all six values from dependencies; a null
    // among them throws NullPointerException before the constructor runs.
    return new SearchMerchantsPresenter(Preconditions.checkNotNullFromComponent(dependencies.getSearchResultModel()), Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager()), Preconditions.checkNotNullFromComponent(dependencies.getSearchMerchantsCoordinator()));
  }

  private SearchMerchantsFragment injectSearchMerchantsFragment(SearchMerchantsFragment instance) {
    // The localizator is assigned before the relay is checked, so a null relay throws after the
    // fragment is already partly filled.
    SearchMerchantsFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    SearchMerchantsFragment_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay()));
    return instance;
  }

  private static final class Factory implements SearchMerchantsFeature.Component.Factory {
    @Override
    public SearchMerchantsFeature.Component create(SearchMerchantsFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new DaggerSearchMerchantsFeature_Component(dependencies);
    }
  }
}
