/*
 * Builds SearchMerchantsPresenter objects under Dagger's Factory contract from six providers: the
 * search result model, catalog and favorites interactors, error handler, feature toggle manager
 * and a coordinator typed to SearchMerchantsFeature actions. get() resolves each provider once per
 * call and forwards the values to newInstance. create builds a factory from the same providers.
 */
package com.ixbevex.catalog.presentation.catalogsearch.merchant;

import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel;
import com.ixbevex.catalog.ui.catalogsearch.SearchMerchantsFeature;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.featuretoggles.FeatureTogglesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMerchantsPresenter_Factory implements Factory<SearchMerchantsPresenter> {
  /**
   * Holds providers rather than instances, so each dependency is fetched only inside get().
   * Whatever a provider returns at that moment goes into the new presenter.
   */
  private final Provider<SearchResultModel> searchResultModelProvider;

  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<FavoritesInteractor> favoritesInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureTogglesManager> featureTogglesManagerProvider;

  /**
   * The coordinator is typed to SearchMerchantsFeature actions, so only a coordinator for that
   * action type can be supplied.
   */
  private final Provider<FeatureCoordinator<SearchMerchantsFeature.Action>> coordinatorProvider;

  /**
   * Fields are assigned without null checks. A null provider passes construction and only throws a
   * NullPointerException once get() calls it.
   */
  public SearchMerchantsPresenter_Factory(
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<SearchMerchantsFeature.Action>> coordinatorProvider) {
    this.searchResultModelProvider = searchResultModelProvider;
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.featureTogglesManagerProvider = featureTogglesManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public SearchMerchantsPresenter get() {
    // Six provider calls happen in field order before the constructor runs. If one throws, for
    // instance the favorites provider, then the error handler, toggle and coordinator providers
    // are skipped and nothing is built. Each successful call yields a fresh presenter object.
    return newInstance(
        searchResultModelProvider.get(),
        catalogInteractorProvider.get(),
        favoritesInteractorProvider.get(),
        errorHandlerProvider.get(),
        featureTogglesManagerProvider.get(),
        coordinatorProvider.get());
  }

  public static SearchMerchantsPresenter_Factory create(
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<SearchMerchantsFeature.Action>> coordinatorProvider) {
    // No caching: every call gives a new factory wrapping the passed providers.
    return new SearchMerchantsPresenter_Factory(
        searchResultModelProvider,
        catalogInteractorProvider,
        favoritesInteractorProvider,
        errorHandlerProvider,
        featureTogglesManagerProvider,
        coordinatorProvider);
  }

  /**
   * Lets a caller holding ready instances build a presenter directly; get() takes the same route
   * after resolving its providers.
   */
  public static SearchMerchantsPresenter newInstance(
      SearchResultModel searchResultModel,
      CatalogInteractor catalogInteractor,
      FavoritesInteractor favoritesInteractor,
      ErrorHandler errorHandler,
      FeatureTogglesManager featureTogglesManager,
      FeatureCoordinator<SearchMerchantsFeature.Action> coordinator) {
    // Argument order must match the presenter constructor. Reordering that constructor means
    // updating this call and the parameter lists of get(), create and the factory constructor
    // together.
    return new SearchMerchantsPresenter(
        searchResultModel,
        catalogInteractor,
        favoritesInteractor,
        errorHandler,
        featureTogglesManager,
        coordinator);
  }
}
