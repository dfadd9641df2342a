/*
 * Builds SearchAllPresenter objects under Dagger's Factory contract. It holds five providers and,
 * on each get(), takes one value from each and passes them to the presenter constructor. The
 * static create method wraps a set of providers into a factory. newInstance builds a presenter
 * straight from values that are already resolved, and get() also goes through it, so there is one
 * construction path.
 */
package com.ixbevex.catalog.presentation.catalogsearch.all;

import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel;
import com.ixbevex.catalog.ui.catalogsearch.SearchAllFeature;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.featuretoggles.FeatureTogglesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAllPresenter_Factory implements Factory<SearchAllPresenter> {
  /**
   * Providers are stored without being resolved, so nothing is fetched until get(). The
   * constructor checks nothing for null, so a null provider only fails as a NullPointerException
   * when get() dereferences it.
   */
  private final Provider<SearchResultModel> searchResultModelProvider;

  private final Provider<FavoritesInteractor> favoritesInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureTogglesManager> featureTogglesManagerProvider;

  /**
   * The type argument ties this coordinator to SearchAllFeature actions, so a coordinator for
   * another feature's actions does not fit here.
   */
  private final Provider<FeatureCoordinator<SearchAllFeature.Action>> coordinatorProvider;

  public SearchAllPresenter_Factory(
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<SearchAllFeature.Action>> coordinatorProvider) {
    this.searchResultModelProvider = searchResultModelProvider;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.featureTogglesManagerProvider = featureTogglesManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public SearchAllPresenter get() {
    // Each call asks all five providers once, in parameter order, and returns a new presenter. Two
    // calls give two distinct presenters even when the providers return the same dependency
    // objects. If one provider throws, the later ones are not asked and no presenter is built.
    return newInstance(
        searchResultModelProvider.get(),
        favoritesInteractorProvider.get(),
        errorHandlerProvider.get(),
        featureTogglesManagerProvider.get(),
        coordinatorProvider.get());
  }

  public static SearchAllPresenter_Factory create(
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<SearchAllFeature.Action>> coordinatorProvider) {
    return new SearchAllPresenter_Factory(
        searchResultModelProvider,
        favoritesInteractorProvider,
        errorHandlerProvider,
        featureTogglesManagerProvider,
        coordinatorProvider);
  }

  /**
   * Arguments reach the constructor in the same order they arrive here. A change to the
   * presenter's constructor means changing this call, get(), create and the fields together.
   */
  public static SearchAllPresenter newInstance(
      SearchResultModel searchResultModel,
      FavoritesInteractor favoritesInteractor,
      ErrorHandler errorHandler,
      FeatureTogglesManager featureTogglesManager,
      FeatureCoordinator<SearchAllFeature.Action> coordinator) {
    return new SearchAllPresenter(
        searchResultModel, favoritesInteractor, errorHandler, featureTogglesManager, coordinator);
  }
}
