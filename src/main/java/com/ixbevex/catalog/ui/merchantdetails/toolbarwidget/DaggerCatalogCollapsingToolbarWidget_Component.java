/*
 * Builds the collapsing toolbar widget's component from the widget's Dependencies. On inject it
 * fills the widget's localizator and coordinator from those dependencies, and getPresenter builds
 * a presenter from the favorites interactor and the error handler. Instances come from
 * factory().create, which rejects null dependencies.
 */
package com.ixbevex.catalog.ui.merchantdetails.toolbarwidget;

import com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidgetPresenter;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCatalogCollapsingToolbarWidget_Component extends CatalogCollapsingToolbarWidget.Component {
  private final CatalogCollapsingToolbarWidget.Dependencies dependencies;

  private final DaggerCatalogCollapsingToolbarWidget_Component component = this;

  private DaggerCatalogCollapsingToolbarWidget_Component(
      CatalogCollapsingToolbarWidget.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;

  }

  public static CatalogCollapsingToolbarWidget.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(CatalogCollapsingToolbarWidget catalogCollapsingToolbarWidget) {
    injectCatalogCollapsingToolbarWidget(catalogCollapsingToolbarWidget);
  }

  @Override
  public CatalogCollapsingToolbarWidgetPresenter getPresenter() {
    // Builds a new presenter on every call, so two calls yield two separate presenters. A null
    // favorites interactor or error handler throws before construction.
    return new CatalogCollapsingToolbarWidgetPresenter(Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
  }

  private CatalogCollapsingToolbarWidget injectCatalogCollapsingToolbarWidget(
      CatalogCollapsingToolbarWidget instance) {
    // The localizator is assigned first. If the coordinator lookup then returns null, the check
    // throws after the widget already holds its localizator, so the widget is left partly
    // injected.
    CatalogCollapsingToolbarWidget_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    CatalogCollapsingToolbarWidget_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getCatalogCollapsingToolbarCoordinator()));
    return instance;
  }

  private static final class Factory implements CatalogCollapsingToolbarWidget.Component.Factory {
    @Override
    public CatalogCollapsingToolbarWidget.Component create(
        CatalogCollapsingToolbarWidget.Dependencies dependencies) {
      // Null is rejected at creation, so the later dependencies calls in inject and getPresenter
      // can rely on a non-null object.
      Preconditions.checkNotNull(dependencies);
      return new DaggerCatalogCollapsingToolbarWidget_Component(dependencies);
    }
  }
}
