/*
 * Assigns a UiLocalizator and a coordinator for CatalogCollapsingToolbarWidget.Action into the
 * widget's fields. An instance from create holds providers and resolves both of them on each
 * injectMembers call. The static inject methods take values that are already resolved, which is
 * how the toolbar component uses them.
 */
package com.ixbevex.catalog.ui.merchantdetails.toolbarwidget;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogCollapsingToolbarWidget_MembersInjector implements MembersInjector<CatalogCollapsingToolbarWidget> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<FeatureCoordinator<CatalogCollapsingToolbarWidget.Action>> coordinatorProvider;

  public CatalogCollapsingToolbarWidget_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<CatalogCollapsingToolbarWidget.Action>> coordinatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<CatalogCollapsingToolbarWidget> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<FeatureCoordinator<CatalogCollapsingToolbarWidget.Action>> coordinatorProvider) {
    return new CatalogCollapsingToolbarWidget_MembersInjector(uiLocalizatorProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(CatalogCollapsingToolbarWidget instance) {
    // Localizator is set before coordinator. Both providers are asked again on every call, so each
    // injected widget gets whatever the providers return at that time.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectUiLocalizator(CatalogCollapsingToolbarWidget instance,
      UiLocalizator uiLocalizator) {
    // Writes the field directly, which needs the widget's fields to be visible from this package
    // rather than private.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectCoordinator(CatalogCollapsingToolbarWidget instance,
      FeatureCoordinator<CatalogCollapsingToolbarWidget.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
