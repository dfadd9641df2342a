/*
 * Supplies CatalogCollapsingToolbarWidgetPresenter instances to Dagger from two providers, one for
 * the favorites interactor and one for the error handler. Each get call resolves both providers
 * and hands the results to newInstance.
 */
package com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget;

import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogCollapsingToolbarWidgetPresenter_Factory implements Factory<CatalogCollapsingToolbarWidgetPresenter> {
    private final Provider<FavoritesInteractor> favoritesInteractorProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    public CatalogCollapsingToolbarWidgetPresenter_Factory(Provider<FavoritesInteractor> favoritesInteractorProvider, Provider<ErrorHandler> errorHandlerProvider) {
        this.favoritesInteractorProvider = favoritesInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CatalogCollapsingToolbarWidgetPresenter get() {
        // The favorites interactor is resolved before the error handler. Each call yields a new
        // presenter, not a cached one.
        return newInstance(favoritesInteractorProvider.get(), errorHandlerProvider.get());
    }

    public static CatalogCollapsingToolbarWidgetPresenter_Factory create(
            Provider<FavoritesInteractor> favoritesInteractorProvider,
            Provider<ErrorHandler> errorHandlerProvider) {
        // Only stores the providers. A broken binding shows up on the first get, not here.
        return new CatalogCollapsingToolbarWidgetPresenter_Factory(favoritesInteractorProvider, errorHandlerProvider);
    }

    /**
     * Builds the presenter directly from given instances without touching any provider.
     */
    public static CatalogCollapsingToolbarWidgetPresenter newInstance(FavoritesInteractor favoritesInteractor, ErrorHandler errorHandler) {
        return new CatalogCollapsingToolbarWidgetPresenter(favoritesInteractor, errorHandler);
    }
}
