/*
 * Builds the search-all screen's objects from one SearchAllFeature.Dependencies supplied through
 * factory().create. Nothing is cached. getPresenter builds a new SearchAllPresenter from five
 * dependency values on every call. inject fills the fragment's localizator and keyboard relay, and
 * each value is re-read from Dependencies and null-checked.
 */
package com.ixbevex.catalog.ui.catalogsearch;

import com.ixbevex.catalog.presentation.catalogsearch.all.SearchAllPresenter;
import com.ixbevex.catalog.ui.catalogsearch.all.SearchAllFragment;
import com.ixbevex.catalog.ui.catalogsearch.all.SearchAllFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSearchAllFeature_Component extends SearchAllFeature.Component {
  private final DaggerSearchAllFeature_Component component = this;

  private final SearchAllFeature.Dependencies dependencies;

  private DaggerSearchAllFeature_Component(SearchAllFeature.Dependencies dependenciesParam) {

    this.dependencies = dependenciesParam;
  }

  public static SearchAllFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(SearchAllFragment fragment) {
    injectSearchAllFragment(fragment);
  }

  @Override
  public SearchAllPresenter getPresenter() {
    // Each argument passes through checkNotNullFromComponent. A Dependencies method that returns
    // null therefore throws a NullPointerException here, not later inside the presenter.
    return new SearchAllPresenter(Preconditions.checkNotNullFromComponent(dependencies.getSearchResultModel()), Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager()), Preconditions.checkNotNullFromComponent(dependencies.getSearchAllCoordinator()));
  }

  private SearchAllFragment injectSearchAllFragment(SearchAllFragment instance) {
    SearchAllFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    SearchAllFragment_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay()));
    return instance;
  }

  private static final class Factory implements SearchAllFeature.Component.Factory {
    @Override
    public SearchAllFeature.Component create(SearchAllFeature.Dependencies dependencies) {
      // Rejects a null Dependencies at creation, because every later method calls into it without
      // its own check.
      Preconditions.checkNotNull(dependencies);
      return new DaggerSearchAllFeature_Component(dependencies);
    }
  }
}
