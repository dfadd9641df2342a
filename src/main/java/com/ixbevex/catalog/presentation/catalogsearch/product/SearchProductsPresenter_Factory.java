/*
 * Builds SearchProductsPresenter objects under Dagger's Factory contract from five providers: the
 * search result model, catalog and favorites interactors, the error handler and a coordinator for
 * SearchProductsFeature actions. Unlike the all and merchant factories, it takes no feature toggle
 * manager. get() resolves the providers and passes them to newInstance, and create gives a factory
 * over a set of providers.
 */
package com.ixbevex.catalog.presentation.catalogsearch.product;

import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel;
import com.ixbevex.catalog.ui.catalogsearch.SearchProductsFeature;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchProductsPresenter_Factory implements Factory<SearchProductsPresenter> {
  /**
   * Providers are kept unresolved until get(). A provider that returns different objects over time
   * gives different presenters different dependencies.
   */
  private final Provider<SearchResultModel> searchResultModelProvider;

  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<FavoritesInteractor> favoritesInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Typed to SearchProductsFeature actions, so coordinators for the other search features' actions
   * cannot be passed in here.
   */
  private final Provider<FeatureCoordinator<SearchProductsFeature.Action>> coordinatorProvider;

  /**
   * Stores the providers without checking for null. Problems with any of them show up only when
   * get() runs.
   */
  public SearchProductsPresenter_Factory(
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<SearchProductsFeature.Action>> coordinatorProvider) {
    this.searchResultModelProvider = searchResultModelProvider;
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public SearchProductsPresenter get() {
    // Each call asks the five providers once in order and constructs a new presenter, so two calls
    // never return the same presenter object. An exception from one provider stops the remaining
    // calls and returns no presenter.
    return newInstance(
        searchResultModelProvider.get(),
        catalogInteractorProvider.get(),
        favoritesInteractorProvider.get(),
        errorHandlerProvider.get(),
        coordinatorProvider.get());
  }

  public static SearchProductsPresenter_Factory create(
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<SearchProductsFeature.Action>> coordinatorProvider) {
    // Returns a new factory each time, with no cache of earlier factories.
    return new SearchProductsPresenter_Factory(
        searchResultModelProvider,
        catalogInteractorProvider,
        favoritesInteractorProvider,
        errorHandlerProvider,
        coordinatorProvider);
  }

  /**
   * Builds a presenter from values already in hand, with no providers involved. get() delegates
   * here, so this is the single place the constructor is called.
   */
  public static SearchProductsPresenter newInstance(
      SearchResultModel searchResultModel,
      CatalogInteractor catalogInteractor,
      FavoritesInteractor favoritesInteractor,
      ErrorHandler errorHandler,
      FeatureCoordinator<SearchProductsFeature.Action> coordinator) {
    // The order follows the presenter constructor. If that constructor changes, this call and the
    // parameter lists above must change in step.
    return new SearchProductsPresenter(
        searchResultModel,
        catalogInteractor,
        favoritesInteractor,
        errorHandler,
        coordinator);
  }
}
