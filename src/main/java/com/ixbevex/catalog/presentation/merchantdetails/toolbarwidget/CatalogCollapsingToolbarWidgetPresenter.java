/*
 * Tracks whether one bound merchant is in favorites and lets the user flip that state from the
 * merchant details toolbar. bindMerchant keeps a single live subscription to the favorite-ids set,
 * mapped to a boolean for setFavorite, and replaces it only when the merchant id changes.
 * loadFavoriteStatus reads the current set once and adds or removes the merchant through
 * FavoriteToggleAction, so it does nothing until bindMerchant has run.
 */
package com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget;

import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;

import com.ixbevex.coreui.ui.ErrorHandler;

import java.util.Objects;

import moxy.InjectViewState;

import com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidgetView;

import io.reactivex.disposables.Disposable;

@InjectViewState
public final class CatalogCollapsingToolbarWidgetPresenter extends RxMvpPresenter<CatalogCollapsingToolbarWidgetView> {

    private Merchant merchant;
    private Disposable favoriteSubscription;
    private final FavoritesInteractor favoritesInteractor;
    private final ErrorHandler errorHandler;

    public CatalogCollapsingToolbarWidgetPresenter(FavoritesInteractor favoritesInteractor, ErrorHandler errorHandler) {
        this.favoritesInteractor = favoritesInteractor;
        this.errorHandler = errorHandler;
    }

    public static FavoritesInteractor getFavoritesInteractor(CatalogCollapsingToolbarWidgetPresenter presenter) {
        return presenter.favoritesInteractor;
    }

    public final void bindMerchant(Merchant merchant) {
        Merchant current = this.merchant;
        // Rebinding the same id does nothing and the existing subscription stays; on the first
        // call null is compared with the new id, so binding proceeds.
        if (Objects.equals(current != null ? current.getId() : null, merchant.getId())) return;
        this.merchant = merchant;
        Disposable subscription = favoriteSubscription;
        if (subscription != null) {
            // Disposing the old stream first keeps setFavorite from reporting the previous
            // merchant.
            subscription.dispose();
        }
        // This subscription stays out of addDisposable so it can be replaced on rebind; onDestroy
        // disposes it explicitly.
        favoriteSubscription = favoritesInteractor.getFavoriteMerchantIds()
                .map(new FavoriteStatusChecker(merchant))
                .subscribe(
                        isFavorite -> getViewState().setFavorite(isFavorite),
                        ErrorLogger.INSTANCE);
    }

    // Adds the bound merchant to favorites or removes it, depending on its current state
    public final void loadFavoriteStatus() {
        Merchant currentMerchant = merchant;
        if (currentMerchant == null) return;
        String merchantId = currentMerchant.getId();
        Disposable disposable = favoritesInteractor.getFavoriteMerchantIds()
                .firstOrError()
                .flatMapCompletable(new FavoriteToggleAction(merchantId, this, currentMerchant))
                .subscribe(
                        () -> { },
                        error -> errorHandler.handle(error, null));
        addDisposable(disposable);
    }

    @Override
    public void onDestroy() {
        Disposable subscription = favoriteSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroy();
    }
}
