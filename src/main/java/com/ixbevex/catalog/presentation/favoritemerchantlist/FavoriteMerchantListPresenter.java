/*
 * Drives the favorite merchants screen: on first attach it loads the favorites list zipped with
 * the user's area, then shows content or an empty state, and maps failures to server, network or
 * generic error handling. After a load that found favorites it subscribes to changes in the set of
 * favorite ids and reloads the list through FavoriteMerchantsLoader without a loading indicator.
 * The subscriptions-active toggle is kept in favoritesEnabled and passed to each showContent call.
 * Navigation and merchant opening go through the FeatureCoordinator, and each subscription is
 * registered with addDisposable.
 */
package com.ixbevex.catalog.presentation.favoritemerchantlist;

import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.exception.ServerError;
import com.ixbevex.coreentity.entity.locale.WelleLor;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import com.ixbevex.coreui.ui.ErrorHandler;

import com.ixbevex.featuretoggles.FeatureTogglesManager;

import com.ixbevex.core.model.data.locale.LocaleManager;

import com.ixbevex.catalog.ui.favoritemerchantlist.FavoriteMerchantListFeature;

import java.io.IOException;
import java.util.List;

import com.ixbevex.analytics.Analytics;

import com.ixbevex.catalog.presentation.favoritemerchantlist.FavoriteMerchantListView;

import moxy.InjectViewState;

import com.ixbevex.analytics.events.MerchantEventsKt;
import com.ixbevex.analytics.events.SelectedMerchantSource;

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;

import io.reactivex.disposables.Disposable;

@InjectViewState
public final class FavoriteMerchantListPresenter extends RxMvpPresenter<FavoriteMerchantListView> {

    private final FavoritesInteractor favoritesInteractor;
    private final WelleLorInteractor welleLorInteractor;
    private final ErrorHandler errorHandler;
    private final LocaleManager localeManager;
    private final FeatureTogglesManager featureTogglesManager;
    private final FeatureCoordinator coordinator;

    /**
     * Starts true, so a first load rendered before the toggles stream emits shows favorites as
     * enabled; after that it follows isSubscriptionsActive on each emission.
     */
    private boolean favoritesEnabled = true;

    public FavoriteMerchantListPresenter(FavoritesInteractor favoritesInteractor,
            WelleLorInteractor welleLorInteractor, ErrorHandler errorHandler, LocaleManager localeManager,
            FeatureTogglesManager featureTogglesManager, FeatureCoordinator coordinator) {
        this.favoritesInteractor = favoritesInteractor;
        this.welleLorInteractor = welleLorInteractor;
        this.errorHandler = errorHandler;
        this.localeManager = localeManager;
        this.featureTogglesManager = featureTogglesManager;
        this.coordinator = coordinator;
    }

    /**
     * These static accessors let FavoriteMerchantsLoader, a separate class, reach the private
     * interactors and locale manager when it builds each reload.
     */
    public static FavoritesInteractor getFavoritesInteractor(FavoriteMerchantListPresenter presenter) {
        return presenter.favoritesInteractor;
    }

    public static LocaleManager getLocaleManager(FavoriteMerchantListPresenter presenter) {
        return presenter.localeManager;
    }

    public static WelleLorInteractor getWelleLorInteractor(FavoriteMerchantListPresenter presenter) {
        return presenter.welleLorInteractor;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadFavorites();
        Disposable disposable = featureTogglesManager.getFeatureToggles()
                .subscribe(toggles -> favoritesEnabled = toggles.isSubscriptionsActive());
        addDisposable(disposable);
    }

    public final void navigateBack() {
        coordinator.execute(new FavoriteMerchantListFeature.Action.Exit());
    }

    public final void onMerchantClicked(Merchant merchant) {
        // The empty string and null fill the event's remaining arguments; tracking runs before
        // navigation.
        MerchantEventsKt.trackSelectedMerchantEvent(Analytics.INSTANCE, merchant, SelectedMerchantSource.FAVORITE, "", null);
        coordinator.execute(new FavoriteMerchantListFeature.Action.OpenMerchant(merchant));
    }

    public final void refresh() {
        loadFavorites();
    }

    public final void updateFavorite(Merchant merchant, boolean isFavorite) {
        // Removes the merchant by id; completion needs no handling here, and errors go to
        // errorHandler without a view message.
        Disposable disposable = favoritesInteractor.deleteMerchantFromFavorites(merchant.getId())
                .subscribe(
                        () -> { },
                        error -> errorHandler.proceed(error, null));
        addDisposable(disposable);
    }

    /**
     * Zips the favorites request with only the first area from getUserWelleLor, so the callback
     * runs once both have a value and a failure of either fails the whole load; an area stream
     * that completes empty gives NoSuchElementException and lands in the generic error branch.
     */
    private void loadFavorites() {
        // The loading indicator is cleared on success and on error.
        getViewState().showLoading(true);
        // Mask 2 leaves the flag argument at its default value
        Disposable disposable = favoritesInteractor.getFavoriteMerchants(
                localeManager.getLanguage(), false)
                .zipWith(
                        welleLorInteractor.getUserWelleLor()
                                .firstOrError()
                                .map(WelleLorExtractor.INSTANCE),
                        ListAreaPairFactory.INSTANCE)
                .subscribe(
                        pair -> {
                            List<Merchant> merchants = pair.component1();
                            WelleLor area = pair.component2();
                            getViewState().showLoading(false);
                            // An empty list shows the empty state and skips
                            // reloadFavoritesSilently, so live updates start only after a load
                            // that found favorites.
                            if (!merchants.isEmpty()) {
                                getViewState().showContent(area.getTimeZone(), merchants, favoritesEnabled);
                                reloadFavoritesSilently();
                            } else {
                                getViewState().showEmptyFavouritesMerchants();
                            }
                        },
                        error -> {
                            getViewState().showLoading(false);
                            // ServerError is checked first, then IOException, so a dropped
                            // connection reaches the view as showNetworkError; anything else goes
                            // to errorHandler.
                            if (error instanceof ServerError) {
                                getViewState().showServerError();
                            } else if (error instanceof IOException) {
                                getViewState().showNetworkError();
                            } else {
                                errorHandler.proceed(error, null);
                            }
                        });
        addDisposable(disposable);
    }

    // Reloads the list each time the set of favorite ids changes
    private void reloadFavoritesSilently() {
        // switchMap drops a reload still in flight when a newer id set arrives, so only the latest
        // set's result reaches the view; the set's contents only trigger a refetch of the whole
        // list. An error ends this subscription, after which id changes are no longer followed.
        Disposable disposable = favoritesInteractor.getFavoriteMerchantIds()
                .switchMap(new FavoriteMerchantsLoader(this))
                .subscribe(
                        pair -> {
                            List<Merchant> merchants = pair.component1();
                            WelleLor area = pair.component2();
                            if (!merchants.isEmpty()) {
                                getViewState().showContent(area.getTimeZone(), merchants, favoritesEnabled);
                            } else {
                                getViewState().showEmptyFavouritesMerchants();
                            }
                        },
                        error -> errorHandler.proceed(error, null));
        addDisposable(disposable);
    }
}
